/*
 * Sizes the expand-image preview to fit the screen and uploads the source image to Firebase
 * Storage. fitViewToScreen only writes viewWidth and viewHeight on the given ExpandImageView.
 * uploadImage runs in an IO coroutine: it shows a loading dialog, builds a unique storage path,
 * stores the upload in the shared uploadTask field and attaches progress and completion listeners.
 * Any failure dismisses the dialog and shows a retry dialog. Confirming it calls uploadImage again
 * with the same arguments, and cancelling it sets CODE_RETRY.
 */
package brarovel.ai.alledor.vm

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.google.firebase.storage.FirebaseStorage
import app.util.Logger2
import brarovel.ai.alledor.utils.AppUtils
import common.TimeUtils
import config.StorageConfig
import dialog.DialogHelper
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.UploadCompleteListener
import listener.UploadProgressListener
import com.google.android.gms.tasks.Tasks
import brarovel.ai.alledor.widget.ExpandImageView
import brarovel.ai.alledor.R
import com.google.firebase.storage.UploadTask
import dialog.NoticeDialogFragment
import dialog.RetryDialog
import app.ui.misc.BitmapUtils
import app.ui.misc.ScreenUtils
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import androidx.lifecycle.lifecycleScope

class ExpandImageViewModel(app: Application) : BaseViewModel(app) {

    val CODE_IDLE = 27
    val CODE_RETRY = 28
    val CODE_DONE = 29
    val CODE_WARN = 43
    val CODE_ERROR = 44
    val CODE_CANCEL = 45

    // The screen's names for the event codes above.
    val codeIdle get() = CODE_IDLE
    val codeRetry get() = CODE_RETRY
    val codeDone get() = CODE_DONE
    val codeWarn get() = CODE_WARN
    val codeError get() = CODE_ERROR
    val codeCancel get() = CODE_CANCEL

    /** The running upload of the source image, null when none was started (or building it failed). */
    var uploadTask: UploadTask? = null

    /** When the ad loading dialog was last shown (ms); the screen keeps it up at least a moment. */
    var lastDialogTime = 0L

    // The screen's names for the scale steps and their labels.
    val proportionScales get() = scaleValues
    val proportionLabels get() = scaleDescs

    /** Sizes the preview for width/height ratio [ratio] (see fitViewToScreen). */
    fun setupRatio(expandImageView: ExpandImageView, ratio: Float) = fitViewToScreen(expandImageView, ratio)

    /** Tells the screen how the upload went: [code] with its arguments, from any thread. */
    fun setUploadState(code: Int, vararg args: Any?) = postEvent(code, *args)

    @JvmName("loadingShowing")
    fun isLoadingShowing(): Boolean = isLoadingShowing

    /** Whether more than [seconds] passed since the loading dialog was shown. */
    fun isElapsedOver(seconds: Int): Boolean = System.currentTimeMillis() - lastDialogTime > seconds * 1000L

    /** Closes the loading dialog (may be called off the main thread). */
    fun dismissLoadingDialog() {
        getHandler().post { hideLoading() }
    }

