package recommendation.ui;

import app.signals.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

import eg.Intrinsics;
import rf.Pair;

/**
 * The bundle carries the video URL under "download_url_key" and goes to parent.l().a0 with the
 * "DOWNLOAD_VIDEO_REQUEST" key.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final RecommendationVideoPlayerBottomSheetFragment fragment;

    public DownloadClickListener(RecommendationVideoPlayerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecommendationVideoPlayerBottomSheetFragment fragment1 = fragment;
        int i = RecommendationVideoPlayerBottomSheetFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment1, "this$0");
        Fragment parent = fragment1.U;
        // When U is null, nothing is passed on, but X() still runs.
        if (parent != null) {
            Pair[] pairs = new Pair[1];
            Bundle arguments = fragment1.F;
            RecommendationVideo video = arguments != null ? (RecommendationVideo) arguments.getParcelable("video") : null;
            // A missing bundle or "video" argument throws here instead of sending a null URL.
            Intrinsics.checkNotNull(video);
            pairs[0] = new Pair("download_url_key", video.getUrl());
            parent.l().a0(AppUtils.bundleOf(pairs), "DOWNLOAD_VIDEO_REQUEST");
        }
        fragment1.X();
    }
}
