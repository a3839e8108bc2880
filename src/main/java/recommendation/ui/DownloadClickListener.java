/*
 * Handles the download button of the recommendation player sheet. On a click it reads the
 * parcelable "video" argument, posts that video's URL to the parent fragment under the
 * "DOWNLOAD_VIDEO_REQUEST" key, then dismisses the sheet.
 */
package recommendation.ui;

import androidx.core.os.BundleKt;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.video.downloader.snapx.domain.model.RecommendationVideo;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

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
        Fragment parent = fragment1.getParentFragment();
        // When there is no parent fragment, nothing is passed on, but the sheet is still dismissed.
        if (parent != null) {
            Pair[] pairs = new Pair[1];
            Bundle arguments = fragment1.getArguments();
            RecommendationVideo video = arguments != null ? (RecommendationVideo) arguments.getParcelable("video") : null;
            // A missing arguments bundle or "video" entry throws a null-pointer error here. That
            // happens before any result is set, so in that case the sheet is not dismissed either.
            Intrinsics.checkNotNull(video);
            pairs[0] = new Pair("download_url_key", video.getUrl());
            // The bundle holds the URL under "download_url_key" and is sent through the parent's
            // child fragment manager, so only listeners registered there for this request key get
            // it.
            parent.getChildFragmentManager().setFragmentResult("DOWNLOAD_VIDEO_REQUEST", BundleKt.bundleOf(pairs));
        }
        fragment1.dismiss();
    }
}
