/*
 * Lets the user pick a face-swap template from a snapping model list and a head image from a
 * second list, then drives generation end to end. A generate click passes network and usage-limit
 * gates, reaches onApply through the loading helper's listener, and uploads the head file through
 * the view model. The view model answers in onChanged. A successful upload triggers generate with
 * the model ids and face data, code 266 carries result URLs whose first entry is fetched by
 * loadBitmapByUrl, and 267 tears the loading UI down. Categories come from the shared
 * NetworkTipDialog singleton, which calls onDataChanged when loaded, and refreshModelList rebuilds
 * the list from it. The companion currentJob is shared by every instance, so a new image fetch or
 * an error cancels whatever fetch is still running.
 */
package brarovel.ai.alledor.activity


import strings.StringDecoder
import a.bd.jniutils.FaceInfo
import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import api.ApiCallback
import api.ApiClient
import api.ApiService
import core.ActionGate
import app.model.AppConfig
import appdata.ModelCategory
import appdata.ModelItem
import common.UrlConfig as ServerConfig
import appdata.UploadRequest
import bean.SwapResponse
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import common.FileUtils
import app.util.Logger2
import dialog.TipDialog
import app.explore2.LimitGenerateFragment as UsageLimitFragment
import event.VmEvent
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cloud.talbetia.task.MivoViaRepository as NetworkTipDialog
import manager.PickCallback
import app.navigation.FragmentNavigator
import netstate.NetworkListener
import netstate.NetworkMonitor
import results.PickResultCallback
import screen.ScreenHelper
import integrity.check.SignatureVerifier
import tasks.LayoutRunnable
import brarovel.ai.alledor.ad.BannerAdManager
import brarovel.ai.alledor.ad.InterstitialAdManager
import brarovel.ai.alledor.databinding.ActivityModelChooseBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.utils.BackPressHelper
import brarovel.ai.alledor.vm.FaceSwapGenerateVM
import app.ui.misc.ScreenUtils
import util.LoadingHelper as GenerateHelper
import app.ui.misc.EventBus
import app.ui.misc.NetworkUtils
import kotlinx.coroutines.Dispatchers

/**
 * Implements the click, network, helper and category listeners itself, so every callback lands
 * directly on the activity state below.
 */
