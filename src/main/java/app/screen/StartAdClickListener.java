/*
 * Handles a click on the launcher's own start ad. It reads the ad JSON saved under "startAdPic" in
 * AppUserPrefs, parses it into StartAdModel, and, only while the countdown text is visible and the
 * ad has at least one entry, navigates to the first entry's route and sets canJump to true.
 */
package app.screen;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.newModel.StartAdModel;
import com.jr.android.ui.LauncherActivity;
import com.jr.android.utils.RouteUtils;

import app.feedback.AppUserPrefs;
import app.res.core.route.RouteInfo;
import org.alnotia.http.JsonUtils;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class StartAdClickListener implements View.OnClickListener {
    public StartAdClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        String json = AppUserPrefs.INSTANCE.getValue("startAdPic", "");
        Object parsed;
        // Any parse failure, such as malformed JSON or a mismatched class, is logged with the
        // offending text and treated as no ad, so the click then does nothing.
        try {
            parsed = jsonUtils.getMoshi().adapter(StartAdModel.class).fromJson(json);
        } catch (Exception e) {
            Log.e(JsonUtils.class.getSimpleName(),
                    "json or class error , from  " + StartAdModel.class.getSimpleName() + " \nerror json :" + json);
            e.printStackTrace();
            parsed = null;
        }
        StartAdModel it = (StartAdModel) parsed;
        if (it != null) {
            TextView textView = (TextView) this.activity.findViewById(ViewIds.countDownTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "countDownTv");
            // 0 is View.VISIBLE; once the countdown view is invisible or gone, clicks are ignored.
            if (textView.getVisibility() == 0) {
                Collection collection2 = it.data;
                // z ends true for a null or empty list and false when there is at least one entry,
                // e.g. a two-entry list gives false and navigation proceeds.
                boolean z = true;
                if (collection2 != null) {
                    if (!collection2.isEmpty()) {
                        z = false;
                    }
                }
                if (!z) {
                    RouteUtils routeUtils = RouteUtils.INSTANCE;
                    LauncherActivity launcherActivity = this.activity;
                    // Only the first entry's route is followed; any further entries are ignored.
                    RouteInfo routeInfo = it.data.get(0).route;
                    Intrinsics.checkExpressionValueIsNotNull(routeInfo, "data[0].route");
                    routeUtils.navigation(launcherActivity, routeInfo);
                    this.activity.setCanJump(true);
                }
            }
        }
    }

    public final LauncherActivity activity;
}
