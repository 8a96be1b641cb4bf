/*
 * Deferred step, posted by VideoCardViewHolder.startPlayer, that connects a pooled ExoPlayer to
 * its PlayerView. When it runs the card may have been rebound or the pool entry replaced, so it
 * acts only when the holder's key, the pooled player and the pooled view all still match what was
 * captured.
 */
package app.video.loading;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAttachTask implements Runnable {
    public final VideoCardViewHolder holder;
    public final String key;
    public final ExoPlayer player;
    public final PlayerView playerView;

    public PlayerAttachTask(VideoCardViewHolder videoCardViewHolder, String str, ExoPlayer exoPlayer, PlayerView playerView) {
        this.holder = videoCardViewHolder;
        this.key = str;
        this.player = exoPlayer;
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        // A recycled holder now showing another item carries a different key, so the task does
        // nothing.
        if (Intrinsics.areEqual(this.holder.currentKey, this.key)) {
            VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
            videoListPlayerPool.getClass();
            VideoPlayerHolder videoPlayerHolder = VideoListPlayerPool.activePlayers.get(this.key);
            if (videoPlayerHolder != null && videoPlayerHolder.exoPlayer == this.player && videoPlayerHolder.playerView == this.playerView) {
                PlayerView playerView = this.playerView;
                // Skips setPlayer when the view already shows this player, so there is no needless
                // reattach.
                if ((playerView != null ? playerView.getPlayer() : null) != this.player && playerView != null) {
                    playerView.setPlayer(this.player);
                }
            }
        }
    }
}
