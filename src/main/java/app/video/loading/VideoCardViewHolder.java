/*
 * Holder for one video card in a horizontal row: it sets the title and badges, then either shows a
 * still cover or plays a muted preview through a player borrowed from VideoListPlayerPool under
 * the key "groupPosition_position". While a player loads, the thumbnail stays visible in ivFrame;
 * the holder listens to the player and swaps in the player container once it reaches STATE_READY,
 * or falls back to the frame on error. currentKey ties the holder to its pool entry: the cover
 * path and custom items release that entry and clear the key, and PlayerAttachTask checks the key
 * before attaching.
 */
package app.video.loading;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import mivovia.data.StoreMivoViaBean;

import java.util.LinkedHashMap;

import app.model.AppConfig;

import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import gallery.thumbnail.ProgressImageViewTarget;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ItemVideoCardBinding;
import brarovel.ai.alledor.utils.AppUtils;

import kotlin.text.StringsKt;

public final class VideoCardViewHolder extends RecyclerView.ViewHolder implements Player.Listener {

    public final ItemVideoCardBinding binding;
    /**
     * Pool key of the item this holder plays, as groupPosition_position; null after the player has
     * been released.
     */
    public String currentKey;
    public final boolean isCompact;
    /**
     * When true, both bind methods show the cover even for items marked isPlayVideo.
     */
    public boolean playbackDisabled;

    public VideoCardViewHolder(ItemVideoCardBinding itemVideoCardBinding, boolean compact) {
        this(itemVideoCardBinding, compact, 0);
    }

    /**
     * Bit value 2 in defaultsMask forces isCompact to false whatever compact says; the
     * two-argument constructor passes 0, which keeps compact.
     */
    public VideoCardViewHolder(ItemVideoCardBinding itemVideoCardBinding, boolean compact, int defaultsMask) {
        super(itemVideoCardBinding.getRoot());
        boolean isCompact = (defaultsMask & 2) != 0 ? false : compact;
        this.binding = itemVideoCardBinding;
        this.isCompact = isCompact;
    }

    /**
     * Binds a card without the compact title switch. A custom item returns right after
     * updateCustomBadge, so currentKey stays null; otherwise the key is set before choosing cover
     * or player, since both paths use it.
     */
    public final void bindItem(StoreMivoViaBean model, int groupPosition, int position) {
        if (model != null) {
            ItemVideoCardBinding itemVideoCardBinding = this.binding;
            itemVideoCardBinding.tvTitle.setText(model.getTitle());
            if (updateCustomBadge(model)) {
                return;
            }
            updateNewBadge(model);
            // Example: group 2, position 5 gives "2_5", the same format VideoListViewHolder builds
            // when it enables or releases players.
            String key = groupPosition + "_" + position;
            this.currentKey = key;
            if (!model.isPlayVideo || this.playbackDisabled) {
                showCover(model, key);
                return;
            }
            Context context = itemVideoCardBinding.playerContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            startPlayer(context, model, key);
        }
    }

