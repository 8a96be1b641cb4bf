/*
 * Lets the user enlarge the canvas around an image and sends the image with the target frame off
 * for generation. There are two ways to set the frame: pick an aspect ratio from a list, or pick
 * one of five scale stops on a seek bar. onCreate restores saved state, reads the source from the
 * intent, configures ExpandImageView for the saved mode and loads the bitmap on the IO dispatcher
 * through loadImage. The source is either an image path or an ImageBean, which is type 1 or has a
 * content Uri. A Try click passes network and daily-limit checks and reaches applyExpand through
 * loadingHelper's listener and onApply. applyExpand builds canvasInfo from the view's expand
 * points and starts an upload or a download. Replies come back as EventMessage codes on the
 * EventBus to onChanged, which chains the download, the generation and the result or retry
 * dialogs. The fields applied, imageLoaded, imageUrl, canvasInfo and the target size are shared
 * with startLoad, shouldReload and the dialog callbacks.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics
import analytics.AnalyticsEvent
import app.explore.ExpandRatioAdapter as RatioAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import callback.BitmapLoadCallback
import callback.UriBitmapLoadCallback
import com.bumptech.glide.Glide
import core.ActionGate
import app.model.AppConfig
import app.model.MediaItem as ImageBean
import app.model.MeasuredText as RatioItem
import common.UrlConfig
import app.explore2.BgExpansionHelpFragment as ApplyFragment
import app.explore2.ConfirmDiscardFragment as ConfirmDialogFragment
import app.explore2.LimitGenerateFragment as VipFragment
import app.alledor.coroutines.VarArgsHolder as EventMessage
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.Logger2
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import network.ApiResult
import network.ResultData
import strings.StringDecoder
import brarovel.ai.alledor.R
import brarovel.ai.alledor.ad.AdManager
import brarovel.ai.alledor.ad.BannerAdManager
import brarovel.ai.alledor.databinding.ActivityExpandImageBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.BaseViewModel
import brarovel.ai.alledor.vm.ExpandImageViewModel
import brarovel.ai.alledor.vm.downloadImage
import brarovel.ai.alledor.vm.generateFromImage
import brarovel.ai.alledor.widget.ExpandImageView
import app.ui.misc.BitmapUtils
import util.CircleUtils
import app.ui.misc.EventBus
import util.GestureTransformListener
import util.ImageSize
import util.LoadingHelper
import app.ui.misc.NetworkUtils
import brarovel.ai.alledor.activity.ExpandImageBackAction as AdCallback

/**
 * The activity is itself the seek bar, click, loading and touch listener, so every listener
 * registered in onCreate points back at this instance.
 */
