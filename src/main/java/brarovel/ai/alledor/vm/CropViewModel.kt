/*
 * Holds the state for an image-cropping screen: the source bitmap, the crop view and a lazily
 * built Cropper that does the cropping work. An image arrives by one of three paths, a content
 * Uri, a file name or a URL, and each path shows a loading dialog first. The URL path stores a
 * mutable ARGB_8888 copy in bitmap and then calls showCrop. showCrop binds bitmap and the current
 * ratio to the view and starts the Cropper's worker thread at most once. Because bitmap and ratio
 * are shared fields, both must be set before showCrop runs.
 */
package brarovel.ai.alledor.vm

import app.alledor.coroutines.ActivityWindowAction
import app.alledor.coroutines.AssetBitmapLoader
import app.alledor.coroutines.CropBitmapLoader
import app.alledor.coroutines.CropResultConsumer
import app.alledor.coroutines.ErrorIgnoreConsumer
import app.alledor.coroutines.ErrorLogConsumer
import app.alledor.coroutines.WorkTagDaoImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import cropping.CropperCallback
import app.crop.CropController as Cropper
import cropping.ImageSource

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.CropActivity
import brarovel.ai.alledor.widget.crop.CropImageView

import app.ui.misc.ScreenUtils

class CropViewModel(app: Application) : BaseViewModel(app) {
    var cropView: CropImageView? = null
    var bitmap: Bitmap? = null
    var cropper: Cropper? = null
    var isBusy = false
    val tag = "CropModel"
    var ratioLabel = "1"
    /**
     * Applied to both the crop view and the Cropper each time showCrop runs.
     */
    var ratio = 1f
    val minWidth = 50
    val midWidth = 100
    val maxWidth = 200

    fun showCrop(activity: CropActivity, cropView: CropImageView) {
        this.cropView = cropView
        cropView.setRatio(ratio)
        cropView.setImageBitmap(bitmap)
        cropView.setImageSource(ImageSource(bitmap))
        // Only the first call builds a Cropper. Later calls just hand the existing one the new
        // bitmap and ratio and then return, so no second worker thread is started.
        if (cropper == null) {
            cropper = Cropper(activity, cropView)
        } else {
            cropper!!.bitmap = bitmap
            cropper!!.applyAspectRatio(ratio)
            return
        }
        // If the newly built Cropper already holds a result, only the ratio is applied and no
        // worker is launched.
        if (cropper!!.loaded) {
            cropper!!.applyAspectRatio(ratio)
            return
        }
        val bitmap = bitmap
        // The started flag is set before the thread launches, so this branch runs at most once per
        // Cropper.
        if (!cropper!!.loaded && !cropper!!.started) {
            cropper!!.started = true
            cropper!!.bitmap = bitmap
            // No worker thread is started when the activity is finishing.
            if (activity.isFinishing) return
            activity.resources.getString(R.string.lp_cropping_custom_text)
            // The worker runs on a new plain thread. It receives a CropperCallback built from this
            // Cropper with 0, plus the Cropper's own handler.
            Thread(cropper!!.PostingRunnable(CropperCallback(cropper!!, 0), cropper!!.mHandler)).start()
        }
    }

    @SuppressLint("CheckResult")
    fun loadFromUri(activity: CropActivity, cropView: CropImageView, uri: Uri) {
        this.cropView = cropView
        // The target size is the full screen width by the screen height minus 177dp. Unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP. For example, a height of 2400px at density 2.75 gives 2400
        // − 486.75 = 1913.25, which toInt truncates to 1913.
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val screenHeight = (activity.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).let { windowManager ->
            DisplayMetrics().let { displayMetrics ->
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels.toFloat() - TypedValue.applyDimension(
                    1, 177.0f, activity.resources.displayMetrics
                )
            }.toInt()
        }
        showSimpleLoadingDialog(activity)
        val source = Observable.create(
            CropBitmapLoader(
                activity, uri, screenWidth, screenHeight, this
            )
        )
        val scheduler = Schedulers.io()
        // Both scheduler checks throw before anything is subscribed, so a missing scheduler means
        // no load starts and the dialog stays open.
        Objects.requireNonNull(scheduler, "scheduler is null")
        val subscribed = source.subscribeOn(scheduler)
        val mainScheduler: Scheduler? = AndroidSchedulers.mainThread()
        if (mainScheduler == null) {
            throw NullPointerException("scheduler == null")
        }
        // The pipeline's three handlers are built from this view model, with the activity and crop
        // view passed to the first one.
        subscribed.observeOn(mainScheduler).subscribe(
                CropResultConsumer(this, activity, cropView),
                ErrorLogConsumer.INSTANCE,
                ActivityWindowAction(this)
        )
    }

    @SuppressLint("CheckResult")
    fun loadFromFile(activity: CropActivity, cropView: CropImageView, fileName: String) {
        // Uses the same sizing and pipeline as loadFromUri, but the loader takes a file name and
        // results go to WorkTagDaoImpl, ErrorIgnoreConsumer and ActivityWindowAction.
        this.cropView = cropView
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val screenHeight = (activity.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).let { windowManager ->
            DisplayMetrics().let { displayMetrics ->
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels.toFloat() - TypedValue.applyDimension(
                    1, 177.0f, activity.resources.displayMetrics
                )
            }.toInt()
        }
        showSimpleLoadingDialog(activity)
        val source = Observable.create(
            AssetBitmapLoader(
                activity, fileName, screenWidth, screenHeight, this
            )
        )
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        val subscribed = source.subscribeOn(scheduler)
        val mainScheduler: Scheduler? = AndroidSchedulers.mainThread()
        if (mainScheduler == null) {
            throw NullPointerException("scheduler == null")
        }
        subscribed.observeOn(mainScheduler).subscribe(
                WorkTagDaoImpl(
                    this, activity, cropView
                ), ErrorIgnoreConsumer.INSTANCE, ActivityWindowAction(this)
        )
    }

    /**
     * Unlike the other loaders, this one does not store cropView up front; showCrop stores it once
     * a bitmap arrives.
     */
    fun loadFromUrl(activity: CropActivity, cropView: CropImageView, imageUrl: String) {
        showSimpleLoadingDialog(activity)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            Glide.with(activity as Context).asBitmap().load(imageUrl).into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        drawable: Bitmap,
                        bitmapCreator: Transition<in Bitmap>?,
                    ) {
                        // A bitmap with zero width or height is reported as a failure and never
                        // reaches showCrop.
                        if (drawable.width == 0 || drawable.height == 0) {
                            activity.loadImageFailed("failed_to_load_pro")
                        } else {
                            // Copying gives this view model its own mutable bitmap, which stays
                            // valid after Glide clears the resource it delivered.
                            bitmap = drawable.copy(Bitmap.Config.ARGB_8888, true)
                            showCrop(activity, cropView)
                        }
                    }

                    // Any clearing of the target is reported as a load failure.
                    override fun onLoadCleared(drawable: Drawable?) {
                        activity.loadImageFailed("failed_to_load_pro")
                    }
                })
        }
    }
}
