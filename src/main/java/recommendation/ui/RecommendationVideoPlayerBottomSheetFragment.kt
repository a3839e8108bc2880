/*
 * Plays one recommendation video in a bottom sheet with an ExoPlayer that is created in onStart
 * and released in onStop. onStart reads the "video" argument, attaches a new player to the view
 * and restores the saved item index, position and play-when-ready flag. onStop copies those values
 * back into fields before releasing, so a stop and start cycle resumes where it was. A listener
 * shows the player controls half a second after playback begins.
 */
package recommendation.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.downloader.snapx.domain.model.RecommendationVideo
import kotlinx.coroutines.delay
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.BottomSheetFragmentRecommendationVideoPlayerBinding

class RecommendationVideoPlayerBottomSheetFragment(
) : BottomSheetDialogFragment() {

    private var binding: BottomSheetFragmentRecommendationVideoPlayerBinding? = null
    private var player: ExoPlayer? = null
    /**
     * These three fields are written only in onStop and read only in onStart; on the first start
     * they seek to item 0 at position 0 and autoplay.
     */
    private var playWhenReady = true
    private var mediaItemIndex = 0
    private var playbackPosition = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentRecommendationVideoPlayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.downloadButton.setOnClickListener(DownloadClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! access after this throws, so work touching the view must end with the
        // view.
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
        val player = ExoPlayer.Builder(requireContext()).build()
        binding!!.videoView.player = player
        // A missing "video" argument throws here; a null url becomes an empty Uri instead.
        val video = arguments?.getParcelable<RecommendationVideo>("video")!!
        player.setMediaItem(MediaItem.Builder().setUri(Uri.parse(video.url ?: "")).build())
        player.playWhenReady = playWhenReady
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
            // The qualifier is needed because inside apply the bare name refers to the player's
            // own playWhenReady.
            this@RecommendationVideoPlayerBottomSheetFragment.playWhenReady = playWhenReady
            release()
        }
        player = null
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    inner class ExoplayerPlayListener : Player.Listener {


        @SuppressLint("RestrictedApi")
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // This runs in the view lifecycle scope, so the delayed showController is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500)
                    binding!!.videoView.showController()
                }
            }
        }
    }
}
