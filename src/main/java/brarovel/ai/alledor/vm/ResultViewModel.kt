/*
 * Drives the result screen's generation flow and its bottom re-edit dialog. showReeditDialog
 * builds the dialog and wires up its style grid. Clicks in that grid record a pending style in
 * pendingStyleText and pendingIndex. applyPendingSelection later commits that choice into
 * currentPrompt and the shared StyleCache selection. generateResult routes by pageType and the
 * AppConfig feature flags: it either regenerates from the result image or runs a content check
 * whose callback gets the prompt and a holder for the style text. reshowDialog reopens a hidden
 * dialog, and a few fields survive recreation through onSaveState and onRestoreState.
 */
package brarovel.ai.alledor.vm

import app.ui.misc.ScreenUtils
import app.ui.misc.EventBus
import app.ui.misc.ViewAnimUtils as FeedbackClickListener
import listeners.ClearTextClickListener
import listeners.CrownClickListener
import listeners.DecorLayoutListener
import listeners.DialogTouchListener
import listeners.GenerateClickListener
import listeners.ImageToImageCheckCallback
import listeners.ProEntranceClickListener
import listeners.ReeditDismissListener
import listeners.ShowKeyboardRunnable
import listeners.TextToImageCheckCallback
import listeners.TopStyleClickListener
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.StyleCache
import app.explore.MoreStyleAdapter2 as StyleAdapter
import androidx.appcompat.app.AppCompatActivity
import brarovel.ai.alledor.activity.BaseActivity
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import analytics.AnalyticsEvent
import analytics.Analytics
import core.ActionGate
import app.model.AppConfig
import app.model.Record as ScrollItem
import app.explore2.ConfirmDiscardFragment as ExitFragment
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ResultActivity
import brarovel.ai.alledor.utils.AppUtils
import navigation.ActivityStackHelper

/**
 * Extends FaceSwapGenerateVM. It overrides the start progress, the timeout and the progress-bar
 * drawing, and calls its generateFromImage for the regenerate path.
 */
class ResultViewModel(app: Application) : FaceSwapGenerateVM(app) {

    /**
     * Holds the latest dialog built by showReeditDialog, and each call replaces it. reshowDialog
     * reuses it, and PromptTextWatcher reads it to find the clear button.
     */
    var reeditDialog: Dialog? = null

    /**
     * A value of 17 makes isImageToImage true, and generateResult sends 18 through the
     * text-to-image check. Any other value makes generateResult do nothing.
     */
    var pageType = 0
    var imageUrl = ""
    var maskUrl = ""

    /**
     * Source image for the regenerate path. generateResult fills it from imageUrl when it is
     * empty, and that value then stays.
     */
    var resultImageUrl = ""

    var resultExtraUrl = ""

    var prompt = ""

    /**
     * Holds the committed style text. applyPendingSelection sets it, generateResult uses it as the
     * default style text, and saveStyleSelection posts it.
     */
    var currentPrompt = ""

    var styleText = ""

    var styleCount = 20

    var scale = 1.0f

    var promptText = ""

    var styleAdapter: StyleAdapter? = null

    var styleStateText = ""

    /**
     * These flags, together with promptText, are the only state written to and read back from the
     * saved-instance bundle. isShowSoftInputing also makes showReeditDialog open the keyboard.
     */
    var showingDialog = false
    var loadedAd = false

    var loadAdFailedCount = 0
    var time30s = false
    var isShowSoftInputing = false


    override fun getStartProgress(): Int = 0
    override fun getTimeout(): Int = 30 * 1000

    /**
     * Adapter position, header included, of the last locked style the user tapped; -1 means none.
     * reshowDialog restores it and ignores any negative value.
     */
    var selectedIndex = -1

