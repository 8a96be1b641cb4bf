/*
 * Holder for a video task still being generated: it counts down the time left and renders a
 * progress bar and a percentage. bind acts only for status 0 or 1; with recalculate set it
 * rebuilds the remaining seconds from the task start time, otherwise it reuses the stored
 * countdown. Each bind decrements that countdown and launches ShowTimeCoroutine in a new
 * main-dispatcher scope.
 */
package app.video.loading;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import app.task.VideoTask;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ItemVideoTaskLoadingCardBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TaskLoadingViewHolder extends RecyclerView.ViewHolder {
    public final ItemVideoTaskLoadingCardBinding binding;
    /**
     * Progress bar units per elapsed second.
     */
    public final int progressScale;
    public final int totalSeconds;

    public TaskLoadingViewHolder(ItemVideoTaskLoadingCardBinding itemVideoTaskLoadingCardBinding) {
        super(itemVideoTaskLoadingCardBinding.getRoot());
        this.binding = itemVideoTaskLoadingCardBinding;
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.getClass();
        // Countdown length in seconds, from AppConfig.maxCount minutes; maxCount 3 gives 180.
        this.totalSeconds = AppConfig.maxCount * 60;
        this.progressScale = 10;
    }

    public final void bind(Context context, VideoTask videoTask, boolean recalculate) {
        Intrinsics.checkNotNullParameter(videoTask, "item");
        if (videoTask.taskStatus == 0 || videoTask.taskStatus == 1) {
            if (recalculate) {
                long startSeconds = videoTask.startTime / 1000;
                long nowSeconds = System.currentTimeMillis() / 1000;
                int total = this.totalSeconds;
                // Example: total 180 with the task started 50 s ago gives remaining 130 and bar
                // progress (180 - 130) * 10 = 500; remaining goes negative once the time has run
                // out.
                long remaining = total - (nowSeconds - startSeconds);
                videoTask.progress = remaining;
                this.binding.progressBar.setProgress((total - (int) remaining) * this.progressScale);
            }
            long remainingSeconds = videoTask.progress;
            // The clamp affects only this local copy; videoTask.progress keeps the negative count.
            if (remainingSeconds < 0) {
                remainingSeconds = 0;
            }
            long minutes = remainingSeconds / 60;
            long seconds = remainingSeconds % 60;
            Object[] objArr = new Object[1];
            // Subtracting one keeps the shown value below 100 on a full bar; with a max of 1800,
            // progress 500 gives 27.7 - 1 = 26.7, shown as 26, and values below zero are shown as
            // 0.
            float percent = this.binding.progressBar.getProgress() * 100.0f / this.binding.progressBar.getMax() - 1;
            TextView tvProgress = this.binding.tvProgress;
            objArr[0] = Integer.valueOf(Math.max(0, (int) percent));
            tvProgress.setText(context.getString(R.string.task_card_loading_progress_value, objArr));
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTimeCoroutine(this, null));
            // Repeated binds without recalculate tick the stored countdown down by one each time.
            videoTask.progress--;
        }
    }
}