class ExpandImageActivity :
    BaseActivity<ActivityExpandImageBinding, ExpandImageViewModel>(),
    SeekBar.OnSeekBarChangeListener,
    View.OnClickListener,
    LoadingHelper.Listener,
    ExpandImageView.TouchCallback {
    override val TAG: String
        get() = StringDecoder.decode("", "")
    /**
     * Created in onCreate and bound to btnTry and the loading view; onDestroy detaches its
     * listener.
     */
    private var loadingHelper: LoadingHelper? = null
    /**
     * URL taken from the last download event; when it is non-empty, startLoad downloads it again
     * instead of uploading. Switching mode clears it.
     */
    private var imageUrl = ""
    /**
     * Non-empty when the intent names a path, which is fetched through loadBitmapFromUrl and
     * supplies its own aspect ratio; empty means imageBean is the source.
     */
    private var imagePath = ""
    /**
     * Set once the first apply has shown the interstitial to a non-pro user; onApply passes
     * !applied, so later applies skip the ad. Saved across recreation.
     */
    private var applied = false
    /**
     * True once an upload or download has been started for the current apply; codeRetry and
     * SaveResultCoroutine reset it.
     */
    var imageLoaded = false
    private var imageBean: ImageBean? = null
    /**
     * Last progress seen by onProgressChanged; onStopTrackingTouch snaps from this value.
     */
    private var progressValue = 0
    /**
     * Assigned in updateRatioUi and when state is restored, and saved so onCreate rebuilds the
     * same mode.
     */
    private var ratioMode = true //比例模式, 否则是等比模式
    /**
     * Target size copied from the upload point at the end of applyExpand; startLoad reuses it to
     * repeat the request.
     */
    private var targetWidth = 0
    private var targetHeight = 0
    /**
     * Restored selection in the ratio list: 0 is free form, and any n above 0 maps to
     * AppConfig.ratioList[n - 1].
     */
    private var ratioIndex = 0
    private lateinit var ratioAdapter: RatioAdapter
    /**
     * Width over height of the source, used by proportional mode; it falls back to 1 when unknown
     * or not positive.
     */
    private var aspectRatio = 1.0f
    /**
     * The four expand-point coordinates joined by decoded separators. applyExpand builds it, and
     * generateFromImage and SaveResultCoroutine receive it.
     */
    private var canvasInfo = ""
    /**
     * Label of the selected proportional stop; it starts at the middle label, and
     * SaveResultCoroutine reads it in proportional mode.
     */
    var expandPrompt = ""
    /**
     * Intent value handed back through AppConfig.returnSourceMode when a page with a path source
     * exits.
     */
    private var sourceMode = 0
    /**
     * onCreate turns the editor and mode controls off before the first load, and the loadImage
     * callback turns them back on only after a successful load.
     */
    fun setViewsEnabled(activity: ExpandImageActivity, isEnabled: Boolean) {
        activity.vb.expandImageView.isEnabled = isEnabled
        activity.vb.tvRatio.isEnabled = isEnabled
        activity.vb.tvProportional.isEnabled = isEnabled
        activity.vb.seekbarProportional.isEnabled = isEnabled
        activity.vb.rvRatio.isEnabled = isEnabled
    }

    /**
     * After a drag, Try is enabled only when the expand point moved more than 20 px on either axis
     * from the upload point; a move of (15, 25) enables it, a move of (15, 10) does not.
     */
    override fun onTouchRelease() {
        val view = vb.expandImageView.expandPoint
        val point = vb.expandImageView.uploadExpandImagePoint
        val isNotSame = abs(view.x - point.x) > 20 || abs(view.y - point.y) > 20
        updateTryButton(isNotSame)
    }

    /**
     * An open ApplyFragment takes the back press first; otherwise a changed canvas asks for
     * confirmation, and an unchanged one leaves at once.
     */
    override fun onBackPressed() {
        if (FragmentLookup.isFragmentVisible(this, ApplyFragment::class.java)) {
            val fragment = FragmentLookup.findFragment(this, ApplyFragment::class.java) as ApplyFragment
            fragment.handleBack()
        } else if (vb.expandImageView.changed) {
            FragmentNavigator.addFragment(
                this,
                ConfirmDialogFragment::class.java,
                null,
                R.id.activityRoot,
                true,
                true
            )
        } else {
            exitPage()
        }
    }

    /**
     * Only the stops 0, 25, 50, 75 and 100 change the scale, the prompt and the highlighted label;
     * values in between only redraw the circle strokes and reset the text colors.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!vb.expandImageView.proportionalMode) return // 不在比例模式下，不处理
        // 设置每个比例的背景样式
        CircleUtils.setVisibility(0, vb.vCircle1)
        CircleUtils.setVisibility(0, vb.vCircle2)
        CircleUtils.setVisibility(0, vb.vCircle3)
        CircleUtils.setVisibility(0, vb.vCircle4)
        CircleUtils.setVisibility(0, vb.vCircle5)
        // Stop s uses proportionScales and proportionLabels at index s / 25, so progress 75 uses
        // index 3.
        when (progress) {
            0 -> {
                vb.expandImageView.setProportionScale(vm.proportionScales[0].toFloat(), true)
                CircleUtils.setVisibility(4, vb.vCircle1)
                expandPrompt = vm.proportionLabels[0]
            }

            25 -> {
                vb.expandImageView.setProportionScale(vm.proportionScales[1].toFloat(), true)
                CircleUtils.setVisibility(4, vb.vCircle2)
                expandPrompt = vm.proportionLabels[1]
            }

            50 -> {
                vb.expandImageView.setProportionScale(vm.proportionScales[2].toFloat(), true)
                CircleUtils.setVisibility(4, vb.vCircle3)
                expandPrompt = vm.proportionLabels[2]
            }

            75 -> {
                vb.expandImageView.setProportionScale(vm.proportionScales[3].toFloat(), true)
                CircleUtils.setVisibility(4, vb.vCircle4)
                expandPrompt = vm.proportionLabels[3]
            }

            100 -> {
                vb.expandImageView.setProportionScale(vm.proportionScales[4].toFloat(), true)
                CircleUtils.setVisibility(4, vb.vCircle5)
                expandPrompt = vm.proportionLabels[4]
            }
        }
        // Circles 2 to 5 get the black stroke up to the current position and the plain stroke
        // beyond it; at progress 60, circles 2 and 3 turn black and 4 and 5 stay plain. Circle 1
        // is never restyled here.
        if (progress > 25) {
            vb.vCircle2.setBackgroundResource(R.drawable.drawable_circle_black_stroke)
            if (progress > 50) {
                vb.vCircle3.setBackgroundResource(R.drawable.drawable_circle_black_stroke)
                if (progress > 75) {
                    vb.vCircle4.setBackgroundResource(R.drawable.drawable_circle_black_stroke)
                    if (progress == 100) {
                        vb.vCircle5.setBackgroundResource(R.drawable.drawable_circle_black_stroke)
                    } else {
                        vb.vCircle5.setBackgroundResource(R.drawable.drawable_circle_stroke)
                    }
                } else {
                    vb.vCircle4.setBackgroundResource(R.drawable.drawable_circle_stroke)
                    vb.vCircle5.setBackgroundResource(R.drawable.drawable_circle_stroke)
                }
            } else {
                vb.vCircle3.setBackgroundResource(R.drawable.drawable_circle_stroke)
                vb.vCircle4.setBackgroundResource(R.drawable.drawable_circle_stroke)
                vb.vCircle5.setBackgroundResource(R.drawable.drawable_circle_stroke)
            }
        } else {
            vb.vCircle2.setBackgroundResource(R.drawable.drawable_circle_stroke)
            vb.vCircle3.setBackgroundResource(R.drawable.drawable_circle_stroke)
            vb.vCircle4.setBackgroundResource(R.drawable.drawable_circle_stroke)
            vb.vCircle5.setBackgroundResource(R.drawable.drawable_circle_stroke)
        }

        // 重置文字颜色
        vb.tv1.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        vb.tv2.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        vb.tv3.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        vb.tv4.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        vb.tv5.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

        // 根据滑块位置更新文字颜色
        when (progress) {
            0 -> vb.tv1.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )

            25 -> vb.tv2.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )

            50 -> vb.tv3.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )

            75 -> vb.tv4.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )

            100 -> vb.tv5.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
        }

        // Stored last, so onStopTrackingTouch snaps from the value that was reported most
        // recently.
        progressValue = progress
    }

    /**
     * Whenever the screen resumes, non-pro users get the interstitial and the banner loaded,
     * unless each is already present.
     */
    override fun onResume() {
        super.onResume()
        if (!ActionGate.isPro() && AdManager.interstitialAd == null) {
            AdManager.load(this)
        }
        if (!ActionGate.isPro() && !BannerAdManager.isLoaded()) {
            BannerAdManager.load(this)
        }
    }

    /**
     * Saves the apply flags, the request data, the mode and the list selection; the keys must
     * match the ones onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), applied)
        outState.putBoolean(StringDecoder.decode("", ""), imageLoaded)
        outState.putString(StringDecoder.decode("", ""), canvasInfo)
        outState.putString(StringDecoder.decode("", ""), imageUrl)
        outState.putInt(StringDecoder.decode("", ""), targetWidth)
        outState.putInt(StringDecoder.decode("", ""), targetHeight)
        outState.putBoolean(StringDecoder.decode("", ""), ratioMode)
        outState.putInt(StringDecoder.decode("", ""), ratioAdapter.selectedIndex)
        outState.putFloat("", vb.expandImageView.proportionScale)
    }

    /**
     * Try stays disabled during a drag, so no request can start from a value that has not been
     * snapped yet.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        vb.btnTry.isEnabled = false
    }

    /**
     * Snaps the released value to the nearest multiple of 25, rounding a remainder of 13 or more
     * upward: 62 becomes 50 and 63 becomes 75. Setting progress calls onProgressChanged again with
     * the stop value.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        vb.btnTry.isEnabled = true
        if (!vb.expandImageView.proportionalMode) return
        val value = progressValue
        val remain = value % 25
        if (remain > 12) {
            seekBar.progress = (value / 25 + 1) * 25
        } else if (remain != 0 && remain <= 12) {
            seekBar.progress = value / 25 * 25
        }
        // At the 0 stop Try stays disabled. Outside proportional mode the method returns before
        // this line, after re-enabling Try.
        updateTryButton(seekBar.progress > 0)
    }

    /**
     * Loads and prepares the bitmap through initImage on the IO dispatcher, then on the main
     * thread either runs function and redraws, or leaves the page. A bitmap that is already valid
     * is reused, so after a frame change only initImage runs again.
     */
    private fun loadImage(function: () -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            var result = false
            try {
                // A path source always loads again through the view's own loadImage; only
                // ImageBean sources reuse a valid bitmap.
                if (!TextUtils.isEmpty(imagePath)) {
                    result = vb.expandImageView.loadImage(imagePath)
                } else {
                    // A null imageBean throws here; the outer catch logs it, and the false result
                    // ends in exitPage.
                    val isGenerate = imageBean?.let { it.type == 1 }!!
                    if (isGenerate) {
                        val expandImageView = vb.expandImageView
                        val path = imageBean?.path!!
                        if (BitmapUtils.isBitmapValid(expandImageView.bitmap)) {
                            result = expandImageView.initImage()
                        } else {
                            // The bitmap is scaled to the view's current viewWidth and viewHeight,
                            // so the frame must be set up before this runs.
                            expandImageView.bitmap = BitmapUtils.loadScaledAssetBitmap(
                                expandImageView.mContext,
                                path,
                                expandImageView.viewWidth.toInt(),
                                expandImageView.viewHeight.toInt(),
                                BitmapLoadCallback(expandImageView)
                            )
                            result = expandImageView.initImage()
                        }
                    } else {
                        val expandImageView = vb.expandImageView
                        // Without a Uri the result stays false and the page exits.
                        val imageUri = imageBean?.uri
                        if (imageUri != null) {
                            if (BitmapUtils.isBitmapValid(expandImageView.bitmap)) {
                                result = expandImageView.initImage()
                            } else {
                                // a failed decode skips initImage and leaves the result false
                                var decoded = true
                                try {
                                    expandImageView.bitmap = BitmapUtils.INSTANCE.decodeScaledBitmap(
                                        expandImageView.mContext,
                                        expandImageView.viewWidth.toInt(),
                                        expandImageView.viewHeight.toInt(),
                                        imageUri,
                                        UriBitmapLoadCallback(expandImageView)
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    decoded = false
                                }
                                if (decoded) {
                                    result = expandImageView.initImage()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.e(TAG, StringDecoder.decode("", ""), e)
            }
            // The completion step is launched as a child on the main dispatcher, so view updates
            // and exitPage run off the IO thread.
            launch(Dispatchers.Main) {
                if (result) {
                    function.invoke()
                    vb.expandImageView.invalidate()
                } else {
                    Logger2.i(TAG, StringDecoder.decode("", ""))
                    exitPage()
                }
            }
        }
    }

    /**
     * Restores state, reads the intent, derives the aspect ratio and sets up the view for the
     * saved mode. Loading the image waits until the view has been laid out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are restored before the view is configured below, so the saved mode and ratio
        // index decide the first frame.
        if (savedInstanceState != null) {
            applied = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
            imageLoaded = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
            canvasInfo = savedInstanceState.getString(StringDecoder.decode("", "")) ?: ""
            imageUrl = savedInstanceState.getString(StringDecoder.decode("", "")) ?: ""
            targetWidth = savedInstanceState.getInt(StringDecoder.decode("", ""))
            targetHeight = savedInstanceState.getInt(StringDecoder.decode("", ""))
            ratioMode =
                savedInstanceState.getBoolean(StringDecoder.decode("", ""), true)
            ratioIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
            // When no value is stored the scale defaults to 0.75, the value the proportional click
            // checks before moving to the middle stop.
            vb.expandImageView.proportionScale = savedInstanceState.getFloat("", 0.75f)
        }
        imageBean = intent.getParcelableExtra(StringDecoder.decode("", ""))
        imagePath = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        sourceMode = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        // Path sources carry their aspect ratio in the intent, and type 1 beans count as square.
        if (!TextUtils.isEmpty(imagePath)) {
            aspectRatio = intent.getFloatExtra(StringDecoder.decode("", ""), 1f)
        } else {
            val isGenerate = imageBean?.type == 1
            if (isGenerate) {
                aspectRatio = 1f
            } else {
                // When no path is given, a bean that is not type 1 must carry a Uri: a null bean
                // or Uri throws here, outside the try below.
                val imageUri = imageBean?.uri!!
                // Only the bounds are decoded (inJustDecodeBounds), not the pixels. Width and
                // height swap when the EXIF rotation is not a multiple of 180, so a 4000x3000
                // photo rotated by 90 gives 3000x4000.
                val size: ImageSize = try {
                    val rotation = BitmapUtils.readExifRotation(this, imageUri)
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, options) }
                    val outHeight = options.outHeight
                    val outWidth = options.outWidth
                    // An outWidth or outHeight of -1, or a missing MIME type, means the stream did
                    // not decode, and the size counts as unknown (0, 0).
                    if (outHeight != -1 && outWidth != -1 && options.outMimeType != null) {
                        if (rotation % 180 == 0) ImageSize(outWidth, outHeight) else ImageSize(outHeight, outWidth)
                    } else {
                        ImageSize(0, 0)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    ImageSize(0, 0)
                }
                // A height of 0 gives 0, which the check below turns into 1; for example 3000 /
                // 4000 gives 0.75.
                aspectRatio = if (size.height == 0) 0f else size.width.toFloat() / size.height
            }
        }
        if (aspectRatio <= 0) {
            aspectRatio = 1f
        }

        // The frame is set up before loadImage runs, because loading scales the bitmap to
        // viewWidth and viewHeight.
        if (ratioMode) {
            // 比例，index=0表示自由
            if (ratioIndex != 0) {
                vb.expandImageView.freeMode = false
                vm.setupRatio(vb.expandImageView, AppConfig.ratioList[ratioIndex - 1].ratio)
            } else {
                vb.expandImageView.freeMode = true
                vb.expandImageView.viewWidth = 500f
                vb.expandImageView.viewHeight = 500f
            }
        } else {
            // Proportional mode fits the frame to the source's own aspect ratio.
            if (!vb.expandImageView.proportionalMode) {
                vb.expandImageView.proportionalMode = true
            }
            vb.expandImageView.freeMode = false
            vm.setupRatio(vb.expandImageView, aspectRatio)
        }

        // The Try click calls this helper's listener to start an apply.
        loadingHelper = LoadingHelper(this, this)
        loadingHelper!!.bind(
            vm.getHandler(), vb.btnTry, null, vb.magpicLoadingView, vb.btnTry
        )
        // The posted runnable runs after layout. The controls stay disabled until the load
        // succeeds, because a failed load leaves the page instead.
        vb.expandImageView.post(object : Runnable {
            override fun run() {
                vb.expandImageView.removeCallbacks(this)
                setViewsEnabled(this@ExpandImageActivity, false)
                if (ratioMode) {
                    loadImage {
                        setViewsEnabled(this@ExpandImageActivity, true)
                    }
                } else {
                    loadImage {
                        setViewsEnabled(this@ExpandImageActivity, true)
                    }
                }
            }
        })

        // The adapter starts at the restored index, and picks are reported back to this activity
        // through listener.
        ratioAdapter = RatioAdapter(AppConfig.ratioList)
        ratioAdapter.selectedIndex = ratioIndex
        vb.rvRatio.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vb.rvRatio.adapter = ratioAdapter
        ratioAdapter.listener = this
        val arr = arrayOf<View?>(
            vb.tvRatio,
            vb.tvProportional,
            vb.topBar.ivBack,
            vb.topBar.ivApply,
            vb.btnTry,
        )
        for (view in arr) {
            view?.setOnClickListener(this)
        }
        // Applies the restored mode to the option views and the Try button; this also logs
        // analytics and a funnel step.
        updateRatioUi(ratioMode)
        if (vb.topBar.ivApply.visibility != View.VISIBLE) {
            vb.topBar.ivApply.visibility = View.VISIBLE
        }
        if (vb.topBar.tvTitle.visibility != View.VISIBLE) {
            vb.topBar.tvTitle.visibility = View.VISIBLE
        }
        vb.topBar.tvTitle.text = getString(R.string.expand_title)
        vb.topBar.ivApply.setImageResource(R.drawable.ic_top_bar_done)

        vb.seekbarProportional.setOnSeekBarChangeListener(this)
        // The prompt starts at the middle label, the label of the 50 stop.
        expandPrompt = vm.proportionLabels[2]
        vb.tv1.text = vm.proportionLabels[0]
        vb.tv2.text = vm.proportionLabels[1]
        vb.tv3.text = vm.proportionLabels[2]
        vb.tv4.text = vm.proportionLabels[3]
        vb.tv5.text = vm.proportionLabels[4]
        vb.expandImageView.touchCallback = this
        // Ad events go to a back action bound to this activity; onDestroy clears it.
        AdManager.listener = AdCallback(this)
        // Events are observed under a decoded key and under this class's name; the class name is
        // also the key passed to BaseViewModel.showFragment when offline.
        val eventBus = EventBus.Holder.INSTANCE
        eventBus.get(StringDecoder.decode("", "")).observe(
            this
        ) { event -> onChanged(event as EventMessage) }

        eventBus.get(ExpandImageActivity::class.java.name).observe(this) {
            onChanged(it as EventMessage)
        }
    }

    /**
     * Dispatches request events by code: idle and cancel start a download, warn checks the result
     * status, 266 preloads the generated image for TaggedActivityListener, and error and 267 close
     * the dialogs. The args are read before super.onChanged also handles the event.
     */
    override fun onChanged(value: EventMessage) {
        val data = value.args
        super.onChanged(value)
        val code = value.code
        // data[0] is the result and data[1] its URL. Status 0 starts generation from that URL with
        // the current canvasInfo. Status 1 closes the loading dialog and shows the generate
        // dialog, where either button leaves the page. Other statuses do nothing.
        if (code == vm.codeWarn) {
            val imageResult = data[0]
            if (imageResult is ApiResult<*>) {
                val imageUrl = data[1] as String
                this.imageUrl = imageUrl
                when ((imageResult.data as ResultData).status) {
                    0 -> {
                        vm.generateFromImage(this, imageUrl, canvasInfo)
                    }

                    1 -> {
                        vm.dismissLoadingDialog()
                        lifecycleScope.launch {
                            if (vm.isLoadingShowing() && !vm.isElapsedOver(3)) {
                                // Keeps the loading dialog up until AppConfig.dialogDelayMs has
                                // passed since lastDialogTime, clamped to 0..dialogDelayMs; with a
                                // 1000 ms delay and a dialog shown 400 ms ago, it waits 600 ms.
                                val waitMs = (vm.lastDialogTime - System.currentTimeMillis() + AppConfig.dialogDelayMs)
                                    .coerceAtLeast(0L).coerceAtMost(AppConfig.dialogDelayMs)
                                delay(waitMs)
                            }
                            vm.dismissAdLoadingDialog()
                            vm.showGenerateDialog(this@ExpandImageActivity, ExitCallback(this@ExpandImageActivity))
                        }
                    }
                }
            }
        } else if (code == vm.codeError) {
            vm.dismissLoadingDialog()
            vm.dismissAdLoadingDialog()
        } else if (code == vm.codeCancel) {
            // Runs the download again with the stored imageUrl and the same codes.
            vm.downloadImage(this, imageUrl, vm.codeWarn, vm.codeError, vm.codeCancel, imageUrl)
        } else if (code == vm.codeIdle) {
            // data[0] is the URL to download; it is stored so that a later cancel code or
            // startLoad can reuse it.
            val imageUrl = data[0] as String
            this.imageUrl = imageUrl
            vm.downloadImage(this, imageUrl, vm.codeWarn, vm.codeError, vm.codeCancel, imageUrl)
        } else if (code == vm.codeRetry) {
            // With imageLoaded cleared, shouldReload turns true again once applied is set.
            Logger2.i(TAG, StringDecoder.decode("", ""))
            imageLoaded = false
        } else if (code == vm.codeDone) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
        } else if (code == 266) {
            val imageResult = data[0] as ApiResult<ResultData>
            val prompt = data[1] as String
            val size = data[2] as String
            // A null URL list gives an empty URL, which then goes to the listener as a failure.
            val imageUrl = imageResult.data.imageUrls?.get(0) ?: ""
            val imagePath =
                if (!imageUrl.startsWith("")) UrlConfig.imageHost + imageUrl else imageUrl
            val handler = vm.getHandler()
            val listener = TaggedActivityListener(this, size, imageResult, prompt, imageUrl)
            if (TextUtils.isEmpty(imagePath)) {
                listener.invoke(false)
            } else {
                // Shared holders for a timeout runnable and a finished flag, passed to
                // GestureTransformListener along with the handler.
                val timeoutRunnable = Ref.ObjectRef<Any?>()
                val loadFinished = Ref.BooleanRef()
                Glide.with(this).load(imagePath).listener(
                    GestureTransformListener(this, timeoutRunnable, handler, loadFinished, imagePath, listener)
                ).submit()
            }
        } else if (code == 267) {
            vm.dismissLoadingDialog()
            vm.dismissAdLoadingDialog()
        }
    }

    override fun onClick(v: View) {
        if (v == vb.topBar.ivBack) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
            // Same rule as onBackPressed: a changed canvas opens ConfirmDialogFragment before
            // leaving.
            if (vb.expandImageView.changed) {
                FragmentNavigator.addFragment(
                    this,
                    ConfirmDialogFragment::class.java,
                    null,
                    R.id.activityRoot,
                    true,
                    true
                )
            } else {
                exitPage()
            }
        } else if (v == vb.topBar.ivApply) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingClick, StringDecoder.decode("", ""))
            val data = Bundle()
            // Passes the apply icon's center in parent coordinates; left 900 and width 96 give x
            // 948.
            data.putInt(StringDecoder.decode("", ""), v.left + v.width / 2)
            data.putInt(StringDecoder.decode("", ""), v.top + v.height / 2)
            FragmentNavigator.addFragment(
                this,
                ApplyFragment::class.java,
                data,
                R.id.activityRoot,
                false,
                true
            )
        } else if (v == vb.tvRatio) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
            // Tapping the mode that is already showing does nothing.
            if (vb.rvRatio.isShown || vb.rvRatio.visibility == View.VISIBLE) {
                return
            }
            // Switching mode drops the previous URL and canvas, so startLoad and generation cannot
            // reuse a result made under the other mode.
            imageUrl = ""
            canvasInfo = ""
            updateRatioUi(true)
            if (vb.expandImageView.proportionalMode) {
                vb.expandImageView.proportionalMode = false
            }
            val index = ratioAdapter.selectedIndex
            // Re-applies the adapter's current pick: index 0 passes null for free form, and any
            // other index maps to items[index - 1].
            setRatioMode(index, if (index == 0) null else ratioAdapter.items[index - 1])
        } else if (v == vb.tvProportional) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
            if (vb.seekbarProportional.isShown || vb.seekbarProportional.visibility == View.VISIBLE
            ) {
                return
            }
            imageUrl = ""
            canvasInfo = ""
            // Marks the canvas as changed, so back asks for confirmation.
            vb.expandImageView.setChange(true)
            updateRatioUi(false)
            if (!vb.expandImageView.proportionalMode) {
                vb.expandImageView.proportionalMode = true
            }
            vb.expandImageView.freeMode = false
            vm.setupRatio(vb.expandImageView, aspectRatio)
            // Moves to the middle stop only while the view's scale is still 0.75; setting progress
            // calls onProgressChanged, which applies that stop's scale and label.
            if (vb.seekbarProportional.progress != 50 && vb.expandImageView.mProportionScale == 0.75f) {
                vb.seekbarProportional.progress = 50
            }
            // Reloads so the bitmap is prepared again for the new frame; no extra step runs
            // afterwards.
            loadImage {

            }
        } else if (v == vb.btnTry) {
            Logger2.i(TAG, StringDecoder.decode("", ""))

            // Offline users get a fragment keyed to this class name, the same key observed on the
            // EventBus in onCreate.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                BaseViewModel.showFragment(this, ExpandImageActivity::class.java.name, vm)
                return
            }

            // Non-pro users whose count is at or above AppConfig.dailyLimit get VipFragment when
            // limits are enabled; with a limit of 3, a count of 3 is blocked. The count only grows
            // in SaveResultCoroutine, when a result is shown.
            val applyCount = ActionGate.getCount(ActionGate.PrefKeys.applyCount())

            if (!ActionGate.isPro()) {
                // 达到使用上限时弹出会员页
                if (AppConfig.limitEnabled && applyCount >= AppConfig.dailyLimit) {
                    FragmentNavigator.addFragment(
                        this,
                        VipFragment::class.java,
                        null,
                        R.id.activityRoot
                    )
                    return
                }
            }

            // AppUtils.newUserLogged guards the new-user event, so it is logged once.
            if (AppUtils.isNewUser && !AppUtils.newUserLogged) {
                Analytics.logEvent(this, AnalyticsEvent.NewUser, StringDecoder.decode("", ""))
                AppUtils.newUserLogged = true
            }

            AppUtils.recordUse(this)
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingClick, StringDecoder.decode("", ""))
            Logger2.i(TAG, StringDecoder.decode("", ""))
            // Starts the apply through the helper's listener; a null helper or listener does
            // nothing.
            loadingHelper?.listener?.onApply()
        }
    }

    /**
     * Shows the loading dialog and moves the funnel steps to 4. Then, on the IO dispatcher, it
     * builds canvasInfo and uploads, downloads or offers a retry. Only isFirst for a non-pro user
     * shows the interstitial and sets applied; the retry dialogs pass false.
     */
    fun applyExpand(isFirst: Boolean) {
        if (isFirst && !ActionGate.isPro()) {
            AdManager.show(this)
            applied = true
        }

        val point = vb.expandImageView.uploadExpandImagePoint
        vm.showSimpleLoadingDialog(this)
        val stepName = StringDecoder.decode("", "")
        if (AppUtils.isNewUser) {
            // Steps only move forward, so a value already at 4 or above is kept.
            if (AppConfig.newUserStep < 4) {
                AppConfig.newUserStep = 4
            }
        }
        if (AppConfig.funnelStep < 4) {
            AppConfig.funnelStep = 4
        }
        AppUtils.logStep(this, stepName, 4, 1)
        Analytics.logEvent(this, AnalyticsEvent.OutpaintingPV, StringDecoder.decode("", ""))

        lifecycleScope.launch(Dispatchers.IO) {
            // The upload point was read on the main thread before the launch; the expand points
            // are read here on IO.
            val imagePoint = point
            val endPoint = vb.expandImageView.expandPointList
            val startRealX = endPoint[0].x
            val startRealY = endPoint[0].y
            val endRealX = endPoint[1].x
            val endRealY = endPoint[1].y
            // Field order is start x, start y, end x, end y; SaveResultCoroutine divides the first
            // field by the second.
            canvasInfo = startRealX.toString() + StringDecoder.decode("", "") + startRealY.toString() +
                StringDecoder.decode("", "") + endRealX.toString() + StringDecoder.decode("", "") + endRealY.toString()

            if (!TextUtils.isEmpty(imagePath)) {
                val url = imagePath
                // A target equal to the source's real size skips the upload and downloads the path
                // directly.
                val notSame = imagePoint.x != vb.expandImageView.mOrgRealWidth || imagePoint.y != vb.expandImageView.mOrgRealHeight
                if (notSame) {
                    var isError = false
                    // The load is tried up to twice; isError records whether any attempt reported
                    // an error and is sent with the upload.
                    var bitmap: Bitmap? = BitmapUtils.loadBitmapFromUrl(this@ExpandImageActivity, url) { isError = true }
                    if (!BitmapUtils.isBitmapValid(bitmap)) {
                        bitmap = BitmapUtils.loadBitmapFromUrl(this@ExpandImageActivity, url) { isError = true }
                    }
                    if (BitmapUtils.isBitmapValid(bitmap)) {
                        vm.uploadImage(this@ExpandImageActivity, "", imagePoint.x, imagePoint.y, bitmap, isError)
                    } else {
                        // Without a valid bitmap the dialogs close on the main thread, and the
                        // retry dialog calls applyExpand(false).
                        withContext(Dispatchers.Main) {
                            vm.dismissLoadingDialog()
                            if (vm.isLoadingShowing() && !vm.isElapsedOver(3)) {
                                val waitMs =
                                    (vm.lastDialogTime - System.currentTimeMillis() + AppConfig.dialogDelayMs)
                                        .coerceAtLeast(0L).coerceAtMost(AppConfig.dialogDelayMs)
                                delay(waitMs)
                            }
                            vm.dismissAdLoadingDialog()
                            Logger2.i(TAG, StringDecoder.decode("", ""))
                            vm.showDefaultDialog(
                                this@ExpandImageActivity,
                                ApplyRetryCallback(this@ExpandImageActivity)
                            )
                        }
                    }
                } else {
                    vm.downloadImage(
                        this@ExpandImageActivity, url, vm.codeWarn, vm.codeError, vm.codeCancel, url
                    )
                }
            } else {
                // Bean sources upload by path with no bitmap, so a bean with a path is required
                // here.
                val path = imageBean?.path!!
                vm.uploadImage(this@ExpandImageActivity, path, imagePoint.x, imagePoint.y, null, true)
            }
            // These assignments run after the request call returns, so startLoad can repeat the
            // same size, and imageLoaded marks the request as started.
            targetWidth = imagePoint.x
            targetHeight = imagePoint.y
            imageLoaded = true
        }
    }

    /**
     * The bitmap is recycled unless the view is in cropMode; the helper and AdManager listeners
     * are cleared so they no longer point at this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!vb.expandImageView.cropMode) {
            BitmapUtils.recycleBitmap(vb.expandImageView.bitmap)
        }
        if (loadingHelper != null) {
            loadingHelper!!.listener = null
        }
        AdManager.listener = null
    }

    /**
     * Half opacity on both the button and its background marks the disabled state.
     */
    fun updateTryButton(enabled: Boolean) {
        vb.btnTry.isEnabled = enabled
        vb.btnTry.alpha = if (enabled) 1f else 0.5f
        vb.tryBg.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * The first apply passes true and shows the ad; every later one passes false.
     */
    override fun onApply() {
        applyExpand(!applied)
    }

    /**
     * Stores the mode and switches the option views. Try is enabled in proportional mode only past
     * the 0 stop, and in ratio mode only when the frame is fixed rather than free.
     */
    fun updateRatioUi(isRatio: Boolean) {
        ratioMode = isRatio
        val selectedColor = Color.parseColor(StringDecoder.decode("", ""))
        val unselectedColor = Color.parseColor(StringDecoder.decode("", ""))
        CircleUtils.setVisible(vb.ivSelectRatio, isRatio)
        CircleUtils.setVisible(vb.ivSelectProportional, !isRatio)
        vb.tvRatio.setTextColor(if (isRatio) selectedColor else unselectedColor)
        vb.tvProportional.setTextColor(if (isRatio) unselectedColor else selectedColor)
        CircleUtils.setVisible(vb.rvRatio, isRatio)
        CircleUtils.setVisible(vb.seekbarProportional, !isRatio)
        CircleUtils.setVisible(vb.layoutProportionalText, !isRatio)
        CircleUtils.setVisible(vb.layoutProportionalCircle, !isRatio)

        val tryEnabled = (!isRatio && vb.seekbarProportional.progress > 0) || (isRatio && !vb.expandImageView.freeMode)
        updateTryButton(tryEnabled)

        if (isRatio) {
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingPV, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingClick, StringDecoder.decode("", ""))
        } else {
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingPV, StringDecoder.decode("", ""))
            Analytics.logEvent(this, AnalyticsEvent.OutpaintingClick, StringDecoder.decode("", ""))
        }
        // Logs funnel step 1 for ratio mode or step 2 for proportional mode.
        val stepName = if (isRatio) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        AppUtils.logStep(
            this, stepName,
            if (isRatio) 1 else 2, 1
        )
    }

    /**
     * Marks the canvas changed and moves the adapter selection, then frees or fixes the frame and
     * reloads the bitmap. A non-zero index with a null ratio only updates the selection.
     */
    fun setRatioMode(index: Int, ratio: RatioItem?) {
        vb.expandImageView.setChange(true)
        ratioAdapter.selectedIndex = index
        ratioAdapter.notifyDataSetChanged()
        if (index == 0) {
            vb.expandImageView.freeMode = true
            // Free form uses the same fixed 500x500 view size as onCreate.
            vb.expandImageView.viewWidth = 500f
            vb.expandImageView.viewHeight = 500f
            loadImage {

            }
        } else if (ratio != null) {
            vb.expandImageView.freeMode = false
            vm.setupRatio(vb.expandImageView, ratio.ratio)
            loadImage {

            }
        }
    }

    /**
     * finish() runs first. Bean sources then open GalleryActivity with three values copied from
     * this intent, while path sources hand sourceMode back through AppConfig instead.
     */
    fun exitPage() {
        if (!TextUtils.isEmpty(imagePath)) {
            AppConfig.returnSourceMode = sourceMode
        }
        finish()
        if (TextUtils.isEmpty(imagePath)) {
            Logger2.i(TAG, StringDecoder.decode("", ""))
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), getIntent().getIntExtra(StringDecoder.decode("", ""), 0))
            intent.putExtra(StringDecoder.decode("", ""), getIntent().getStringExtra(StringDecoder.decode("", "")))
            intent.putExtra(StringDecoder.decode("", ""), getIntent().getStringExtra(StringDecoder.decode("", "")))
            startActivity(intent)
        }
    }

    /** A ratio picked in the ratio list (position 0 is the free form, [ratio] null). */
    fun onRatioSelected(position: Int, ratio: RatioItem?) = setRatioMode(position, ratio)

    /** The expansion was applied but its upload never ran (e.g. the screen came back while the ad showed). */
    val shouldReload: Boolean
        get() = applied && !imageLoaded

    /** Redraws the options and the preview for the current mode (ratio or proportional). */
    fun refreshView() {
        // Re-applying the current mode also logs that mode's analytics and step again.
        updateRatioUi(ratioMode)
        vb.expandImageView.invalidate()
    }

    /** Closes the loading dialog. */
    fun hideLoading() = vm.dismissLoadingDialog()

    companion object {
        /** The screen's mode value read by its observers (0: the only mode). */
        const val MODE = 0

        // Repeats the last request from the saved fields. A stored imageUrl is downloaded again.
        // Otherwise a path source is uploaded at targetWidth x targetHeight, or downloaded when
        // that equals the real size, and a bean is uploaded by path. The bitmap load runs on the
        // calling thread.
        fun startLoad(activity: ExpandImageActivity) {
            AppConfig.currentFeature = 18
            if (TextUtils.isEmpty(activity.imageUrl)) {
                if (!TextUtils.isEmpty(activity.imagePath)) {
                    val imgUrl = activity.imagePath
                    val notSame = activity.targetWidth != activity.vb.expandImageView.mOrgRealWidth || activity.targetHeight != activity.vb.expandImageView.mOrgRealHeight
                    if (notSame) {
                        var isError = false
                        // Unlike applyExpand, the bitmap is loaded only once before the upload.
                        val bitmap: Bitmap? = BitmapUtils.loadBitmapFromUrl(activity, imgUrl) { isError = true }
                        activity.vm.uploadImage(activity, "", activity.targetWidth, activity.targetHeight, bitmap, isError)
                    } else {
                        activity.vm.downloadImage(
                            activity, imgUrl, activity.vm.codeWarn, activity.vm.codeError, activity.vm.codeCancel, imgUrl
                        )
                    }
                } else {
                    val path = activity.imageBean?.path!!
                    activity.vm.uploadImage(activity, path, activity.targetWidth, activity.targetHeight, null, true)
                }
            } else {
                activity.vm.downloadImage(
                    activity, activity.imageUrl, activity.vm.codeWarn, activity.vm.codeError, activity.vm.codeCancel, activity.imageUrl
                )
            }
            activity.imageLoaded = true
        }
    }
}
