/*
 * Runs a crop screen that loads one source image into the crop view, lets the user pick a crop
 * ratio and then crops it through CropViewModel. The image comes from an input path, a local file
 * path or a content URI. The view model answers through onChanged with an event code, and each
 * code picks a branch: hide loading, post an EditImageInfo on the EventBus, open
 * EditImageActivity, LoadingActivity or ImageToImageActivity, or finish. The intent flags read in
 * onCreate (fromTemplate, returnsResult, inputPath) decide which buttons show, how the ratio list
 * is laid out and where the result goes, so isFromTemplateFlow is only meaningful after they are
 * read. Ratio taps go from the adapter through onRatioItemClick and selectRatio into the view
 * model's mSelectedScale and mSelectedSize, while a Pro-only ratio waits in pendingRatioIndex
 * until onProChanged.
 */
package brarovel.ai.alledor.activity


import integrity.check.SignatureVerifier
import app.explore.CropRatioAdapter2
import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import strings.StringDecoder
import app.util.FileUtils
import app.util.Logger2
import app.cropdata.NormalizedCropRect as CropRect
import app.explore2.ConfirmDiscardFragment as ExitConfirmFragment
import app.explore2.LimitGenerateFragment
import dialog.RetryDialog as NetworkDialogFragment
import app.explore2.LimitGenerateFragment as OverlayFragment
import app.alledor.coroutines.VarArgsHolder
import app.ui.misc.EventBus
import helper.GenerateAdHelper
import util.ImageSize
import app.ui.misc.BitmapUtils
import app.ui.misc.NetworkUtils
import helper.RewardAdCallback
import app.ui.misc.ViewAnimUtils
import app.ui.misc.ScreenUtils
import app.ui.misc.ToastHelper
import app.crop.BitmapHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.AppPaths
import app.model.AppConfig2 as AppState
import app.model.MeasuredText
import app.model.AppConfig
import model.EditImageInfo
import app.model.MediaItem
import app.model.AppDataStore as Prefs
import model.TemplateInfo
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import app.util.PathJoiner
import reward.RewardEvent
import brarovel.ai.alledor.R
import brarovel.ai.alledor.ad.RewardAdLoader
import brarovel.ai.alledor.ad.RewardAdManager
import brarovel.ai.alledor.databinding.ActivityCropBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.CropViewModel
import java.util.Arrays
import kotlin.math.max

/**
 * Listens for clicks on the close, crop and generate buttons, and is a TaggedActivityListener so
 * that onCreate can keep it in AppUtils.taggedListeners and onDestroy can remove it.
 */
