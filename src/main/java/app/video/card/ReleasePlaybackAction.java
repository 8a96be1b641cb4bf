/*
 * Two-argument callback that fully disposes a card's player. Ignoring the string, it finds the
 * holder's currentKey in VideoListPlayerPool.activePlayers, releases that ExoPlayer, and then asks
 * the pool to release the key.
 */
package app.video.card;

import kotlin.Unit;

import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;

import app.video.loading.VideoCardViewHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/** 释放播放：释放卡片当前 key 对应的播放器。 */
public final class ReleasePlaybackAction implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = (String) p1;
        VideoCardViewHolder vh = (VideoCardViewHolder) p2;
        // Both arguments must be non-null, because Intrinsics throws on null even though the
        // string is unused.
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intrinsics.checkNotNullParameter(vh, "it");
        String key = vh.currentKey;
        // A null key, or a key with no pool entry, does nothing.
        if (key != null) {
            VideoPlayerHolder h =
                    VideoListPlayerPool.activePlayers.get(key);
            if (h != null) {
                // The player is released directly before the pool drops the key.
                h.exoPlayer.release();
                VideoListPlayerPool.releasePlayer(key);
            }
        }
        return Unit.INSTANCE;
    }
}