    /** Closes the dialog shown while an ad loads, if one is up. */
    fun dismissAdLoadingDialog() {
        getHandler().post {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * The expanded image [imageUrl] (prompt [prompt]) could not be loaded: logged under [tag] with
     * [message] before the retry dialog shows.
     */
    fun fetchTranslation(tag: String, imageUrl: String, prompt: String, message: String) {
        Logger2.log(tag, "$message $imageUrl $prompt")
    }

    /** The user gave up on the result of task [taskId]: stops the upload still running, if any. */
    fun cancelGenerateTask(taskId: String) {
        Logger2.log("cancelGenerateTask", taskId)
        uploadTask?.cancel()
        uploadTask = null
    }

    /** Used when an interstitial ad closes. */
    fun dismissLoading() = dismissLoadingDialog()

    /** Runs the expansion again for [activity] (after the ad closed before it started). */
    fun reload(activity: brarovel.ai.alledor.activity.ExpandImageActivity, isFirst: Boolean) = activity.applyExpand(isFirst)

    /** The retry dialog for a failed step: retry goes to [listener]'s onPositive, cancel to onNegative. */
    fun showDefaultDialog(activity: AppCompatActivity, listener: NoticeDialogFragment.DialogListener) {
        RetryDialog.show(activity, object : RetryDialog.Listener {
            override fun onRetry() = listener.onPositive()
            override fun onCancel() = listener.onNegative()
        })
    }

    /** The image can't be expanded (the check refused it): says so; either answer goes to [listener]. */
    fun showGenerateDialog(activity: AppCompatActivity, listener: NoticeDialogFragment.DialogListener) {
        NoticeDialogFragment.show(activity, activity.getString(R.string.str_error_des), listener)
    }

    /**
     * Read together with scaleDescs by index, so scaleValues[1] = 0.88f goes with the label
     * "125%". The two lists must keep the same length and order.
     */
    val scaleValues = arrayListOf(1f, 0.88f, 0.75f, 0.63f, 0.5f)
    val scaleDescs = arrayListOf("100%", "125%", "150%", "175%", "200%")

    /**
     * Fits a box with aspect ratio scaleRatio into the free screen area; scaleRatio is width over
     * height, since height = width / scaleRatio. The width is the screen width, minus a side
     * margin unless isFullWidth is set. The height is the screen height minus the status bar and
     * three fixed dimensions. Example with a free area of 1000 x 1400: ratio 2 gives 1000 x 500.
     * Ratio 0.5 would need a height of 2000, which is too tall, so the width becomes 700 and the
     * height stays 1400.
     */
    fun fitViewToScreen(expandImageView: ExpandImageView, scaleRatio: Float) {
        val context = appContext
        var width = ScreenUtils.getScreenWidth(context) - (if (expandImageView.isFullWidth) 0f else context.resources.getDimension(2131165461))
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenHeight = metrics.heightPixels
        val resources = context.resources
        // 状态栏高度，取不到时按 24dp 计算
        val statusBarHeight = run {
            try {
                val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) {
                    return@run resources.getDimensionPixelSize(identifier)
                }
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
        }
        var height = screenHeight - statusBarHeight - context.resources.getDimension(2131165450) -
                context.resources.getDimension(2131165347) - context.resources.getDimension(2131165276)
        if (scaleRatio > 1) {
            // When the area is wider than it is tall, the width is first cut to the height so a
            // wide box still fits. For example, 1200 x 1000 at ratio 2 becomes 1000 x 500.
            if (width > height) {
                width = height
                height = width / scaleRatio
            } else {
                height = width / scaleRatio
            }
        } else {
            // For a ratio of 1 or less in a wide area, the height is kept and the width shrinks.
            // For example, 1200 x 1000 at ratio 0.5 becomes 500 x 1000.
            if (width > height) {
                width = height * scaleRatio
            } else {
                val scaledHeight = width / scaleRatio
                if (scaledHeight > height) {
                    width = height * scaleRatio
                } else {
                    height = scaledHeight
                }
            }
        }
        expandImageView.viewWidth = width
        expandImageView.viewHeight = height
    }

    /**
     * filePath, the requested size, bitmap and fixScale are passed unchanged into every retry, so
     * each retry rebuilds the upload from the same source.
     */
    fun uploadImage(activity: AppCompatActivity, filePath: String, requestWidth: Int, requestHeight: Int, bitmap: Bitmap?, fixScale: Boolean) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showSimpleLoadingDialog(activity)
            }
            val storage = FirebaseStorage.getInstance(StorageConfig.bucketUrl)
            val storageRef = storage.reference
            //生成在firebase中保存的文件路径
            val fileMid = "brarovel_expand/upload/" + TimeUtils.format(TimeUtils.toDate(System.currentTimeMillis())) + "/" +
                    UUID.randomUUID() + ".jpg"
            val imageRef = storageRef.child(fileMid)
            try {
                // There are three sources: an in-memory bitmap, a path containing "sample" read
                // with loadBitmapFile, or the file at filePath. An OutOfMemoryError while building
                // the bitmap leaves uploadTask null, and the next check turns that into a retry
                // dialog instead of a crash.
                if (BitmapUtils.isBitmapValid(bitmap)) {
                    try {
                        uploadTask = imageRef.putStream(BitmapUtils.compressAsset(filePath, requestWidth, requestHeight, fixScale, bitmap))
                    } catch (oom: OutOfMemoryError) {
                        uploadTask = null
                    }
                } else if (filePath.contains("sample")) {
                    try {
                        uploadTask = imageRef.putStream(BitmapUtils.compressImageFromAssets(appContext, filePath, requestWidth, requestHeight, true))
                    } catch (oom: OutOfMemoryError) {
                        uploadTask = null
                    }
                } else {
                    try {
                        uploadTask = imageRef.putStream(BitmapUtils.compressAsset(filePath, requestWidth, requestHeight, fixScale, bitmap))
                    } catch (oom: OutOfMemoryError) {
                        uploadTask = null
                    }
                }
                if (uploadTask == null) {
                    dismissLoadingDialog()
                    Logger2.log("uploadImage_bg_expansion", "uploadTask is null")
                    // Dialogs are launched on Dispatchers.Main from inside this IO coroutine.
                    launch(Dispatchers.Main) {
                        BaseViewModel.showDefaultDialog(activity, object : DialogHelper.Callback {
                            override fun onConfirm() {
                                uploadImage(activity, filePath, requestWidth, requestHeight, bitmap, fixScale)
                            }

                            override fun onCancel() {
                                setUploadState(CODE_RETRY)
                            }
                        })
                    }
                } else {
                    uploadTask?.let {
                        it.addOnFailureListener(UploadProgressListener())
                        // UploadCompleteListener receives this view model and fileMid, so the
                        // completion handler knows which storage path was written.
                        it.addOnSuccessListener(UploadCompleteListener(this@ExpandImageViewModel, fileMid)::onComplete)
                    }
                    Tasks.await(uploadTask!!, 30, TimeUnit.SECONDS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissLoadingDialog()
                // No dialog is shown when the message is "Task is already canceled", when an
                // existing uploadTask reports isCanceled, or when the activity is destroyed or
                // finishing. Otherwise the error is reported and logged before the retry dialog
                // appears.
                if ((uploadTask == null || !uploadTask!!.isCanceled)
                        && !TextUtils.equals(e.localizedMessage, "Task is already canceled")) {
                    if (e is TimeoutException) uploadTask?.cancel()
                    if (activity.isDestroyed || activity.isFinishing) {
                        return@launch
                    }
                    AppUtils.reportException(e)
                    Logger2.logWithPrefix("上传失败  : ", e.localizedMessage, "uploadImage_bg_expansion")
                    launch(Dispatchers.Main) {
                        BaseViewModel.showDefaultDialog(activity, object : DialogHelper.Callback {
                            override fun onConfirm() {
                                uploadImage(activity, filePath, requestWidth, requestHeight, bitmap, fixScale)
                            }

                            override fun onCancel() {
                                setUploadState(CODE_RETRY)
                            }
                        })
                    }
                }
            }
        }
    }
}
