/*
 * Runs a fresh ExoPlayer for a local file each time the page becomes visible. onStart builds,
 * seeds and prepares the player from lastItem, lastPos and playWhenReady. onStop writes the
 * player's current values back into those fields before releasing it, so playback resumes where it
 * stopped.
 */
package app.viewer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentVideoViewerBinding;

import java.io.File;

/**
 * Plays one downloaded video, whose file path comes in the "url_bundle_key" argument. The player is
 * built when the page starts and released when it stops; position, item and play flag are kept in
 * between.
 */
public final class VideoViewerFragment extends MediaFragmentBase {

    public FragmentVideoViewerBinding binding;
    public ExoPlayer player;
    public boolean playWhenReady = true;
    public int lastItem;
    /**
     * Both start at zero, so the first start plays item 0 from its beginning.
     */
    public long lastPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoViewerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        String path = arguments != null ? arguments.getString("url_bundle_key") : null;
        // Without this argument onStart throws, so the fragment must be created with it.
        if (path == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(requireContext()).build();
        binding.playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        exoPlayer.setPlayWhenReady(playWhenReady);
        exoPlayer.seekTo(lastItem, lastPos);
        exoPlayer.prepare();
        player = exoPlayer;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            lastPos = player.getCurrentPosition();
            lastItem = player.getCurrentMediaItemIndex();
            playWhenReady = player.getPlayWhenReady();
            // The binding is still set here because onStop runs before onDestroyView. The view
            // lets go of the player before the player is released.
            binding.playerView.setPlayer(null);
            player.release();
        }
        player = null;
    }
}
