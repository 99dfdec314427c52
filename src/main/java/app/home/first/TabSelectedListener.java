/*
 * Turns the sort tab strip into the fragment's orderBy and sort values, then reloads the bottom
 * goods list. Selecting a tab marks its custom view and title, then applies it. Reselecting
 * matters only for tab 3, where it flips the title's Integer tag between 0 (ascending) and 1
 * (descending) and applies again. Leaving tab 3 resets the tag to 0 and the icon to the plain down
 * filter, so returning to it starts ascending.
 */
package app.home.first;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvonia.www.R;
import com.jr.android.ui.index.first.OtherFragment;

import app.main.ViewIds;
import org.alnotia.core.widgets.RecyclerViewX;

/**
 * The sort tabs of a home category page (OtherFragment): 0 selected goods, 1 sales, 2 newest, 3 price
 * (tapping it again turns between low-to-high and high-to-low, kept in its title's tag). A change
 * reloads the goods.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final OtherFragment fragment;

    public TabSelectedListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mark(tab, true);
        apply(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mark(tab, false);
        TextView title = title(tab);
        if (title != null && tab.getPosition() == 3) {
            title.setTag(0);
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_down, 0);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        TextView title = title(tab);
        if (title == null || tab.getPosition() != 3) return;
        // Any tag other than Integer 1 becomes 1, including a missing tag, so the first
        // reselection after selecting switches to high-to-low.
        title.setTag(Integer.valueOf(1).equals(title.getTag()) ? 0 : 1);
        apply(tab);
    }

    private void apply(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 1:
                fragment.setOrderBy("sale");
                fragment.setSort("desc");
                break;
            case 2:
                fragment.setOrderBy("new");
                fragment.setSort("desc");
                break;
            case 3: {
                TextView title = title(tab);
                // Without a title view the price sort stays ascending, because descending needs
                // the tag to equal 1.
                boolean desc = title != null && Integer.valueOf(1).equals(title.getTag());
                fragment.setOrderBy("price");
                fragment.setSort(desc ? "desc" : "asc");
                if (title != null) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, desc ? R.drawable.ic_arrow_down_plus : R.drawable.ic_arrow_up_plus, 0);
                }
                break;
            }
            // Tab 0, and any other position, sends an empty orderBy with a descending sort.
            default:
                fragment.setOrderBy("");
                fragment.setSort("desc");
                break;
        }
        View root = fragment.getView();
        // Each applied change ends by refreshing the bottom RecyclerViewX; a fragment without a
        // view skips the reload.
        if (root != null) ((RecyclerViewX) root.findViewById(ViewIds.bottomRv)).refresh();
    }

    /**
     * Sets the selected state on both the custom view and its titleTv child so each can restyle; a
     * tab without a custom view is left alone.
     */
    private static void mark(TabLayout.Tab tab, boolean selected) {
        View custom = tab.getCustomView();
        if (custom == null) return;
        custom.setSelected(selected);
        View title = custom.findViewById(R.id.titleTv);
        if (title != null) title.setSelected(selected);
    }

    /**
     * Returns null when the tab has no custom view; the cast assumes titleTv is a TextView.
     */
    private static TextView title(TabLayout.Tab tab) {
        View custom = tab.getCustomView();
        return custom == null ? null : (TextView) custom.findViewById(R.id.titleTv);
    }
}
