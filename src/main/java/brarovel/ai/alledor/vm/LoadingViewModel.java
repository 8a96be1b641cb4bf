/*
 * Shared state for loading screens. A TimerRunnable posted to the model's handler drives the
 * progress value; the pause flags follow the progress range and ActionGate, and four fields are
 * saved and restored with the state. Result images are preloaded through Glide with
 * ImageLoadListener, which fills cachedUrls so that hasCachedUrls can tell when every result image
 * is ready. uploadCloud starts a Firebase upload on an IO coroutine, and cancelTask also cancels
 * that upload. Subclasses change the start progress, the timeout and the bar drawing.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import callbacks.ErrorDialogListener;
import callbacks.ErrorStackListener;
import callbacks.TimerRunnable;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.UploadTask;

import app.util.Logger2;

import core.ActionGate;
import config.StorageConfig;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.misc.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import app.util.PathJoiner;
import app.model.AppConfig;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.LoadingActivity;
import brarovel.ai.alledor.activity.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class LoadingViewModel extends BaseViewModel {

    public UploadTask uploadTask;
    public int retryCount;

    public boolean started, sendException, quickly;
    public boolean paused, forcePause, timerStarted, errorShown;

    /**
     * progress runs from 0 to 100; updateProgressBar hides the bar at exactly 100, and progress is
     * kept across state saves.
     */
    public int progress, pausedTimer;
    public TimerRunnable timerTask;
    /**
     * startProgress (20) and quickStopProgress (80) bound the range in which the pause methods
     * only act when forced or when ActionGate blocks.
     */
    public final int timeoutMillis, startProgress, quickStopProgress, completeProgress;

    /**
     * Filled by ImageLoadListener on a successful load; values are only ever TRUE.
     */
    public final HashMap<String, Boolean> cachedUrls;
    /**
     * URLs that failed while offline, each kept once.
     */
    public final ArrayList pendingUrls;
    public final String logTag;

    public final int progressStageOne, progressStageTwo, progressStageThree, progressNearlyDone, progressDone, eventError;

    /**
     * Seconds that UploadCloudCoroutine waits on the upload through Tasks.await before a
     * TimeoutException ends the wait.
     */
    public final long uploadTimeoutSecondsLong;

    /** Set once every result image is in Glide's cache (MainThreadTask); the screen then finishes its bar. */
    public final MutableLiveData<Boolean> imagesLoaded = new MutableLiveData<>();
    /** The screen still waits for the reply and its images. */
    public boolean awaitingResult;
    /** 1: the ad closed while the reply's images were still loading. */
    public int resumeState;
    /** The upload's log tag, and the storage paths uploaded so far (the last one is posted as uploadWhat). */
    public final String tag = "LoadingViewModel";
    /**
     * uploadCloud blanks the last entry before it starts each new upload.
     */
    public final ArrayList<String> uploadedPaths = new ArrayList<>();
    public final int uploadWhat = 202;

    /** The reply (of status [state]) is there and its images are loaded. */
    public final boolean isCompleted(Integer state) {
        // Both must hold: a null state means no reply yet, and awaitingResult means the reply's
        // images are still loading.
        return state != null && !this.awaitingResult;
    }

    public LoadingViewModel(Application app) {
        super(app);
        this.logTag = "";
        this.progressStageOne = 18;
        this.progressStageTwo = 19;
        this.progressStageThree = 20;
        this.progressNearlyDone = 99;
        this.progressDone = 100;

        // Posted by UploadCloudCoroutine when an upload fails for a reason other than cancellation
        // or a closing activity.
        this.eventError = 200;
        this.uploadTimeoutSecondsLong = 30;
        this.startProgress = 20;
        this.quickStopProgress = 80;
        this.completeProgress = 100;
        this.timeoutMillis = 60000;
        this.cachedUrls = new HashMap();
        this.pendingUrls = new ArrayList();
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        // A null bundle, as on a fresh start, resets all four fields to 0 or false; the keys must
        // match those written in onSaveState.
        this.pausedTimer = bundle != null ? bundle.getInt("nowPauseTimer") : 0;
        this.progress = bundle != null ? bundle.getInt("progress") : 0;
        this.quickly = bundle != null ? bundle.getBoolean("quickly") : false;
        this.sendException = bundle != null ? bundle.getBoolean("isSendException") : false;
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Only these four fields are written; the pause flags, the timer and the URL collections
        // are not.
        outState.putInt("progress", this.progress);
        outState.putInt("nowPauseTimer", this.pausedTimer);
        outState.putBoolean("quickly", this.quickly);
        outState.putBoolean("isSendException", this.sendException);
    }

    public int getStartProgress() {
        return this.startProgress;
    }

    public int getTimeout() {
        return this.timeoutMillis;
    }

    public final void loadImage(AppCompatActivity activity, String url) {
        // preload fetches the image into Glide's cache without a view; the listener reports the
        // result for this exact url.
        Glide.with(activity).load(url).listener(new ImageLoadListener(activity, this, url)).preload();
    }

    public final void startTimer(BaseActivity activity) {
        this.timerStarted = false;
        // Each call posts a new runnable right away and replaces timerTask; an earlier runnable is
        // not removed from the handler here.
        this.timerTask = new TimerRunnable(this, activity);
        getHandler().post(this.timerTask);
    }

    public final void updatePauseState(boolean pause) {
        // Outside progress 20 to 79 the model is always paused. Inside that range it is paused
        // only when forced or when ActionGate blocks. Example: at progress 50, with the gate open
        // and pause false, paused stays as it was; at 85 it becomes true.
        if (this.progress < getStartProgress() || this.progress >= this.quickStopProgress || ActionGate.INSTANCE.isBlocked() || pause) {
            this.paused = true;
        }
        this.forcePause = pause;
    }

    public final void clearPauseState(boolean pause) {
        // Mirrors updatePauseState, so at progress 50 with the gate open and pause false, paused
        // is not cleared; forcePause always takes the argument.
        if (this.progress < getStartProgress() || this.progress >= this.quickStopProgress || ActionGate.INSTANCE.isBlocked() || pause) {
            this.paused = false;
        }
        this.forcePause = pause;
    }

    public final void showErrorDialog(BaseActivity activity) {
        // Skipped once the activity is finishing or destroyed, because a dialog cannot be shown on
        // a window that is going away.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            String string = activity.getString(R.string.dialog_connection_failed);
            BaseViewModel.showDialogWithDefaults(this, activity, 2, string, false, new ErrorDialogListener(activity), 32);
        }
    }

    public final void logErrorStack(LoadingActivity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // Logs each frame of the current thread as file, method and line, so the log shows the
            // call path that led to the error dialog.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                String fileName = stackTraceElement.getFileName();
                String methodName = stackTraceElement.getMethodName();
                int lineNumber = stackTraceElement.getLineNumber();
                String msg = "showError: " + fileName + "  " + methodName + "   " + lineNumber;
                Logger2.log(this.logTag, msg);
            }
            String s = activity.getString(R.string.network_error_toast);
            BaseViewModel.showOkDialogWithListener(activity, s, new ErrorStackListener(activity));
        }
    }

    public void updateProgressBar(AppCompatActivity activity, View bar) {
        int i = 0;
        try {
            i = activity.getResources().getConfiguration().getLayoutDirection();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (i == 1) {
            bar.setScaleX(-1.0f);
        }
        int i2 = 8;
        if (this.progress != 100) {
            i2 = 0;
        }
        if (bar.getVisibility() != i2) {
            bar.setVisibility(i2);
        }
        if (this.progress != 100) {
            // The bar covers the part not yet done, with 36dp margins. Example: on a 1080px screen
            // where dp_36 is 108px, the full width is 864px, so at progress 40 the width is (int)
            // 518.4 = 518px.
            float width = ScreenUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.dp_36) * 2);
            float f = this.progress;
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            layoutParams.width = (int) ((width * (100 - f)) / 100.0f);
            bar.requestLayout();
        }
    }

    /** The user left while the task runs: also stops an upload still running, if any. */
    @Override
    public void cancelTask(String taskId) {
        super.cancelTask(taskId);
        UploadTask task = this.uploadTask;
        if (task != null) {
            // Once cancelled, the upload's wait in UploadCloudCoroutine ends with the task
            // reporting isCanceled, so that path returns without posting eventError.
            task.cancel();
        }
    }

    public final void dismissLoadingDialog() {
        hideLoading();
    }

    public final void uploadCloud(AppCompatActivity activity, Bitmap bitmap, boolean isDoodle) {
        ArrayList arrayList = this.uploadedPaths;
        UploadTask task = this.uploadTask;
        // A running upload makes this call do nothing, so a second upload never overlaps the
        // first.
        if (task != null && task.isInProgress()) {
            return;
        }
        if (arrayList.size() > 0) {
            // The last recorded path is set to "" before the new upload; an empty list is left as
            // it is.
            arrayList.set(arrayList.size() - 1, "");
        }
        // The coroutine runs in a new IO scope that is created for this call and not kept, so it
        // is not tied to the ViewModel's lifecycle; only cancelTask stops the upload.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadCloudCoroutine(isDoodle, this, bitmap, activity, null));
    }

    public final boolean hasCachedUrls(List<String> list) {
        if (list != null) {
            Iterator iterator = list.iterator();
            boolean containsAll = true;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String imageUrl = (String) next;
                // Relative paths are resolved against the configured base URL.
                if (!StringsKt.startsWith(imageUrl, "http", false)) {
                    String baseUrl = AppConfig.apiKey;
                    imageUrl = PathJoiner.join(baseUrl, imageUrl);
                }
                HashMap cachedUrls = this.cachedUrls;
                // Any entry not marked TRUE returns false at once; an empty list returns true and
                // a null list returns false.
                containsAll = cachedUrls.containsKey(imageUrl) && Intrinsics.areEqual(cachedUrls.get(imageUrl), Boolean.TRUE);
                if (!containsAll) {
                    return false;
                }
            }
            return containsAll;
        }
        return false;
    }
}
