package mivovia.task

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Watches a preloading player: once it is READY the key counts as prepared and the next queued
 * preload may start; an error drops the preload.
 */
class PreloadPlaybackListener(private val task: PreloadTask) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.playbackState == Player.STATE_READY) {
            player.removeListener(this)
            VideoListPlayerPool.readyPlayers[task.key] = task.url
            VideoListPlayerPool.holders.find { it.exoPlayer === player }?.let {
                it.isLoaded = true
                it.isIdle = true
            }
            VideoListPlayerPool.stopPreloadedPlayer(task.key)
            VideoListPlayerPool.processPreloadQueue()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        VideoListPlayerPool.stopPreloadedPlayer(task.key)
    }
}
