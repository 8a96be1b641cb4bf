package brarovel.ai.alledor.vm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import callbacks.UploadFailureListener;
import callbacks.UploadSuccessListener;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.b_2;
import com.google.firebase.storage.h_2;
import com.google.firebase.storage.s_2;
import com.google.firebase.storage.x_2;

import common.Logger;
import common.TimeUtils;

import config.StorageConfig;

import h.d_2;

import helpers.BitmapUtils;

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

@DebugMetadata(c = "brarovel.ai.alledor.vm.LoadingViewModel$uploadCloud$1", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadCloudCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final boolean isDoodle;
    public final LoadingViewModel model;
    public final Bitmap bitmap;
    public final d_2 activity;

    public UploadCloudCoroutine(boolean z, LoadingViewModel this$0, Bitmap bitmap, d_2 activity, Continuation<? super UploadCloudCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.isDoodle = z;
        this.model = this$0;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> $completion) {
        Bitmap bitmap = this.bitmap;
        d_2 activity = this.activity;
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
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        h_2 reference = b_2.a(StorageConfig.bucketUrl).c();
        String cloudFolderFilename = (this.isDoodle ? "brarovel_doodle" : "brarovel_crop") + "/upload/"
                + TimeUtils.formatDate(TimeUtils.fromMillis(System.currentTimeMillis())) + "/" + UUID.randomUUID() + ".jpg";
        h_2 child = reference.a(cloudFolderFilename);
        try {
            Exception ex;
            upload: {
                x_2 taskSnapshot;
                try {
                    taskSnapshot = child.c(BitmapUtils.encodeScaled(1080, 1920, bitmap));
                } catch (Exception scaledError) {
                    // Fall back to uploading the original bitmap as a JPEG stream.
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                        taskSnapshot = child.c(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                    } catch (Exception fallbackError) {
                        ex = fallbackError;
                        break upload;
                    }
                }
                try {
                    loadingViewModel.uploadTask = taskSnapshot;
                    taskSnapshot.x();
                    s_2 current = loadingViewModel.uploadTask;
                    if (current != null) {
                        UploadFailureListener failureListener = new UploadFailureListener(loadingViewModel);
                        current.c.a(failureListener, null);
                        t4.g_2 successListener = (new UploadSuccessListener(loadingViewModel, cloudFolderFilename))::onSuccess;
                        current.b.a(successListener, null);
                    }
                    x_2 uploading = loadingViewModel.uploadTask;
                    Tasks.await(uploading, loadingViewModel.uploadTimeoutSecondsLong, TimeUnit.SECONDS);
                    return Unit.INSTANCE;
                } catch (Exception uploadError) {
                    ex = uploadError;
                }
            }
            ex.printStackTrace();
            s_2 task = loadingViewModel.uploadTask;
            if (task != null && task.o()
                    || TextUtils.equals(ex.getLocalizedMessage(), "Task is already canceled")
                    || activity.isDestroyed() || activity.isFinishing()) {
                return Unit.INSTANCE;
            }
            BaseViewModel.reportException(ex);
            Logger.log(loadingViewModel.logTag, "" + ex.getLocalizedMessage());
            loadingViewModel.postEvent(loadingViewModel.eventError);
            return Unit.INSTANCE;
        } finally {
            A8.e_2.e(coroutineScope, F8.t_2.a, new UploadFinishCoroutine(loadingViewModel, null), 2);
        }
    }
}
