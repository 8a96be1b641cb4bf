/*
 * Binds the tool menu rows. A row with a non-empty description turns it into a video URL and plays
 * it muted in one pooled player shared under the key "tool_ai_video", and loads a still from its
 * code into the image. Other rows show a thumbnail or icon. Every row that finishes binding gets a
 * description from its extra JSON or its type, a title, a click handler, a new badge and
 * right-to-left mirroring. As the player's listener, the adapter shows the latest video frame once
 * playback is ready, and hides it and releases the shared player on error or recycle.
 */
package app.explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.adapter.BaseListAdapter;
import app.explore2.ToolFragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.datasource.DataSource;
import app.model.MenuItem;
import strings.StringDecoder;
import app.ui.misc.LocaleHelper;
import app.ui.misc.ScreenUtils;
import mivovia.task.VideoListPlayerPool;
import mivovia.task.VideoPlayerHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.databinding.ItemToolBinding;
import brarovel.ai.alledor.widget.RoundFrameLayout;

public final class ToolAdapter extends BaseListAdapter implements Player.Listener {
    public final List<MenuItem> data;
    /**
     * Read by ToolItemClickListener, which does nothing while this is null.
     */
    public ToolFragment fragment;
    /**
     * Frame of the most recently bound video row; the player callbacks act on this frame only, so
     * with several video rows only the latest one is shown or hidden.
     */
    public RoundFrameLayout playerFrame;

