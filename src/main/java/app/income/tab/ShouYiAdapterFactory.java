/*
 * Zero-argument factory that behaves the same as the adapter creator: each invoke returns a
 * separate new adapter, so callers never share list state through it.
 */
package app.income.tab;

import com.jr.android.ui.shouYi.ShouYiActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShouYiAdapterFactory extends Lambda<ShouYiActivity.Adapter> implements Function0<ShouYiActivity.Adapter> {
    public static final ShouYiAdapterFactory INSTANCE = new ShouYiAdapterFactory();

    public ShouYiAdapterFactory() {
        super(0);
    }

    @Override
    public final ShouYiActivity.Adapter invoke() {
        return new ShouYiActivity.Adapter();
    }
}
