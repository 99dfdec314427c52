/*
 * Adapts a Kotlin three-argument click callback so that tapping an article image opens
 * SelectorAndShowActivity with that article's image list. The generic invoke unpacks and casts the
 * arguments, then hands them to the typed invoke, which does the work.
 */
package app.circle;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.ArticleModel;
import com.jr.android.ui.circle.CircleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class ArticleImageClickHandler extends Lambda implements Function3 {
    public ArticleImageClickHandler(CircleFragment.ArticleAdapter adapter,
                             ArticleModel.DataBean.ItemsBean bean) {
        super(3);
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // The casts expect a View, a Number and a String, and throw ClassCastException for other
        // types; Unit is returned to satisfy the Kotlin function contract.
        invoke((View) o, ((Number) o2).intValue(), (String) o3);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, String str) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The position and the string are checked or received but not used; the viewer always gets
        // the whole list.
        Intrinsics.checkParameterIsNotNull(str, "<anonymous parameter 2>");
        SelectorAndShowActivity.Companion companion = SelectorAndShowActivity.Companion;
        FragmentActivity activity = adapter.fragment.getActivity();
        // A fragment detached from its activity makes throwNpe throw here, before the viewer is
        // started.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        List<String> list = bean.images;
        Intrinsics.checkExpressionValueIsNotNull(list, "item.images");
        companion.startAction(activity, view, list);
    }

    public final CircleFragment.ArticleAdapter adapter;
    public final ArticleModel.DataBean.ItemsBean bean;
}
