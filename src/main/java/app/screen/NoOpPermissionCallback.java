/*
 * Shared permission callback that ignores the list of permission names it receives, for callers
 * that need an Action but no reaction.
 */
package app.screen;

import java.util.List;

import com.yanzhenjie.permission.Action;

public final class NoOpPermissionCallback<T> implements Action<List<String>> {
    public static final NoOpPermissionCallback INSTANCE = new NoOpPermissionCallback<>();

    @Override
    public final void onAction(List<String> it) {
    }
}
