/*
 * Runs the text-to-image screen, where the user enters or picks a prompt, chooses a style, an
 * aspect ratio and optionally an inspiration, then starts a generation. onViewCreated sets up the
 * adapters, listeners and observers: repository live data and event-bus channels, all observed on
 * the view lifecycle. Clicks go through onClick, and onClick and generateFromInput both pass the
 * prompt to the view model's checkPrompt with a callback. generate starts the request at once for
 * VIP users or when the ad is skipped. Otherwise it waits for a rewarded ad, and generateAfterAd
 * then starts it. The ratio, inspiration id, ad counters and style position live in fields that
 * are saved and restored across recreation, and setGenerating switches the button between its idle
 * and loading looks.
 */
package app.explore2

import fragment.GeneratePromptFragment
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdSelector
import app.alledor.coroutines.VarArgsHolder
import analytics.Analytics
import analytics.AnalyticsEvent
import app.callback.ObserverCallback
import androidx.lifecycle.lifecycleScope
import app.explore2.GenerateResetRunnable
import app.explore.InspirationAdapter
import app.explore.MainStyleAdapter
import app.explore.StyleAdapter
import app.model.AppConfig2
import app.model.AppDataStore
import app.model.StyleItem as InspirationItem
import app.model.MeasuredText
import app.model.Record
import app.navigation.FragmentNavigator
import strings.StringDecoder
import app.ui.misc.CloseClickListener as DialogCloseListener
import app.ui.misc.DialogHelper
import app.ui.misc.EventBus
import app.ui.misc.GuideDismissListener
import app.ui.misc.NetworkUtils
import app.ui.misc.PromptOverlayRunnable
import app.ui.misc.ScreenUtils
import app.ui.misc.ToastHelper
import app.util.KeyboardTracker
import app.util.Logger2
import cloud.talbetia.task.MivoViaRepository
import integrity.check.SignatureVerifier
import integrity.environment.EnvironmentVerifier
import integrity.pkg.PackageVerifier
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.ActivityObserver
import brarovel.ai.alledor.activity.DoubleTapListener
import brarovel.ai.alledor.activity.MainActivity
import brarovel.ai.alledor.activity.NewGuideActivity
import brarovel.ai.alledor.activity.TextGenerateActivity
import brarovel.ai.alledor.ad.AdHelper
import ads.AdManager
import brarovel.ai.alledor.ad.FullScreenAd
import brarovel.ai.alledor.databinding.ActivityTextGenerateBinding
import brarovel.ai.alledor.databinding.FragmentMainTextBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.MainTextViewModel
import brarovel.ai.alledor.widget.CropViewBackgroundView
import java.util.Arrays
import kotlinx.coroutines.Dispatchers

class MainTextFragment : BaseFragment<FragmentMainTextBinding, MainTextViewModel>(), View.OnClickListener, StyleAdapter.OnSelectListener {
    /**
     * Saved and restored with the instance state; when restored from a bundle that lacks it, it
     * defaults to true.
     */
    @JvmField
    var showRatioHint: Boolean = false
    @JvmField
    var isGenerating: Boolean = false
    /**
     * generate skips the rewarded ad once this exceeds 3, so the fourth retry onwards starts
     * without an ad.
     */
    @JvmField
    var adRetryCount: Int = 0
    @JvmField
    var adCompleted: Boolean = false
    /**
     * Set when the style-list dialog is opened from onClick, so that onActivityResult can forward
     * results to it.
     */
    var childFragment: androidx.fragment.app.Fragment? = null
    /**
     * Set by every branch of generate that actually starts a request; onStart consumes and clears
     * it.
     */
    @JvmField
    var pendingGenerate: Boolean = false
    lateinit var styleAdapter: StyleAdapter
    var inspirationAdapter: InspirationAdapter? = null
    @JvmField
    var styleLayoutManager: LinearLayoutManager? = null
    /**
     * The same list instance is handed to StyleAdapter, so filling it here changes what the
     * adapter shows.
     */
    @JvmField
    val styleList = ArrayList<Record>()
    @JvmField
    var ratioId: String = StringDecoder.decode("", "")
    var ratioText: String = StringDecoder.decode("", "")
    /**
     * Width divided by height of the chosen ratio; applyRatio uses it to size the preview box.
     */
    @JvmField
    var ratio: Float = 1.0f
    /**
     * Filled by onInspirationClick and passed along to every startGenerate call.
     */
    @JvmField
    var selectedInspirationId: String = ""
    /**
     * Carries the 30-second reset posted by generate; onDestroy clears it.
     */
    @JvmField
    val handler: Handler = Handler()
    /**
     * -1 means no style is waiting; onItemSelected stores the index here before opening the paid
     * screen.
     */
    var selectedStylePosition: Int = -1

