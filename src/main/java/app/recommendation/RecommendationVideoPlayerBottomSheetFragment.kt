/*
 * Shows a recommended video in a bottom sheet with a media3 PlayerView and a download button. E
 * inflates the layout and keeps a binding, which G clears. N builds a new r0_2 from the "video"
 * argument and attaches it to the view. O copies X(), G() and k() from that player into lastPos,
 * lastItem and playWhenReady before dropping it, so the next N starts from those values. J and L
 * forward only to a live player, and a listener acts on the view whenever playing starts.
 */
package app.recommendation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.RecommendationVideo
import databinding.BottomSheetFragmentRecommendationVideoPlayerBinding
import h1.a1_2
import h1.b0_2
import h1.b1
import h1.c1_2
import h1.h0_2
import h1.j0_2
import h1.o0_2
import h1.p0_2
import h1.q_2
import h1.u0
import kotlinx.coroutines.delay
import listener.FragmentClickListener
import crashlytics.l_2
import crashlytics.r0_2
import crashlytics.t_2

class RecommendationVideoPlayerBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set only in E once both required views are found, and cleared in G; N, P and the playing
     * listener dereference it with !!, so they rely on it being set.
     */
    private var binding: BottomSheetFragmentRecommendationVideoPlayerBinding? = null
    private var player: r0_2? = null
    /**
     * State carried between players: O fills these from the player being dropped and N hands them
     * to the next one, so the first player gets true, item 0 and position 0.
     */
    private var playWhenReady = true
    private var lastItem = 0
    private var lastPos: Long = 0

    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, since E returns the root itself.
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_recommendation_video_player, container, false)
        // ID reported when a required view is missing.
        var missingId = R.id.download_button
        // Views are looked up in order and missingId is moved forward before each lookup, so the
        // exception names the first absent view: with the button present but video_view absent,
        // the message reports video_view.
        val downloadButton = ViewBindings.findChildViewById<TextView>(view, R.id.download_button)
        if (downloadButton != null) {
            missingId = R.id.video_view
            val videoView = ViewBindings.findChildViewById<PlayerView>(view, R.id.video_view)
            if (videoView != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type fails
                // here with a ClassCastException.
                val binding = BottomSheetFragmentRecommendationVideoPlayerBinding(view as ConstraintLayout, downloadButton, videoView)
                this.binding = binding
                return binding.root as ConstraintLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun G() {
        super.G()
        // After this, anything that reaches binding!! throws until E runs again.
        binding = null
    }

    override fun J() {
        super.J()
        // With ?., this is skipped while no player exists, before the first N or after O.
        player?.a()
    }

    override fun L() {
        super.L()
        player?.g()
    }

    override fun N() {
        super.N()
        val builder = t_2(requireContext())
        j1.a_2.d(!builder.t)
        builder.t = true
        val exoPlayer = r0_2(builder)
        (binding!!.videoView as PlayerView).player = exoPlayer
        // The fragment must carry a RecommendationVideo under "video", or this throws; a null url
        // is replaced with an empty string before parsing.
        val argument = arguments?.getParcelable<RecommendationVideo>("video")!!
        // The media item comes from b0_2.a_2 with its b field set to the parsed URI, then is
        // handed to c0.
        val mediaItemBuilder = b0_2.a_2()
        mediaItemBuilder.b = Uri.parse(argument.url ?: "")
        exoPlayer.c0(mediaItemBuilder.a())
        // Values saved by O, or the defaults, are applied before f() is called.
        exoPlayer.s0(playWhenReady)
        exoPlayer.j(lastItem, lastPos)
        exoPlayer.f()
        // Registers the listener whose only non-empty callback is o0.
        exoPlayer.l.a(ExoplayerPlayListener())
        // Stored last, so J, L and O see the player only once it is fully set up.
        player = exoPlayer
    }

    override fun O() {
        super.O()
        // The three fields are read from this same instance before o0() is called on it; the
        // reference is then cleared so J and L skip it.
        player?.let { exoPlayer ->
            lastPos = exoPlayer.X()
            lastItem = exoPlayer.G()
            playWhenReady = exoPlayer.k()
            exoPlayer.o0()
        }
        player = null
    }

    /**
     * Clicks are delegated to FragmentClickListener, built with this fragment and 1.
     */
    override fun P(view: View) {
        (binding!!.downloadButton as TextView).setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * Implements every callback of p0_2.c_2, and all are empty except o0.
     */
    inner class ExoplayerPlayListener : p0_2.c_2 {
        override fun B(list: List<*>) {
        }

        override fun L(i: Int) {
        }

        override fun M(z: Boolean) {
        }

        override fun N(z: Boolean) {
        }

        override fun O(i: Int, z: Boolean) {
        }

        override fun P(i: Int) {
        }

        override fun S(z: Boolean) {
        }

        override fun T(events: p0_2.a_2) {
        }

        override fun U(trackGroups: a1_2) {
        }

        override fun V(
            mediaItem: b0_2?,
            reason: Int
        ) {
        }

        override fun W(
            timeline: u0,
            reason: Int
        ) {
        }

        override fun X(mediaMetadata: h0_2) {
        }

        override fun Y(
            i: Int,
            z: Boolean
        ) {
        }

        override fun b(cueGroup: c1_2) {
        }

        override fun d0(events: p0_2.b_2) {
        }

        override fun e0(player: o0_2) {
        }

        override fun f0(i: Int) {
        }

        override fun g0(state: q_2) {
        }

        override fun h(i: Int) {
        }

        override fun h0(player: b1) {
        }

        override fun i0(
            i: Int,
            z: Boolean
        ) {
        }

        override fun j0(error: l_2) {
        }

        override fun k0(
            i: Int,
            i2: Int
        ) {
        }

        override fun m0(
            i: Int,
            oldPosition: p0_2.d_2,
            newPosition: p0_2.d_2
        ) {
        }

        override fun n0(error: l_2) {
        }

        /**
         * When called with true, a block is passed to f on the lifecycleScope of s(); it waits 500
         * ms and then calls g on the PlayerView's J if J is not null, reading binding only after
         * the delay.
         */
        override fun o0(isPlaying: Boolean) {
            if (isPlaying) {
                this@RecommendationVideoPlayerBottomSheetFragment.s().lifecycleScope.f {
                    delay(500L)
                    (binding!!.videoView as PlayerView).J?.g()
                }
            }
        }

        override fun t() {
        }

        override fun v(playbackParameters: j0_2) {
        }

        override fun w(cues: i1.b_2) {
        }

        override fun y() {
        }

        override fun z(z: Boolean) {
        }
    }

    public companion object {
        const val VERSION_CODE = 0
    }
}
