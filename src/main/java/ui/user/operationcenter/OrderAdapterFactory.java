/*
 * Zero-argument Kotlin function whose every call builds a fresh order adapter. The stateless
 * singleton INSTANCE lets callers share one supplier object.
 */
package ui.user.operationcenter;

import com.jr.android.ui.adapter.OrderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderAdapterFactory extends Lambda<OrderAdapter> implements Function0<OrderAdapter> {
    public static final OrderAdapterFactory INSTANCE = new OrderAdapterFactory();

    public OrderAdapterFactory() {
        super(0);
    }

    @Override
    public final OrderAdapter invoke() {
        return new OrderAdapter();
    }
}
