/*
 * Kotlin two-argument callback that stops a card's pooled player without releasing it. It ignores
 * the string, looks up the holder's currentKey in VideoListPlayerPool.activePlayers, and stops
 * that player and clears its media items. The pool entry stays in place.
 */
package app.video.card;

import kotlin.Unit;

import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;

import app.video.loading.VideoCardViewHolder;

import kotlin.jvm.functions.Function2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 清理播放：卡片当前 key 对应的播放器尚未释放时，停止并清空它。
 */
public final class ClearPlaybackAction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = (String) p1;
        VideoCardViewHolder vh = (VideoCardViewHolder) p2;
        // Both arguments must be non-null, because Intrinsics throws on null even though the
        // string is never read.
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intrinsics.checkNotNullParameter(vh, "it");
        String key = vh.currentKey;
        // A null key, or a key with no pool entry, does nothing.
        if (key != null) {
            VideoPlayerHolder h = VideoListPlayerPool.activePlayers.get(key);
            if (h != null) {
                ExoPlayer p = h.exoPlayer;
                // A player that is already released is left alone.
                if (!p.isReleased()) {
                    p.stop();
                    p.clearMediaItems();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