    /**
     * The bar covers the part not yet done. Its width is the screen width minus two item margins,
     * scaled by the remaining percentage. For example, a 1080 px screen with 20 px margins gives
     * 1040, and at progress 25 the width is 780 px. In RTL layouts the bar is mirrored with
     * scaleX.
     */
    override fun updateProgressBar(activity: AppCompatActivity, progressBg: View) {
        val isRTL = try {
            activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        if (isRTL) {
            progressBg.scaleX = -1f
        }
        // At 100 the bar is hidden and its width is left unchanged. The visibility check skips
        // redundant sets.
        val forcedVisibility = if (progress == 100) View.GONE else View.VISIBLE
        if (progressBg.visibility != forcedVisibility) {
            progressBg.visibility = forcedVisibility
        }
        if (progress == 100) return

        val targetWidth =
            (ScreenUtils.getScreenWidth(activity) - activity.resources.getDimension(R.dimen.activity_item_margin) * 2)
        val width = (targetWidth * (100 - progress) / 100.0f).toInt()
        progressBg.layoutParams.width = width
        progressBg.requestLayout()
    }

    /**
     * Style chosen in the dialog but not yet committed. null means nothing is pending, and an
     * empty string means the user deselected.
     */
    var pendingStyleText: String? = null

    /**
     * Index paired with pendingStyleText: -2 means nothing is pending and -1 means deselected.
     */
    var pendingIndex = -2

    val stylePositionCache = HashMap<String, Int>()

    var pendingReedit = false

    val timeoutMs = 60_000

    /**
     * A null bundle leaves every field unchanged. The keys must match those in onSaveState,
     * including the 'time_30s' spelling.
     */
    override fun onRestoreState(bundle: Bundle?) {
        bundle ?: return
        promptText = bundle.getString("promptText").toString()
        showingDialog = bundle.getBoolean("showingDialog")
        loadedAd = bundle.getBoolean("loadedAd")
        loadAdFailedCount = bundle.getInt("loadAdFailedCount")
        time30s = bundle.getBoolean("time_30s")
        isShowSoftInputing = bundle.getBoolean("isShowSoftInputing")
    }

    override fun onSaveState(bundle: Bundle) {
        bundle.putString("promptText", promptText)
        bundle.putBoolean("showingDialog", showingDialog)
        bundle.putBoolean("loadedAd", loadedAd)
        bundle.putInt("loadAdFailedCount", loadAdFailedCount)
        bundle.putBoolean("time_30s", time30s)
        bundle.putBoolean("isShowSoftInputing", isShowSoftInputing)
    }

    /**
     * Builds a new dialog on every run. A dialog already showing is replaced only when force is
     * true, and nothing happens for a destroyed or finishing activity. initialPos preselects an
     * adapter position, and fromFooter means the grid has a leading header item.
     * initialFinalIdFromCaller shifts the recorded pendingIndex.
     */
    fun showReeditDialog(
        activity: ResultActivity,
        promptText: String,
        className: String,
        styleList: List<ScrollItem>,
        initialPos: Int,
        initialFinalIdFromCaller: Int,
        fromFooter: Boolean,
        force: Boolean
    ) {
        if (reeditDialog?.isShowing == true && !force) return
        if (activity.isDestroyed || activity.isFinishing) return
        reeditDialog?.dismiss()

        Analytics.logEvent(
            activity,
            if (isImageToImage()) {
                AnalyticsEvent.Image2imagePV
            } else {
                AnalyticsEvent.Text2imagePV
            },
            "ReeditPage"
        )

        reeditDialog = Dialog(activity, R.style.transparent_dialog)
        val dialog = reeditDialog!!
        // Shared mutable flag handed to the text watcher. animCrownEnd, created below, is shared
        // in the same way by the top-style, pro-entrance and dismiss listeners.
        val animEnd = Ref.BooleanRef()
        dialog.setContentView(R.layout.dialog_reedit)
        val root_layout = dialog.findViewById<ConstraintLayout>(R.id.root_layout)!!
        val anim_crown = dialog.findViewById<LinearLayout>(R.id.anim_crown)!!
        val ll_pro_entrance_goto = dialog.findViewById<RelativeLayout>(R.id.ll_pro_entrance_goto)!!
        val ll_top_style = dialog.findViewById<FrameLayout>(R.id.ll_top_style)!!
        val tv_top_style_state = dialog.findViewById<TextView>(R.id.tv_top_style_state)!!
        val et_reedit = dialog.findViewById<EditText>(R.id.et_reedit)!!
        val rcv_reedit_style = dialog.findViewById<RecyclerView>(R.id.rcv_reedit_style)!!
        val tv_style_hint = dialog.findViewById<TextView>(R.id.tv_style_hint)!!
        val view_line = dialog.findViewById<View>(R.id.v_ad_line)!!
        val view_ad = dialog.findViewById<View>(R.id.ad_layout)!!
        val ic_arrow = dialog.findViewById<AppCompatImageView>(R.id.ic_arrow)!!

        FeedbackClickListener.setVisible(ic_arrow, !ActionGate.isPro())
        val isRTL = try {
            activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        if (isRTL) {
            ic_arrow.setImageResource(R.drawable.ic_canvas_back_rtl)
        }
        // Touching the dialog background and scrolling the style grid both hide the keyboard
        // through this view model.
        root_layout.setOnTouchListener(DialogTouchListener(et_reedit, this))
        rcv_reedit_style.addOnScrollListener(KeyboardHideOnScroll(et_reedit, this))

        et_reedit.setText(promptText)

        // In image-to-image with masking on, the style picker is hidden entirely. Otherwise it
        // appears only when styleList has items.
        if (isImageToImage() && AppConfig.isMaskEnabled()) {
            FeedbackClickListener.setVisible(tv_style_hint, false)
            FeedbackClickListener.setVisible(rcv_reedit_style, false)
            FeedbackClickListener.setVisible(view_line, false)
        } else {
            if (styleList.isNotEmpty()) {
                FeedbackClickListener.setVisible(tv_style_hint, true)
                FeedbackClickListener.setVisible(rcv_reedit_style, true)
                FeedbackClickListener.setVisible(view_line, true)
                val key = if (isImageToImage()) StyleCache.IMAGE_KEY else StyleCache.TEXT_KEY
                rcv_reedit_style.layoutManager = GridLayoutManager(activity, 3)
                styleAdapter = StyleAdapter(activity, styleList, key, fromFooter, true)
                // Preselects only a non-negative position. notifyItemChanged runs before the
                // adapter is attached to the grid.
                if (initialPos >= 0) {
                    styleAdapter?.selectedPosition = initialPos
                    styleAdapter?.notifyItemChanged(initialPos)
                }
                rcv_reedit_style.adapter = styleAdapter
                styleAdapter?.listener = (object : StyleAdapter.OnStyleSelectedListener {
                    override fun onSelected(pos: Int) {
                        hideKeyboard(et_reedit)
                        val hasHeader = fromFooter
                        // With a header, adapter positions above 0 are one past their styleList
                        // index, while position 0 is used as-is. For example, with fromFooter
                        // true, pos 3 maps to styleList[2].
                        var idx = if (pos > zeroIndex && hasHeader) pos - 1 else pos
                        Analytics.logEvent(
                            activity,
                            AnalyticsEvent.EffectsPageClick,
                            "ReeditStyle"
                        )

                        val styleName = styleList[idx].name

                        if (isImageToImage()) {
                            Analytics.logEvent(
                                activity,
                                AnalyticsEvent.Image2image_Style_Click,
                                styleName
                            )
                            Analytics.logEvent(activity, AnalyticsEvent.Style_Click, styleName)
                        } else {
                            Analytics.logEvent(
                                activity,
                                AnalyticsEvent.Text2image_Style_Click,
                                styleName
                            )
                            Analytics.logEvent(activity, AnalyticsEvent.Style_Click, styleName)
                        }

                        // A locked style is not selected. The header-adjusted position is kept in
                        // selectedIndex so reshowDialog can highlight it after the pro screen, and
                        // the tap ends here.
                        if (styleList[idx].isLocked()) {
                            selectedIndex = idx + if (hasHeader) 1 else 0
                            styleStateText = ""
                            if (!isImageToImage()) {
                                activity.goProActivity("Text_StyleFlow", styleName)
                            } else {
                                activity.goProActivity("Image_StyleFlow", styleName)
                            }
                            return
                        }
                        // Tapping the already selected position clears the selection to -1. Any
                        // other tap moves the selection to pos.
                        val isSameClick = styleAdapter?.selectedPosition == pos
                        if (isSameClick) {
                            styleAdapter?.selectedPosition = -1
                        } else {
                            styleAdapter?.selectedPosition = pos
                        }
                        if (styleAdapter?.selectedPosition == -1) {
                            pendingStyleText = ""
                            pendingIndex = -1
                        } else {
                            pendingStyleText = styleName
                            // When the caller's id is at or above idx, the stored index is one
                            // lower. With initialFinalIdFromCaller 3, idx 2 becomes pendingIndex
                            // 1, while idx 5 stays 5.
                            if (initialFinalIdFromCaller >= idx) {
                                idx--
                            }
                            pendingIndex = idx
                        }
                        // A full refresh redraws both the previously and the newly highlighted
                        // cells.
                        styleAdapter?.notifyDataSetChanged()
                    }

                })
            }
        }
        // Runs once after layout and thins the divider line when the dialog is taller than the
        // usable screen.
        rcv_reedit_style.viewTreeObserver.addOnGlobalLayoutListener(
            DialogHeightLimiter(rcv_reedit_style, root_layout, activity, view_line)
        )
        reeditDialog?.findViewById<AppCompatImageView>(R.id.iv_generate)?.setOnClickListener(GenerateClickListener(this))
        reeditDialog?.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener(ClearTextClickListener(et_reedit))
        // Pro users see the top style entry; everyone else sees the crown animation and the pro
        // entrance. reshowDialog repeats this same split.
        FeedbackClickListener.setVisible(ll_top_style, ActionGate.isPro())
        FeedbackClickListener.setVisible(anim_crown, !ActionGate.isPro())
        FeedbackClickListener.setVisible(ll_pro_entrance_goto, !ActionGate.isPro())
        // The four leading spaces leave room for the pen icon. The ImageSpan on range 0 to 1 draws
        // the icon in place of the first space.
        val spannableString = SpannableStringBuilder(
            "    " + activity.getString(R.string.reedit_dialog_hint)
        )
        val drawable = ImageSpan(activity, R.drawable.ic_pen_default_a, 2)
        spannableString.setSpan(
            drawable, 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        et_reedit.hint = spannableString
        // The clear button starts visible only when the prompt is non-empty, and PromptTextWatcher
        // keeps it in sync afterwards.
        val visibility = if (et_reedit.text.toString().length > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        FeedbackClickListener.setVisible(
            reeditDialog?.findViewById<AppCompatImageView>(R.id.iv_close),
            visibility == View.VISIBLE
        )

        et_reedit.addTextChangedListener(PromptTextWatcher(animEnd, et_reedit, this))
        val animCrownEnd = Ref.BooleanRef()
        ll_top_style.setOnClickListener(TopStyleClickListener(et_reedit, this, activity, animCrownEnd))
        anim_crown.setOnClickListener(CrownClickListener(this, 0))

        ll_pro_entrance_goto.setOnClickListener(
            ProEntranceClickListener(et_reedit, this, activity, animCrownEnd, tv_top_style_state, ic_arrow, view_ad)
        )
        val decorLayoutListener = DecorLayoutListener(activity, this)
        // The same listener instance is also passed to the dismiss listener.
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(decorLayoutListener)

        // The dialog spans the full screen width, wraps its content height and sits at the bottom.
        reeditDialog?.window?.setLayout(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT)
        reeditDialog?.window?.setGravity(Gravity.BOTTOM)
        ScreenUtils.setStatusBarStyle(reeditDialog?.window!!, 6)
        styleStateText = ""
        reeditDialog?.show()
        // The keyboard opens 200 ms after the dialog is shown, when a class name was passed or the
        // keyboard was open before recreation.
        if (className.isNotEmpty() || isShowSoftInputing) {
            et_reedit.postDelayed(ShowKeyboardRunnable(et_reedit, activity), 200L)
        }
        reeditDialog?.setOnDismissListener(ReeditDismissListener(this, animCrownEnd, activity, decorLayoutListener))

        Analytics.logEvent(activity, AnalyticsEvent.PV, "ReeditPage")
    }

    /**
     * Does nothing for a non-focusable field. Otherwise it hides the soft keyboard and clears
     * focus.
     */
    fun hideKeyboard(text: EditText) {
        if (text.isFocusable) {
            val imm = appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(text.windowToken, 0)
            text.clearFocus()
        }
    }

    /**
     * Returns false when no dialog was ever built or the dialog is already showing. Otherwise it
     * reuses the existing dialog and restores a recorded locked-style position. It also re-applies
     * the pro visibility split, since pro status may have changed since the dialog was built.
     */
    fun reshowDialog(): Boolean {
        val existing = reeditDialog
        if (existing != null && !existing.isShowing) {
            val llTopStyle: FrameLayout? =
                existing.findViewById(R.id.ll_top_style)
            val animCrown: LinearLayout? = existing.findViewById(R.id.anim_crown)
            val llProEntranceGoto: RelativeLayout? = existing.findViewById(R.id.ll_pro_entrance_goto)

            styleAdapter?.let { adapter ->
                // 只要用户真选过有效索引，就恢复选中位置
                if (selectedIndex >= 0) {
                    adapter.selectedPosition = selectedIndex
                    adapter.notifyDataSetChanged()   // 不触发 onClick
                }
            }

            val visibility = if (ActionGate.isPro()) View.VISIBLE else View.GONE
            if (llTopStyle != null && llTopStyle.visibility != visibility) {
                llTopStyle.visibility = visibility
            }
            val visibility2 = if (!ActionGate.isPro()) View.VISIBLE else View.GONE
            if (animCrown != null && animCrown.visibility != visibility2) {
                animCrown.visibility = visibility2
            }
            val visibility3 = if (ActionGate.isPro()) View.GONE else View.VISIBLE
            if (llProEntranceGoto != null && llProEntranceGoto.visibility != visibility3) {
                llProEntranceGoto.visibility = visibility3
            }
            reeditDialog?.show()
            return true
        }
        return false
    }

    /**
     * Commits the style picked in the dialog and does nothing when none is pending. The StyleCache
     * selection for the current mode is replaced by pendingIndex, which is -1 after a deselect.
     * currentPrompt becomes the style text, which is empty in that case. Both pending fields are
     * then reset, so a second call does nothing.
     */
    fun applyPendingSelection() {
        val text = pendingStyleText ?: return
        currentPrompt = text

        val key = if (isImageToImage()) StyleCache.IMAGE_KEY else StyleCache.TEXT_KEY
        StyleCache.SELECTIONS[key]?.clear()
        StyleCache.SELECTIONS[key]?.add(pendingIndex)

        pendingStyleText = null
        pendingIndex = -2
    }


    /**
     * Refills styleList from it, putting recently used styles first. Each recent name found in it
     * is moved to the front in turn, so the last recent name ends up first. Other items follow in
     * their original order, and recent names missing from it are skipped. With recents [A, B] and
     * items [X, A, B], the result is [B, A, X]. If the list ends with 7 or fewer entries, 17 blank
     * items are appended, so 5 styles become 22 entries.
     */
    fun buildStyleList(
        it: List<ScrollItem>,
        styleList: ArrayList<ScrollItem>
    ) {
        styleList.clear()
        val recentStyles: List<String> = ActionGate.getRecentStyles(false)
        var i = 0
        if (recentStyles.isEmpty()) {
            styleList.addAll(it)
            if (styleList.size > 7) return

            while (i < 17) {
                styleList.add(ScrollItem(0, 1, "", "", ""))
                i++
            }
        } else {
            for (item in recentStyles) {
                for (j in it.indices) {
                    if ((item == it[j].name)) {
                        if (styleList.contains(it[j])) {
                            styleList.remove(it[j])
                        }
                        styleList.add(0, it[j])
                    } else if (!recentStyles.contains(it[j].name) && !styleList.contains(
                            it[j]
                        )
                    ) {
                        styleList.add(it[j])
                    }
                }
            }

            var k = 0
            if (styleList.size > 7) return

            while (k < 17) {
                styleList.add(ScrollItem(0, 1, "", "", ""))
                k++
            }
        }
    }

    fun isImageToImage(): Boolean =
        pageType == 17

    /**
     * Face-swap mode returns without doing anything. Regenerate mode shows the loading dialog and
     * regenerates from resultImageUrl. Otherwise pageType 17 requires imageUrl, plus maskUrl when
     * masking is on, and shows an error dialog if one is missing. Pages 17 and 18 then show
     * loading and call checkContent with a mode-specific callback.
     */
    fun generateResult(
        activity: BaseActivity<*, *>,
        prompt: String,
        styleText: String? = currentPrompt,
        refreshOptions: Boolean = true
    ) {
        if (isFaceSwapMode()) {
            return
        }
        if (isSpecialStyleMode()) {
            showSimpleLoadingDialog(activity)
            if (TextUtils.isEmpty(resultImageUrl)) {
                resultImageUrl = imageUrl
            }
            super.generateFromImage(activity, resultImageUrl, resultExtraUrl)
            return
        }

        // A null styleText falls back to currentPrompt. The value is placed in a mutable holder
        // that is handed to the callback.
        val finalStyleText = Ref.ObjectRef<String>()
        finalStyleText.element = styleText ?: currentPrompt

        // The activity's currentStyle mirrors currentPrompt, not the styleText argument.
        if (refreshOptions) {
            if (activity is ResultActivity) {
                activity.currentStyle = currentPrompt
            }
        }

        when (pageType) {
            17 -> {
                if (TextUtils.isEmpty(imageUrl)) {
                    AppUtils.reportException(Exception("imageUrl is null"))
                    showErrorDialog(activity)
                    return
                }
                if (AppConfig.isMaskEnabled()) {
                    if (TextUtils.isEmpty(maskUrl)) {
                        AppUtils.reportException(Exception("maskUrl is null"))
                        showErrorDialog(activity)
                        return
                    }
                }

                showSimpleLoadingDialog(activity)
                checkContent(
                    prompt,
                    ImageToImageCheckCallback(this, activity, prompt, finalStyleText)
                )
            }

            18 -> {
                showSimpleLoadingDialog(activity)
                checkContent(prompt, TextToImageCheckCallback(this, activity, prompt, finalStyleText))
            }
        }
    }

    /**
     * Regenerate and face swap apply only in image-to-image mode. generateResult checks face swap
     * first, so when both flags are on nothing is generated.
     */
    fun isSpecialStyleMode(): Boolean = (AppConfig.isImageRegenerateEnabled() && isImageToImage())

    fun isFaceSwapMode(): Boolean = (AppConfig.isFaceSwapEnabled() && isImageToImage())

    /**
     * Always false for text-to-image, whatever the flags are.
     */
    fun isAnyFeatureEnabled(): Boolean {
        if (!isImageToImage()) return false
        return AppConfig.isMaskEnabled() || AppConfig.isImageRegenerateEnabled() || AppConfig.isFaceSwapEnabled()
    }

    /**
     * Posts currentPrompt only in text mode, and only when the 'USE_TEXT_STYLE' channel has
     * observers.
     */
    fun saveStyleSelection() {
        if (!isImageToImage()) {
            val map = EventBus.Holder.INSTANCE
            if (map.get("USE_TEXT_STYLE").hasObservers()) {
                map.get("USE_TEXT_STYLE").post(currentPrompt)
            }
        }
    }

    fun isFaceOrStyleMode(): Boolean = isSpecialStyleMode() || isFaceSwapMode()

    /**
     * The exit screen gets exactly one flag, chosen by face-swap mode.
     */
    fun openExitPage(activity: BaseActivity<*, *>) {
        val bundle = Bundle()
        if (isFaceSwapMode()) {
            bundle.putBoolean("isFaceSwapResultExit", true)
        } else {
            bundle.putBoolean("isResultExit", true)
        }
        ActivityStackHelper.navigate(
            activity,
            ExitFragment::class.java,
            bundle,
            R.id.action_result_ai_exit
        )
    }

    /** The prompt check before generating (see checkPrompt): [onResult] gets (success, text). */
    fun checkContent(text: String, onResult: Function2<Any?, Any?, Any?>) = checkPrompt(text, onResult)

    /** Id of a generation that waits while another screen (the pro screen) covers the result; empty: none. */
    var pendingTaskId = ""

    /** The face model picked in the model pages: (model url, group name). */
    val modelSelection = androidx.lifecycle.MutableLiveData<Pair<String, String>>()

    fun selectModel(selection: androidx.lifecycle.MutableLiveData<Pair<String, String>>, modelUrl: String, groupName: String) {
        selection.value = Pair(modelUrl, groupName)
    }

    /** An upload, generation or face detection of this screen is still running. */
    fun isTaskRunning(): Boolean = hasActiveTask()

    /** A task runs or its loading dialog is still up. */
    fun isProcessing(): Boolean = hasActiveTask() || isLoadingShowing

    /** The result screen shows the face-model pages in face-swap mode. */
    fun hasModelPages(): Boolean = isFaceSwapMode()

    /**
     * Picks up the generation [taskId] that waited while [from] was covered: the screen keeps
     * [model], and the same prompt is generated again with [style] ([refreshOptions] as in
     * generateResult). [styles] and [stylePosition] are the style grid as the screen shows it.
     */
    fun resumeTask(
        activity: ResultActivity,
        taskId: String,
        from: String,
        styles: List<ScrollItem>,
        stylePosition: Int,
        style: String,
        model: String,
        refreshOptions: Boolean
    ) {
        if (taskId != pendingTaskId) return
        pendingTaskId = ""
        activity.currentModel = model
        generateResult(activity, prompt, style, refreshOptions)
    }

    companion object {
        const val zeroIndex = 0

        /**
         * Sets the icon, text color and selected state together, so the button and its label
         * always agree.
         */
        @JvmStatic
        fun applyToggleState(
            btn: AppCompatImageView,
            txt: TextView,
            selected: Boolean
        ) {
            if (selected) {
                btn.setImageResource(R.drawable.ic_app_arrow_hightlight_a)
                txt.setTextColor(Color.parseColor("#BB5DFF"))
            } else {
                btn.setImageResource(R.drawable.ic_arrow_lone_a)
                txt.setTextColor(Color.parseColor("#F7F2FF"))
            }
            btn.isSelected = selected
            txt.isSelected = selected
        }
    }
}
