/*
 * Builds a drop-down menu with one row per sort name and marks the row at selectIndex as selected.
 * A tap closes the menu first and then passes that row's index to the caller's listener. show
 * opens the menu under an anchor view, but only while the activity is not finishing.
 */
package app.main.core.advert.banner;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The search results' composite sort menu: 0 composite, 1 highest commission. The selected entry is red;
 * a tap passes its index to the listener and closes the menu.
 */
public final class SortPopupWindow extends PopupWindow {
    /**
     * Row order fixes the index passed to the listener: 0 for the first name, 1 for the second.
     */
    private static final String[] NAMES = {"综合推荐", "佣金最高"};

    private final Activity activity;

    public SortPopupWindow(Activity activity, int selectIndex, final Function1<? super Integer, Unit> listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_sort, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        LinearLayout container = getContentView().findViewById(R.id.menuContainer);
        for (int i = 0; i < NAMES.length; i++) {
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_pop_sort, container, false);
            row.setText(NAMES[i]);
            // A selectIndex outside 0..1 leaves every row unselected.
            row.setSelected(i == selectIndex);
            final int index = i;
            row.setOnClickListener(v -> {
                dismiss();
                listener.invoke(index);
            });
            container.addView(row);
        }
    }

    /** Below the anchor (the sort bar's divider). */
    public void show(View anchor) {
        // Nothing is shown once the activity is finishing, because a popup needs a live window to
        // attach to.
        if (activity.isFinishing()) return;
        showAsDropDown(anchor);
    }
}
