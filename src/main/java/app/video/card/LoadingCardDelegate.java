/*
 * Multi-type delegate for video tasks that are still generating. createViewHolder inflates the
 * loading card into a TaskLoadingViewHolder. A full bind picks a cover source, loads it as a
 * bitmap into a BlurCoverTarget, and fills creation time and title. It then sets the progress bar
 * maximum and hands the task to the holder. Payload binds skip all of that and only call the
 * holder's bind, with true for "refresh" and false for "updateTimer". The owner VideoTaskAdapter
 * supplies the Context.
 */
package app.video.card;

import adapter.MultiTypeAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.task.VideoTask;
import app.util.FileUtils;
import app.video.loading.BlurCoverTarget;
import app.video.loading.TaskLoadingViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import app.util.PathJoiner;

import app.model.AppConfig;

import brarovel.ai.alledor.databinding.ItemVideoTaskLoadingCardBinding;

import kotlin.text.StringsKt;

/**
 * 加载卡片委托：绑定 item_video_task_loading_card.xml，展示生成中的视频任务（封面、创建时间、标题与进度）。
 */
public final class LoadingCardDelegate implements MultiTypeAdapter.OnItemTypeListener {

    public LoadingCardDelegate(VideoTaskAdapter owner) { this.owner = owner; }

    public final VideoTaskAdapter owner;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemVideoTaskLoadingCardBinding inflate = ItemVideoTaskLoadingCardBinding.inflate(LayoutInflater.from(context),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TaskLoadingViewHolder(inflate);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        bindLoadingCard((TaskLoadingViewHolder) holder, (VideoTask) item);
    }

    @Override
    public final void bindItemWithPayloads(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        TaskLoadingViewHolder vh = (TaskLoadingViewHolder) holder;
        VideoTask model = (VideoTask) item;
        // An empty payload list is RecyclerView's signal for a full rebind.
        if (payloads.isEmpty()) {
            bindLoadingCard(vh, model);
            return;
        }
        // "refresh" is checked first, so a list containing both tokens binds once with true. A
        // list with neither token changes nothing.
        boolean contains = payloads.contains("refresh");
        VideoTaskAdapter owner = this.owner;
        // 按 payload 局部刷新："refresh" 整体刷新，"updateTimer" 只更新计时
        if (contains) {
            if (model != null) {
                vh.bind(owner.getContext(), model, true);
            }
        } else if (payloads.contains("updateTimer")) {
            if (model != null) {
                vh.bind(owner.getContext(), model, false);
            }
        }
    }

    public final void bindLoadingCard(TaskLoadingViewHolder vh, VideoTask task) {
        // A null task leaves the holder showing whatever it displayed before.
        if (task == null) return;
        Context context = owner.getContext();
        ItemVideoTaskLoadingCardBinding binding = vh.binding;

        // 本地图片不存在或无法解码时改用服务端图片路径
        String src = task.localImagePath;
        boolean validLocalImage = false;
        // With inJustDecodeBounds only the header is read. An unreadable file leaves width and
        // height at -1 and the MIME type null, so an existing but corrupt image also falls back to
        // the server path.
        if (FileUtils.exists(src) && FileUtils.exists(src)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, options);
            validLocalImage = options.outHeight != -1 && options.outWidth != -1 && options.outMimeType != null;
        }
        if (!validLocalImage) {
            String img = task.serviceImagePath;
            // serviceImagePath must be non-null here, because Intrinsics throws when it is null.
            Intrinsics.checkNotNullParameter(img, "path");
            if (!StringsKt.startsWith(img, "http", false)) {
                AppConfig.INSTANCE.getClass();
                img = PathJoiner.join(AppConfig.apiKey, img);
            }
            src = img;
        }
        RequestBuilder<Bitmap> listener = Glide.with(context)
                .asBitmap()
                .load(src);
        listener.into(new BlurCoverTarget(vh));

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        // startTime is epoch milliseconds and is formatted in the device's default zone and
        // locale.
        String time = dateFormat.format(new Date(task.startTime));
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        binding.tvCreateTime.setText(time);
        binding.tvTitle.setText(task.styleName);

        // The maximum is totalSeconds times progressScale; for example, 60 times 10 gives 600
        // steps.
        binding.progressBar.setMax(vh.totalSeconds * vh.progressScale);
        // A full bind passes true, the same flag as the "refresh" payload path.
        vh.bind(context, task, true);
    }
}
