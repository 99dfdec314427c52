/*
 * Applies a category picked from the category menu to IVMainListActivity. The category is stored
 * in the activity's selectCategory, and the fragment behind the tvp pager's current page is
 * refreshed with the category's id.
 */
package app.circle.item;

import androidx.viewpager.widget.ViewPager;

import com.jr.android.newModel.CollegeCateModel;
import com.jr.android.ui.circle.item3.IVMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.TabFragmentViewPager;

import app.main.ViewIds;

public final class TabCategorySelectHandler extends Lambda implements Function1 {

    public final CategoryMenuCallback host;

    public TabCategorySelectHandler(CategoryMenuCallback host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object o) {
        invoke((CollegeCateModel) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CollegeCateModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The choice is stored before the page check, so it is kept even when no fragment gets
        // refreshed.
        host.owner.activity.selectCategory = it;
        IVMainFragment f = null;
        ViewPager vp = (TabFragmentViewPager) host.owner.activity.findViewById(ViewIds.tvp);
        Intrinsics.checkExpressionValueIsNotNull(vp, "tvp");
        // Pages 0 to 3 map to main fragments 1 to 4; for example, page 2 refreshes
        // getMainFragment3. Any other page returns without a refresh.
        switch (vp.getCurrentItem()) {
            case 0:
                f = host.owner.activity.getMainFragment1();
                break;
            case 1:
                f = host.owner.activity.getMainFragment2();
                break;
            case 2:
                f = host.owner.activity.getMainFragment3();
                break;
            case 3:
                f = host.owner.activity.getMainFragment4();
                break;
            default:
                return;
        }

        f.refresh(it.getId());
    }
}
