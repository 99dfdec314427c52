/*
 * Stateless shared callback that, given a tab index and that tab's Fragment, attaches an arguments
 * Bundle whose single "status" string is chosen by the index.
 */
package app.areaorder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderStatusBundler extends Lambda implements Function2 {
    public static final OrderStatusBundler INSTANCE = new OrderStatusBundler();

    public OrderStatusBundler() {
        super(2);
    }

    @Override
    public Object invoke(Object index, Object fragment) {
        invoke(((Number) index).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int index, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Bundle bundle = new Bundle();

        String status;
        // Index 1 gives "2,4", 2 gives "6" and 3 gives "3,5,11". Index 0 and any other value,
        // including negatives, give "", e.g. index 4 yields status "".
        switch (index) {
            case 0:
                status = "";
                break;
            case 1:
                status = "2,4";
                break;
            case 2:
                status = "6";
                break;
            case 3:
                status = "3,5,11";
                break;
            default:
                status = "";
        }

        bundle.putString("status", status);
        // setArguments replaces any arguments the fragment already had with this one-key bundle.
        fragment.setArguments(bundle);
    }
}
