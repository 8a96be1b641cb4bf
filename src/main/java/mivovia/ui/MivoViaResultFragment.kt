/*
 * Plays one finished video over the screen below it, using a player made for this view.
 * newInstance stores the URL in the arguments. onViewCreated reads it, binds a new ExoPlayer to
 * the PlayerView and starts playback once the player is prepared. onDestroyView unbinds and
 * releases that player, so each view lifetime owns one player.
 */
package mivovia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import brarovel.ai.alledor.databinding.FragmentMivoViaResultBinding

/** The result screen of a finished video task: plays the task's video (fragment_ai_video_result.xml). */
class MivoViaResultFragment : Fragment() {
  lateinit var binding: FragmentMivoViaResultBinding
  var player: ExoPlayer? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMivoViaResultBinding.inflate(inflater, container, false)
    // Covers the list below and keeps its clicks from reaching it.
    binding.root.isClickable = true
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Back pops the top entry of the parent fragment manager's back stack.
    binding.layoutTop.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
    // A missing URL becomes an empty string, so MediaItem.fromUri never receives null.
    val url = requireArguments().getString(KEY_VIDEO_URL).orEmpty()
    player = ExoPlayer.Builder(requireContext()).build().also {
      binding.playerView.player = it
      it.setMediaItem(MediaItem.fromUri(url))
      it.prepare()
      it.playWhenReady = true
    }
  }

  override fun onDestroyView() {
    // The view is detached before release so it never holds a released player; clearing player
    // lets a new view build its own.
    binding.playerView.player = null
    player?.release()
    player = null
    super.onDestroyView()
  }

  companion object {
    const val KEY_VIDEO_URL = "video_url"

    @JvmStatic
    fun newInstance(videoUrl: String) = MivoViaResultFragment().apply {
      arguments = Bundle().apply { putString(KEY_VIDEO_URL, videoUrl) }
    }
  }
}
