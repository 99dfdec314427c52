/*
 * Zero-argument factory that builds a new OrderRankActivity adapter on each call; the shared
 * INSTANCE can be passed wherever a Function0 producing that adapter is needed.
 */
package app.order.handler;

import com.jr.android.ui.order.OrderRankActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderRankAdapterCreator extends Lambda<OrderRankActivity.Adapter> implements Function0<OrderRankActivity.Adapter> {

    public static final OrderRankAdapterCreator INSTANCE = new OrderRankAdapterCreator();

    public OrderRankAdapterCreator() {
        super(0);
    }


    @Override
    public final OrderRankActivity.Adapter invoke() {
        return new OrderRankActivity.Adapter();
    }
}
