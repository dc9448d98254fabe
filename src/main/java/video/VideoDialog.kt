/*
 * Dialog fragment that streams the video at the URL stored in its arguments by newInstance and
 * shows a progress bar until playback is ready or ends. onCreateView builds a new SimpleExoPlayer
 * for each view it creates, and onDestroyView releases that player. The player therefore lives
 * only as long as the dialog's view.
 */
package video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding2.PlayerControlsBinding
import app.res.LayoutIds
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Plays a permission guide video (layout dialog_video); the button closes it.
 */
class VideoDialog : DialogFragment() {

    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PlayerControlsBinding>(inflater, LayoutIds.DIALOG_VIDEO, container, false)
        // requireArguments throws if no arguments were set; newInstance is what puts the URL under
        // KEY_URL.
        val url = requireArguments().getString(KEY_URL, "")
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        binding.progressBar.show()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // READY means enough is buffered to play. ENDED is also covered, so the bar is
                // hidden if playback finishes first.
                if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
                    binding.progressBar.hide()
                }
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        // Playback starts as soon as prepare has buffered enough, with no tap needed.
        exoPlayer.playWhenReady = true
        binding.actionButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        // Releasing frees the player's decoders. Clearing the field keeps a later call from
        // touching a released player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String): VideoDialog {
            val dialog = VideoDialog()
            // The URL goes into the arguments bundle rather than a constructor, because a
            // fragment's arguments survive when the system recreates it.
            dialog.arguments = Bundle().apply { putString(KEY_URL, url) }
            return dialog
        }
    }
}
