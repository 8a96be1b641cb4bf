/*
 * Coroutine body launched by LoadingViewModel.uploadCloud on the IO dispatcher. It builds a unique
 * storage path under a doodle or crop folder and uploads a compressed copy of the bitmap, falling
 * back to an 80-quality JPEG of the original. The task is stored in the model so that cancelTask
 * can stop it; success and failure listeners are attached, and the thread then blocks for up to
 * uploadTimeoutSecondsLong seconds. Failures other than cancellation or a closing activity are
 * reported and posted as eventError. On every path UploadFinishCoroutine is then launched on the
 * main dispatcher.
 */
package brarovel.ai.alledor.vm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.alledor.coroutines.LoadingUploadFailureListener;
import app.alledor.coroutines.UploadSuccessListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import app.util.Logger2;
import common.TimeUtils;

import config.StorageConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.misc.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import brarovel.ai.alledor.utils.AppUtils;

@DebugMetadata(c = "brarovel.ai.alledor.vm.LoadingViewModel$uploadCloud$1", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCloudCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope receiver set by create; invokeSuspend launches the finishing coroutine in
    // it.
    public Object scope;
    public final boolean isDoodle;
    public final LoadingViewModel model;
    public final Bitmap bitmap;
    public final AppCompatActivity activity;

    public UploadCloudCoroutine(boolean z, LoadingViewModel this$0, Bitmap bitmap, AppCompatActivity activity, Continuation<? super UploadCloudCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.isDoodle = z;
        this.model = this$0;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Bitmap bitmap = this.bitmap;
        AppCompatActivity activity = this.activity;
        UploadCloudCoroutine uploadCloudCoroutine = new UploadCloudCoroutine(this.isDoodle, this.model, bitmap, activity, (Continuation) $completion);
        uploadCloudCoroutine.scope = value;
        return uploadCloudCoroutine;
    }

    @Override
    public final Object invoke(Object receiver, Object obj) {
        return ((UploadCloudCoroutine) create(receiver, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Activity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        LoadingViewModel loadingViewModel = this.model;
        // Rethrows when the coroutine was resumed with a failure; on a first start the result is
        // Unit.
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        StorageReference reference = FirebaseStorage.getInstance(StorageConfig.getBucketUrl()).getReference();
        // Example: "brarovel_crop/upload/<formatted date>/<random UUID>.jpg"; the random UUID
        // keeps two uploads made within the same date value from sharing a path.
        String cloudFolderFilename = (this.isDoodle ? "brarovel_doodle" : "brarovel_crop") + "/upload/"
                + TimeUtils.format(TimeUtils.toDate(System.currentTimeMillis())) + "/" + UUID.randomUUID() + ".jpg";
        StorageReference child = reference.child(cloudFolderFilename);
        try {
            Exception ex;
            upload: {
                UploadTask taskSnapshot;
                try {
                    // An exception from compressImage or from putStream switches to the fallback
                    // below.
                    taskSnapshot = child.putStream(BitmapUtils.compressImage(1080, 1920, bitmap));
                } catch (Exception scaledError) {
                    // Fall back to uploading the original bitmap as a JPEG stream.
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        taskSnapshot = child.putStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                    } catch (Exception fallbackError) {
                        // When the fallback fails too, its error leaves the upload block and goes
                        // to the shared error handling.
                        ex = fallbackError;
                        break upload;
                    }
                }
                try {
                    // The task is stored before the wait so that cancelTask, called on another
                    // thread, can cancel it while this thread is blocked.
                    loadingViewModel.uploadTask = taskSnapshot;
                    UploadTask current = loadingViewModel.uploadTask;
                    if (current != null) {
                        LoadingUploadFailureListener failureListener = new LoadingUploadFailureListener(loadingViewModel);
                        current.addOnFailureListener(failureListener);
                        // The success listener receives cloudFolderFilename, the storage path
                        // built above.
                        OnSuccessListener successListener = (new UploadSuccessListener(loadingViewModel, cloudFolderFilename))::invoke;
                        current.addOnSuccessListener(successListener);
                    }
                    UploadTask uploading = loadingViewModel.uploadTask;
                    // Blocks this IO thread until the upload finishes, fails or passes 30 seconds;
                    // failure, cancellation and timeout all arrive as exceptions caught below.
                    Tasks.await(uploading, loadingViewModel.uploadTimeoutSecondsLong, TimeUnit.SECONDS);
                    return Unit.INSTANCE;
                } catch (Exception uploadError) {
                    ex = uploadError;
                }
            }
            ex.printStackTrace();
            UploadTask task = loadingViewModel.uploadTask;
            // A cancelled task, an error message saying the task was already cancelled, or a
            // finishing or destroyed activity ends the work without reporting or posting an event.
            if (task != null && task.isCanceled()
                    || TextUtils.equals(ex.getLocalizedMessage(), "Task is already canceled")
                    || activity.isDestroyed() || activity.isFinishing()) {
                return Unit.INSTANCE;
            }
            AppUtils.reportException(ex);
            Logger2.log(loadingViewModel.logTag, "" + ex.getLocalizedMessage());
            // Tells the screen through eventError (200) that the upload failed.
            loadingViewModel.postEvent(loadingViewModel.eventError);
            return Unit.INSTANCE;
        } finally {
            // The finally block runs on every path, including success and the silent returns, so
            // the loading dialog is dismissed after each upload attempt; the dismissal runs on the
            // main dispatcher.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UploadFinishCoroutine(loadingViewModel, null));
        }
    }
}