    public ToolAdapter(List<MenuItem> list) {
        super(list);
        this.data = list;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        MenuItem menuItem = (MenuItem) obj;
        // The URL comes from the description and is used as the video source and as the key's
        // recorded value.
        String c = ScreenUtils.toImageUrl(menuItem.description);
        ItemToolBinding itemToolBinding = (ItemToolBinding) bindingViewHolder.binding;
        RoundFrameLayout rflPlayer = itemToolBinding.rflPlayer;
        // Hidden at the start of every bind; shown again when the same video is already playing or
        // when the player reaches the ready state.
        rflPlayer.setVisibility(8);
        String str = menuItem.description;
        if (!TextUtils.isEmpty(str)) {
            this.playerFrame = itemToolBinding.rflPlayer;
            String c2 = ScreenUtils.toImageUrl(menuItem.code);
            if (!TextUtils.isEmpty(c2)) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(itemToolBinding.ivImage).asBitmap().load(c2).placeholder(menuItem.activeIconRes)).error(menuItem.activeIconRes)).into(itemToolBinding.ivImage);
            }
            VideoListPlayerPool videoListPlayerPool = VideoListPlayerPool.INSTANCE;
            Context context = getContext();
            videoListPlayerPool.getClass();
            // A null holder returns from bindItem at once, so that row also skips its description,
            // title, click handler, badge and mirroring below.
            VideoPlayerHolder videoPlayerHolder = VideoListPlayerPool.obtainPlayer("tool_ai_video", context, null);
            if (videoPlayerHolder == null) {
                return;
            }
            ExoPlayer exoPlayer = videoPlayerHolder.exoPlayer;
            PlayerView playerView = videoPlayerHolder.playerView;
            // Reuse needs all three: the view has a player, the pool recorded this URL for the
            // key, and the pool reports the player as prepared.
            if ((playerView != null ? playerView.getPlayer() : null) != null && Objects.equals((String) VideoListPlayerPool.readyPlayers.get("tool_ai_video"), c) && VideoListPlayerPool.hasPreparedPlayer("tool_ai_video")) {
                // The shared player already plays this video: the frame shows again and the row binds on.
                rflPlayer.setVisibility(0);
            } else {
                // A view can have only one parent, so the player view is removed from its old
                // parent before addView, which would otherwise throw IllegalStateException.
                View view = videoPlayerHolder.playerView;
                ViewParent parent2 = view != null ? view.getParent() : null;
                ViewGroup viewGroup = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                if (viewGroup != null) {
                    viewGroup.removeView(videoPlayerHolder.playerView);
                }
                itemToolBinding.playerContainer.removeAllViews();
                // -1 is MATCH_PARENT, so the player view fills the container.
                itemToolBinding.playerContainer.addView(videoPlayerHolder.playerView, -1, -1);
                MyApp app = MyApp.instance;
                DataSource.Factory sourceFactory = MyApp.dataSourceFactory();
                DefaultExtractorsFactory formatExtractors = new DefaultExtractorsFactory();
                ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(sourceFactory, formatExtractors);
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaEntry = MediaItem.fromUri(c);
                // Each call throws if the MediaItem has no local configuration.
                mediaEntry.localConfiguration.getClass();
                mediaEntry.localConfiguration.getClass();
                mediaEntry.localConfiguration.getClass();
                DrmSessionManager drmSupport = DrmSessionManager.DRM_UNSUPPORTED;
                // A progressive source over the app's data source factory, with DRM unsupported,
                // the default error policy and a continue-loading check every 1048576 bytes (1
                // MiB).
                exoPlayer.setMediaSource(extractorFactory.setDrmSessionManagerProvider(unused -> drmSupport).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaEntry));
                exoPlayer.prepare();
                // Removing before adding keeps this adapter registered once on the shared player
                // across repeated binds.
                exoPlayer.removeListener(this);
                exoPlayer.addListener(this);
                // Previews play muted.
                exoPlayer.setVolume(0f);
                PlayerView playerView2 = videoPlayerHolder.playerView;
                if (playerView2 != null) {
                    playerView2.setPlayer(exoPlayer);
                }
                // Recording the URL lets a later bind of the same video take the reuse branch
                // instead of preparing again.
                VideoListPlayerPool.readyPlayers.put("tool_ai_video", c);
            }
        } else {
            if (TextUtils.isEmpty(menuItem.getThumbPath())) {
                itemToolBinding.ivImage.setImageResource(menuItem.activeIconRes);
            } else {
                ((RequestBuilder) ((RequestBuilder) Glide.with(itemToolBinding.ivImage).load(menuItem.getThumbPath()).placeholder(menuItem.activeIconRes)).error(menuItem.activeIconRes)).into(itemToolBinding.ivImage);
            }
        }
        TextView tvDesc = itemToolBinding.tvDesc;
        Context descContext = getContext();
        String str2 = "";
        // Without extra text the description depends on the type: types 35 to 40 each map to a
        // string resource, and any other type leaves it empty.
        if (menuItem.extra.length() == 0) {
            int i2 = menuItem.type;
            if (i2 != 35) {
                if (i2 != 36) {
                    if (i2 != 37) {
                        if (i2 != 38) {
                            if (i2 == 39) {
                                str2 = descContext.getString(2131886478);
                            } else if (i2 == 40) {
                                str2 = descContext.getString(2131886134);
                            }
                        } else {
                            str2 = descContext.getString(2131886480);
                        }
                    } else {
                        str2 = descContext.getString(2131886222);
                    }
                } else {
                    str2 = descContext.getString(2131886421);
                }
            } else {
                str2 = descContext.getString(2131886395);
            }
        } else {
            String extra = menuItem.extra;
            if (extra.length() != 0) {
                try {
                    // extra is read as a JSON object keyed by language code, falling back to
                    // another key's value when the current language has none. Text that is not
                    // valid JSON, such as "plain text", is shown as it is.
                    JSONObject jSONObject = new JSONObject(extra);
                    str2 = jSONObject.optString(LocaleHelper.getLanguageCode(descContext), jSONObject.optString(StringDecoder.decode("", "")));
                } catch (Exception unused) {
                    str2 = extra;
                }
            }
        }
        tvDesc.setText(str2);
        itemToolBinding.tvTitle.setText(menuItem.getSubtitle(getContext()));
        itemToolBinding.getRoot().setOnClickListener(new ToolItemClickListener(this, i, menuItem));
        View ivToolNew = itemToolBinding.ivToolNew;
        int i3 = 8;
        boolean z = menuItem.enabled;
        // The new badge is visible only for enabled items, and visibility is set only when it
        // changes.
        if (ivToolNew != null) {
            if (z) {
                i3 = 0;
            }
            if (ivToolNew.getVisibility() != i3) {
                ivToolNew.setVisibility(i3);
            }
        }
        // Right-to-left layouts use the mirrored badge; a failed lookup counts as left-to-right.
        Context badgeContext = getContext();
        boolean badgeRtl = false;
        try {
            badgeRtl = badgeContext.getResources().getConfiguration().getLayoutDirection() == 1;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (badgeRtl) {
            itemToolBinding.ivToolNew.setImageResource(2131231282);
        } else {
            itemToolBinding.ivToolNew.setImageResource(2131231281);
        }
        // In a right-to-left layout the image is flipped horizontally with scaleX -1; otherwise
        // scaleX is reset to 1, so a recycled row keeps no earlier flip.
        Context imageContext = getContext();
        boolean imageRtl = false;
        try {
            imageRtl = imageContext.getResources().getConfiguration().getLayoutDirection() == 1;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (imageRtl) {
            itemToolBinding.ivImage.setScaleX(-1.0f);
        } else {
            itemToolBinding.ivImage.setScaleX(1.0f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup viewGroup, int i) {
        return new BindingViewHolder(viewGroup, new ToolBindingFactory());
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // State 3 is Player.STATE_READY: once the video can play, the latest video frame becomes
        // visible.
        if (i == 3) {
            RoundFrameLayout roundFrameLayout = this.playerFrame;
            if (roundFrameLayout != null && roundFrameLayout.getVisibility() != 0) {
                roundFrameLayout.setVisibility(0);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playerError) {
        // After an error the frame is hidden and the shared player released, so the next video
        // bind finds no prepared player and sets up the source again.
        RoundFrameLayout roundFrameLayout = this.playerFrame;
        if (roundFrameLayout != null && roundFrameLayout.getVisibility() != 8) {
            roundFrameLayout.setVisibility(8);
        }
        VideoListPlayerPool.INSTANCE.getClass();
        VideoListPlayerPool.releasePlayer("tool_ai_video");
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Recycling any tool row hides its frame and releases the shared player; the next video
        // bind then prepares it again.
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof BindingViewHolder) {
            ViewBinding viewBinding = ((BindingViewHolder<ViewBinding>) viewHolder).binding;
            if (viewBinding instanceof ItemToolBinding) {
                RoundFrameLayout roundFrameLayout = ((ItemToolBinding) viewBinding).rflPlayer;
                if (roundFrameLayout != null && roundFrameLayout.getVisibility() != 8) {
                    roundFrameLayout.setVisibility(8);
                }
                VideoListPlayerPool.INSTANCE.getClass();
                VideoListPlayerPool.releasePlayer("tool_ai_video");
            }
        }
    }
}
