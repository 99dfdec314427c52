/*
 * Adapts a Kotlin three-argument click callback so that tapping a product image opens
 * SelectorAndShowActivity with the product's itempic list, passing the tapped position along.
 */
package app.circle;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.ExplosiveProductsModel;
import com.jr.android.ui.circle.CircleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class ExplosiveImageClickHandler extends Lambda implements Function3 {
    public ExplosiveImageClickHandler(CircleFragment.ExplosiveAdapter adapter,
                               ExplosiveProductsModel.DataBean bean) {
        super(3);
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // Casts the raw arguments to a View, an int and a String; other types throw
        // ClassCastException. Unit is returned for the Kotlin function contract.
        invoke((View) o, ((Number) o2).intValue(), (String) o3);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int p, String str) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 2>");
        SelectorAndShowActivity.Companion companion = SelectorAndShowActivity.Companion;
        FragmentActivity fragmentActivity = adapter.fragment.getActivity();
        // throwNpe fires when the fragment has no activity, so the viewer is never started from a
        // detached fragment.
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        List<String> list = bean.itempic;
        Intrinsics.checkExpressionValueIsNotNull(list, "itemData.itempic");
        // Unlike the article handler, this calls the longer startAction overload, adding an empty
        // string, null, 1, the position p and false to the view and list.
        companion.startAction(fragmentActivity, "", view, list, null, 1, p, false);
    }

    public final CircleFragment.ExplosiveAdapter adapter;
    public final ExplosiveProductsModel.DataBean bean;
}