class CropActivity : BaseActivity<ActivityCropBinding, CropViewModel>(),
    View.OnClickListener, AppUtils.TaggedActivityListener {
    /**
     * Read from the intent in onCreate (default 0) and passed on as an extra to EditImageActivity,
     * ImageToImageActivity and GalleryActivity.
     */
    var sourceType = 0
    /**
     * Read from the intent in onCreate; one of the three conditions of isFromTemplateFlow, and
     * also needed before onResume preloads a rewarded ad.
     */
    var fromTemplate = false
    /**
     * Created in onCreate and bound to the generate button, ad badge and loading view; onDestroy
     * clears its listener, and the template branch of onChanged reads its adShowCount with !!.
     */
    var adHelper: GenerateAdHelper? = null
    /**
     * Read from the intent; sent to EditImageActivity only when an input path exists, and copied
     * into AppState.temporaryStyleId when exitToGallery leaves from the input-path route.
     */
    var entryPoint: Int = 0
    /**
     * Its selectedIndex is the current ratio row and its isSelected flag records that the user
     * chose a ratio, which makes close and back ask before leaving.
     */
    var ratioAdapter: CropRatioAdapter2? = null
    /**
     * The source image; when it is null and inputPath is empty, onCreate finishes at once.
     * onNewIntent replaces it.
     */
    var imageItem: MediaItem? = null
    var closeButton: AppCompatImageView? = null
    var confirmButton: AppCompatImageView? = null
    var titleView: TextView? = null
    /**
     * When true, results are posted on the EventBus for the caller instead of opening
     * ImageToImageActivity.
     */
    var returnsResult = false
    /**
     * Used when starting EditImageActivity and ImageToImageActivity; onActivityResult finishes
     * this screen when either returns RESULT_OK under this code.
     */
    val requestCode = 100
    /**
     * Row of a Pro-only ratio the user tried to pick, or -1 for none; onProChanged applies it only
     * when it is above 0.
     */
    var pendingRatioIndex = -1
    /**
     * Empty when the intent has no value; sent to ImageToImageActivity in the bundle and to
     * LoadingActivity as the original path.
     */
    var imagePath: String = ""
    /**
     * A non-empty value makes hasInputPath true, which chooses the loadInputImage route and turns
     * off the template flow.
     */
    var inputPath: String = ""

    override val TAG: String
        get() = StringDecoder.decode("", "")

    override val pageName: String
        get() = StringDecoder.decode("", "")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A failed or cancelled result for request 330 drops the parked Pro ratio, so a later Pro
        // change will not apply it.
        if (requestCode == 330 && resultCode != RESULT_OK) {
            this.pendingRatioIndex = -1
        }

        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Checks run in order: an open limit overlay or confirm dialog is closed first, and only then
     * does back decide whether to leave.
     */
    override fun onBackPressed() {
        if (FragmentLookup.isFragmentVisible(this, OverlayFragment::class.java)) {
            FragmentNavigator.popFragment(this, OverlayFragment::class.java)
            return
        }
        if (FragmentLookup.isFragmentVisible(this, ExitConfirmFragment::class.java)) {
            FragmentNavigator.popFragment(this, ExitConfirmFragment::class.java)
            return
        }

        // With the crop view not in input mode and no ratio chosen, nothing is lost, so back
        // leaves without asking; otherwise the confirm fragment opens in dialog_container.
        if (!this.vb!!.cropView.isInputMode && (this.ratioAdapter == null || !this.ratioAdapter!!.isSelected)) {
            exitToGallery()
            return
        }

        FragmentNavigator.addFragment(this, ExitConfirmFragment::class.java, null, R.id.dialog_container, true, true)
    }

    override fun onChanged(value: VarArgsHolder) {
        // The arguments are taken before super.onChanged runs; each branch below expects its own
        // types at params[0] and params[1].
        val params: Array<out Any?> = value.args
        super.onChanged(value)
        // Code 110 delivers the outcome of a rewarded ad, carried as a RewardEvent in params[0].
        if (value.code == 110) {
            // Verifies the app signature; crashes when it does not match.
            try {
                // Compares a fixed 31-character slice of the signature string, taken as UTF-8
                // bytes.
                val signature = SignatureVerifier.getSignature(this).substring(491, 522)
                val actual = signature.toByteArray(Charsets.UTF_8)
                val expected = "".toByteArray(Charsets.UTF_8)
                // On an even millisecond count only a prefix of random length is compared byte by
                // byte; on an odd count the whole arrays must be equal.
                if (System.currentTimeMillis() % 2 == 0L) {
                    val checkLength = SignatureVerifier.random.nextInt(0, actual.size / 2)
                    var index = 0
                    var result = 0
                    while (true) {
                        // Getting past checkLength with no mismatch sets the success marker
                        // 0x8000000; the first mismatch sets 16 instead.
                        if (index > checkLength) {
                            result = 0x8000000
                            break
                        }
                        if (actual[index] != expected[index]) {
                            result = 16
                            break
                        }
                        index++
                    }
                    // result xor 0x8000000 is zero only for the success marker, so a mismatch
                    // result of 16 fails.
                    if ((result xor 0x8000000) != 0) {
                        SignatureVerifier.fail()
                        throw NullPointerException()
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.fail()
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.fail()
                throw NullPointerException()
            }
            SignatureVerifier.verifySignature(this)
            // Loading is hidden before the event is inspected, so every path through this branch
            // leaves the spinner off.
            this.vm!!.hideLoading()
            val event = params[0]
            if (event is RewardEvent) {
                val type = event.config.type
                // Type 0 with an EditImageInfo in params[1] hands the image on and closes with
                // RESULT_OK. Type 1 starts a new generation. Any other type or argument shape just
                // returns.
                if (type == 0) {
                    if (params.size > 1) {
                        val item = params[1]
                        if (item is EditImageInfo) {
                            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post(item)

                            setResult(RESULT_OK)
                            finish()
                            return
                        }
                    }
                } else if (type == 1) {
                    this.vm!!.generate(this, null)
                }
            }
            return
        }

        // Code 111 swaps the loading state for an interstitial ad.
        if (value.code == 111) {
            this.vm!!.hideLoading()
            vm!!.showInterstitial(this)
            return
        }

        if (value.code == vm!!.eventSaved) {
            // params[0] must be the saved file's path as a String; the cast throws otherwise.
            val path = params[0] as String
            // The saved path is paired with the ratio size and scale currently held by the view
            // model.
            val imageItem = EditImageInfo(
                path,
                vm!!.mSelectedSize,
                vm!!.mSelectedScale
            )

            val eventBus = EventBus.Holder.INSTANCE
            eventBus.get(StringDecoder.decode("", "")).post(imageItem)

            // In result mode the same item is posted a second time instead of opening
            // ImageToImageActivity; both routes then finish.
            if (!returnsResult) {
                val editingDataBundle = Bundle()
                editingDataBundle.putSerializable(StringDecoder.decode("", ""), imageItem)
                editingDataBundle.putString(StringDecoder.decode("", ""), this.imagePath)

                Logger2.d(TAG, StringDecoder.decode("", ""))
                val intent = Intent(this, ImageToImageActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), editingDataBundle)
                intent.putExtra(StringDecoder.decode("", ""), this.fromTemplate)
                startActivity(intent)
            } else {
                eventBus.get(StringDecoder.decode("", "")).post(imageItem)
            }

            finish()
            return
        }

        // A failure only hides loading, so the screen stays open and the user can try again.
        if (value.code == vm!!.eventFailed) {
            this.vm!!.hideLoading()
            return
        }

        if (value.code == vm!!.eventCropped) {
            this.vm!!.hideLoading()

            // Before routing, the source file's resolution is reported. A missing file, or bounds
            // that cannot be read (-1 or no MIME type), reports 0.
            if (imageItem != null && !TextUtils.isEmpty(imageItem!!.path)) {
                val path = imageItem!!.path
                val dimensions: ImageSize
                if (!FileUtils.exists(path)) {
                    dimensions = ImageSize(0, 0)
                } else {
                    val rotation = BitmapUtils.readExifRotationFromPath(path)
                    // Only the bounds are decoded, not the pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    var outHeight = options.outHeight
                    var outWidth = options.outWidth
                    if (outHeight != -1 && outWidth != -1 && options.outMimeType != null) {
                        // Only the longer side is reported, so the swap cannot change the value:
                        // bounds of 4000 by 3000 report 4000 whether or not the swap runs.
                        if (rotation % 180 == 0) {
                            val swap = outWidth
                            outWidth = outHeight
                            outHeight = swap
                        }
                        dimensions = ImageSize(outHeight, outWidth)
                    } else {
                        dimensions = ImageSize(0, 0)
                    }
                }
                BitmapUtils.reportResolution(max(dimensions.width, dimensions.height).toInt())
            }

            if (AppState.isInpainting()) {
                // In inpainting mode params[0] must be the crop rectangle, which EditImageActivity
                // receives together with the image and ratio.
                val cropResult: CropRect = params[0] as CropRect

                // Both path lists are emptied before the editor opens, so it starts with no saved
                // or cancelled paths left from a previous session.
                AppConfig.savedPaths.clear()
                AppConfig.cancelledPaths.clear()

                val intent = Intent(this, EditImageActivity::class.java)
                // The entry point and the boolean flag are sent only when the image came from an
                // input path.
                if (this.hasInputPath()) {
                    intent.putExtra(StringDecoder.decode("", ""), this.entryPoint)
                    intent.putExtra(StringDecoder.decode("", ""), true)
                }
                intent.putExtra(StringDecoder.decode("", ""), imageItem)
                intent.putExtra(StringDecoder.decode("", ""), vm!!.mSelectedSize)
                intent.putExtra(StringDecoder.decode("", ""), vm!!.mSelectedScale)
                intent.putExtra(StringDecoder.decode("", ""), cropResult)
                intent.putExtra(StringDecoder.decode("", ""), sourceType)
                intent.putExtra(StringDecoder.decode("", ""), inputPath)
                intent.putExtra(StringDecoder.decode("", ""), this.fromTemplate)
                var data: TemplateInfo? = this.intent.getParcelableExtra(StringDecoder.decode("", ""))
                // An empty TemplateInfo is sent when the intent carries none.
                if (data == null) {
                    data = TemplateInfo()
                }
                intent.putExtra(
                    StringDecoder.decode("", ""), data
                )
                Logger2.d(TAG, StringDecoder.decode("", ""))
                // Uses requestCode 100, so an OK result from the editor also finishes this screen
                // through onActivityResult.
                startActivityForResult(intent, requestCode)
                return
            }

            // Outside inpainting the crop result itself is not carried on; only the chosen size
            // and scale go forward, with an empty path.
            val imageItem = EditImageInfo(
                "",
                vm!!.mSelectedSize,
                vm!!.mSelectedScale
            )

            if (isFromTemplateFlow) {
                Logger2.d(TAG, StringDecoder.decode("", ""))
                val selectedSize = vm!!.mSelectedSize
                val originalPath = this.imagePath
                val selectedScale = vm!!.mSelectedScale
                // Interstitials are allowed once the helper has shown three or more rewarded ads.
                val allowInters = adHelper?.adShowCount!! >= 3
                AppState.loadingProgress = 0
                val intent = Intent(this, LoadingActivity::class.java)
                intent.putExtra("", 17)
                intent.putExtra("", "")
                intent.putExtra("", "")
                intent.putExtra("", selectedSize)
                intent.putExtra("", selectedScale)
                intent.putExtra("", originalPath)
                intent.putExtra("", 50)
                intent.putExtra("", "")
                intent.putExtra("", true)
                intent.putExtra("", allowInters)
                val template: TemplateInfo? = this.intent.getParcelableExtra("")
                intent.putExtra("", template ?: TemplateInfo())
                intent.putExtra("", this.intent.getBooleanExtra("", false))
                // The generate count is raised before LoadingActivity starts; the generate button
                // checks this same count against the free limit.
                val generatedCount = Prefs.getInt(Prefs.Keys.generateCount(), 0)
                Prefs.putInt(Prefs.Keys.generateCount(), generatedCount + 1)
                startActivityForResult(intent, 538)
                return
            } else if (!returnsResult) {
                val editingDataBundle = Bundle()
                editingDataBundle.putSerializable(StringDecoder.decode("", ""), imageItem)
                editingDataBundle.putString(StringDecoder.decode("", ""), this.imagePath)

                Logger2.d(TAG, StringDecoder.decode("", ""))
                val intent = Intent(this, ImageToImageActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), editingDataBundle)
                intent.putExtra(StringDecoder.decode("", ""), sourceType)
                intent.putExtra(
                    StringDecoder.decode("", ""), this.intent.getStringExtra(StringDecoder.decode("", ""))
                )
                intent.putExtra(
                    StringDecoder.decode("", ""),
                    this.intent.getStringExtra(StringDecoder.decode("", ""))
                )
                intent.putExtra(StringDecoder.decode("", ""), this.fromTemplate)
                startActivityForResult(intent, requestCode)
            } else {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
                    .post(imageItem)
            }

            finish()
        }
    }

    /**
     * True only when the screen came from a template, the app is in image-to-image mode and there
     * is no input path: a template launch that also carries an input path gets the normal crop
     * button.
     */
    val isFromTemplateFlow: Boolean
        get() = this.fromTemplate && AppState.isImageToImage() && !this.hasInputPath()

    override fun onClick(view: View) {
        if (view === closeButton) {
            Logger2.d(TAG, StringDecoder.decode("", ""))

            // The same unsaved-change test as in onBackPressed decides between asking first and
            // leaving at once.
            if (this.vb!!.cropView.isInputMode || (this.ratioAdapter != null && this.ratioAdapter!!.isSelected)) {
                FragmentNavigator.addFragment(this, ExitConfirmFragment::class.java, null, R.id.dialog_container, true, true)
                return
            }
            exitToGallery()

        } else if (view === confirmButton) {
            Logger2.d(TAG, StringDecoder.decode("", ""))

            // Verifies the app signature; crashes when it does not match.
            try {
                // The same check as in onChanged, over a different slice of the signature.
                val signature = SignatureVerifier.getSignature(this).substring(1940, 1971)
                val actual = signature.toByteArray(Charsets.UTF_8)
                val expected = "".toByteArray(Charsets.UTF_8)
                if (System.currentTimeMillis() % 2 == 0L) {
                    val checkLength = SignatureVerifier.random.nextInt(0, actual.size / 2)
                    var index = 0
                    var result = 0
                    while (true) {
                        if (index > checkLength) {
                            result = 0x8000000
                            break
                        }
                        if (actual[index] != expected[index]) {
                            result = 16
                            break
                        }
                        index++
                    }
                    if ((result xor 0x8000000) != 0) {
                        SignatureVerifier.fail()
                        throw NullPointerException()
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.fail()
                    throw NullPointerException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.fail()
                throw NullPointerException()
            }

            SignatureVerifier.verifySignature(this@CropActivity)

            Logger2.d(TAG, StringDecoder.decode("", ""))

            // The crop runs on the IO dispatcher after showLoading. The onChanged branches hide
            // the loading state again.
            val cropViewModel = this.vm!!
            cropViewModel.showLoading(this)
            CoroutineScope(Dispatchers.IO).launch {
                cropViewModel.cropImage(this@CropActivity)
            }

        } else if (view === vb!!.btnGenerate) {
            Logger2.d(TAG, StringDecoder.decode("", ""))

            // With no network a dialog is shown; retry clicks the button again, so every check
            // below runs again.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                this.vm!!.showNetworkDialog(this@CropActivity, "", object : NetworkDialogFragment.Listener {
                    override fun onRetry() {
                        this@CropActivity.vb!!.btnGenerate.performClick()
                    }

                    override fun onCancel() {}
                })
                return
            }

            // Used only as a floor for the two quotas below.
            val MAX_VIDEO_POINT = 4

            val count: Int = Prefs.getCount(Prefs.Keys.generateCount())
            // A free user with the limit on is blocked once the count reaches the limit: with
            // freeGenerateLimit 3, counts 0 to 2 continue and 3 opens LimitGenerateFragment.
            if (!Prefs.isPro() && AppState.limitEnabled && count >= AppState.freeGenerateLimit) {
                FragmentNavigator.addFragment(
                    this,
                    LimitGenerateFragment::class.java,
                    null,
                    R.id.dialog_container
                )
                return
            }

            AppUtils.beforeGenerate(this)

            // Raises each quota to at least 4: a quota of 2 becomes 4, while 7 stays 7.
            AppState.imageQuota = max(AppState.imageQuota, MAX_VIDEO_POINT)
            AppState.inpaintQuota = max(AppState.inpaintQuota, MAX_VIDEO_POINT)
            Logger2.d(TAG, StringDecoder.decode("", ""))
            val helper = adHelper
            if (helper != null) {
                val host = helper.activity
                // The new-user event is logged only once, because newUserLogged is set right
                // after.
                if (AppUtils.isNewUser && !AppUtils.newUserLogged) {
                    Analytics.logEvent(host, AnalyticsEvent.NewUser, "")
                    AppUtils.newUserLogged = true
                }
                val generatedCount = Prefs.getInt(Prefs.Keys.generateCount(), 0)
                // The limit is checked again through the helper's host before any loading is
                // shown.
                if (!Prefs.isPro() && AppState.limitEnabled && generatedCount >= AppState.freeGenerateLimit) {
                    FragmentNavigator.addFragment(host, LimitGenerateFragment::class.java, null, R.id.dialog_container)
                    return
                }
                helper.setLoading(true)
                // Pro users skip ads and generate at once through the helper's listener, which
                // runs the same crop as the crop button.
                if (Prefs.isPro()) {
                    helper.setLoading(false)
                    helper.listener?.onGenerate()
                } else {
                    // Free users watch a rewarded ad before generating, while ads are on and the count allows it.
                    if (!RewardAdManager.instance.isDisabled() && helper.adShowCount <= 3) {
                        helper.setLoading(true)
                        helper.rewarded = false
                        // A 30-second timeout is posted before the ad loads. Generation then goes
                        // on from the ad callbacks, not from this method.
                        helper.handler?.postDelayed({ helper.onTimeout() }, 30000L)
                        RewardAdLoader.load(host, RewardAdCallback(helper), { helper.onAdClosed() }, null)
                        return
                    }
                    // With rewarded ads disabled or the show count above 3, the user generates
                    // without an ad and the button text is reset.
                    helper.listener?.onGenerate()
                    helper.generateText?.setText(R.string.generate)
                    helper.setLoading(false)
                }
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Signature checks run before anything else in onCreate, ahead of analytics and view
        // setup.
        SignatureVerifier.verifySignature(this)

        // Verifies the app signature; crashes when it does not match.
        try {
            // The same check as in onChanged, over a different slice of the signature.
            val signature = SignatureVerifier.getSignature(this).substring(2731, 2762)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkLength = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > checkLength) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                    throw NullPointerException()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
            throw NullPointerException()
        }

        AppUtils.logStep(
            this,
            StringDecoder.decode("", ""),
            1,
            2
        )

        // One page view is logged per screen mode; inpainting is checked before doodle, so only
        // one event fires.
        if (AppState.isInpainting()) {
            Analytics.logEvent(this, AnalyticsEvent.InpaintingPV, StringDecoder.decode("", ""))
        } else if (AppState.isDoodle()) {
            Analytics.logEvent(this, AnalyticsEvent.DoodlePV, StringDecoder.decode("", ""))
        } else {
            Analytics.logEvent(this, AnalyticsEvent.Image2imagePV, StringDecoder.decode("", ""))
        }

        // The helper calls onGenerate when generation may go ahead; it shows loading and crops
        // exactly as the crop button does.
        adHelper = GenerateAdHelper(this, object : GenerateAdHelper.Listener {
            override fun onGenerate() {
                val cropViewModel = this@CropActivity.vm!!
                cropViewModel.showLoading(this@CropActivity)
                CoroutineScope(Dispatchers.IO).launch {
                    cropViewModel.cropImage(this@CropActivity)
                }
            }
        })

        // Replaces an older listener registered under the same page name.
        if (!AppUtils.taggedListeners.contains(this)) {
            val activityListener = AppUtils.taggedListeners.firstOrNull {
                it.pageName == StringDecoder.decode("", "")
            }
            if (activityListener != null) {
                AppUtils.taggedListeners.remove(activityListener)
            }
            AppUtils.taggedListeners.add(this)
        }

        // The ad badge drawable follows layout direction; if reading the configuration throws, the
        // left-to-right image is used.
        val isRtlLayout: Boolean = try {
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

        if (!isRtlLayout) {
            vb!!.ivAd.setImageResource(R.drawable.img_ad)
        } else {
            vb!!.ivAd.setImageResource(R.drawable.img_ad_rtl)
        }

        // btnGenerate is passed twice, so the helper gets it in two of its five slots.
        if (adHelper != null) adHelper!!.bind(
            vm!!.loadingState(),
            vb!!.btnGenerate,
            vb!!.ivAd,
            vb!!.magpicLoadingView,
            vb!!.btnGenerate
        )

        // Top padding equal to the status bar height keeps content below the light status bar set
        // next.
        vb!!.container.setPadding(
            0,
            ViewAnimUtils.getStatusBarHeight(this@CropActivity),
            0,
            0
        )

        ScreenUtils.setLightStatusBar(window, true)
        // These intent reads must come before the first use of isFromTemplateFlow, which depends
        // on fromTemplate and inputPath.
        this.fromTemplate = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        this.inputPath = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        this.imagePath = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        imageItem = intent.getParcelableExtra(StringDecoder.decode("", ""))
        sourceType =
            intent.getIntExtra(StringDecoder.decode("", ""), 0)
        // With no image item and no input path there is nothing to crop, so the screen closes
        // before any view is wired.
        if (imageItem == null && inputPath.isEmpty()) {
            finish()
            return
        }
        this.closeButton = findViewById<AppCompatImageView>(R.id.btn_close)
        this.confirmButton = findViewById<AppCompatImageView>(R.id.btn_crop)
        titleView = findViewById<TextView>(R.id.title)

        ViewAnimUtils.setVisibleOrGone(
            titleView,
            true
        )

        titleView?.text = getString(R.string.CROP)
        this.returnsResult = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        this.entryPoint =
            intent.getIntExtra(StringDecoder.decode("", ""), 0)

        // The template flow swaps the crop button for the generate button and its background, and
        // shows the ad badge only to free users.
        ViewAnimUtils.setVisibleOrGone(confirmButton, !isFromTemplateFlow)
        ViewAnimUtils.setVisibleOrGone(vb!!.generateBg, isFromTemplateFlow)
        ViewAnimUtils.setVisibleOrGone(vb!!.btnGenerate, isFromTemplateFlow)
        ViewAnimUtils.setVisibleOrGone(
            vb!!.ivAd,
            isFromTemplateFlow && !Prefs.isPro()
        )

        // The ratio list is shared by row index with selectRatio, onRatioItemClick, onProChanged
        // and onRestoreInstanceState.
        val ratios: ArrayList<MeasuredText> = AppState.cropRatios
        this.ratioAdapter =
            CropRatioAdapter2(this, ratios, isFromTemplateFlow)

        // The template flow shows one horizontal row. Otherwise a three-column grid gets 22dp of
        // start padding, placed on the right in RTL.
        if (isFromTemplateFlow) {
            vb!!.rvRatio.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        } else {
            val isRtlLayout: Boolean = try {
                if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    true
                } else {
                    false
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }

            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics
            ).toInt()
            if (isRtlLayout) {
                vb!!.rvRatio.setPadding(0, 0, px, 0)
            } else {
                vb!!.rvRatio.setPadding(px, 0, 0, 0)
            }

            vb!!.rvRatio.layoutManager = GridLayoutManager(this, 3)
        }

        vb!!.rvRatio.adapter = this.ratioAdapter
        // Only the scale is taken from the adapter's starting row here; mSelectedSize is set later
        // by selectRatio.
        vm!!.mSelectedScale = ratios[this.ratioAdapter?.selectedIndex!!].opacity

        // Leaving this block early still applies the layout change below.
        run setup@{
            if (hasInputPath()) {
                var path = this@CropActivity.inputPath
                if (!path.startsWith("")) {
                    path = PathJoiner.join(AppPaths.rootDir, path)
                }
                this@CropActivity.vm!!.loadInputImage(
                    this@CropActivity,
                    this@CropActivity.vb!!.cropView,
                    path
                )
            } else {
                val img = this.imageItem?.path
                val uri = this.imageItem?.uri
                // Loading order: a local image with a path, then the item's URI, then the path
                // again. With none of these the screen finishes and returns before the click
                // listeners and the observer are set.
                if (this.imageItem != null && this.imageItem!!.isLocalImage() && !img.isNullOrEmpty()) {
                    this@CropActivity.vm!!.loadImagePath(
                        this@CropActivity,
                        this@CropActivity.vb!!.cropView,
                        img
                    )
                } else if (uri != null) {
                    this@CropActivity.vm!!.loadFromUri(this, vb!!.cropView, uri)
                } else {
                    if (img.isNullOrEmpty()) {
                        finish()
                        return@setup
                    }

                    this@CropActivity.vm!!.loadImagePath(
                        this@CropActivity,
                        this@CropActivity.vb!!.cropView,
                        img
                    )
                }
            }

            // Gives the adapter a reference to this activity.
            this.ratioAdapter?.cropActivity = this

            val views: Array<View?> =
                arrayOf<View?>(closeButton, confirmButton, vb!!.btnGenerate)
            // Registers this activity on all three buttons; a view that findViewById did not find
            // is skipped by the safe call.
            for (i in 0..2) {
                views[i]?.setOnClickListener(this)
            }

            // The observer is tied to this activity as lifecycle owner, and onDestroy also removes
            // it.
            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
                .observe(this, CropActivityObserver(this))
        }

        // For free users outside the template flow, the ratio list's bottom is anchored to the
        // recyclerView.
        if (!Prefs.isPro() && !isFromTemplateFlow) {
            val params = vb!!.rvRatio.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = R.id.recyclerView
            vb!!.rvRatio.layoutParams = params
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
            .removeObservers(this)
        // The listener stays in AppUtils.taggedListeners while instance state is being saved, and
        // is removed only on a real destroy.
        if (AppUtils.taggedListeners.contains(this) && !isSaveInstanceState) {
            AppUtils.taggedListeners.remove(this)
        }

        // With the listener cleared, the helper's later listener?.onGenerate() calls do nothing
        // once this screen is gone.
        if (adHelper != null) adHelper!!.listener = null

        val cropViewModel = this.vm!!
        // The view model's bitmap is recycled unless keepBitmap is set. The crop view then drops
        // its highlight views and gets an empty BitmapHolder.
        if (!cropViewModel.keepBitmap) {
            BitmapUtils.recycleBitmap(cropViewModel.bitmap)
        }
        val view = cropViewModel.cropImageView
        if (view != null) {
            view.mHighlightViews.clear()
            cropViewModel.cropImageView!!.setBitmapHolder(BitmapHolder(null))
        }
        cropViewModel.hideLoading()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only imageItem is refreshed. inputPath, the flags and getIntent() keep their onCreate
        // values, so a screen that started with an input path reloads that path.
        this.imageItem = intent?.getParcelableExtra(StringDecoder.decode("", ""))
        if (hasInputPath()) {
            var path = this@CropActivity.inputPath
            if (!path.startsWith("")) {
                path = PathJoiner.join(AppPaths.rootDir, path)
            }
            this@CropActivity.vm!!.loadInputImage(
                this@CropActivity,
                this@CropActivity.vb!!.cropView,
                path
            )
        } else {
            // Unlike onCreate, an intent with no usable image leaves the current image as it is
            // and does not finish.
            if (this.imageItem != null) {
                if (this.imageItem!!.isLocalImage() && this.imageItem?.path != null) {
                    this@CropActivity.vm!!.loadImagePath(
                        this@CropActivity,
                        this@CropActivity.vb!!.cropView,
                        this.imageItem?.path!!
                    )
                } else if (this.imageItem?.uri != null) {
                    this@CropActivity.vm!!.loadFromUri(
                        this@CropActivity,
                        this@CropActivity.vb!!.cropView,
                        this.imageItem?.uri!!
                    )
                }
            }
        }
    }

    override fun onProChanged(isPro: Boolean?) {
        super.onProChanged(isPro)

        if (isPro == true) {

            // A Pro ratio the user tried to pick before upgrading is now applied.
            if (this.pendingRatioIndex > 0) {
                selectRatio(
                    this.pendingRatioIndex,
                    AppState.cropRatios[this.pendingRatioIndex]
                )
            }

            val ivAd = vb!!.ivAd
            if (ivAd != null && ivAd.visibility != View.GONE) {
                ivAd.visibility = View.GONE
            }

            // Redraws every row so that rows locked for free users show their new state.
            ratioAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val position =
            savedInstanceState.getInt(StringDecoder.decode("", ""))

        // Restoring waits 500 ms before selecting the saved row. selectRatio then acts only if the
        // adapter is on a different row, for example saved row 2 while the adapter starts on row
        // 0.
        lifecycleScope.launch {
            delay(500)
            val vo: MeasuredText = AppState.cropRatios[position]
            selectRatio(position, vo)
        }
    }

    override fun onResume() {
        super.onResume()

        // Preloads a rewarded ad for free users who came from a template, so one is ready when
        // they tap generate.
        if (!Prefs.isPro() && this.fromTemplate) RewardAdManager.instance.preload(
            this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the adapter's row, or 0 when there is no adapter; onRestoreInstanceState reads it
        // back.
        outState.putInt(
            StringDecoder.decode("", ""),
            ratioAdapter?.selectedIndex ?: 0
        )
    }

    fun exitToGallery() {
        // From the input-path route the entry point is stored and the screen just closes.
        // Otherwise it closes and opens GalleryActivity with the source type, template flag and
        // three extras copied from the launching intent.
        if (hasInputPath()) {
            AppState.temporaryStyleId = entryPoint
            finish()
        } else {
            finish()

            Logger2.d(TAG, StringDecoder.decode("", ""))
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), sourceType)
            intent.putExtra(StringDecoder.decode("", ""), this.fromTemplate)
            intent.putExtra(
                StringDecoder.decode("", ""), this.getIntent().getStringExtra(StringDecoder.decode("", ""))
            )
            intent.putExtra(
                StringDecoder.decode("", ""), this.getIntent()
                    .getStringExtra(StringDecoder.decode("", ""))
            )
            intent.putExtra(
                StringDecoder.decode("", ""), this.getIntent().getStringExtra(StringDecoder.decode("", ""))
            )
            startActivity(intent)
        }
    }

    fun selectRatio(position: Int, item: MeasuredText) {
        // Nothing happens when the row is already selected. A hidden ratio that needs Pro is
        // parked in pendingRatioIndex and opens the Pro screen instead.
        if (ratioAdapter == null || ratioAdapter!!.selectedIndex != position) {
            if (item.hidden) {
                if (AppState.needsPro()) {
                    this.pendingRatioIndex = position
                    goProActivity(StringDecoder.decode("", ""), 0, item.caption)
                    return
                }
            }

            // Marks a ratio as chosen, which makes close and back ask before leaving, then sets
            // the scale from opacity and the size from tooltip before applyRatio updates the crop
            // view.
            if (ratioAdapter != null) ratioAdapter!!.isSelected = true
            if (ratioAdapter != null) ratioAdapter!!.selectedIndex = position
            vm!!.mSelectedScale = item.opacity
            vm!!.mSelectedSize = item.tooltip
            this@CropActivity.vm!!.applyRatio(
                this@CropActivity,
                this@CropActivity.vb!!.cropView
            )
            if (ratioAdapter != null) {
                ratioAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /** A ratio row was tapped; CropRatioAdapter2 has already moved its selectedIndex to the row. */
    fun onRatioItemClick(ratio: Float, hidden: Boolean) {
        val adapter = ratioAdapter ?: return
        val position = adapter.selectedIndex
        // selectRatio acts only when the row changes.
        adapter.selectedIndex = -1
        selectRatio(position, AppState.cropRatios[position])
        // A Pro ratio sent a free user to the Pro screen: the ratio in use stays the selected row.
        if (adapter.selectedIndex == -1) {
            // indexOfFirst returns -1 when no ratio has the current scale, and coerceAtLeast(0)
            // then selects row 0.
            adapter.selectedIndex = AppState.cropRatios.indexOfFirst { it.opacity == vm!!.mSelectedScale }.coerceAtLeast(0)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * False for an empty inputPath, which is its value when the intent has none.
     */
    fun hasInputPath() = !TextUtils.isEmpty(inputPath)

    /** The image could not be loaded ([reason] goes to the log): tells the user and closes the screen. */
    fun loadImageFailed(reason: String) {
        Logger2.error(TAG, reason)
        vm?.hideLoading()
        ToastHelper.showToastResource(R.string.photo_load_failed)
        finish()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
