package app.explore2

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
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.callback.ObserverCallback
import app.coroutine.CoroutineScopes
import app.explore2.GenerateResetRunnable
import app.explore.InspirationAdapter
import app.explore.MainStyleAdapter
import app.explore.StyleAdapter
import app.model.AppConfig2
import app.model.AppDataStore
import app.model.InspirationItem
import app.model.MeasuredText
import app.model.StyleItem
import app.navigation.FragmentNavigator
import app.text.StringDecoder
import app.ui.misc.DialogCloseListener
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
import integrity.signature.IntegrityChecker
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
import brarovel.ai.alledor.databinding.ActivityTextGenerateBinding
import brarovel.ai.alledor.databinding.FragmentMainTextBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.MainTextViewModel
import brarovel.ai.alledor.widget.CropViewBackgroundView
import java.util.Arrays

class MainTextFragment : BaseFragment<FragmentMainTextBinding, MainTextViewModel>(), View.OnClickListener, StyleAdapter.OnSelectListener {
    var showRatioHint: Boolean = false
    var isGenerating: Boolean = false
    var adRetryCount: Int = 0
    var adCompleted: Boolean = false
    var childFragment: androidx.fragment.app.Fragment? = null
    var pendingGenerate: Boolean = false
    lateinit var styleAdapter: StyleAdapter
    var inspirationAdapter: InspirationAdapter? = null
    var styleLayoutManager: LinearLayoutManager? = null
    val styleList = ArrayList<StyleItem>()
    var ratioId: String = StringDecoder.decode("", "")
    var ratioText: String = StringDecoder.decode("", "")
    var ratio: Float = 1.0f
    var selectedInspirationId: String = ""
    val handler: Handler = Handler()
    var selectedStylePosition: Int = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.childFragment?.onActivityResult(requestCode, resultCode, data)
        if (this.childFragment == null && requestCode == 330 && resultCode == -1 && data?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")) {
            onItemSelected(this.selectedStylePosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val eventBus = EventBus.Holder.instance
        eventBus.channel(StringDecoder.decode("", "")).l(this)
        eventBus.channel(StringDecoder.decode("", "")).l(this)
        eventBus.channel(MainTextFragment::class.java.getName()).l(this)
        eventBus.channel(StringDecoder.decode("", "")).l(this)
        eventBus.release(StringDecoder.decode("", ""), MainTextFragment::class.java.getName(), StringDecoder.decode("", ""))
        MainStyleAdapter.selectionsByType.clear()
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun onHiddenChanged(p0: Boolean) {
        super.onHiddenChanged(p0)
        if (!p0) {
            val animator = ObjectAnimator.ofFloat(this.getBinding().animGuide, "", *floatArrayOf(0.0f, -13.0f, 0.0f, -13.0f, 0.0f))
            animator.setInterpolator(LinearInterpolator())
            animator.setDuration(1000)
            animator.start()
        }
    }

    override fun onPause() {
        super.onPause()
        val view = this.getBinding().rltGenerate
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString(StringDecoder.decode("", ""), this.selectedInspirationId)
        bundle.putString(StringDecoder.decode("", ""), this.ratioId)
        bundle.putFloat(StringDecoder.decode("", ""), this.ratio)
        bundle.putBoolean(StringDecoder.decode("", ""), this.showRatioHint)
        bundle.putString(StringDecoder.decode("", ""), this.getBinding().tvRatio.getText().toString())
        bundle.putBoolean(StringDecoder.decode("", ""), this.isGenerating)
        bundle.putInt(StringDecoder.decode("", ""), this.adRetryCount)
        bundle.putBoolean(StringDecoder.decode("", ""), this.adCompleted)
        bundle.putInt(StringDecoder.decode("", ""), this.selectedStylePosition)
    }

    override fun onResume() {
        super.onResume()
        val animator = ObjectAnimator.ofFloat(this.getBinding().animGuide, "", *floatArrayOf(0.0f, -13.0f, 0.0f, -13.0f, 0.0f))
        animator.setInterpolator(LinearInterpolator())
        animator.setDuration(1000)
        animator.start()
        refreshNewStyleBadge()
        this.styleAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        if (this.pendingGenerate) {
            scrollToTop()
            this.pendingGenerate = false
            val styleSeedPrompt = this.styleAdapter.getStyleSeedPrompt()
            CoroutineScope(A8.V_2.b).launch(block = StyleSeedJob(this, styleSeedPrompt, null))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (AppUtils.isNewUser) {
            Analytics.log(getHostActivity(), AnalyticsEvent.Guided_Text2imagePV, StringDecoder.decode("", ""))
        }
        if (bundle != null) {
            this.selectedStylePosition = bundle.getInt(StringDecoder.decode("", ""))
        }
        val requireHostActivity = getHostActivity()
        SignatureVerifier.verify(requireHostActivity)
        EnvironmentVerifier.verify(requireHostActivity)
        if (bundle == null && AppDataStore.isVip() || AppUtils.isNewUser) {
            if ((!AppDataStore.isFlagSet(AppDataStore.Keys.textGuideShown)
                        || !AppDataStore.getBoolean(AppDataStore.Keys.otherGuideShown, false)
                        || !AppDataStore.getBoolean(AppDataStore.Keys.lastGuideShown, false))
                && !DialogHelper.isGuideShowing && J() != null && W != null
            ) {
                val guideActivity = getHostActivity()
                val rltInput = getBinding().rltInput
                val dismissCallback = GuideDismissCallback(this)
                val shownFragment = (guideActivity as? MainActivity)?.activeFragment
                // The guide is skipped while the host is closing or its current fragment reports w0()
                if (!guideActivity.isFinishing && !guideActivity.isDestroyed && (shownFragment == null || !shownFragment.w0())) {
                    DialogHelper.isGuideShowing = true
                    val floatRef = Ref.FloatRef()
                    val textRef = Ref.ObjectRef<String>()
                    textRef.element = ""
                    val inflate = LayoutInflater.from(guideActivity).inflate(R.layout.dialog_guide, null as ViewGroup?)
                    val linearLayout = inflate.findViewById<ViewGroup>(R.id.layoutGuide)
                    val dialog = Dialog(guideActivity, R.style.NoTitleDialog)
                    dialog.setContentView(inflate)
                    dialog.getWindow()!!.setLayout(-1, -1)
                    val maskView = inflate.findViewById<View>(R.id.vGuideMask) as CropViewBackgroundView
                    rltInput.post(PromptOverlayRunnable(rltInput, maskView, guideActivity, linearLayout, floatRef, textRef))
                    inflate.setBackground(null)
                    inflate.setOnClickListener(DialogCloseListener(dialog, 0))
                    dialog.setOnDismissListener(GuideDismissListener(rltInput, textRef, guideActivity, dismissCallback))
                    if (rltInput.getVisibility() != View.INVISIBLE) {
                        rltInput.setVisibility(View.INVISIBLE)
                    }
                    AppDataStore.put(AppDataStore.Keys.textGuideShown, true)
                    dialog.getWindow()!!.setFlags(8, 8)
                    dialog.show()
                    ScreenUtils.applySystemUi(dialog.getWindow()!!, 4)
                    dialog.getWindow()!!.clearFlags(8)
                }
            }
        }
        if (AppUtils.isNewUser && AppConfig2.newUserFlowStep == -1) {
            Analytics.log(getHostActivity(), AnalyticsEvent.NewUser_Text2img_flow, StringDecoder.decode("", ""))
            AppConfig2.newUserFlowStep = 4
        }
        val view1 = getBinding().ivAd
        val r = AppDataStore.isVip()
        if (view1 != null) {
            val visibility = if (r) View.GONE else View.VISIBLE
            if (view1.getVisibility() != visibility) {
                view1.setVisibility(visibility)
            }
        }
        this.styleAdapter = StyleAdapter(requireContext(), this.styleList, MainStyleAdapter.TYPE_TEXT)
        this.styleLayoutManager = LinearLayoutManager(context, 0, false)
        this.getBinding().rvStyle.setLayoutManager(this.styleLayoutManager)
        this.getBinding().rvStyle.setAdapter(this.styleAdapter)
        this.inspirationAdapter = InspirationAdapter(requireContext())
        this.getBinding().rvInspiration.setLayoutManager(GridLayoutManager(context, 2))
        this.getBinding().rvInspiration.setAdapter(this.inspirationAdapter)
        getViewModel().initBinding(this.getBinding())
        if (getHostActivity() is TextGenerateActivity) {
            val textGenerateActivity = getHostActivity() as TextGenerateActivity
            (textGenerateActivity.vb as ActivityTextGenerateBinding).layoutTopBar.layoutTop.setOnTouchListener(DoubleTapListener(Ref.LongRef(), MainTextDoubleTap(this)))
        }
        val requireHostActivity2 = getHostActivity()
        val isRtl = try {
            requireHostActivity2.getResources().getConfiguration().getLayoutDirection() == 1
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            false
        }
        if (isRtl) {
            this.getBinding().ivAd.setImageResource(R.drawable.img_store_rtl)
            this.getBinding().ivStyleNew.setImageResource(R.drawable.bg_text_new_ar)
        }
        getViewModel()
        MivoViaRepository.getInstance().styleLiveData.observe(this.getViewLifecycleOwner(), ObserverWrapper(StyleDataObserver(this)))
        getViewModel()
        MivoViaRepository.getInstance().inspirationLiveData.observe(this.getViewLifecycleOwner(), ObserverWrapper(ActivityObserver(this, 1)))
        this.getBinding().etInput.setOnFocusChangeListener(MainTextFocusListener(this))
        this.getBinding().etInput.setOnTouchListener(TextInputTouchListener(this))
        this.getBinding().appbar.a(AppBarScrollListener(this))
        val editText = this.getBinding().etInput
        editText.addTextChangedListener(MainTextWatcher(this))
        val listOf = arrayOf<View?>(
            this.getBinding().ivClear,
            this.getBinding().rltGenerate,
            this.getBinding().lltGeneratePrompt,
            this.getBinding().layoutRatio,
            this.getBinding().lltAll,
            this.getBinding().ivToTop,
            this.getBinding().animGuide,
            this.getBinding().tvPrompt,
            this.getBinding().lltRandom
        )
        for (view2 in listOf) {
            view2?.setOnClickListener(this)
        }
        this.styleAdapter.listener = this
        val inspirationAdapter = this.inspirationAdapter
        inspirationAdapter?.listener = this
        val eventBus = EventBus.Holder.instance
        eventBus.channel(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(SelectedStyleCallback(this)))
        eventBus.channel(MainTextFragment::class.java.getName()).observe(this.getViewLifecycleOwner(), GenerateTriggerObserver(this))
        eventBus.channel(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ObserverCallback(this, 1)))
        eventBus.channel(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ScrollToItemHandler(this)))
        this.getBinding().lavGenerate.c(MainTextAnimatorListener(this))
        CoroutineScopes.of(this).launch(block = InitialLoadJob(this, null))
        CoroutineScopes.of(this).launch(block = StateCollectJob(this, null))
        eventBus.channel(StringDecoder.decode("", "")).observe(this.getViewLifecycleOwner(), ObserverWrapper(ConditionalRefreshHandler(this)))
        this.applyRatio(AppConfig2.ratioList[0])
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        if (bundle != null) {
            this.selectedInspirationId = bundle.getString(StringDecoder.decode("", ""), "")
            this.ratioId = bundle.getString(StringDecoder.decode("", ""), "")
            this.ratio = bundle.getFloat(StringDecoder.decode("", ""), 1.0f)
            this.showRatioHint = bundle.getBoolean(StringDecoder.decode("", ""), true)
            this.ratioText = bundle.getString(StringDecoder.decode("", ""), "")
            this.getBinding().tvRatio.setText(this.ratioText)
            this.isGenerating = bundle.getBoolean(StringDecoder.decode("", ""), false)
            this.adRetryCount = bundle.getInt(StringDecoder.decode("", ""), 0)
            this.adCompleted = bundle.getBoolean(StringDecoder.decode("", ""))
        }
    }

    override fun onItemSelected(position: Int) {
        Analytics.log(requireContext(), AnalyticsEvent.Text2image_Style_Click, this.styleList[position].url)
        Analytics.log(requireContext(), AnalyticsEvent.Style_Click, this.styleList[position].url)
        if (position < 0 || !this.styleList[position].isActive()) {
            this.styleAdapter.toggleSelection(position)
        } else {
            this.selectedStylePosition = position
            openProActivity(StringDecoder.decode("", ""), this.styleList[position].url)
        }
    }

    class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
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

    override fun onVisibilityChanged(bool: Boolean?) {
        val view = this.getBinding().ivAd
        val visibility = if (bool == false) View.VISIBLE else View.GONE
        if (view != null) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility)
            }
        }
    }

    fun generate(str: String, z: Boolean) {
        AppConfig2.generateFrom = 17
        AppUtils.hideKeyboard(getHostActivity())
        val stringBuilder2: String = getBinding().etInput.getText()?.toString().toString().trim()
        if (AppDataStore.isVip()) {
            val str2 = this.ratioId
            val styleSeedPrompt = this.styleAdapter.getStyleSeedPrompt()!!
            getViewModel().startGenerate(getHostActivity(), str, str2, styleSeedPrompt, this.selectedInspirationId, this.ratio, z, false, stringBuilder2)
            this.pendingGenerate = true
            setGenerating(false)
        } else if (AdManager.instance.shouldSkipAd() || this.adRetryCount > 3) {
            val str3 = this.ratioId
            val styleSeedPrompt2 = this.styleAdapter.getStyleSeedPrompt()!!
            getViewModel().startGenerate(getHostActivity(), str, str3, styleSeedPrompt2, this.selectedInspirationId, this.ratio, z, false, stringBuilder2)
            this.pendingGenerate = true
            this.getBinding().tvGenerate.setText(R.string.generate_during_video)
            setGenerating(false)
        } else {
            setGenerating(true)
            this.isGenerating = false
            this.adCompleted = false
            this.handler.postDelayed(GenerateResetRunnable(this, 1), 30000)
            AdHelper.show(getHostActivity(), AdSelector(this, 1), ResultCallback(this))
        }
    }

    fun scrollToTop() {
        this.getBinding().appbar.setExpanded(true)
        this.getBinding().rvInspiration.scrollToPosition(0)
    }

    fun generateFromInput() {
        if (w0()) {
            setGenerating(false)
            return
        }
        val prompt: String = this.getBinding().etInput.getText()?.toString().toString().trim()
        setGenerating(true)
        this.getViewModel().checkPrompt(prompt, PromptCheckCallback(this, prompt))
    }

    fun onInspirationClick(item: InspirationItem) {
        Logger2.debug(getLogTag(), StringDecoder.decode("", ""))
        val str: String = item.id
        Analytics.log(requireContext(), AnalyticsEvent.Text2image_Inspiration_Click, str)
        this.getBinding().etInput.setText(item.prompt)
        scrollToTop()
        this.selectedInspirationId = str
    }

    fun refreshNewStyleBadge() {
        val it: Iterator<StyleItem> = this.styleList.iterator()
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
        val imageView = this.getBinding().ivStyleNew
        val visibility = if (!z) View.GONE else View.VISIBLE
        if (imageView != null) {
            if (imageView.getVisibility() != visibility) {
                imageView.setVisibility(visibility)
            }
        }
    }

    fun setGenerating(z: Boolean) {
        val tvGenerate = this.getBinding().tvGenerate
        val visibility = if (z) View.GONE else View.VISIBLE
        if (tvGenerate != null) {
            if (tvGenerate.getVisibility() != visibility) {
                tvGenerate.setVisibility(visibility)
            }
        }
        val imageView = this.getBinding().ivAd
        val z2 = !z && !AppDataStore.isVip()
        val visibility2 = if (z2) View.VISIBLE else View.GONE
        if (imageView != null) {
            if (imageView.getVisibility() != visibility2) {
                imageView.setVisibility(visibility2)
            }
        }
        val view = this.getBinding().magpicLoadingView
        val visibility3 = if (z) View.VISIBLE else View.GONE
        if (view != null) {
            if (view.getVisibility() != visibility3) {
                view.setVisibility(visibility3)
            }
        }
        this.getBinding().rltGenerate.setEnabled(!z)
    }

    fun applyRatio(measuredText: MeasuredText) {
        this.getBinding().tvRatio.setText(measuredText.label)
        this.ratioId = measuredText.id
        this.ratio = measuredText.ratio
        getViewModel()
        val view = this.getBinding().vRatio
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

    override fun onClick(v: View) {
        if (v === this.getBinding().tvPrompt || v === this.getBinding().animGuide) {
            Analytics.log(getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            Analytics.log(getHostActivity(), AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
            val intent = Intent(getHostActivity(), NewGuideActivity::class.java)
            startActivity(intent)
            return
        }
        if (v === this.getBinding().ivClear) {
            this.getBinding().etInput.setText("")
        } else if (v === this.getBinding().rltGenerate) {
            val requireHostActivity = getHostActivity()
            // Integrity check: a mismatch of the checked bytes ends in IntegrityChecker.fail()
            try {
                val signature = IntegrityChecker.getSignature(requireHostActivity).substring(1239, 1270)
                val actual = signature.toByteArray()
                val expected = "".toByteArray()
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = IntegrityChecker.random.nextInt(0, actual.size / 2)
                    var i = 0
                    var result: Int
                    while (true) {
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
                        IntegrityChecker.fail()
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    IntegrityChecker.fail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                IntegrityChecker.fail()
            }
            PackageVerifier.verify(requireHostActivity)
            val str: String = this.getBinding().etInput.getText()?.toString().toString().trim()
            if (TextUtils.isEmpty(str) as Boolean) {
                this.getBinding().appbar.setExpanded(true)
                this.getBinding().rvInspiration.scrollToPosition(0)
                this.getBinding().etInput.setFocusableInTouchMode(true)
                this.getBinding().etInput.setFocusable(true)
                this.getBinding().etInput.requestFocus()
                KeyboardTracker.showKeyboard(requireContext(), this.getBinding().etInput)
                ToastHelper.show(R.string.prompt_enter_hint)
            } else if (NetworkUtils.isAvailable(requireContext()) as Boolean) {
                if (AppUtils.isNewUser && !AppUtils.newUserGenerateLogged) {
                    Analytics.log(requireContext(), AnalyticsEvent.NewUser, StringDecoder.decode("", ""))
                    AppUtils.newUserGenerateLogged = true
                }
                val g = AppDataStore.getInt(AppDataStore.Keys.generateCountKey())
                if (AppDataStore.isVip() || !(AppConfig2.limitEnabled && g >= AppConfig2.freeGenerateLimit)) {
                    Analytics.log(requireContext(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
                    Analytics.log(requireContext(), AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
                    Analytics.log(requireContext(), AnalyticsEvent.Text2Image_Process, StringDecoder.decode("", ""))
                    setGenerating(true)
                    this.getViewModel().checkPrompt(str, GenerateResultAction(this, str))
                } else {
                    FragmentNavigator.addFragment(getHostActivity(), LimitGenerateFragment::class.java, null, 2131362198)
                }
            } else {
                getViewModel().showNetworkError(getHostActivity(), MainTextFragment::class.java.getName(), null)
            }
        } else if (v === this.getBinding().layoutRatio) {
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), this.ratioId)
            FragmentNavigator.addFragment(getHostActivity(), RatioDialogFragment::class.java, bundle, 2131362396)
        } else if (v === this.getBinding().lltGeneratePrompt) {
            Analytics.log(getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            Analytics.log(getHostActivity(), AnalyticsEvent.Text2imageClick, StringDecoder.decode("", ""))
            FragmentNavigator.addFragment(getHostActivity(), GeneratePromptFragment::class.java, null, 2131362202)
        } else if (v === this.getBinding().lltAll) {
            val bundle2 = Bundle()
            bundle2.putString(StringDecoder.decode("", ""), MainStyleAdapter.TYPE_TEXT)
            bundle2.putSerializable(StringDecoder.decode("", ""), this.styleList)
            val map = MainStyleAdapter.selectionsByType
            val selections = map[MainStyleAdapter.TYPE_TEXT]
            if (selections != null && !selections.isEmpty()) {
                bundle2.putInt(StringDecoder.decode("", ""), map[MainStyleAdapter.TYPE_TEXT]?.get(0)!!)
            }
            this.childFragment = FragmentNavigator.openFragment(getHostActivity(), MoreStyleDialog::class.java, bundle2, 2131362396, true, true)
        } else if (v === this.getBinding().ivToTop) {
            scrollToTop()
        } else if (v === this.getBinding().lltRandom) {
            Analytics.log(getHostActivity(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            val p = MivoViaRepository.getInstance().randomPrompts
            val next2 = (0 until p.size).random()
            val str2 = p[next2].prompt
            if (str2 == this.getBinding().etInput.getText()?.toString()) {
                val oldStr2 = (if (next2 == 0) p[next2 + 1].prompt else p[next2 - 1].prompt)
                this.getBinding().etInput.setText(oldStr2)
            } else {
                this.getBinding().etInput.setText(str2)
            }
        }
    }
}
