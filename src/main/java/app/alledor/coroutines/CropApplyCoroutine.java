/*
 * Runs the apply step of cropping inside a coroutine and picks the delivery path from the app's
 * style flags. With style 35 or 37 the controller cuts a new bitmap, AppConfig2.previewBitmap is
 * set from it, and onCropped is called. With style 36 only a crop rectangle is computed and passed
 * to onCropRect. An empty crop, an unknown style or a caught exception launches a small
 * main-dispatcher coroutine that hides loading and shows the failure message. A missing controller
 * or an invalid source bitmap ends the run with no callback.
 */
package app.alledor.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;

import app.crop.CropController;
import app.cropdata.NormalizedCropRect;
import app.util.Logger2;
import app.model.AppConfig2;
import app.ui.misc.BitmapUtils;
import app.ui.misc.ToastHelper;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.CropViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope passed to create. invokeSuspend uses it to launch the main-thread
    // failure coroutines.
    public Object L$0;
    public final AppCompatActivity activity;
    public final CropViewModel viewModel;

    public CropApplyCoroutine(CropViewModel cropViewModel, AppCompatActivity hostActivity, Continuation<? super CropApplyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CropApplyCoroutine cropApplyCoroutine = new CropApplyCoroutine(this.viewModel, this.activity, continuation);
        cropApplyCoroutine.L$0 = obj;
        return cropApplyCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so one call runs the whole apply step and returns Unit.
        return ((CropApplyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CropViewModel cropViewModel = this.viewModel;
        AppCompatActivity hostActivity = this.activity;
        try {
            CropController cropController = cropViewModel.cropController;
            // The crop mode is captured once and passed unchanged to onCropped or onCropRect.
            int i = cropViewModel.cropMode;
            if (cropController != null) {
                // With no controller or an invalid source bitmap, nothing else happens in this
                // run.
                if (BitmapUtils.isBitmapValid(cropViewModel.sourceBitmap)) {
                    AppConfig2.INSTANCE.getClass();
                    // Styles 35 and 37 take the bitmap path, 36 takes the rectangle path, and any
                    // other style goes to the failure path.
                    if (AppConfig2.isStyle35() || AppConfig2.isStyle37()) {
                        CropController cropController2 = cropViewModel.cropController;
                        Bitmap bitmap;
                        if (cropController2 != null) {
                            Bitmap source = cropViewModel.sourceBitmap;
                            Intrinsics.checkNotNull(source);
                            try {
                                bitmap = cropController2.cropBitmap(source);
                                // cropping is cleared on both outcomes, so the controller is never
                                // left marked as cropping by this call.
                                cropController2.cropping = false;
                            } catch (Exception cropError) {
                                cropController2.cropping = false;
                                cropError.printStackTrace();
                                // A failed crop shows a toast from a string resource here. Because
                                // bitmap is then null, it also falls through to the failure
                                // coroutine below.
                                String string = cropController2.context.getString(2131886757);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                ToastHelper.showToast(string);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        if (BitmapUtils.isBitmapValid(bitmap)) {
                            Intrinsics.checkNotNull(bitmap);
                            // The preview is assigned before onCropped is called, so it is already
                            // in place when onCropped runs.
                            AppConfig2.previewBitmap = Bitmap.createBitmap(bitmap);
                            cropViewModel.onCropped(i);
                        } else {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CropApplyDone(cropViewModel, hostActivity, null));
                        }
                    } else if (AppConfig2.isStyle36()) {
                        CropController cropController3 = cropViewModel.cropController;
                        NormalizedCropRect cropResult;
                        if (cropController3 != null) {
                            Bitmap source = cropViewModel.sourceBitmap;
                            Intrinsics.checkNotNull(source);
                            cropResult = cropController3.getCropResult(source);
                        } else {
                            cropResult = null;
                        }
                        // A null rectangle, from either a failed computation or a missing
                        // controller, is treated as failure.
                        if (cropResult != null) {
                            cropViewModel.onCropRect(i, cropResult);
                        } else {
                            CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CropApplyFallbackDone(cropViewModel, hostActivity, null));
                        }
                    } else {
                        CoroutineDispatcher defaultDispatcher3 = Dispatchers.getDefault();
                        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CropApplyRetryDone(cropViewModel, hostActivity, null));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the host activity is destroyed or finishing, the error is only printed. It is
            // not reported or logged, and no failure UI is launched.
            if (hostActivity.isDestroyed() || hostActivity.isFinishing()) {
                return Unit.INSTANCE;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            // Otherwise the exception is reported and logged with the view model's tag, and the
            // error coroutine then updates the UI on the main thread.
            AppUtils.reportException(e);
            String str = cropViewModel.tag;
            Logger2.logError("cropApply: ", e.getLocalizedMessage(), str);
            CoroutineDispatcher defaultDispatcher4 = Dispatchers.getDefault();
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CropApplyErrorDone(cropViewModel, hostActivity, null));
        }
        return Unit.INSTANCE;
    }
}
