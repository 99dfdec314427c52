/*
 * Fills the fragment's info ViewFlipper from a CollegeInfoData reply. On success the reply is
 * stored in fragment.info and the flipper is emptied. Each child then gets one inflated
 * item_collect_info row that shows its title, is tagged with its position and is wired to a
 * CollegeChildClick holding this callback and the reply. A failure does nothing beyond the null
 * check on its message.
 */
package app.circle.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jr.android.newModel.CollegeInfoChild;
import com.jr.android.newModel.CollegeInfoData;
import com.jr.android.ui.circle.item3.CircleItemFragment3;
import com.jalvonia.www.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

import app.main.ViewIds;

public final class CircleInfoCallback extends DetailCallback<CollegeInfoData> {
    public final CircleItemFragment3 fragment;

    public CircleInfoCallback(CircleItemFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void suc(CollegeInfoData it) {
        Intrinsics.checkParameterIsNotNull(it, "item");
        fragment.info = it;
        ((ViewFlipper) fragment.getView().findViewById(ViewIds.infoVf)).removeAllViews();
        Iterable children = it.getChild();
        if (children != null) {
            // index starts at zero and becomes the view's tag, so the first child is tagged 0 and
            // the second 1.
            int index = 0;

            for (Object element : children) {
                int next = index + 1;
                // The counter goes negative only after wrapping past Integer.MAX_VALUE; in that
                // case the loop throws instead of tagging a view with a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                CollegeInfoChild infoItem = (CollegeInfoChild) element;
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_collect_info, null, false);
                TextView infoTv = view.findViewById(R.id.infoTv);
                if (infoTv != null) {
                    // String.valueOf turns a null title into the text "null" rather than failing.
                    infoTv.setText(String.valueOf(infoItem.getTitle()));
                }

                Intrinsics.checkExpressionValueIsNotNull(view, "view");
                view.setTag(index);
                view.setOnClickListener(new CollegeChildClick(this, it));
                ViewFlipper viewFlipper = fragment.getView().findViewById(ViewIds.infoVf);
                // The views of an earlier answer were removed above, so a refresh shows each entry once.
                viewFlipper.addView(view);
                index = next;
            }
        }

    }

    @Override
    public void failed(Throwable tr, String msg, boolean response, boolean netConnect) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
