/*
 * Handles the college info result for the operation center. It stores the whole response on the
 * activity, then turns each child entry into one page of the info view flipper, with the child's
 * title shown on the page. The same response object goes to every page's click listener. Failures
 * do nothing, so the flipper keeps whatever pages it already had.
 */
package ui.user.operationcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.main.ViewIds;

import com.jr.android.newModel.CollegeInfoChild;
import com.jr.android.newModel.CollegeInfoData;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;
import com.jalvonia.www.R;

import org.alnotia.core.callback.DetailCallback;

public final class CollegeInfoCallback extends DetailCallback<CollegeInfoData> {
    public final OperationCenterActivity activity;

    public CollegeInfoCallback(OperationCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void failed(Throwable e, String msg, boolean tokenExpired, boolean codeError) {
    }

    @Override
    public void suc(CollegeInfoData item) {
        // Stored before the loop, so the activity holds the response even when it has no children.
        activity.info = item;
        Iterable<CollegeInfoChild> children = item.getChild();
        if (children != null) {
            int index = 0;
            // One flipper page per child, tagged with its position for the click listener
            for (CollegeInfoChild collegeInfoChild : children) {
                // Inflated with a null parent and without attaching, so the page joins the flipper
                // only when addView is called below.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_collect_info, null, false);
                TextView infoTv = (TextView) view.findViewById(R.id.infoTv);
                if (infoTv != null) {
                    infoTv.setText(String.valueOf(collegeInfoChild.getTitle()));
                }
                // The index counts from zero, so the third child is tagged 2.
                view.setTag(Integer.valueOf(index));
                view.setOnClickListener(new CollegeChildClickListener(this, item));
                ((ViewFlipper) activity.findViewById(ViewIds.infoVf)).addView(view);
                // Pages are only ever appended, so a second successful call adds another set after
                // the first.
                index++;
            }
        }
    }
}
