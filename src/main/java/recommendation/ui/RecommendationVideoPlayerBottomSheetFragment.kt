package recommendation.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.delay
import ads.render.BottomSheetFragmentRecommendationVideoPlayerBinding

class RecommendationVideoPlayerBottomSheetFragment(
) : BottomSheetDialogFragment() {

    private var binding: BottomSheetFragmentRecommendationVideoPlayerBinding? = null
    private var player: ExoPlayer? = null
    private var playWhenReady = true
    private var mediaItemIndex = 0
    private var playbackPosition = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.bottom_sheet_fragment_recommendation_video_player, container, false)
        // id tracks the view being looked up, so a failed lookup makes the exception name the
        // missing view.
        var id = R.id.download_button
        val downloadButton = view.findViewById<TextView>(id)
        if (downloadButton != null) {
            id = R.id.video_view
            val videoView = view.findViewById<PlayerView>(id)
            if (videoView != null) {
                val rootView = view as ConstraintLayout
                binding =
                    BottomSheetFragmentRecommendationVideoPlayerBinding(
                        rootView = rootView,
                        downloadButton = downloadButton,
                        videoView = videoView
                    )
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.downloadButton.setOnClickListener(DownloadClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        // A new player is built on every start and released in onStop.
        val player = ExoPlayer.Builder(requireContext()).build()
        binding!!.videoView.player = player
        // Requires a "video" argument; without one this throws.
        val video = arguments?.getParcelable<RecommendationVideo>("video")!!
        player.setMediaItem(MediaItem.Builder().setUri(Uri.parse(video.url ?: "")).build())
        player.playWhenReady = playWhenReady
        // Restores the state saved in onStop; on the first start this is the first item at
        // position 0.
        player.seekTo(mediaItemIndex, playbackPosition)
        player.prepare()
        player.addListener(ExoplayerPlayListener())
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        // Remember the playback state so the next start resumes where it left off
        player?.apply {
            playbackPosition = currentPosition
            mediaItemIndex = currentMediaItemIndex
            // Qualified because inside apply the bare name reads the player's own playWhenReady.
            this@RecommendationVideoPlayerBottomSheetFragment.playWhenReady = playWhenReady
            release()
        }
        // Cleared so onPause and onResume after a stop do nothing instead of touching a released
        // player.
        player = null
    }

    inner class ExoplayerPlayListener : Player.Listener {


        @SuppressLint("RestrictedApi")
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Scoped to the view lifecycle, so the delayed show waits while stopped and is
                // cancelled once the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500)
                    binding!!.videoView.controller?.show()
                }
            }
        }
    }
}