class ModelChooseActivity :
    BaseActivity<ActivityModelChooseBinding, FaceSwapGenerateVM>(),
    View.OnClickListener, NetworkListener, GenerateHelper.Listener, NetworkTipDialog.Listener {

    companion object {
        /**
         * Static slot for the latest image-fetch coroutine; loadBitmapByUrl replaces it, while
         * showErrorTip and ImageRetryListener.onClose cancel it, across all instances.
         */
        @JvmField
        var currentJob: Job? = null
    }

    /**
     * Set by refreshModelList to items[tabIndex]; onChanged falls back to the same lookup when it
     * is still null, and onProChanged reads its isPro flag.
     */
    var selectedModel: ModelItem? = null

    /**
     * Its box, score and landmarks are turned into strings for generate; when it is null, box and
     * landmarks become "[]" because IntArray(0) is used instead.
     */
    @JvmField
    var faceInfo: FaceInfo? = null

    /** 上一次请求开始时间 */
    var lastRequestTime = 0L
    /** 是否正在生成中 */
    var isGenerating = false

    /**
     * Read in onResume and cleared in onStop, so ResultActivity opens only on the resume that
     * follows the flag being set; it is also kept across recreation.
     */
    var shouldOpenResult = false

    /**
     * Both adapters are created on first access; headAdapter is also exposed below as
     * imageAdapter.
     */
    val modelAdapter: ModelAdapter by lazy { ModelAdapter(this) }

    val headAdapter: HeadAdapter by lazy { HeadAdapter(this) }

    /** The head list under the name ActivityCallback uses. */
    val imageAdapter: HeadAdapter
        get() = headAdapter

    /** Whether the picked head is being checked/uploaded (set by ActivityCallback). */
    @JvmField
    var isDetecting = false

    /**
     * Registered in onCreate, because an activity-result launcher has to be registered before the
     * activity is started.
     */
    var pickImageLauncher: ActivityResultLauncher<Intent>? = null

    var exitDialogHelper: BackPressHelper? = null

    /**
     * Created in onCreate with this activity as its listener; onDestroy clears that listener so
     * the helper stops calling back.
     */
    var loadingBinder: GenerateHelper? = null

    /**
     * Matched against category keys in refreshModelList; when it is empty, the first category is
     * used.
     */
    var templateId = ""
    /**
     * Position of the chosen model in modelAdapter, but while modelIndex is -1, refreshModelList
     * first treats the incoming value as a model id and converts it into a position.
     */
    var tabIndex = -1

    /**
     * Explicit list position from the intent or from saved state; any value other than -1 is used
     * directly as tabIndex.
     */
    var modelIndex = -1

    /**
     * Relative path of the first result URL; loadBitmapByUrl gets it with ServerConfig.imageHost
     * prefixed, and ResultActivity receives it as is.
     */
    var imageUrl = ""
    /**
     * Absolute path of the selected head file, set on the generate click and uploaded by onApply
     * and by refreshModelList.
     */
    var imagePath = ""
    /**
     * Set by onApply and saved with the instance state; a later refreshModelList call with a
     * non-empty imagePath clears it and repeats the upload.
     */
    var pendingLoad = false

    /**
     * Added with observeForever in onCreate and removed in onDestroy; the two calls must stay
     * paired so the handler does not outlive the activity.
     */
    private val headEventHandler = HeadEventHandler(this)

    /**
     * Starts a generation run. It logs the page view, starts progress, shows an interstitial,
     * marks the run pending, then uploads the head file; the upload outcome comes back to
     * onChanged under vm.faceUploadCode.
     */
    override fun onApply() {
        Analytics.logEvent(this, AnalyticsEvent.FaceSwapPV, StringDecoder.d("", ""))
        // Logs the flow event at most once per generate session. With lastFlowSession 3 and
        // generateSession 4 it logs and stores 4, so later calls in session 4 skip it.
        if (AppConfig.lastFlowSession < AppConfig.generateSession) {
            AppConfig.lastFlowSession = AppConfig.generateSession
            Analytics.logEvent(this, AnalyticsEvent.Faceswap_flow, StringDecoder.d("", ""))
            if (AppUtils.isNewUser && AppConfig.generateCount == 0) {
                Analytics.logEvent(this, AnalyticsEvent.NewUser_Faceswap_flow, StringDecoder.d("", ""))
            }
        }
        vm.startProgress(this)
        InterstitialAdManager.show(this)
        pendingLoad = true
        isGenerating = true
        Logger2.log(TAG, StringDecoder.d("", ""))
        vm.uploadFace(
            UploadRequest(FileUtils.getFileKey(imagePath), imagePath, 0),
            true
        )
    }

    override fun onNetworkAvailable() {
    }

    /**
     * Acts only while the view model is waiting: it stops the wait and shows the error tip, whose
     * confirm retries generation.
     */
    override fun onNetworkLost() {
        if (vm.isWaiting()) {
            vm.stopWaiting()
            showErrorTip()
        }
    }

    /**
     * Only a successful type-6 notification rebuilds the model list; other types and failures are
     * ignored.
     */
    override fun onDataChanged(type: Int, success: Boolean) {
        if (type == 6 && success) {
            refreshModelList()
        }
    }

    override val TAG: String
        get() = StringDecoder.d("", "")

    /**
     * Back is consumed in order: first an open guide, then an open exit dialog; only when neither
     * is showing does the default back behaviour run.
     */
    override fun onBackPressed() {
        // 引导可见时先关闭引导
        if (vb.rlGuide.visibility == View.VISIBLE) {
            vb.frameGuide.visibility = View.GONE
            vb.frameGuide.isClickable = false
            vb.rlGuide.visibility = View.GONE
            return
        }
        if (exitDialogHelper?.isShowing() == true) {
            exitDialogHelper?.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * Dispatches view-model events by code. For the upload code, args are [Boolean success, String
     * faceId]; for 266, args[0] may be a SwapResponse; 267 uses no args. super runs before any
     * branch.
     */
    override fun onChanged(value: VmEvent) {
        val args = value.args
        super.onChanged(value)
        val code = value.code
        var text = ""
        if (code == vm.faceUploadCode) {
            val success = args[0] as Boolean
            // Failure path: the coroutine lets the minimum loading time be waited out without
            // blocking the main thread before the retry dialog appears.
            if (!success) {
                lifecycleScope.launch {
                    isGenerating = false
                    vm.stopProgress()
                    if (vm.isFreeLimited() && !vm.hasPrivilege(3)) {
                        // remaining is minus the elapsed time. With minWait 3000 and a request
                        // started 1000 ms ago, the delay is min(max(-1000+3000,0),3000) = 2000;
                        // after 5000 ms it clamps to 0. The wait applies only to free-limited
                        // users without privilege 3.
                        val remaining = vm.requestStartTime - System.currentTimeMillis()
                        val minWait = AppConfig.minWaitMillis
                        // 保证加载至少持续 minWait
                        delay(min(max(remaining + minWait, 0L), minWait))
                    }
                    vm.hideLoading()
                    // 显示重试对话框
                    vm.showRetryDialog(
                        this@ModelChooseActivity,
                        object : TipDialog.Listener {
                            // Retry shows loading again and re-uploads the currently selected head
                            // file, passing an empty path when that slot holds no file.
                            override fun onConfirm() {
                                vm.showLoading(this@ModelChooseActivity, false)
                                isGenerating = true
                                val file = headAdapter.files[headAdapter.selectedIndex]
                                vm.retryUpload(file?.absolutePath ?: "")
                            }

                            override fun onClose() {}
                        }
                    )
                }
                return
            }
            // Success path: the server face id is the second argument.
            val faceId = args[1] as String
            // With no model chosen yet, it falls back to the model at tabIndex; if that is also
            // null, the loading UI is torn down and no generate call follows.
            if (selectedModel == null) {
                Logger2.log(TAG, StringDecoder.d("", ""))
                selectedModel = modelAdapter.items[tabIndex]
                if (selectedModel == null) {
                    Logger2.log(TAG, StringDecoder.d("", ""))
                    isGenerating = false
                    vm.stopProgress()
                    vm.hideLoading()
                }
            }
            val model = selectedModel
            if (model != null) {
                val file = headAdapter.files[headAdapter.selectedIndex]
                // Records the server face id under the file's absolute path in the shared
                // uploadedFaces map.
                FaceSwapGenerateVM.uploadedFaces[file?.absolutePath ?: ""] = faceId
                Logger2.log(TAG, StringDecoder.d("", ""))
                // A box [10,20,110,140] becomes "[10, 20, 110, 140]"; text gets the first score
                // only when the score array is non-null and non-empty, otherwise it stays empty.
                val boxText = java.util.Arrays.toString(faceInfo?.box ?: IntArray(0))
                val score = faceInfo?.score
                if (score != null && score.isNotEmpty()) {
                    text = StringDecoder.d("", "") + faceInfo?.score?.get(0)
                }
                // The fifth argument is the box string followed by the score text; landmarks are
                // turned into a string the same way as the box.
                vm.generate(
                    this, faceId,
                    model.templateId, model.id,
                    "" + boxText + text,
                    java.util.Arrays.toString(faceInfo?.landmarks ?: IntArray(0))
                )
                return
            }
        } else if (code == 266) {
            // Only the first result URL is used; a non-SwapResponse value or an empty URL list
            // leaves the state unchanged.
            val response = args[0]
            if (response is SwapResponse) {
                val result = response.data
                val urls = result.urls
                if (urls != null && !urls.isEmpty()) {
                    val first = result.urls?.get(0)
                    if (first != null) {
                        text = first
                    }
                    imageUrl = text
                    lastRequestTime = 0L
                    isGenerating = true
                    // The stored URL is relative, so the image host is prefixed before fetching.
                    loadBitmapByUrl("" + ServerConfig.imageHost + imageUrl)
                    return
                }
            }
        } else if (code == 267) {
            // Code 267 only tears the loading state down, with no dialog.
            isGenerating = false
            vm.stopProgress()
            vm.hideLoading()
        }
    }

    /**
     * Branches on the clicked view's id: close, help screen, hide guide, exit helper, generate, or
     * go-pro.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            2131362258 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                finish()
            }
            2131362255 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                Logger2.log(TAG, StringDecoder.d("", ""))
                startActivity(Intent(this, FaceSwapHelpActivity::class.java))
            }
            2131362190 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                vb.frameGuide.visibility = View.GONE
                vb.rlGuide.visibility = View.GONE
                vb.frameGuide.isClickable = false
            }
            2131362246 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                exitDialogHelper?.show(PickCallback(this, 2))
            }
            2131362905 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                // Generate needs a selected head position with a non-null file; otherwise the
                // click is ignored silently.
                if (headAdapter.selectedIndex >= 0 &&
                    headAdapter.files[headAdapter.selectedIndex] != null
                ) {
                    AppUtils.clickFeedback(this)
                    Analytics.logEvent(this, AnalyticsEvent.FaceSwapClick, StringDecoder.d("", ""))
                    val headFile = headAdapter.files[headAdapter.selectedIndex]
                    imagePath = headFile?.absolutePath ?: ""
                    tryStartGenerate()
                }
            }
            2131362404 -> {
                Logger2.log(TAG, StringDecoder.d("", ""))
                // The second argument ends with a 1-based position, so tabIndex 2 sends 3.
                goProActivity(
                    StringDecoder.d("", ""),
                    selectedModel?.templateId + StringDecoder.d("", "") + (tabIndex + 1)
                )
            }
        }
    }

    /**
     * Order matters: the signature check runs before any state is set up, so a failed check ends
     * creation with an exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenHelper.init(this)

        // 校验签名
        try {
            // Takes a fixed slice of the signature string and compares its UTF-8 bytes with the
            // expected bytes. Every mismatch or exception calls SignatureVerifier.fail() and
            // throws, so the rest of onCreate never runs.
            val signature = SignatureVerifier.getSignature(this).substring(843, 874)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Depending on clock parity, the check covers either a random-length prefix or the
            // whole array. The loop ends with 134217728 (0x8000000) when the prefix matches and 16
            // on the first differing byte, so a non-zero xor means a mismatch.
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var position = 0
                var flag: Int
                while (true) {
                    if (position > last) {
                        flag = 134217728
                        break
                    }
                    if (actual[position] != expected[position]) {
                        flag = 16
                        break
                    }
                    position++
                }
                if ((flag xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                    throw NullPointerException()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
                throw NullPointerException()
            }
        } catch (e: Exception) {
            // The NullPointerException thrown inside the try is caught here as well, so fail()
            // runs a second time before a new exception propagates.
            e.printStackTrace()
            SignatureVerifier.fail()
            throw NullPointerException()
        }

        // Uses the same once-per-session flow logging as onApply, keyed here to the launch
        // session.
        Analytics.logEvent(this, AnalyticsEvent.FaceSwapPV, StringDecoder.d("", ""))
        if (AppConfig.lastFlowSession < AppConfig.launchSession) {
            AppConfig.lastFlowSession = AppConfig.launchSession
            Analytics.logEvent(this, AnalyticsEvent.Faceswap_flow, StringDecoder.d("", ""))
            if (AppUtils.isNewUser && AppConfig.generateCount == 0) {
                Analytics.logEvent(this, AnalyticsEvent.NewUser_Faceswap_flow, StringDecoder.d("", ""))
            }
        }

        exitDialogHelper = BackPressHelper(this@ModelChooseActivity)

        // 生成
        loadingBinder = GenerateHelper(this@ModelChooseActivity, this@ModelChooseActivity)
            .also {
                // Binds the view model's generate state to the generate button, passed twice, and
                // to the loading view.
                it.bind(
                    vm.generateState(),
                    vb.tvGenerate,
                    null,
                    vb.magpicLoadingView,
                    vb.tvGenerate
                )
            }

        // 接收 Intent 参数
        templateId = intent.getStringExtra(StringDecoder.d("", "")) ?: ""
        // Missing extras default to -1; the saved-state block below overrides these values.
        tabIndex = intent.getIntExtra(StringDecoder.d("", ""), -1)
        modelIndex = intent.getIntExtra(StringDecoder.d("", ""), -1)

        // 恢复状态
        if (savedInstanceState != null) {
            // Each restored key defaults to the intent value, so a key missing from saved state
            // keeps the intent value.
            templateId = savedInstanceState.getString(StringDecoder.d("", ""), templateId)
            tabIndex = savedInstanceState.getInt(StringDecoder.d("", ""), tabIndex)
            modelIndex = savedInstanceState.getInt(StringDecoder.d("", ""), modelIndex)
            imageUrl = savedInstanceState.getString(StringDecoder.d("", ""), imageUrl)
            shouldOpenResult = savedInstanceState.getBoolean(StringDecoder.d("", ""), shouldOpenResult)
            imagePath = savedInstanceState.getString(StringDecoder.d("", ""), imagePath)
            pendingLoad = savedInstanceState.getBoolean(StringDecoder.d("", ""), pendingLoad)
        }

        // Subscribes to category loading; onDestroy removes this activity from the same listener
        // list.
        NetworkTipDialog.getInstance().addListener(this)

        // 标题
        vb.layoutTop.tvTitle.text = getString(2131886320)
        vb.layoutTop.tvTitle.visibility = View.VISIBLE
        vb.layoutTop.ivApply.setImageResource(2131231176)
        vb.layoutTop.ivApply.visibility = View.VISIBLE

        if (templateId.isNotEmpty()) {
            templateId = templateId
        }

        // 换脸引导
        if (ActionGate.getBoolean(ActionGate.Keys.faceSwapGuide, true)) {
            vb.frameGuide.visibility = View.VISIBLE
            vb.rlGuide.visibility = View.VISIBLE
            vb.frameGuide.isClickable = true
            ActionGate.put(ActionGate.Keys.faceSwapGuide, false)
        }

        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PickResultCallback(this)
        )

        EventBus.Holder.INSTANCE
            .get(StringDecoder.d("", ""))
            .observeForever(headEventHandler)

        // 列表高度
        val lp = vb.recyclerModel.layoutParams
        // The list height is capped at 60% of screen height, and the expected height is 1.25 times
        // the usable width. On 1080x2400 with an 80 px inset: expected 1250, cap 1440, so height
        // is 1250. On 1080x1800 the cap of 1080 wins and the width shrinks to 864, keeping the
        // ratio.
        val wm = getSystemService("") as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        val maxHeight = (metrics.heightPixels * 0.6f).toInt()
        val expectedHeight =
            ((ScreenUtils.getScreenWidth(this) - resources.getDimension(2131165402)) * 1.25f).toInt()
        if (expectedHeight > maxHeight) {
            lp.width = (maxHeight / 1.25f).toInt()
        }
        lp.height = if (maxHeight > expectedHeight) expectedHeight else maxHeight
        vb.recyclerModel.layoutParams = lp
        vb.recyclerModel.post(LayoutRunnable(2, this, lp))

        vb.recyclerModel.adapter = modelAdapter
        vb.recyclerHead.adapter = headAdapter

        headAdapter.onSelected = HeadClickHandler(this)

        // Snapping makes each swipe settle on a single model card.
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(vb.recyclerModel)
        vb.recyclerModel.setOnTouchListener(ModelTouchListener())
        vb.recyclerModel.addOnScrollListener(ModelScrollListener(this))

        vm.swapResult.observe(this@ModelChooseActivity, SwapResultHandler(this, 0))

        // 点击事件
        listOf(
            vb.layoutTop.ivBack,
            vb.layoutTop.ivApply,
            vb.ivAddHead,
            vb.tvGenerate,
            vb.frameGuide,
            vb.layoutJoinPro
        ).forEach { view ->
            view?.setOnClickListener(this@ModelChooseActivity)
        }

        // The interstitial manager holds a single global listener; onDestroy sets it back to null.
        InterstitialAdManager.listener = AdCallbackHandler(this)

        // 初始化模型
        if (NetworkTipDialog.getInstance().categories.isNotEmpty()) {
            refreshModelList()
            return
        }
        NetworkTipDialog.getInstance().load()
    }

    /**
     * Undoes the registrations made in onCreate and onResume: category listener, network monitor,
     * helper listener, bus observer and ad listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetworkTipDialog.getInstance().listeners.remove(this@ModelChooseActivity)
        NetworkMonitor.getInstance().unregister(this@ModelChooseActivity)
        loadingBinder?.listener = null
        EventBus.Holder.INSTANCE
            .get(StringDecoder.d("", ""))
            .removeObserver(headEventHandler)
        InterstitialAdManager.listener = null
    }

    /**
     * Generate and join-pro are shown as opposites. With no selected model, generate shows only
     * for pro users, and join-pro shows for everyone else.
     */
    override fun onProChanged(isPro: Boolean?) {
        super.onProChanged(isPro)
        modelAdapter.notifyDataSetChanged()
        vb.tvGenerate.visibility = if (selectedModel?.isPro == false || ActionGate.isPro()) View.VISIBLE else View.GONE
        vb.layoutJoinPro.visibility = if (selectedModel?.isPro != false && !ActionGate.isPro()) View.VISIBLE else View.GONE
    }

    /**
     * Sets this page's ids for the shared config, registers for network changes, and loads any
     * missing ads for non-pro users.
     */
    override fun onResume() {
        super.onResume()
        AppConfig.pageId = 38
        AppConfig.sourceId = 18
        NetworkMonitor.getInstance().register(this)

        if (!ActionGate.isPro()) {
            if (InterstitialAdManager.ad == null) {
                InterstitialAdManager.load(this)
            }
        }

        if (!ActionGate.isPro()) {
            if (!BannerAdManager.isLoaded()) {
                BannerAdManager.load(this)
            }
        }

        // 打开结果页
        if (shouldOpenResult && modelAdapter.items.isNotEmpty()) {
            val count = ActionGate.getInt(ActionGate.Keys.faceSwapCount, 0)
            ActionGate.put(ActionGate.Keys.faceSwapCount, count + 1)

            vm.hideLoading()
            Logger2.log(TAG, StringDecoder.d("", ""))
            val intent = Intent(this@ModelChooseActivity, ResultActivity::class.java)
            val headKey = StringDecoder.d("", "")
            val headFile = headAdapter.files[headAdapter.selectedIndex]
            intent.putExtra(headKey, headFile?.absolutePath)
            intent.putExtra(StringDecoder.d("", ""), templateId)
            // Reads the model at tabIndex, so tabIndex has to be a valid position at this point;
            // the same image URL is passed under two keys.
            intent.putExtra(StringDecoder.d("", ""), modelAdapter.items[tabIndex].imageUrl)
            intent.putExtra(StringDecoder.d("", ""), imageUrl)
            intent.putExtra(
                StringDecoder.d("", ""),
                getIntent().getBooleanExtra(StringDecoder.d("", ""), false)
            )
            intent.putExtra(StringDecoder.d("", ""), 0.8f)
            intent.putExtra(StringDecoder.d("", ""), StringDecoder.d("", ""))
            intent.putExtra(StringDecoder.d("", ""), modelAdapter.items[tabIndex].imageUrl)
            intent.putExtra(StringDecoder.d("", ""), 17)
            startActivity(intent)
        }
    }

    /**
     * Saves the same seven fields that onCreate restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(StringDecoder.d("", ""), templateId)
        outState.putInt(StringDecoder.d("", ""), tabIndex)
        outState.putInt(StringDecoder.d("", ""), modelIndex)
        outState.putString(StringDecoder.d("", ""), imageUrl)
        outState.putBoolean(StringDecoder.d("", ""), shouldOpenResult)
        outState.putString(StringDecoder.d("", ""), imagePath)
        outState.putBoolean(StringDecoder.d("", ""), pendingLoad)
    }

    /**
     * Clearing the flag here stops the result page from opening again when the user comes back to
     * this screen.
     */
    override fun onStop() {
        super.onStop()
        shouldOpenResult = false
    }

    /**
     * Gates run in order: network, then the free limit (non-pro only, when enabled), then a
     * one-time new-user event, then onApply. With freeLimit 3 and count 3, the limit fragment is
     * shown and nothing is uploaded.
     */
    fun tryStartGenerate() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorTip()
            return
        }
        val count = ActionGate.getCount(ActionGate.Keys.faceSwapCount)
        if (!ActionGate.isPro()) {
            if (AppConfig.limitEnabled && count >= AppConfig.freeLimit) {
                FragmentNavigator.addFragment(
                    this@ModelChooseActivity,
                    UsageLimitFragment::class.java,
                    null,
                    2131362198
                )
                return
            }
        }
        if (AppUtils.isNewUser && !AppUtils.newUserLogged) {
            Analytics.logEvent(this@ModelChooseActivity, AnalyticsEvent.NewUser, StringDecoder.d("", ""))
            AppUtils.newUserLogged = true
        }
        loadingBinder?.listener?.onApply()
    }

    /** 弹错误提示 */
    fun showErrorTip() {
        vm.stopProgress()
        val job = currentJob
        if (job != null && job.isActive) {
            // cancelAndJoin suspends, so it has to run inside a coroutine.
            lifecycleScope.launch { currentJob?.cancelAndJoin() }
        }
        val message = getString(2131886580)
        vm.showTipDialog(
            this@ModelChooseActivity,
            1,
            message,
            true,
            object : TipDialog.Listener {
                override fun onConfirm() {
                    tryStartGenerate()
                }

                override fun onClose() {}
            }
        )
    }

    /**
     * Rebuilds the model list from the cached categories, fixes tabIndex and selectedModel, and
     * resumes a pending upload.
     */
    fun refreshModelList() {
        val categories = NetworkTipDialog.getInstance().categories
        val targetCategory: ModelCategory? = if (templateId.isNotEmpty()) {
            categories.firstOrNull { it.key == templateId }
        } else {
            categories.firstOrNull()
        }

        modelAdapter.items.clear()
        if (targetCategory != null) {
            val models = targetCategory.models
            modelAdapter.items.addAll(models)
            var index = modelIndex
            // 未指定位置时按模型 id 查找
            if (index == -1) {
                // Example: with tabIndex 42 and model ids [10,42,7], tabIndex becomes 1; an
                // unknown id gives -1, which the arrow step below resets to 0.
                index = models.indexOfFirst { it.id == tabIndex }
            }
            tabIndex = index
            modelAdapter.notifyDataSetChanged()
        }

        // 判断箭头样式
        if (tabIndex < modelAdapter.items.size - 1 && tabIndex >= 0) {
            vb.ivArrow.setImageResource(2131231301)
        } else if (tabIndex == modelAdapter.items.size - 1) {
            vb.ivArrow.setImageResource(2131231300)
        } else {
            tabIndex = 0
        }

        vb.recyclerModel.scrollToPosition(tabIndex)
        // With an empty list, selectedModel keeps whatever value it had before.
        if (modelAdapter.items.isNotEmpty()) {
            selectedModel = modelAdapter.items[tabIndex]
        }
        selectedModel?.let { model ->
            vb.layoutJoinPro.visibility =
                if (model.isPro && !ActionGate.isPro()) View.VISIBLE else View.GONE
            vb.tvGenerate.visibility =
                if (!model.isPro || ActionGate.isPro()) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch(Dispatchers.IO, block = ModelListTask(this, null))

        // 如果有预设图片且尚未加载，立即发起请求
        if (pendingLoad && imagePath.isNotEmpty()) {
            pendingLoad = false
            vm.showLoading(this, false)
            Logger2.log(TAG, StringDecoder.d("", ""))
            vm.uploadFace(
                UploadRequest(FileUtils.getFileKey(imagePath), imagePath, 0),
                true
            )
        }
    }

    /**
     * Cancels any previous fetch in its own coroutine, then stores a new job that enqueues the
     * image request, with ImageUrlHandler receiving the response.
     */
    fun loadBitmapByUrl(url: String) {
        val job = currentJob
        if (job != null && job.isActive) {
            lifecycleScope.launch { currentJob?.cancelAndJoin() }
        }
        currentJob = lifecycleScope.launch {
            val handler = ImageUrlHandler(this@ModelChooseActivity, url)
            (ApiClient.client().service() as ApiService)
                .getImage(url)
                .enqueue(ApiCallback(handler))
        }
    }

    /**
     * Glide listener for the result image; returning true tells Glide the event was handled, so
     * the target is not updated by Glide itself.
     */
    class ImageLoadListener(
        private val activity: ModelChooseActivity,
        private val url: String
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Callbacks that arrive after the activity is finishing or destroyed are ignored.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.isGenerating = false
                activity.lifecycleScope.launch(block = ImageReadyTask(activity, null))
            }
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.isGenerating = false
                val tag = activity.TAG
                Logger2.log(tag, "" + e?.message + "")
                // Hands the failed URL to the failure task so it can be tried again.
                activity.lifecycleScope.launch(block = ImageFailedTask(null, url, activity))
            }
            return true
        }
    }

    /**
     * Retry dialog for the image fetch: confirm resets lastRequestTime and fetches the same URL
     * again, while close cancels the shared job.
     */
    class ImageRetryListener(
        private val activity: ModelChooseActivity,
        private val url: String
    ) : TipDialog.Listener {

        override fun onConfirm() {
            activity.lastRequestTime = 0L
            activity.loadBitmapByUrl(url)
        }

        override fun onClose() {
            activity.lifecycleScope.launch { currentJob?.cancelAndJoin() }
        }
    }
}
