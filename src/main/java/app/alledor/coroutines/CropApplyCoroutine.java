package app.alledor.coroutines;

import android.graphics.Bitmap;

import app.crop.CropController;
import app.cropdata.NormalizedCropRect;
import app.glue.ErrorLogger;
import app.model.AppConfig2;
import app.ui.misc.BitmapUtils;
import app.ui.misc.ToastHelper;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.CropViewModel;

/**
 * Applies the crop according to the style flags. Styles 35 and 37 crop to a bitmap, style 36
 * yields a normalized rect, and any other style reports failure.
 */
@h8.e_2(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyCoroutine extends h8.h_2 implements p8.p_2 {
    public Object L$0;
    public final h.d_2 activity;
    public final CropViewModel viewModel;

    public CropApplyCoroutine(CropViewModel cropViewModel, h.d_2 hostActivity, f8.e_2<? super CropApplyCoroutine> continuation) {
        super(2, (f8.e_2) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object obj) {
        CropApplyCoroutine cropApplyCoroutine = new CropApplyCoroutine(this.viewModel, this.activity, continuation);
        cropApplyCoroutine.L$0 = obj;
        return cropApplyCoroutine;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CropApplyCoroutine) l((f8.e_2) obj2, (A8.F_2) obj)).o(a8.q_2.a);
    }

    @Override
    public final Object o(Object obj) {
        g8.a_2 coroutineSingletons = g8.a_2.COROUTINE_SUSPENDED;
        a8.l_2.b(obj);
        A8.F_2 coroutineScope = (A8.F_2) this.L$0;
        CropViewModel cropViewModel = this.viewModel;
        h.d_2 hostActivity = this.activity;
        try {
            CropController cropController = cropViewModel.cropController;
            // The mode is read before cropping and passed unchanged to onCropped or onCropRect.
            int i = cropViewModel.cropMode;
            // With no controller or an invalid source bitmap, nothing further runs and no failure
            // coroutine is launched.
            if (cropController != null) {
                if (BitmapUtils.isValid(cropViewModel.sourceBitmap)) {
                    AppConfig2.INSTANCE.getClass();
                    if (AppConfig2.isStyle35() || AppConfig2.isStyle37()) {
                        CropController cropController2 = cropViewModel.cropController;
                        Bitmap bitmap;
                        if (cropController2 != null) {
                            Bitmap source = cropViewModel.sourceBitmap;
                            q8.j_2.b(source);
                            try {
                                bitmap = cropController2.cropBitmap(source);
                                // cropping is cleared on both success and failure, so the
                                // controller is not left marked as busy.
                                cropController2.cropping = false;
                            } catch (Exception cropError) {
                                // A crop error shows a toast and yields null, which leads into the
                                // failure branch below.
                                cropController2.cropping = false;
                                cropError.printStackTrace();
                                String string = cropController2.context.getString(2131886757);
                                q8.j_2.d(string, "getString(...)");
                                ToastHelper.show(string);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        if (BitmapUtils.isValid(bitmap)) {
                            q8.j_2.b(bitmap);
                            // The preview is stored in shared config before onCropped runs.
                            AppConfig2.previewBitmap = Bitmap.createBitmap(bitmap);
                            cropViewModel.onCropped(i);
                        } else {
                            H8.c_2 defaultDispatcher = A8.V_2.a;
                            // Failure reporting is launched as a separate coroutine in the same
                            // scope instead of running here.
                            A8.e_2.e(coroutineScope, F8.t_2.a, new CropApplyDone(cropViewModel, hostActivity, null), 2);
                        }
                    } else if (AppConfig2.isStyle36()) {
                        CropController cropController3 = cropViewModel.cropController;
                        NormalizedCropRect cropResult;
                        if (cropController3 != null) {
                            Bitmap source = cropViewModel.sourceBitmap;
                            q8.j_2.b(source);
                            cropResult = cropController3.getCropResult(source);
                        } else {
                            cropResult = null;
                        }
                        // A null rect, whether from a missing controller or from getCropResult,
                        // ends in the failure path.
                        if (cropResult != null) {
                            cropViewModel.onCropRect(i, cropResult);
                        } else {
                            H8.c_2 defaultDispatcher2 = A8.V_2.a;
                            A8.e_2.e(coroutineScope, F8.t_2.a, new CropApplyFallbackDone(cropViewModel, hostActivity, null), 2);
                        }
                    } else {
                        H8.c_2 defaultDispatcher3 = A8.V_2.a;
                        A8.e_2.e(coroutineScope, F8.t_2.a, new CropApplyRetryDone(cropViewModel, hostActivity, null), 2);
                    }
                }
            }
        } catch (Exception e) {
            // If the activity is already finishing or destroyed, the exception is only printed.
            // Otherwise it is reported, logged with the view model tag, and failure is shown.
            e.printStackTrace();
            if (hostActivity.isDestroyed() || hostActivity.isFinishing()) {
                return a8.q_2.a;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            AppUtils.reportException(e);
            String str = cropViewModel.tag;
            ErrorLogger.log("cropApply: ", e.getLocalizedMessage(), str);
            H8.c_2 defaultDispatcher4 = A8.V_2.a;
            A8.e_2.e(coroutineScope, F8.t_2.a, new CropApplyErrorDone(cropViewModel, hostActivity, null), 2);
        }
        return a8.q_2.a;
    }
}
