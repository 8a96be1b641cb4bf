/*
 * Multi-type delegate for finished video tasks. It inflates the task card, loads the cover from
 * the local image or the server path, and shows creation time and title. It then styles the view
 * button by taskStatus. Status 2 hides the failed badge and checks expiry: an unsaved task older
 * than three days whose cached video bytes fall more than 10 short of netFileCacheSize is shown
 * expired with a disabled button. Every other status shows the failed badge and an enabled failed
 * button. The owner VideoTaskAdapter supplies the Context.
 */
package app.video.card;

import adapter.MultiTypeAdapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.task.VideoTask;
import app.util.FileUtils;
import app.video.loading.TaskCardViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import app.util.PathJoiner;

import app.model.AppConfig;

import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ItemVideoTaskCardBinding;

import androidx.media3.datasource.cache.CacheSpan;

import kotlin.text.StringsKt;

/**
 * 任务卡片委托：按任务状态展示可查看、已过期或失败的视频任务。
 */
public final class TaskCardDelegate implements MultiTypeAdapter.OnItemTypeListener {

    public TaskCardDelegate(VideoTaskAdapter owner) { this.owner = owner; }

    public final VideoTaskAdapter owner;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        ItemVideoTaskCardBinding inflate = ItemVideoTaskCardBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TaskCardViewHolder(inflate);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        TaskCardViewHolder vh = (TaskCardViewHolder) holder;
        VideoTask task = (VideoTask) item;
        // A null task leaves the recycled card showing its previous content.
        if (task == null) return;
        Context context = owner.getContext();
        ItemVideoTaskCardBinding binding = vh.binding;

        // 本地图片不存在或无法解码时改用服务端图片路径
        String src = task.localImagePath;
        boolean validLocalImage = false;
        // A bounds-only decode checks the local file; a file that exists but cannot be decoded
        // still falls back to the server image.
        if (FileUtils.exists(src) && FileUtils.exists(src)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, options);
            validLocalImage = options.outHeight != -1 && options.outWidth != -1 && options.outMimeType != null;
        }
        if (!validLocalImage) {
            String img = task.serviceImagePath;
            Intrinsics.checkNotNullParameter(img, "path");
            // The prefix check is case-sensitive; paths that do not start with lowercase "http"
            // are joined onto AppConfig.apiKey.
            if (!StringsKt.startsWith(img, "http", false)) {
                AppConfig.INSTANCE.getClass();
                img = PathJoiner.join(AppConfig.apiKey, img);
            }
            src = img;
        }
        // The cover loads as a Drawable straight into ivCover, unlike the loading card's blurred
        // bitmap target.
        RequestBuilder<Drawable> listener = Glide.with(context)
                .load(src);
        listener.into(binding.ivCover);

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String time = dateFormat.format(new Date(task.startTime));
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        binding.tvCreateTime.setText(time);
        binding.tvTitle.setText(task.styleName);

        // Only status 2 takes this branch; any other value, including 0 or 1, gets the failed
        // styling.
        int i = task.taskStatus;
        if (i == 2) {
            View failed = binding.ivFailed;
            if (failed != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, and visibility is written only when it
                // differs.
                if (failed.getVisibility() != 8) {
                    failed.setVisibility(8);
                }
            }
            // 未保存、创建超过 3 天且视频缓存不完整时视为过期
            boolean expired = false;
            if (!task.isSave) {
                long j = task.startTime;
                // 259200000 ms is 3 × 24 × 3600 × 1000. A startTime of 0 never counts as expired.
                if (j != 0 && System.currentTimeMillis() - task.startTime > 259200000L) {
                    String videoUrl = task.videoDownLoadUrl;
                    long netFileCacheSize = task.netFileCacheSize;
                    Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
                    MyApp app = MyApp.instance;
                    long cachedBytes = 0;
                    // The loop sums the lengths of every span cached for this URL in the app-wide
                    // player cache.
                    Iterator iterator = MyApp.Companion.getPlayerCache().getCachedSpans(videoUrl).iterator();
                    while (iterator.hasNext()) {
                        cachedBytes += ((CacheSpan) iterator.next()).length;
                    }
                    // There is a 10-byte tolerance: with netFileCacheSize 5000, 4990 cached bytes
                    // is not expired and 4989 is. A size of 0 or less never expires.
                    expired = cachedBytes < netFileCacheSize - 10;
                }
            }
            if (expired) {
                View expiredView = binding.ivExpired;
                if (expiredView != null) {
                    if (expiredView.getVisibility() != 0) {
                        expiredView.setVisibility(0);
                    }
                }
                // Expired cards cannot be opened, because the button is disabled.
                binding.btnView.setText(context.getString(R.string.video_task_status_expired));
                binding.btnView.setEnabled(false);
                binding.btnView.setTextColor(Color.parseColor("#0F0E18"));
                binding.btnView.setBackgroundResource(2131231560);
            } else {
                View expiredView = binding.ivExpired;
                if (expiredView != null) {
                    if (expiredView.getVisibility() != 8) {
                        expiredView.setVisibility(8);
                    }
                }
                // Every attribute is reset here, because a recycled holder may still carry the
                // expired or failed styling.
                binding.btnView.setText(context.getString(R.string.General_P17));
                binding.btnView.setEnabled(true);
                binding.btnView.setTextColor(Color.parseColor("#F7F2FF"));
                binding.btnView.setBackgroundResource(R.drawable.btn_ovel_selected);            }
        } else {
            View failed = binding.ivFailed;
            if (failed != null) {
                if (failed.getVisibility() != 0) {
                    failed.setVisibility(0);
                }
            }
            // Failed tasks keep the button enabled, with failure text and styling.
            binding.btnView.setText(context.getString(R.string.video_task_btn_failed));
            binding.btnView.setEnabled(true);
            binding.btnView.setTextColor(Color.parseColor("#0F0E18"));
            binding.btnView.setBackgroundResource(2131231561);
        }
    }
}