    /**
     * Results go to the open child dialog first. Only when no child exists, request 330 came back
     * with RESULT_OK and the extra matches does the stored style go through onItemSelected again;
     * it is toggled only if that record is no longer active.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.childFragment?.onActivityResult(requestCode, resultCode, data)
        if (this.childFragment == null && requestCode == 330 && resultCode == -1 && data?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")) {
            onItemSelected(this.selectedStylePosition)
        }
    }

    /**
     * Detaches this fragment from four event-bus channels and removes three keys. It also empties
     * the static selection map shared through MainStyleAdapter and drops all pending handler work,
     * including a pending generate reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.Holder.INSTANCE
        eventBus.get(StringDecoder.decode("", "")).removeObservers(this)
        eventBus.get(StringDecoder.decode("", "")).removeObservers(this)
        eventBus.get(MainTextFragment::class.java.getName()).removeObservers(this)
        eventBus.get(StringDecoder.decode("", "")).removeObservers(this)
        eventBus.remove(StringDecoder.decode("", ""), MainTextFragment::class.java.getName(), StringDecoder.decode("", ""))
        MainStyleAdapter.selectionsByType.clear()
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Restarts the guide bounce whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(p0: Boolean) {
        super.onHiddenChanged(p0)
        if (!p0) {
            // The values 0, -13, 0, -13, 0 over 1000 ms with a linear interpolator give two equal
            // bounces of 13 units, each lasting 500 ms.
            val animator = ObjectAnimator.ofFloat(this.binding.animGuide, "", *floatArrayOf(0.0f, -13.0f, 0.0f, -13.0f, 0.0f))
            animator.setInterpolator(LinearInterpolator())
            animator.setDuration(1000)
            animator.start()
        }
    }

    /**
     * Makes sure the generate button is visible again when the screen is left.
     */
    override fun onPause() {
        super.onPause()
        val view = this.binding.rltGenerate
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Each value written here is read back in onActivityCreated, except the style position, which
     * onViewCreated reads.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString(StringDecoder.decode("", ""), this.selectedInspirationId)
        bundle.putString(StringDecoder.decode("", ""), this.ratioId)
        bundle.putFloat(StringDecoder.decode("", ""), this.ratio)
        bundle.putBoolean(StringDecoder.decode("", ""), this.showRatioHint)
        bundle.putString(StringDecoder.decode("", ""), this.binding.tvRatio.getText().toString())
        bundle.putBoolean(StringDecoder.decode("", ""), this.isGenerating)
        bundle.putInt(StringDecoder.decode("", ""), this.adRetryCount)
        bundle.putBoolean(StringDecoder.decode("", ""), this.adCompleted)
        bundle.putInt(StringDecoder.decode("", ""), this.selectedStylePosition)
    }

