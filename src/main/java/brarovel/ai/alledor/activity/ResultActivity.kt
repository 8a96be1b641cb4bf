/*
 * Shows the images of a generation reply and lets the user regenerate them or swap in a face
 * model. onCreate reads the reply, the prompt and the head path from the intent and wires the head
 * list. It also fills a pager with one face-model page per distinct store group, then either
 * refreshes or selects image 0. A regenerated reply comes back as event 266 through onChanged.
 * Edited versions replace the shown image through updateResult, which records them in the
 * companion's static maps keyed by image index or style id.
 */
package brarovel.ai.alledor.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.explore.MoreStyleAdapter2
import app.explore.ResultAdapter
import app.explore.TabPagerAdapter
import app.explore2.FaceModelFragment
import app.alledor.coroutines.VarArgsHolder
import app.model.AppDataStore
import com.bumptech.glide.Glide
import app.model.DisplayOptions
import app.model.Localizable
import app.model.Record
import brarovel.ai.alledor.databinding.ActivityResultBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.ResultViewModel
import cloud.talbetia.task.MivoViaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult
import network.ResultData
import strings.StringDecoder

/** Result screen for generated (text/image-to-image, expand) and face-swapped images. */
class ResultActivity : BaseActivity<ActivityResultBinding, ResultViewModel>(),
    AppUtils.TaggedActivityListener {

    @JvmField var resultKey = ""
    @JvmField var originalResult: String? = null
    @JvmField var editedResult: String? = null
    @JvmField var pendingRequest: String? = null
    @JvmField var faceInfo: Any? = null
    @JvmField var sourceKey = ""
    @JvmField var isSwapping = false
    @JvmField var headPath: String? = null
    @JvmField var headIndex = -1
    @JvmField var currentResult: ApiResult<ResultData>? = null
    @JvmField var resultData: ResultData? = null
    /**
     * The index of the shown result image. selectItem sets it, and isLocked and updateResult read
     * it.
     */
    @JvmField var currentIndex = 0
    /**
     * showResult copies this value into each new ResultAdapter. isLocked locks every index above
     * it, so with 0 every image after the first is locked for users whose flag is not set.
     */
    @JvmField var freeLimit = 0
    @JvmField var pendingIndex = -1
    @JvmField var resultPath: String? = null
    @JvmField var resultAdapter: ResultAdapter? = null
    @JvmField var styleAdapter: MoreStyleAdapter2? = null
    @JvmField var records = ArrayList<Record>()
    @JvmField var selectedModel: DisplayOptions? = null
    @JvmField var styleId = 0
    @JvmField var groupId = 0
    @JvmField var currentStyleId = 0
    @JvmField var currentStyle = ""
    @JvmField var currentModel = ""
    @JvmField var actionButton: View? = null
    @JvmField var galleryLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * True while the last path passed to updateResult was non-empty. isBackgroundRemoval returns
     * it, and isLogoShown depends on it.
     */
    var hasOverride = false
    /** Set through setEditing(bool) while an edited version is being made. */
    var isEditing = false

    /**
     * ResultStateFactory builds this adapter on first access, and the same instance is reused
     * afterwards.
     */
    val headAdapter by lazy(ResultStateFactory(this) as () -> HeadAdapter)
    /**
     * Kept as a Lazy and read through getPagerAdapter, so every caller gets the same
     * TabPagerAdapter.
     */
    private val pagerAdapter = lazy(ResultPagerFactory(this) as () -> TabPagerAdapter)

    fun getPagerAdapter(): TabPagerAdapter = pagerAdapter.value

    override val TAG: String get() = StringDecoder.d("", "")

    override val pageName: String get() = "ResultActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contains check keeps this screen from being added twice to the shared
        // taggedListeners list.
        if (!AppUtils.taggedListeners.contains(this)) AppUtils.taggedListeners.add(this)
        // 76 dp converted to pixels and stored in the static textMargin. At a density of 2.0 this
        // gives 152 px.
        textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76f, resources.displayMetrics)
        // showResult must run before the final resultData check in onCreate, because that check
        // reads what it sets.
        showResult(intent.getSerializableExtra("imageBean") as ApiResult<ResultData>?)
        vm.pageType = intent.getIntExtra("generateType", 0)
        vm.imageUrl = intent.getStringExtra("originImageUrl") ?: ""
        headPath = intent.getStringExtra(StringDecoder.d("", ""))
        sourceKey = intent.getStringExtra(StringDecoder.d("", "")) ?: ""
        // The launcher is registered inside onCreate, before the activity starts, as the Activity
        // Result API requires.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ResultLaunchCallback(this) as ActivityResultCallback<ActivityResult>
        )
        vb.recyclerHead.adapter = headAdapter
        vb.vpModel.adapter = getPagerAdapter()
        // The face-model pager: a page per face-model group of the store.
        val groups = MivoViaRepository.getInstance().groups
        // distinct drops repeated groups by equals, so a group listed twice gets only one page.
        // Each page's factory still receives the full list.
        for (group in groups.distinct()) getPagerAdapter().addPage(FaceModelFragment::class.java, (group as Localizable).label,
            ResultStyleFragmentFactory(group, this, groups) as () -> Any?)
        // The head frame is shown, and loaded on the IO dispatcher, only when the intent carried a
        // head path.
        if (headPath != null) {
            showFrameHead()
            lifecycleScope.launch(Dispatchers.IO, block = ResultHeadLoadCoroutine(this, -1, null) as suspend CoroutineScope.() -> Unit)
        }
        vm.prompt = intent.getStringExtra("g_prompt") ?: ""
        // promptText starts equal to the intent's prompt. showReedit passes promptText to the
        // dialog.
        vm.promptText = vm.prompt
        vb.tvGenerate.setOnClickListener { showReedit() }
        vm.imagesLoaded.observe(this) { onImagesLoaded() }
        // isNullOrEmpty is true for a null reply, null data or an empty list. In any of those
        // cases the result is refreshed instead of image 0 being selected.
        if (resultData?.items.isNullOrEmpty()) refreshResult() else selectItem(0)
    }

    /** The re-edit dialog: the prompt and the style grid; its generate button makes a new result here (event 266). */
    fun showReedit() {
        @Suppress("UNCHECKED_CAST")
        vm.buildStyleList(MivoViaRepository.getInstance().styleLiveData.value as List<Record>? ?: emptyList(), records)
        vm.showReeditDialog(this, vm.promptText, "", records, -1, -1, false, false)
    }

    override fun onChanged(value: VarArgsHolder) {
        super.onChanged(value)
        // Other event codes are handled only by the base class.
        if (value.code == 266) {
            @Suppress("UNCHECKED_CAST")
            showResult(value.args[0] as ApiResult<ResultData>)
            // The new images are loaded first (runResultRefresh); the loading goes once all are in (onImagesLoaded).
            if (resultData?.items.isNullOrEmpty()) vm.hideLoading()
            else lifecycleScope.launch(Dispatchers.IO) { runResultRefresh() }
        }
    }

    /** Every image of a regenerated result is loaded (vm.imagesLoaded): the loading goes and the first one shows. */
    fun onImagesLoaded() {
        vm.hideLoading()
        if (!resultData?.items.isNullOrEmpty()) selectItem(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isSaveInstanceState || isChangingConfigurations) AppUtils.taggedListeners.remove(this)
    }

    /** The generation reply whose images the screen shows. */
    fun showResult(result: ApiResult<ResultData>?) {
        currentResult = result
        resultData = result?.data
        // A fresh adapter is made for each reply and is given the freeLimit that is current at
        // that moment.
        resultAdapter = ResultAdapter(this, resultData?.items).also { it.activity2 = this; it.freeLimit = freeLimit }
    }

    /** Shows result image [index] in the preview (ResultGlideListener retries a failed load). */
    fun selectItem(index: Int) {
        currentIndex = index
        // currentIndex is set before loading starts, so isLocked and updateResult see the new
        // index while the image is still loading.
        ResultImageLoader(this, index, ResultGlideListener(this, index)).run()
    }

    fun refreshResult() {
        ResultRefreshAction(this).invoke()
    }

    fun startRequest(request: String?, showTip: Boolean) {
        pendingRequest = request
        // These two fields are set before the null check. A null request therefore still leaves a
        // swap marked as running until onTipClosed clears both.
        isSwapping = true
        vm.uploadImage(request ?: return)
    }

    fun startTask() {
        vm.generateResult(this, vm.prompt)
    }

    fun onTipClosed() {
        isSwapping = false
        pendingRequest = null
    }

    fun onLimitDialogDismissed() {
        refreshResult()
    }

    /**
     * With freeLimit 2 and the flag not set, index 2 is open and index 3 is locked. When the flag
     * is set, nothing is locked.
     */
    fun isLocked(): Boolean = !AppDataStore.checkFlagSet() && currentIndex > freeLimit

    /** The shown image is an edited (background-removed) version from [overridePaths]. */
    fun isBackgroundRemoval(): Boolean = hasOverride

    /**
     * The logo shows only for users whose flag is not set and whose shown image is not an edited
     * version.
     */
    fun isLogoShown(): Boolean = !AppDataStore.checkFlagSet() && !isBackgroundRemoval()

    fun setActionEnabled(enabled: Boolean) {
        actionButton?.isEnabled = enabled
    }

    fun showFrameHead() {
        vb.frameHead.visibility = View.VISIBLE
    }

    /** Item [styleId] of group [groupId] in [groups] (a list of Localizable). */
    fun findModel(styleId: Int, groupId: Int, groups: List<*>): DisplayOptions? =
        (groups.getOrNull(groupId) as Localizable?)?.items?.getOrNull(styleId)

    /** Shows [path] in place of the current result; an empty path goes back to the original image. */
    fun updateResult(path: String) {
        // overridePaths is keyed by image index, and an empty path is stored there too.
        overridePaths[currentIndex] = path
        hasOverride = path.isNotEmpty()
        // When the path is empty, resultPath falls back to the reply's item at currentIndex. It is
        // null when that index is out of range.
        resultPath = path.ifEmpty { resultData?.items?.getOrNull(currentIndex) as String? }
        // resultPathCache is keyed by style id, not by image index, and takes only non-empty
        // paths, so clearing the override leaves an earlier entry there.
        if (path.isNotEmpty()) resultPathCache[currentStyleId] = path
        // An empty path reloads the original through selectItem. Otherwise Glide's submit() loads
        // the path without a target view, and ResultGlideListener receives the outcome.
        if (path.isEmpty()) selectItem(currentIndex)
        else Glide.with(this).load(path).addListener(ResultGlideListener(this, currentIndex)).submit()
        refreshResult()
    }

    /** The layout has no feedback view yet; the answer is kept in [feedbackCache]. */
    fun updateFeedbackView() {
        refreshResult()
    }

    fun onDialogConfirm() {
        finish()
    }

    fun onDialogCancel() {
    }

    companion object {
        /**
         * These maps live in the companion object, so they are shared by every ResultActivity and
         * their entries carry over from one result screen to the next.
         */
        @JvmField val labelMap = HashMap<Int, String>()
        @JvmField val resultCache = LinkedHashMap<String, String?>()
        @JvmField val resultPathCache = HashMap<Int, String>()
        @JvmField val feedbackCache = HashMap<Int, String?>()
        @JvmField val overridePaths = HashMap<Int, String>()
        @JvmField var textMargin = 0f
    }
}