    /**
     * Like bindItem, but shows either tvTitle or tvNewTitle depending on isCompact, and also falls
     * back to the cover when styleName is empty.
     */
    public final void bindWithTitles(StoreMivoViaBean model, int groupPosition, int position) {
        if (model != null) {
            ItemVideoCardBinding itemVideoCardBinding = this.binding;
            View view = itemVideoCardBinding.tvTitle;
            // 8 and 0 are View.GONE and View.VISIBLE; compact cards show only tvNewTitle, others
            // only tvTitle.
            int newTitleVisibility = 8;
            boolean compact = this.isCompact;
            if (view != null) {
                int visibility = compact ? 8 : 0;
                // Visibility is written only when it changes, a pattern used throughout this
                // class.
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
            View view2 = itemVideoCardBinding.tvNewTitle;
            if (view2 != null) {
                if (compact) {
                    newTitleVisibility = 0;
                }
                if (view2.getVisibility() != newTitleVisibility) {
                    view2.setVisibility(newTitleVisibility);
                }
            }
            itemVideoCardBinding.tvTitle.setText(model.getTitle());
            itemVideoCardBinding.tvNewTitle.setText(model.getTitle());
            if (updateCustomBadge(model)) {
                return;
            }
            updateNewBadge(model);
            String key = groupPosition + "_" + position;
            this.currentKey = key;
            if (!model.isPlayVideo || this.playbackDisabled || model.styleName.length() == 0) {
                showCover(model, key);
                return;
            }
            Context context = itemVideoCardBinding.playerContainer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            startPlayer(context, model, key);
        }
    }

    /**
     * Any playback error drops the card back to the still frame: placeholder and player container
     * are hidden, ivFrame is shown, and the pooled player is left as it is.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        Intrinsics.checkNotNullParameter(playbackError, "error");
        ItemVideoCardBinding itemVideoCardBinding = this.binding;
        View view = itemVideoCardBinding.ivPlaceholder;
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        View view2 = itemVideoCardBinding.playerContainer;
        if (view2 != null && view2.getVisibility() != 8) {
            view2.setVisibility(8);
        }
        View view3 = itemVideoCardBinding.ivFrame;
        if (view3 != null && view3.getVisibility() != 0) {
            view3.setVisibility(0);
        }
        Log.e("VideoItemViewHolder", "onPlayerError: " + playbackError.getMessage() + ", code: " + playbackError.errorCode);
    }

    /**
     * Shows a still cover, or only the placeholder animation when both thumbnail URLs are empty.
     * Either way the pool entry for key is released and currentKey cleared, so a pending
     * PlayerAttachTask for this key no longer attaches.
     */
    public final void showCover(StoreMivoViaBean model, String key) {
        String thumbnailUrl = model.thumbnailUrl;
        String portraitThumbnailUrl = model.portraitThumbnailUrl;
        // With no thumbnail at all, frame and player are hidden and only ivPlaceholder stays
        // visible.
        if (thumbnailUrl.length() == 0 && portraitThumbnailUrl.length() == 0) {
            VideoListPlayerPool.releasePlayer(key);
            this.currentKey = null;
            View view = binding.ivFrame;
            if (view != null && view.getVisibility() != 8) {
                view.setVisibility(8);
            }
            View view2 = binding.playerContainer;
            if (view2 != null && view2.getVisibility() != 8) {
                view2.setVisibility(8);
            }
            View view3 = binding.ivPlaceholder;
            if (view3 == null || view3.getVisibility() == 0) {
                return;
            }
            view3.setVisibility(0);
            return;
        }
        // The portrait thumbnail wins unless blank, and the chosen path is prefixed with
        // AppConfig.label; a blank portrait value with thumbnailUrl "a.jpg" loads label + "a.jpg".
        String coverUrl = AppConfig.label + (StringsKt.isBlank(portraitThumbnailUrl) ? model.thumbnailUrl : portraitThumbnailUrl);
        View view7 = binding.ivFrame;
        if (view7 != null && view7.getVisibility() != 0) {
            view7.setVisibility(0);
        }
        View view8 = binding.playerContainer;
        if (view8 != null && view8.getVisibility() != 8) {
            view8.setVisibility(8);
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(binding.ivFrame).load(coverUrl);
        AppCompatImageView appCompatImageView = binding.ivFrame;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivFrame");
        LottieAnimationView lottieAnimationView = binding.ivPlaceholder;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "ivPlaceholder");
        requestBuilder.into(new ProgressImageViewTarget(appCompatImageView, lottieAnimationView));
        VideoListPlayerPool.releasePlayer(key);
        this.currentKey = null;
    }

    /**
     * Starts or resumes the muted preview for key. It first loads the thumbnail into ivFrame and
     * shows only the frame, so the card looks right until playback is ready. It then either reuses
     * a pooled player already prepared with the same URL, or moves the player view into this
     * card's container, sets a media source when needed, prepares, and posts PlayerAttachTask to
     * connect view and player on a later main-thread pass.
     */
    public final void startPlayer(Context context, StoreMivoViaBean model, String key) {
        Intrinsics.checkNotNullParameter(model, "item");
        Intrinsics.checkNotNullParameter(key, "key");
        String portraitCoverUrl = model.portraitCoverUrl;
        // The video URL prefers portraitCoverUrl over coverUrl, with the same label prefix and
        // blank check as the thumbnail.
        String videoUrl = AppConfig.label + (StringsKt.isBlank(portraitCoverUrl) ? model.coverUrl : portraitCoverUrl);
        String portraitThumbnailUrl = model.portraitThumbnailUrl;
        String thumbnailUrl = AppConfig.label + (StringsKt.isBlank(portraitThumbnailUrl) ? model.thumbnailUrl : portraitThumbnailUrl);
        ItemVideoCardBinding itemVideoCardBinding = this.binding;
        RequestBuilder<Drawable> requestBuilder = Glide.with(itemVideoCardBinding.ivFrame).load(thumbnailUrl);
        AppCompatImageView appCompatImageView = itemVideoCardBinding.ivFrame;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivFrame");
        LottieAnimationView lottieAnimationView = itemVideoCardBinding.ivPlaceholder;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "ivPlaceholder");
        requestBuilder.into(new ProgressImageViewTarget(appCompatImageView, lottieAnimationView));
        View placeholderView = itemVideoCardBinding.ivPlaceholder;
        if (placeholderView != null && placeholderView.getVisibility() != 8) {
            placeholderView.setVisibility(8);
        }
        View view = itemVideoCardBinding.playerContainer;
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        View frameView = itemVideoCardBinding.ivFrame;
        if (frameView != null && frameView.getVisibility() != 0) {
            frameView.setVisibility(0);
        }
        // Items not marked for playback give back any pooled player and keep the frame.
        if (!model.isPlayVideo) {
            VideoListPlayerPool.releasePlayer(key);
            return;
        }
        // Without a holder from the pool the card simply stays on the frame.
        VideoPlayerHolder videoPlayerHolder = VideoListPlayerPool.obtainPlayer(key, context, null);
        if (videoPlayerHolder == null) {
            return;
        }
        PlayerView currentView = videoPlayerHolder.playerView;
        // Already attached and prepared with the same URL: only the listener and the player
        // container's visibility are refreshed
        if ((currentView != null ? currentView.getPlayer() : null) != null && Intrinsics.areEqual((String) VideoListPlayerPool.readyPlayers.get(key), videoUrl) && VideoListPlayerPool.hasPreparedPlayer(key)) {
            // Removing before adding stops repeated binds of this holder from registering it
            // twice.
            videoPlayerHolder.exoPlayer.removeListener(this);
            videoPlayerHolder.exoPlayer.addListener(this);
            // A player already in STATE_READY will send no new state event, so the ready state is
            // applied directly.
            if (videoPlayerHolder.exoPlayer.getPlaybackState() == Player.STATE_READY) {
                onPlaybackStateChanged(Player.STATE_READY);
            }
            return;
        }
        View playerView2 = videoPlayerHolder.playerView;
        // The pooled view may still sit in another card's container; Android does not allow adding
        // a view that already has a parent, so it is detached first, and the container is emptied
        // before it is added at MATCH_PARENT size (-1, -1).
        if (!Intrinsics.areEqual(playerView2 != null ? playerView2.getParent() : null, itemVideoCardBinding.playerContainer)) {
            View playerView3 = videoPlayerHolder.playerView;
            ViewParent parent = playerView3 != null ? playerView3.getParent() : null;
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(videoPlayerHolder.playerView);
            }
            itemVideoCardBinding.playerContainer.removeAllViews();
            itemVideoCardBinding.playerContainer.addView(videoPlayerHolder.playerView, -1, -1);
        }
        ExoPlayer exoPlayer = videoPlayerHolder.exoPlayer;
        LinkedHashMap readyPlayers = VideoListPlayerPool.readyPlayers;
        // A new source is needed when the pool recorded another URL for key, the player is idle
        // (state 1), or it holds no media item.
        boolean needsSource = !Intrinsics.areEqual((String) readyPlayers.get(key), videoUrl) || exoPlayer.getPlaybackState() == 1 || exoPlayer.getMediaItemCount() == 0;
        if (needsSource) {
            MyApp myApp = MyApp.instance;
            androidx.media3.datasource.DataSource.Factory dataSourceFactory = MyApp.dataSourceFactory();
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Single-file progressive source on the app's data source factory, with DRM turned off
            // and the default load error policy; it checks whether to keep loading after every
            // 1048576 bytes (1 MiB).
            ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            mediaItem.localConfiguration.getClass();
            mediaItem.localConfiguration.getClass();
            mediaItem.localConfiguration.getClass();
            DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            exoPlayer.setMediaSource(extractorFactory.setDrmSessionManagerProvider(unused -> drmSessionManager).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem));
        }
        // An idle player must be prepared even when its source was kept.
        if (exoPlayer.getPlaybackState() == 1 || needsSource) {
            exoPlayer.prepare();
        }
        exoPlayer.removeListener(this);
        exoPlayer.addListener(this);
        // Previews are muted and start as soon as the player is ready.
        exoPlayer.setVolume(0f);
        exoPlayer.setPlayWhenReady(true);
        PlayerView playerView4 = videoPlayerHolder.playerView;
        // Posting lets a rebind that happens first change currentKey, in which case
        // PlayerAttachTask skips the stale attach.
        itemVideoCardBinding.playerContainer.post(new PlayerAttachTask(this, key, exoPlayer, playerView4));
        // Recording the URL lets the next bind for this key take the reuse branch above.
        readyPlayers.put(key, videoUrl);
    }

    /**
     * Shows ivCustom for photo-live custom items and returns true for them, which makes both bind
     * methods stop early. For such items the New badge is hidden and the player under the previous
     * currentKey is released, since these cards show no video here.
     */
    public final boolean updateCustomBadge(StoreMivoViaBean model) {
        boolean isPhotoLiveCustom = model.isPhotoLiveCustom();
        ItemVideoCardBinding itemVideoCardBinding = this.binding;
        View ivCustom = itemVideoCardBinding.ivCustom;
        Intrinsics.checkNotNullExpressionValue(ivCustom, "ivCustom");
        ivCustom.setVisibility(isPhotoLiveCustom ? 0 : 8);
        if (isPhotoLiveCustom) {
            View ivNew = itemVideoCardBinding.ivNew;
            Intrinsics.checkNotNullExpressionValue(ivNew, "ivNew");
            ivNew.setVisibility(8);
            // currentKey still holds the key from the last bind, because both bind methods check
            // this badge before assigning the new key.
            String str = this.currentKey;
            if (str != null) {
                VideoListPlayerPool.releasePlayer(str);
            }
            this.currentKey = null;
        }
        return isPhotoLiveCustom;
    }

    /**
     * Shows ivNew when the item was added less than AppUtils.newBadgeDuration ago, or uses the
     * item's isNew flag when addedTimeMillis is 0.
     */
    public final void updateNewBadge(StoreMivoViaBean model) {
        boolean isNew;
        long addedTime = model.addedTimeMillis;
        if (addedTime != 0) {
            // The clock is read once and kept in NewBadgeClock.now, so every card compares against
            // the same instant; now 10000 and added 4000 give an age of 6000, new only if the
            // duration is above 6000.
            if (NewBadgeClock.now == null) {
                NewBadgeClock.now = Long.valueOf(System.currentTimeMillis());
            }
            Long now = NewBadgeClock.now;
            Intrinsics.checkNotNull(now);
            isNew = now.longValue() - model.addedTimeMillis < AppUtils.newBadgeDuration;
        } else {
            isNew = model.isNew;
        }
        View ivNew = this.binding.ivNew;
        if (ivNew != null) {
            int visibility = isNew ? 0 : 8;
            if (ivNew.getVisibility() != visibility) {
                ivNew.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only STATE_READY reveals the player; other states leave the thumbnail in place.
        if (playbackState != Player.STATE_READY) {
            return;
        }
        ItemVideoCardBinding itemVideoCardBinding = this.binding;
        View view = itemVideoCardBinding.ivPlaceholder;
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        View view2 = itemVideoCardBinding.playerContainer;
        if (view2 == null || view2.getVisibility() == 0) {
            return;
        }
        view2.setVisibility(0);
    }

    /**
     * Ignored; the card reacts only to playback state changes and errors.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }
}
