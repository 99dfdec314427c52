/*
 * Scroll handler for the goods detail page that, on every scroll change, fades the title bar and
 * its three icons by the scroll offset, flips the icons' selected state at the two ends of the
 * fade, pauses playback, and tells the activity which section tab to highlight. Each step looks
 * its views up afresh by id, and the section choice compares the offset with layout heights read
 * at that moment, so results follow the current layout.
 */
package app.goods.detail.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.main.ViewIds;
import app.main.player.PlayerService;

import com.orhanobut.logger.Logger;

import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final GoodsDetailsActivity activity;

    public GoodsDetailsScrollListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
                                     int oldScrollX, int oldScrollY) {
        Logger.e("scrollY:" + scrollY);
        // The title bar fades in over the first 255 pixels of scrolling.
        float alpha = (float) scrollY / 255;
        // Only offset 0 gives alpha 0, and only 255 or more gives 1 or above; for offsets 1 to 254
        // neither branch runs, so the icons keep the selected state from whichever end was last
        // reached.
        if (alpha == 0f) {
            ImageView back = activity.findViewById(ViewIds.back);
            Intrinsics.checkExpressionValueIsNotNull(back, "back");
            back.setSelected(false);
            ImageView shareIv = activity.findViewById(ViewIds.shareIv);
            Intrinsics.checkExpressionValueIsNotNull(shareIv, "shareIv");
            shareIv.setSelected(false);
            ImageView actionIv = activity.findViewById(ViewIds.actionIv);
            Intrinsics.checkExpressionValueIsNotNull(actionIv, "actionIv");
            actionIv.setSelected(false);
        } else if (alpha >= 1) {
            ImageView back = activity.findViewById(ViewIds.back);
            Intrinsics.checkExpressionValueIsNotNull(back, "back");
            back.setSelected(true);
            ImageView shareIv = activity.findViewById(ViewIds.shareIv);
            Intrinsics.checkExpressionValueIsNotNull(shareIv, "shareIv");
            shareIv.setSelected(true);
            ImageView actionIv = activity.findViewById(ViewIds.actionIv);
            Intrinsics.checkExpressionValueIsNotNull(actionIv, "actionIv");
            actionIv.setSelected(true);
        }
        // At the top the background turns transparent while all views stay fully opaque; any other
        // offset paints it white and uses the raw ratio, e.g. offset 128 gives alpha about 0.502,
        // and offsets above 255 pass a ratio above 1.
        if (alpha == 0f) {
            ((ImageView) activity.findViewById(ViewIds.bgTitle))
                    .setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            ImageView bgTitle = activity.findViewById(ViewIds.bgTitle);
            Intrinsics.checkExpressionValueIsNotNull(bgTitle, "bgTitle");
            bgTitle.setAlpha(1f);
            ImageView back = activity.findViewById(ViewIds.back);
            Intrinsics.checkExpressionValueIsNotNull(back, "back");
            back.setAlpha(1f);
            ImageView shareIv = activity.findViewById(ViewIds.shareIv);
            Intrinsics.checkExpressionValueIsNotNull(shareIv, "shareIv");
            shareIv.setAlpha(1f);
            ImageView actionIv = activity.findViewById(ViewIds.actionIv);
            Intrinsics.checkExpressionValueIsNotNull(actionIv, "actionIv");
            actionIv.setAlpha(1f);
        } else {
            ((ImageView) activity.findViewById(ViewIds.bgTitle))
                    .setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            ImageView bgTitle = activity.findViewById(ViewIds.bgTitle);
            Intrinsics.checkExpressionValueIsNotNull(bgTitle, "bgTitle");
            bgTitle.setAlpha(alpha);
            ImageView back = activity.findViewById(ViewIds.back);
            Intrinsics.checkExpressionValueIsNotNull(back, "back");
            back.setAlpha(alpha);
            ImageView shareIv = activity.findViewById(ViewIds.shareIv);
            Intrinsics.checkExpressionValueIsNotNull(shareIv, "shareIv");
            shareIv.setAlpha(alpha);
            ImageView actionIv = activity.findViewById(ViewIds.actionIv);
            Intrinsics.checkExpressionValueIsNotNull(actionIv, "actionIv");
            actionIv.setAlpha(alpha);
        }
        // Every scroll, including one back to the top, pauses the player when one exists and
        // records the pause on the activity.
        PlayerService playService = activity.getPlayService();
        if (playService != null) {
            playService.pause();
        }
        activity.playPaused = true;
        // Select the tab of the section currently under the title bar.
        if (scrollY >= 0) {
            LinearLayout goodsInfoLay = activity.findViewById(ViewIds.goodsInfoLay);
            Intrinsics.checkExpressionValueIsNotNull(goodsInfoLay, "goodsInfoLay");
            int goodsInfoHeight = goodsInfoLay.getHeight();
            FrameLayout titleFrame = activity.findViewById(ViewIds.layTitleFrame);
            Intrinsics.checkExpressionValueIsNotNull(titleFrame, "layTitleFrame");
            // Before layout the heights read 0, so this threshold is zero or below and offset 0
            // does not select section 0.
            if (scrollY < goodsInfoHeight - titleFrame.getHeight()) {
                activity.showSection(0);
                return;
            }
        }
        LinearLayout goodsInfoLay = activity.findViewById(ViewIds.goodsInfoLay);
        Intrinsics.checkExpressionValueIsNotNull(goodsInfoLay, "goodsInfoLay");
        int goodsInfoHeight = goodsInfoLay.getHeight();
        FrameLayout titleFrame = activity.findViewById(ViewIds.layTitleFrame);
        Intrinsics.checkExpressionValueIsNotNull(titleFrame, "layTitleFrame");
        // Reached with a negative offset or with one at or past the first threshold; only the
        // latter can select section 1.
        if (scrollY >= goodsInfoHeight - titleFrame.getHeight()) {
            LinearLayout goodsInfoLay2 = activity.findViewById(ViewIds.goodsInfoLay);
            Intrinsics.checkExpressionValueIsNotNull(goodsInfoLay2, "goodsInfoLay");
            int goodsInfoHeight2 = goodsInfoLay2.getHeight();
            LinearLayout detailsLay = activity.findViewById(ViewIds.goodsDetailsLay);
            Intrinsics.checkExpressionValueIsNotNull(detailsLay, "goodsDetailsLay");
            int totalHeight = goodsInfoHeight2 + detailsLay.getHeight();
            FrameLayout titleFrame2 = activity.findViewById(ViewIds.layTitleFrame);
            Intrinsics.checkExpressionValueIsNotNull(titleFrame2, "layTitleFrame");
            if (scrollY < totalHeight - titleFrame2.getHeight()) {
                activity.showSection(1);
                return;
            }
        }
        LinearLayout goodsInfoLay2 = activity.findViewById(ViewIds.goodsInfoLay);
        Intrinsics.checkExpressionValueIsNotNull(goodsInfoLay2, "goodsInfoLay");
        int goodsInfoHeight2 = goodsInfoLay2.getHeight();
        LinearLayout detailsLay = activity.findViewById(ViewIds.goodsDetailsLay);
        Intrinsics.checkExpressionValueIsNotNull(detailsLay, "goodsDetailsLay");
        int totalHeight = goodsInfoHeight2 + detailsLay.getHeight();
        FrameLayout titleFrame2 = activity.findViewById(ViewIds.layTitleFrame);
        Intrinsics.checkExpressionValueIsNotNull(titleFrame2, "layTitleFrame");
        // Following the earlier checks, 3 is chosen only for a negative offset below the first
        // threshold; each non-negative offset reaching here gets 2.
        activity.showSection(scrollY >= totalHeight - titleFrame2.getHeight() ? 2 : 3);
    }
}