    /**
     * Replays the guide bounce, then re-checks the new-style badge and redraws the style list,
     * since stored flags may have changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        val animator = ObjectAnimator.ofFloat(this.binding.animGuide, "", *floatArrayOf(0.0f, -13.0f, 0.0f, -13.0f, 0.0f))
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(1000)
        animator.start()
        refreshNewStyleBadge()
        this.styleAdapter.notifyDataSetChanged()
    }

    /**
     * Runs after a generation was started from here. The flag is cleared before the job is
     * launched, so one start triggers only one update. The job runs on the IO dispatcher and is
     * not tied to this fragment's lifecycle.
     */
    override fun onStart() {
        super.onStart()
        if (this.pendingGenerate) {
            scrollToTop()
            this.pendingGenerate = false
            val styleSeedPrompt = this.styleAdapter.getStyleSeedPrompt()
            CoroutineScope(Dispatchers.IO).launch(block = StyleDataUpdateJob(this, styleSeedPrompt, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Wires the whole screen; the lateinit styleAdapter used by onStart and onResume is assigned
     * here.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (AppUtils.isNewUser) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.Guided_Text2imagePV, StringDecoder.decode("", ""))
        }
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a bundle without it selects position 0
            // rather than -1.
            this.selectedStylePosition = bundle.getInt(StringDecoder.decode("", ""))
        }
        val requireHostActivity = hostActivity
        SignatureVerifier.verifySignature(requireHostActivity)
        EnvironmentVerifier.verify(requireHostActivity)
        // Evaluated as (bundle == null && VIP) || new user. A new user therefore sees the guide
        // check even after recreation, while a VIP sees it only on a fresh start.
        if (bundle == null && AppDataStore.isVip() || AppUtils.isNewUser) {
            // The guide is shown if any one of the three guide flags is still unset and no other
            // tip dialog is open.
            if ((!AppDataStore.isFlagSet(AppDataStore.Keys.textGuideShown)
                        || !AppDataStore.getBoolean(AppDataStore.Keys.otherGuideShown, false)
                        || !AppDataStore.getBoolean(AppDataStore.Keys.lastGuideShown, false))
                && !DialogHelper.isTipShowing && activity != null && view != null
            ) {
                val guideActivity = hostActivity
                val rltInput = binding.rltInput
                val dismissCallback = MainTextCallback(this, 0)
                val shownFragment = (guideActivity as? MainActivity)?.activeFragment
                // The guide is skipped while the host is closing or its current fragment is hidden
                if (!guideActivity.isFinishing && !guideActivity.isDestroyed && (shownFragment == null || !shownFragment.isHidden)) {
                    // This shared flag stops a second tip dialog from opening while this one is
                    // up.
                    DialogHelper.isTipShowing = true
                    val floatRef = Ref.FloatRef()
                    val textRef = Ref.ObjectRef<String>()
                    textRef.element = ""
                    val inflate = LayoutInflater.from(guideActivity).inflate(R.layout.dialog_guide, null as ViewGroup?)
                    val linearLayout = inflate.findViewById<ViewGroup>(R.id.layoutGuide)
                    val dialog = Dialog(guideActivity, R.style.NoTitleDialog)
                    dialog.setContentView(inflate)
                    // -1, -1 is MATCH_PARENT in both directions, so the dialog covers the whole
                    // window.
                    dialog.getWindow()!!.setLayout(-1, -1)
                    val maskView = inflate.findViewById<View>(R.id.vGuideMask) as CropViewBackgroundView
                    // Posting to the input row defers the overlay setup until after the row has
                    // been laid out.
                    rltInput.post(PromptOverlayRunnable(rltInput, maskView, guideActivity, linearLayout, floatRef, textRef))
                    inflate.setBackground(null)
                    inflate.setOnClickListener(DialogCloseListener(dialog, 0))
                    dialog.setOnDismissListener(GuideDismissListener(rltInput, textRef, guideActivity, dismissCallback))
                    // The real input row is hidden while the guide shows, and the dismiss listener
                    // is handed the same view.
                    if (rltInput.getVisibility() != View.INVISIBLE) {
                        rltInput.setVisibility(View.INVISIBLE)
                    }
                    // Marked before the dialog appears, so a crash or rotation mid-guide will not
                    // show it again.
                    AppDataStore.put(AppDataStore.Keys.textGuideShown, true)
                    // The window flag is set only around show and cleared right after it, so it
                    // affects only how the dialog first appears.
                    dialog.getWindow()!!.setFlags(8, 8)
                    dialog.show()
                    ScreenUtils.setStatusBarStyle(dialog.getWindow()!!, 4)
                    dialog.getWindow()!!.clearFlags(8)
                }
            }
        }
        // -1 means the new-user flow has not been logged yet. Setting it to 4 makes this event
        // fire once.
        if (AppUtils.isNewUser && AppConfig2.newUserFlowStep == -1) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.NewUser_Text2img_flow, StringDecoder.decode("", ""))
            AppConfig2.newUserFlowStep = 4
        }
        val view1 = binding.ivAd
        val r = AppDataStore.isVip()
        // The ad entry is hidden for VIP users and shown otherwise; the view is touched only when
        // the visibility differs.
        if (view1 != null) {
            val visibility = if (r) View.GONE else View.VISIBLE
            if (view1.getVisibility() != visibility) {
                view1.setVisibility(visibility)
            }
        }
        this.styleAdapter = StyleAdapter(requireContext(), this.styleList, MainStyleAdapter.TYPE_TEXT)
        // Orientation 0 is horizontal, not reversed.
        this.styleLayoutManager = LinearLayoutManager(context, 0, false)
        this.binding.rvStyle.setLayoutManager(this.styleLayoutManager)
        this.binding.rvStyle.setAdapter(this.styleAdapter)
        this.inspirationAdapter = InspirationAdapter(requireContext())
        this.binding.rvInspiration.setLayoutManager(GridLayoutManager(context, 2))
        this.binding.rvInspiration.setAdapter(this.inspirationAdapter)
        viewModel.initBinding(this.binding)
        if (hostActivity is TextGenerateActivity) {
            val textGenerateActivity = hostActivity as TextGenerateActivity
            (textGenerateActivity.vb as ActivityTextGenerateBinding).layoutTopBar.layoutTop.setOnTouchListener(DoubleTapListener(Ref.LongRef(), ActionCallback(this)))
        }
        val requireHostActivity2 = hostActivity
        // A layout direction of 1 is right-to-left; any failure reading the configuration is
        // treated as left-to-right.
        val isRtl = try {
            requireHostActivity2.getResources().getConfiguration().getLayoutDirection() == 1
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            false
        }
        if (isRtl) {
            this.binding.ivAd.setImageResource(R.drawable.img_store_rtl)
            this.binding.ivStyleNew.setImageResource(R.drawable.bg_text_new_ar)
        }
        viewModel
        // Both repository streams are observed on the view lifecycle, so the callbacks stop when
        // the view is destroyed, even though the fragment may live on.
        MivoViaRepository.getInstance().styleLiveData.observe(this.getViewLifecycleOwner(), ObserverWrapper(ListResultCallback(this)))
        viewModel
        MivoViaRepository.getInstance().inspirationLiveData.observe(this.getViewLifecycleOwner(), ObserverWrapper(ActivityObserver(this, 1)))
        this.binding.etInput.setOnFocusChangeListener(MainTextFocusListener(this))
        this.binding.etInput.setOnTouchListener(TextInputTouchListener(this))
        this.binding.appbar.addOnOffsetChangedListener(AppBarScrollListener(this))
        val editText = this.binding.etInput
        editText.addTextChangedListener(MainTextWatcher(this))
        // Every view listed here shares this fragment's onClick, which tells them apart by
        // identity.
        val listOf = arrayOf<View?>(
            this.binding.ivClear,
            this.binding.rltGenerate,
            this.binding.lltGeneratePrompt,
            this.binding.layoutRatio,
            this.binding.lltAll,
            this.binding.ivToTop,
            this.binding.animGuide,
            this.binding.tvPrompt,
            this.binding.lltRandom
        )
        for (view2 in listOf) {
            view2?.setOnClickListener(this)
        }
        this.styleAdapter.selectListener = this
        val inspirationAdapter = this.inspirationAdapter
        inspirationAdapter?.glideLoader = this
        val eventBus = EventBus.Holder.INSTANCE
        eventBus.get(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(SelectedStyleCallback(this)))
        // The channel keyed by this class name is also the one passed to showNetworkError in
        // onClick.
        eventBus.get(MainTextFragment::class.java.getName()).observe(this.getViewLifecycleOwner(), GenerateTriggerObserver(this))
        eventBus.get(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ObserverCallback(this, 1)))
        eventBus.get(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ScrollToItemHandler(this)))
        this.binding.lavGenerate.addAnimatorListener(MainTextAnimatorListener(this))
        lifecycleScope.launch(block = MainTextGenerateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = MainTextDiceCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        eventBus.get(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ConditionalRefreshHandler(this)))
        // Starts with the first ratio entry; onActivityCreated runs afterwards and replaces these
        // fields with saved values when a bundle exists.
        this.applyRatio(AppConfig2.ratioList[0])
    }

    /**
     * Reads back what onSaveInstanceState wrote, giving empty strings, 1.0, false or 0 when a key
     * is missing; showRatioHint is the exception and defaults to true.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (bundle != null) {
            this.selectedInspirationId = bundle.getString(StringDecoder.decode("", ""), "")
            this.ratioId = bundle.getString(StringDecoder.decode("", ""), "")
            this.ratio = bundle.getFloat(StringDecoder.decode("", ""), 1.0f)
            this.showRatioHint = bundle.getBoolean(StringDecoder.decode("", ""), true)
            this.ratioText = bundle.getString(StringDecoder.decode("", ""), "")
            // Only the label is restored here; the preview box keeps the size set by applyRatio.
            this.binding.tvRatio.setText(this.ratioText)
            this.isGenerating = bundle.getBoolean(StringDecoder.decode("", ""), false)
            this.adRetryCount = bundle.getInt(StringDecoder.decode("", ""), 0)
            this.adCompleted = bundle.getBoolean(StringDecoder.decode("", ""))
        }
    }

    /**
     * getOrNull keeps the analytics calls from throwing on -1. A negative or inactive position
     * only toggles selection, while an active record opens the paid screen and remembers the
     * position for onActivityResult.
     */
    override fun onItemSelected(position: Int) {
        Analytics.logEvent(requireContext(), AnalyticsEvent.Text2image_Style_Click, this.styleList.getOrNull(position)?.url)
        Analytics.logEvent(requireContext(), AnalyticsEvent.Style_Click, this.styleList.getOrNull(position)?.url)
        if (position < 0 || !this.styleList[position].isActive()) {
            this.styleAdapter.toggleSelection(position)
        } else {
            this.selectedStylePosition = position
            openProActivity(StringDecoder.decode("", ""), this.styleList[position].url)
        }
    }

    /**
     * Adapts a Kotlin function to LiveData's Observer. Two wrappers are equal when they wrap the
     * same function, so removing an observer with a new wrapper around the same function still
     * matches.
     */
    class ObserverWrapper<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Only code 16 whose first argument is a MeasuredText is handled; any other payload is
     * ignored.
     */
    override fun onChanged(value: VarArgsHolder) {
        if (value.code == 16) {
            val args = value.args
            if (args.isNotEmpty()) {
                val obj = args[0]
                if (obj is MeasuredText) {
                    this.applyRatio(obj)
                }
            }
        }
    }

    /**
     * The ad entry shows only when the value is exactly false; null and true both hide it.
     */
    override fun onVisibilityChanged(bool: Boolean?) {
        val view = this.binding.ivAd
        val visibility = if (bool == false) View.VISIBLE else View.GONE
        if (view != null) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility)
            }
        }
    }

    /**
     * Picks one of three paths. VIP users start at once. Non-VIP users also start at once when the
     * full-screen ad says to skip or after more than 3 ad retries, and the button text switches to
     * the generate-during-video string. Otherwise the loading state stays on while a rewarded ad
     * is requested.
     */
    fun generate(str: String, z: Boolean) {
        AppConfig2.generateFrom = 17
        AppUtils.hideKeyboard(hostActivity)
        // The trimmed input is sent alongside str, which may differ from what was typed.
        val stringBuilder2: String = binding.etInput.getText()?.toString().toString().trim()
        if (AppDataStore.isVip()) {
            val str2 = this.ratioId
            val styleSeedPrompt = this.styleAdapter.getStyleSeedPrompt()!!
            viewModel.startGenerate(hostActivity, str, str2, styleSeedPrompt, this.selectedInspirationId, this.ratio, z, false, stringBuilder2)
            this.pendingGenerate = true
            setGenerating(false)
        } else if (FullScreenAd.instance.shouldSkip() || this.adRetryCount > 3) {
            val str3 = this.ratioId
            val styleSeedPrompt2 = this.styleAdapter.getStyleSeedPrompt()!!
            viewModel.startGenerate(hostActivity, str, str3, styleSeedPrompt2, this.selectedInspirationId, this.ratio, z, false, stringBuilder2)
            this.pendingGenerate = true
            this.binding.tvGenerate.setText(R.string.generate_during_video)
            setGenerating(false)
        } else {
            setGenerating(true)
            // Kept so that generateAfterAd can start the same request once the ad is done.
            this.adPrompt = str
            this.adTranslated = z
            this.isGenerating = false
            this.adCompleted = false
            // If nothing resolves within 30 seconds, GenerateResetRunnable is run as a fallback.
            // onDestroy cancels it through the handler.
            this.handler.postDelayed({ GenerateResetRunnable(this).invoke() }, 30000)
            AdHelper.initAdManager(hostActivity, AdSelector(this, 1), GenerateResetRunnable(this), null, 50)
        }
    }

    /** The prompt and translate flag of the generate waiting for its rewarded ad (see AdSelector). */
    var adPrompt: String = ""
    var adTranslated: Boolean = false

    /** The rewarded ad was watched: generate [adPrompt] as the ad-free branches of [generate] do. */
    fun generateAfterAd() {
        val realPrompt: String = binding.etInput.getText()?.toString().toString().trim()
        viewModel.startGenerate(hostActivity, adPrompt, ratioId, styleAdapter.getStyleSeedPrompt()!!, selectedInspirationId, ratio, adTranslated, false, realPrompt)
        this.pendingGenerate = true
        setGenerating(false)
    }

    /**
     * Expands the app bar and jumps the inspiration grid back to its first item.
     */
    fun scrollToTop() {
        this.binding.appbar.setExpanded(true)
        this.binding.rvInspiration.scrollToPosition(0)
    }

    /**
     * A hidden screen only clears the loading state; otherwise the loading state is shown while
     * the view model checks the prompt.
     */
    fun generateFromInput() {
        if (isHidden) {
            setGenerating(false)
            return
        }
        val prompt: String = this.binding.etInput.getText()?.toString().toString().trim()
        setGenerating(true)
        this.viewModel.checkPrompt(prompt, ResultCallback(this, prompt))
    }

    /**
     * Replaces the input with the inspiration's prompt. It also records the item id so the next
     * generation carries it.
     */
    fun onInspirationClick(item: InspirationItem) {
        Logger2.debug(getLogTag(), StringDecoder.decode("", ""))
        val str: String = item.id.toString()
        Analytics.logEvent(requireContext(), AnalyticsEvent.Text2image_Inspiration_Click, str)
        this.binding.etInput.setText(item.prompt)
        scrollToTop()
        this.selectedInspirationId = str
    }

    /**
     * Shows the new-style badge if any record marked showNewTag has its url stored as true. For
     * example, with three records where only the second is tagged and its url key reads true, the
     * loop stops there and the badge becomes visible.
     */
    fun refreshNewStyleBadge() {
        val it: Iterator<Record> = this.styleList.iterator()
        var z = false
        while (true) {
            if (it.hasNext()) {
                val next = it.next()
                if (next.showNewTag) {
                    val datastoreKey = next.url
                    if (AppDataStore.getBooleanByName(datastoreKey, false)) {
                        z = true
                        break
                    }
                } else {
                    continue
                }
            } else {
                z = false
                break
            }
        }
        val imageView = this.binding.ivStyleNew
        val visibility = if (!z) View.GONE else View.VISIBLE
        if (imageView != null) {
            if (imageView.getVisibility() != visibility) {
                imageView.setVisibility(visibility)
            }
        }
    }

    /**
     * true hides the generate label and ad entry, shows the loader and disables the button; false
     * reverses this. The ad entry returns only for non-VIP users.
     */
    fun setGenerating(z: Boolean) {
        val tvGenerate = this.binding.tvGenerate
        val visibility = if (z) View.GONE else View.VISIBLE
        if (tvGenerate != null) {
            if (tvGenerate.getVisibility() != visibility) {
                tvGenerate.setVisibility(visibility)
            }
        }
        val imageView = this.binding.ivAd
        val z2 = !z && !AppDataStore.isVip()
        val visibility2 = if (z2) View.VISIBLE else View.GONE
        if (imageView != null) {
            if (imageView.getVisibility() != visibility2) {
                imageView.setVisibility(visibility2)
            }
        }
        val view = this.binding.magpicLoadingView
        val visibility3 = if (z) View.VISIBLE else View.GONE
        if (view != null) {
            if (view.getVisibility() != visibility3) {
                view.setVisibility(visibility3)
            }
        }
        this.binding.rltGenerate.setEnabled(!z)
    }

    /**
     * Stores the ratio and sizes the preview box from the base dimension d. Above 1 the width
     * grows and the height stays d; below 1 the height grows to d divided by the ratio. For
     * example, with d = 46 px and a ratio of 0.75, the box is 46 × 61 px after truncation.
     */
    fun applyRatio(measuredText: MeasuredText) {
        this.binding.tvRatio.setText(measuredText.label)
        this.ratioId = measuredText.id
        this.ratio = measuredText.ratio
        viewModel
        val view = this.binding.vRatio
        var dimension = view.getContext().getResources().getDimension(R.dimen.dp_23)
        // Pair of (width, height) for the ratio preview
        val dims = if (this.ratio > 1.0f) {
            val f2 = this.ratio * dimension
            Pair(f2, dimension)
        } else if (this.ratio < 1.0f) {
            val f3 = dimension / this.ratio
            Pair(dimension, f3)
        } else {
            Pair(dimension, dimension)
        }
        val r2 = Pair(dims.first, dims.second)
        view.getLayoutParams().width = (r2.first as Float).toInt()
        view.getLayoutParams().height = (r2.second as Float).toInt()
        view.requestLayout()
    }

    /**
     * Handles every view registered in onViewCreated. The prompt and guide views open the guide
     * activity and return early; the rest fall through to a single branch chain.
     */
    override fun onClick(v: View) {
        if (v === this.binding.tvPrompt || v === this.binding.animGuide) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            Analytics.logEvent(hostActivity, AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
            val intent = Intent(hostActivity, NewGuideActivity::class.java)
            startActivity(intent)
            return
        }
        if (v === this.binding.ivClear) {
            this.binding.etInput.setText("")
        } else if (v === this.binding.rltGenerate) {
            val requireHostActivity = hostActivity
            // Integrity check: a mismatch of the checked bytes ends in SignatureVerifier.fail()
            try {
                val signature = SignatureVerifier.getSignature(requireHostActivity).substring(1239, 1270)
                val actual = signature.toByteArray()
                val expected = "".toByteArray()
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                    var i = 0
                    var result: Int
                    while (true) {
                        // The loop checks bytes 0 through end. If all of them match, result
                        // becomes 134217728 (0x8000000), which xors to zero, so no fail; the first
                        // mismatch sets 16, which xors to a non-zero value and fails.
                        if (i > end) {
                            result = 134217728
                            break
                        }
                        if (actual[i] != expected[i]) {
                            result = 16
                            break
                        }
                        i++
                    }
                    if ((result xor 0x8000000) != 0) {
                        SignatureVerifier.fail()
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.fail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.fail()
            }
            PackageVerifier.verify(requireHostActivity)
            val str: String = this.binding.etInput.getText()?.toString().toString().trim()
            // An empty prompt scrolls back to the input, focuses it, opens the keyboard and shows
            // a hint instead of generating.
            if (TextUtils.isEmpty(str) as Boolean) {
                this.binding.appbar.setExpanded(true)
                this.binding.rvInspiration.scrollToPosition(0)
                this.binding.etInput.setFocusableInTouchMode(true)
                this.binding.etInput.setFocusable(true)
                this.binding.etInput.requestFocus()
                KeyboardTracker.showKeyboard(requireContext(), this.binding.etInput)
                ToastHelper.showToastResource(R.string.prompt_enter_hint)
            } else if (NetworkUtils.isNetworkAvailable(requireContext()) as Boolean) {
                // The new-user event is logged only once per run, guarded by newUserLogged.
                if (AppUtils.isNewUser && !AppUtils.newUserLogged) {
                    Analytics.logEvent(requireContext(), AnalyticsEvent.NewUser, StringDecoder.decode("", ""))
                    AppUtils.newUserLogged = true
                }
                val g = AppDataStore.getInt(AppDataStore.Keys.generateCountKey())
                // Generation goes ahead for VIP users, or when the limit is off or not yet
                // reached. For example, with the limit on, a limit of 3 and a count of 3, the
                // limit screen opens instead.
                if (AppDataStore.isVip() || !(AppConfig2.limitEnabled && g >= AppConfig2.freeGenerateLimit)) {
                    Analytics.logEvent(requireContext(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
                    Analytics.logEvent(requireContext(), AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
                    Analytics.logEvent(requireContext(), AnalyticsEvent.Text2Image_Process, StringDecoder.decode("", ""))
                    setGenerating(true)
                    this.viewModel.checkPrompt(str, GenerateResultAction(this, str))
                } else {
                    FragmentNavigator.addFragment(hostActivity, LimitGenerateFragment::class.java, null, 2131362198)
                }
            } else {
                // Without a network connection, the view model shows an error tied to this class's
                // event-bus key.
                viewModel.showNetworkError(hostActivity, MainTextFragment::class.java.getName(), null)
            }
        } else if (v === this.binding.layoutRatio) {
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), this.ratioId)
            // The ratio dialog receives the current ratio id so it can mark the current choice.
            FragmentNavigator.addFragment(hostActivity, RatioDialogFragment::class.java, bundle, 2131362396)
        } else if (v === this.binding.lltGeneratePrompt) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            Analytics.logEvent(hostActivity, AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
            FragmentNavigator.addFragment(hostActivity, GeneratePromptFragment::class.java, null, 2131362202)
        } else if (v === this.binding.lltAll) {
            val bundle2 = Bundle()
            bundle2.putString(StringDecoder.decode("", ""), MainStyleAdapter.TYPE_TEXT)
            // The dialog gets the full style list and, if any are stored, the first selected index
            // for the text type.
            bundle2.putSerializable(StringDecoder.decode("", ""), this.styleList)
            val map = MainStyleAdapter.selectionsByType
            val selections = map[MainStyleAdapter.TYPE_TEXT]
            if (selections != null && !selections.isEmpty()) {
                bundle2.putInt(StringDecoder.decode("", ""), map[MainStyleAdapter.TYPE_TEXT]?.get(0)!!)
            }
            // Kept so that activity results reach the dialog through onActivityResult.
            this.childFragment = FragmentNavigator.addFragment(hostActivity, MoreStyleDialog::class.java, bundle2, 2131362396, true, true)
        } else if (v === this.binding.ivToTop) {
            scrollToTop()
        } else if (v === this.binding.lltRandom) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            val p = MivoViaRepository.getInstance().randomPrompts
            // Nothing happens when no random prompts are loaded.
            if (p.isEmpty()) return
            val next2 = (0 until p.size).random()
            val str2 = p[next2].prompt
            // When the draw repeats the current text and another prompt exists, a neighbour is
            // used instead. Index 0 takes index 1, and any other index takes the one before it;
            // for example, in a list of 3, a repeated pick of index 2 switches to index 1.
            if (str2 == this.binding.etInput.getText()?.toString() && p.size > 1) {
                val oldStr2 = (if (next2 == 0) p[next2 + 1].prompt else p[next2 - 1].prompt)
                this.binding.etInput.setText(oldStr2)
            } else {
                this.binding.etInput.setText(str2)
            }
        }
    }
}
