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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AppCompatActivity
import app.alledor.coroutines.CropApplyCoroutine
import app.cropdata.NormalizedCropRect
import app.model.AppConfig2
import brarovel.ai.alledor.ad.InterstitialAd
import dialog.RetryDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import cropping.CropperCallback
import app.crop.CropController as Cropper
import app.crop.BitmapHolder as ImageSource

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.CropActivity
import brarovel.ai.alledor.widget.crop.CropImageView

import app.ui.misc.ScreenUtils

class CropViewModel(app: Application) : BaseViewModel(app) {
    var cropView: CropImageView? = null
    var bitmap: Bitmap?
        get() = sourceBitmap
        set(value) { sourceBitmap = value }
    var cropper: Cropper?
        get() = cropController
        set(value) { cropController = value }
    var isBusy = false
    @JvmField
    val tag = "CropModel"
    var ratioLabel = "1"
    /**
     * Applied to both the crop view and the Cropper each time showCrop runs.
     */
    var ratio = 1f
    val minWidth = 50
    val midWidth = 100
    val maxWidth = 200

    // The same state under the names the crop coroutines and CropActivity use.
    /** The loaded image (loaders write it from Java). */
    @JvmField
    var sourceBitmap: Bitmap? = null
    @JvmField
    var cropController: Cropper? = null
    /** Passed unchanged from cropImage to onCropped / onCropRect and on to the screen's event. */
    @JvmField
    var cropMode = 0
    /** Set once the bitmap went on to another screen, so onDestroy must not recycle it. */
    var keepBitmap = false
    val cropImageView: CropImageView?
        get() = cropView
    /** The chosen ratio's label ("3:4") and value. */
    var mSelectedSize: String
        get() = ratioLabel
        set(value) { ratioLabel = value }
    var mSelectedScale: Float
        get() = ratio
        set(value) { ratio = value }

    // Events for CropActivity.
    val eventCropped = 301
    val eventSaved = 302
    val eventFailed = 303

    private val loading = MutableLiveData(false)

    /** Whether a crop is running (drives the generate button's loading look). */
    fun loadingState(): LiveData<Boolean> = loading

    override fun hideLoading() {
        super.hideLoading()
        loading.postValue(false)
    }

    fun setupCropView(activity: CropActivity, cropView: CropImageView) = showCrop(activity, cropView)

    /** A local image file, loaded like a content Uri (the loader opens file Uris the same way). */
    fun loadImagePath(activity: CropActivity, cropView: CropImageView, path: String) =
        loadFromUri(activity, cropView, Uri.fromFile(File(path)))

    /** The image a tool screen handed over: a file under the app's folder. */
    fun loadInputImage(activity: CropActivity, cropView: CropImageView, path: String) =
        loadImagePath(activity, cropView, path)

    /** Applies the chosen ratio (mSelectedScale) to the crop rectangle. */
    fun applyRatio(activity: CropActivity, cropView: CropImageView) {
        this.cropView = cropView
        cropView.setRatio(ratio)
    }

    /** Crops in the background (CropApplyCoroutine); the result comes back through onCropped / onCropRect. */
    fun cropImage(activity: AppCompatActivity) {
        loading.postValue(true)
        @Suppress("UNCHECKED_CAST")
        val block = CropApplyCoroutine(this, activity, null) as suspend CoroutineScope.() -> Unit
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    /** The cropped bitmap is in AppConfig2.previewBitmap. */
    fun onCropped(mode: Int) {
        loading.postValue(false)
        postEvent(eventCropped, mode)
    }

    /** Inpainting keeps the whole image and edits inside [rect]: the source bitmap goes on with it. */
    fun onCropRect(mode: Int, rect: NormalizedCropRect) {
        AppConfig2.sourceBitmap = sourceBitmap
        keepBitmap = true
        loading.postValue(false)
        postEvent(eventCropped, rect, mode)
    }

    /** Generating from this screen starts with the crop. */
    fun generate(activity: AppCompatActivity, extra: Any?) {
        showLoading(activity)
        cropImage(activity)
    }

    fun showInterstitial(activity: AppCompatActivity) = InterstitialAd.instance.showOnActivity(activity)

    fun showNetworkDialog(activity: AppCompatActivity, message: String, listener: RetryDialog.Listener) =
        RetryDialog.show(activity, listener)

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
                CropResultConsumer(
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
        activity.lifecycleScope.launch(Dispatchers.Main) {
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

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        activity.loadImageFailed("failed_to_load_pro")
                    }

                    // Any clearing of the target is reported as a load failure.
                    override fun onLoadCleared(drawable: Drawable?) {
                        activity.loadImageFailed("failed_to_load_pro")
                    }
                })
        }
    }
}
