/*
 * Adapts a Kotlin three-argument callback for CircleItemFragment1's adapter. A tap on a product
 * image opens SelectorAndShowActivity with the product's itempic_old list and the tapped position.
 */
package app.circle;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.ExplosiveProductsModel;
import com.jr.android.ui.circle.CircleItemFragment1;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class ExplosiveItemShareAction extends Lambda implements Function3 {
    public ExplosiveItemShareAction(CircleItemFragment1.Adapter adapter,
                             BaseAdapter.BaseViewHolder holder, ExplosiveProductsModel.DataBean bean) {
        super(3);
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Casts the raw arguments to a View, an int and a String; other types throw
        // ClassCastException. Unit is returned for the Kotlin function contract.
        invoke((View) o, ((Number) o2).intValue(), (String) o3);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, String item) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The item string must be non-null, or checkParameterIsNotNull throws, even though only
        // the position and view are used below.
        Intrinsics.checkParameterIsNotNull(item, "item");
        SelectorAndShowActivity.Companion companion = SelectorAndShowActivity.Companion;
        FragmentActivity fragmentActivity = adapter.fragment.getActivity();
        // A detached fragment has no activity, and throwNpe aborts before the viewer is started.
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        List<String> list = bean.itempic_old;
        Intrinsics.checkExpressionValueIsNotNull(list, "itemData.itempic_old");
        // Uses itempic_old, not itempic, and passes the position so the call carries which image
        // was tapped.
        companion.startAction(fragmentActivity, view, list, position);
    }

    public final CircleItemFragment1.Adapter adapter;
    public final BaseAdapter.BaseViewHolder holder;
    public final ExplosiveProductsModel.DataBean bean;
}
