/*
 * Reacts to player events on the goods-detail video. Only onPlayerStateChanged has its own logic,
 * keyed solely on playWhenReady; every other callback delegates to the Player.EventListener
 * default. When playback is wanted, it shows the content duration in videoTime and hides the
 * exoPlay image; otherwise the image is shown again. The player is fetched from the activity's
 * PlayerService at call time.
 */
package app.goods.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.ViewIds;
import app.main.player.PlayerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.jr.android.newModel.GoodsDetailModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 播放视频 监听
 */
public final class PlayerEventListener implements Player.EventListener {

    /**
     * The activity supplies both the views and the PlayerService, and it is consulted on each
     * event rather than cached.
     */
    public final GoodsDetailsActivity activity;

    public final GoodsDetailModel model;

    public PlayerEventListener(GoodsDetailsActivity goodsDetailsActivity, GoodsDetailModel goodsDetailModel) {
        activity = goodsDetailsActivity;
        model = goodsDetailModel;
    }

    /**
     * These pass-through overrides keep the library's default behaviour and add nothing of their
     * own.
     */
    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, @Nullable Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playbackState is not consulted, so any state change with playWhenReady still true takes
        // this branch.
        if (playWhenReady) {
            TextView videoTimeTv = (TextView) activity.findViewById(ViewIds.videoTime);
            Intrinsics.checkExpressionValueIsNotNull(videoTimeTv, "videoTime");
            Utils utils = Utils.INSTANCE;
            PlayerService playService = activity.getPlayService();
            // A missing service or player raises a NullPointerException here instead of skipping
            // the update.
            if (playService == null) {
                Intrinsics.throwNpe();
            }

            Player player = playService.getPlayer();
            if (player == null) {
                Intrinsics.throwNpe();
            }
            // The duration is read on every such state change and formatted by Utils with the
            // pattern mm:ss.
            videoTimeTv.setText(utils.getDateTimeFromMillisecond(Long.valueOf(player.getContentDuration()), "mm:ss"));

            ImageView exoPlayIv = (ImageView) activity.findViewById(ViewIds.exoPlay);
            Intrinsics.checkExpressionValueIsNotNull(exoPlayIv, "exoPlay");
            // The exoPlay image is hidden while playback is requested and restored in the else
            // branch, so the two branches must stay paired.
            exoPlayIv.setVisibility(View.GONE);
        } else {
            ImageView exoPlayIv2 = (ImageView) activity.findViewById(ViewIds.exoPlay);
            Intrinsics.checkExpressionValueIsNotNull(exoPlayIv2, "exoPlay");

            exoPlayIv2.setVisibility(View.VISIBLE);
        }

        // The default is still invoked after the view update, matching the other overrides.
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }
}
