package mivovia.task

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** One pooled player and the view it currently renders into. */
class VideoPlayerHolder(
    @JvmField var playerView: PlayerView?,
    @JvmField val exoPlayer: ExoPlayer
) {
    // The player finished a preload and holds a prepared source.
    @JvmField var isLoaded: Boolean = false

    // The player is not bound to any key.
    @JvmField var isIdle: Boolean = false
}
