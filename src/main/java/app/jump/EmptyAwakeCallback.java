/*
 * Supplies an AwakeCallback whose aWake only checks that both arguments are non-null and then does
 * nothing, for callers that need a callback but no action.
 */
package app.jump;

import android.content.Context;

import app.res.core.route.RouteInfo;
import org.alnotia.core.service.AwakeCallback;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAwakeCallback implements AwakeCallback {
    @Override
    public void aWake(Context context, RouteInfo routeInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(routeInfo, "model");
    }
}
