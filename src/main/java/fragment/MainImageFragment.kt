/*
 * Runs one screen of an image-generation flow in three variants picked by AppConfig2.styleId: 35
 * image-to-image, 36 inpaint, 37 doodle. onViewCreated wires the preview, the prompt box, the
 * strength slider, the style grid and the EventBus channels, and onSaveInstanceState pairs with
 * onViewCreated and onViewStateRestored to rebuild state after recreation. The generate button
 * runs a chain of gates that ends either in startGenerate or in the AdHelper path, whose Java
 * callbacks use the accessors at the bottom. The view model answers startGenerate through
 * GenerateResultCallback, which navigates, shows a toast or retries. The shared Handler holds the
 * 30 s generate timeout.
 */
package fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.explore.MainStyleAdapter
import analytics.Analytics
import analytics.AnalyticsEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.explore2.BaseFragment
import app.explore2.GalleryIntentAction
import app.explore2.LimitGenerateFragment
import app.explore2.MainPageReset
import app.explore2.MoreStyleDialog
import app.explore2.RefreshGenerateAction
import app.ui.misc.BitmapUtils
import app.ui.misc.EventBus
import app.ui.misc.NetworkUtils
import app.ui.misc.ScreenUtils
import app.ui.misc.ToastHelper
import app.ui.misc.ViewAnimUtils
import app.cropdata.NormalizedCropRect
import app.alledor.coroutines.VarArgsHolder
import integrity.check.SignatureVerifier
import integrity.pkg.PackageVerifier as InstallerCheck
import integrity.environment.EnvironmentVerifier as EnvironmentCheck
import java.util.Arrays
import app.util.KeyboardTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.Logger2
import app.model.AppConfig2
import app.model.AppDataStore
import app.model.MediaItem
import app.model.Record
import app.model.SessionState
import app.model.StyleItem
import app.model.ValueRecord
import common.ImageParams
import app.navigation.FragmentNavigator
import app.explore2.GenerateClickObserver as ListActivityChangeObserver
import cloud.talbetia.task.MivoViaRepository as AiVideoStateHolder
import strings.StringDecoder
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.EditImageActivity
import brarovel.ai.alledor.activity.GalleryActivity
import brarovel.ai.alledor.activity.NewGuideActivity
import brarovel.ai.alledor.ad.AdHelper
import brarovel.ai.alledor.ad.FullScreenAd
import brarovel.ai.alledor.databinding.FragmentMainImageBinding
import brarovel.ai.alledor.utils.ActionDispatcher
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.MainImageViewModel

/**
 * Acts as its own click and seek-bar listener, so every wired view reaches the single onClick
 * below, which tells them apart by reference identity.
 */
class MainImageFragment : BaseFragment<FragmentMainImageBinding, MainImageViewModel>(),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Each key written here must match the key read in onViewCreated or onViewStateRestored.
     * AppConfig2.styleId is saved as well, so the screen mode survives process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode("", ""), AppConfig2.styleId)
        outState.putString(StringDecoder.decode("", ""), prompt)
        outState.putString(StringDecoder.decode("", ""), styleId)
        outState.putFloat(StringDecoder.decode("", ""), strength)
        outState.putBoolean(StringDecoder.decode("", ""), promptVisible)
        outState.putInt(StringDecoder.decode("", ""), strengthProgress)
        outState.putInt(StringDecoder.decode("", ""), generateMode)
        outState.putInt(StringDecoder.decode("", ""), generateCount)
        outState.putBoolean(StringDecoder.decode("", ""), adPending)
        outState.putInt(StringDecoder.decode("", ""), selectedIndex)
        outState.putSerializable(StringDecoder.decode("", ""), cropResult)
        try {
            // Only the first selected position in the shared TYPE_IMAGE selection list is saved,
            // and only when that list is non-empty. Any exception is logged and reported instead
            // of aborting the save, so advancedExpanded below is still written.
            if (MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE] != null && !MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE]!!.isEmpty()) {
                outState.putInt(
                    StringDecoder.decode("", ""),
                    MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE]?.get(0) ?: 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log("", "", e.localizedMessage, getLogTag(), StringBuilder())
            AppUtils.reportException(Exception(StringDecoder.decode("", ""), e))
        }
        outState.putBoolean(StringDecoder.decode("", ""), advancedExpanded)
    }

    override fun onStart() {
        super.onStart()
        ScreenUtils.setStatusBarStyle(hostActivity.window, 6)
    }

    override fun onResume() {
        super.onResume()
        // Only the image-to-image and doodle modes have the guide icon and the style grid. The
        // guide bounces by 13 px twice over 1000 ms at linear speed on every resume.
        if (isImage2ImageMode || isDoodleMode) {
            ObjectAnimator.ofFloat(
                binding.animGuide,
                "translationY",
                0f,
                -13f,
                0f,
                -13f,
                0f
            ).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                start()
            }
            // needsRefresh is set from outside and cleared by applyResults, so a stale style list
            // is re-applied at most once per resume.
            if (needsRefresh) {
                applyResults(null, AiVideoStateHolder.getInstance().styles)
            }
            updateStyleNewBadge()
        }
    }

    override fun onPause() {
        super.onPause()
        // pendingGenerate is set only by the direct generate path in startGenerate and is cleared
        // before the launch, so one pause handles one generate. The selected style id is read on
        // the main thread before switching to IO.
        if ((isImage2ImageMode || isDoodleMode) && pendingGenerate) {
            pendingGenerate = false
            val currentStyleId = styleAdapter?.getSelectedStyleId()
            lifecycleScope.launch(Dispatchers.IO) {
                processPendingStyleUpdate(currentStyleId)
            }
        }
    }

    private suspend fun processPendingStyleUpdate(currentStyleId: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePicker = ActionDispatcher(this)
        fromEditor = arguments?.getBoolean(StringDecoder.decode("", ""), false) ?: false
        // mode must be restored before any isXxxMode check below, because all three mode getters
        // read mode, and mode otherwise keeps its default of 1.
        savedInstanceState?.let { AppConfig2.styleId = it.getInt(StringDecoder.decode("", "")) }
        mode = AppConfig2.styleId
        binding.etInput.setText(
            arguments?.getString(StringDecoder.decode("", "")) ?: ""
        )
        // A saved cropResult takes priority over the one in the arguments.
        if (savedInstanceState != null) {
            cropResult =
                savedInstanceState.getSerializable(StringDecoder.decode("", "")) as ValueRecord?
        } else if (arguments?.getSerializable(StringDecoder.decode("", "")) != null) {
            cropResult =
                arguments?.getSerializable(StringDecoder.decode("", "")) as ValueRecord
        }
        realPrompt =
            arguments?.getString(StringDecoder.decode("", "")) ?: ""
        // The crop record supplies strength from value and styleId from body. onViewStateRestored
        // runs later and overwrites both with the saved values when there is saved state.
        cropResult?.let {
            strength = it.value
            styleId = it.body
            cropResult = it
        }
        // Can finish the host activity, or send the user to the gallery, when no valid preview
        // bitmap exists.
        resetPreviewImage()
        if (savedInstanceState != null) {
            // After process death the shared style holder may be empty, so the styles are reloaded
            // here. selectedIndex is restored early so that a later onActivityResult can re-run
            // selectStyle.
            selectedIndex = savedInstanceState.getInt(StringDecoder.decode("", ""))
            if (AiVideoStateHolder.getInstance().styles.isEmpty()) {
                AiVideoStateHolder.getInstance().loadStyles()
            }
        }
        if (isImage2ImageMode || isDoodleMode) {
            // Each emission of the style list goes through applyResults, which refills styleList
            // and keeps the current selection.
            AiVideoStateHolder.getInstance().stylesLiveData
                .observe(viewLifecycleOwner) { list -> applyResults(null, list) }

            styleAdapter = MainStyleAdapter(requireContext(), styleList, MainStyleAdapter.TYPE_IMAGE)
            // Uses two rows that scroll horizontally.
            styleLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            binding.rvStyle.layoutManager = styleLayoutManager
            binding.rvStyle.adapter = styleAdapter
            styleAdapter?.clickListener = this
            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
                .observe(viewLifecycleOwner) { data: Any? ->
                    if (data is StyleItem) {
                        // A picked style item fills the box with its url and keeps its subtitle as
                        // prompt, then scrolls the page back.
                        val styleItem = data
                        binding.etInput.setText(styleItem.url)
                        prompt = styleItem.subtitle
                        binding.scrollView.smoothScrollTo(
                            0 - binding.scrollView.scrollX,
                            0 - binding.scrollView.scrollY
                        )
                    }
                }
            binding.seekbarStrength.setOnSeekBarChangeListener(this)
            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
                .observe(viewLifecycleOwner, ListActivityChangeObserver(this))
            EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
                .observe(
                    viewLifecycleOwner
                ) { keyboardMessage: Any? ->
                    if ((keyboardMessage as KeyboardMessage).isShow) {
                        binding.scrollView.postDelayed(
                            {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }, 30
                        )
                    }
                }
        }
        EnvironmentCheck.verify(hostActivity)
        InstallerCheck.verify(hostActivity)
        // The ad icon shows only while AppDataStore.checkFlagSet() is false. setGenerating and
        // onVisibilityChanged apply the same rule.
        val adVisibility = if (!AppDataStore.checkFlagSet()) View.VISIBLE else View.GONE
        if (binding.ivAd.visibility != adVisibility) {
            binding.ivAd.visibility = adVisibility
        }
        // The four leading spaces reserve room for the icon: the ImageSpan covers only index 0 to
        // 1, so the first space is replaced by the wand drawable, and alignment 2 is
        // DynamicDrawableSpan's centre alignment.
        val sb = SpannableStringBuilder("    " + getString(R.string.submit_prompt))
        sb.setSpan(ImageSpan(hostActivity, R.drawable.icon_magic_wand, 2), 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.etInput.hint = sb
        // Image-to-image starts collapsed. For the other modes the argument does not matter,
        // because updateAdvancedVisibility forces them to expanded.
        updateAdvancedVisibility(!isImage2ImageMode)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The clear icon follows whether the text is empty. The generate button is only ever
            // shown here and is never hidden, so it stays visible after the text is deleted.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    ViewAnimUtils.setVisibleOrGone(binding.ivClear, false)
                } else {
                    ViewAnimUtils.setVisibleOrGone(binding.ivClear, true)
                }
                if (s.isNotEmpty()) {
                    ViewAnimUtils.setVisibleOrGone(binding.rltGenerate, true)
                }
            }
        })
        arrayOf(binding.ivClear, binding.rltGenerate, binding.rivShowImage, binding.ivToTop, binding.lltAll, binding.animGuide, binding.tvPrompt, binding.tvAdvancedOptions, binding.ivArrow)
            .forEach { it.setOnClickListener(this) }
        EventBus.Holder.INSTANCE.get(
            MainImageFragment::class.java.name
        ).observe(viewLifecycleOwner) { event: Any ->
            if (event is VarArgsHolder) {
                // Code 100 ends the generating state only when args[0] equals the current styleId,
                // so an event carrying another style's tag leaves the button untouched.
                if (event.code == 100) {
                    val tag: String = event.args[0] as String
                    if (styleId == tag) {
                        AppUtils.hideKeyboard(hostActivity)
                        setGenerating(false)
                    }
                }
            }
        }
        binding.etInput.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.root
                        .postDelayed({
                            binding.scrollView
                                .smoothScrollTo(
                                    0,
                                    binding.rltTitle.measuredHeight +
                                            binding.tvAdvancedOptions.measuredHeight +
                                            binding.tvSeekbarStrengthProgress.measuredHeight +
                                            40
                                )
                        }, 400)
                }
            }
        binding.etInput.setPadding(
            (resources.getDimension(R.dimen.dp12) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                requireContext().resources.displayMetrics
            ).toInt()).toInt(),
            (resources.getDimension(R.dimen.dp12) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                requireContext().resources.displayMetrics
            ).toInt()).toInt(),
            (resources.getDimension(R.dimen.dp12) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                requireContext().resources.displayMetrics
            ).toInt()).toInt(),
            (resources.getDimension(R.dimen.dp36) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1.5f,
                requireContext().resources.displayMetrics
            ).toInt()).toInt()
        )
        binding.etInput.setOnTouchListener { v: View, event: MotionEvent ->
            if (v.id == R.id.et_input) {
                // Stops the parent scroll view from taking touches, so the multi-line box can
                // scroll its own text. A scroll action hands control back to the parent and is
                // consumed.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
        binding.scrollView.setOnScrollingChangeListener {
            // The back-to-top button appears once the page has scrolled more than 700 px.
            ViewAnimUtils.setVisibleOrGone(
                binding.ivToTop,
                binding.scrollView.scrollY > 700
            )
        }
        // Worked example: at density 2, 1.5 dp is 3 px, so padding2 is 4. If dp12 resolves to 24
        // px, the side padding is 24 + 1 + 4 = 29. If dp36 resolves to 72 px, the bottom padding
        // is 77 px, which leaves room below the text.
        val padding2 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            requireContext().resources.displayMetrics
        ).toInt() + 1
        val paddingView = resources.getDimension(R.dimen.dp12).toInt() + 1 + padding2
        val paddingEdit = resources.getDimension(R.dimen.dp36).toInt() + 1 + padding2
        binding.etInput.setPadding(
            paddingView,
            paddingView,
            paddingView,
            paddingEdit
        )
        // Posted to the handler, so it runs after this setup pass. It sets the loader's corner
        // radius from dp8 and the circle offset from dp4, and resets its scale.
        handler.post {
            binding.magpicLoadingView.apply {
                config.radius = resources.getDimension(R.dimen.dp8)
                setScaleX(1.0f)
                setScaleY(1.0f)
                setCircleDiffRadius(resources.getDimension(R.dimen.dp4))
                setDiffCircleColor(-0x127f98)
                postDelayed({ c(null) }, 300)
            }
        }
        // Any failure while reading the layout direction counts as left-to-right.
        val isRtl = try {
            hostActivity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        // In RTL, mirrored drawables are used. The replace icon uses a dedicated drawable in style
        // 35 and is otherwise flipped horizontally with scaleX -1.
        if (isRtl) {
            binding.ivAd.setImageResource(R.drawable.ic_ad_4)
            if (AppConfig2.isStyle35()) {
                binding.ivReplace.setImageResource(R.drawable.style35_replace_image_icon_ur)
            } else {
                binding.ivReplace.scaleX = -1f
            }
            binding.ivStyleNew.setImageResource(R.drawable.style_redo_rtl)
        }
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""))
            .observe(viewLifecycleOwner) { msg: Any? ->
                if (msg is InputCacheAndUpdateMsg) {
                    // In inpaint mode the prompt is only stored. In the other modes it goes into
                    // the box, which takes focus, and the page scrolls down.
                    val value = msg.prompt
                    if (isInpaintMode) {
                        prompt = value
                    } else {
                        binding.etInput.setText(value)
                        binding.etInput.requestFocus()
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        // The whole style section appears only in image-to-image and doodle modes.
        ViewAnimUtils.setVisibleOrGone(
            binding.lltAll,
            isImage2ImageMode || isDoodleMode
        )
        ViewAnimUtils.setVisibleOrGone(
            binding.tvSelect,
            isImage2ImageMode || isDoodleMode
        )
        ViewAnimUtils.setVisibleOrGone(
            binding.ivStyleNew,
            isImage2ImageMode || isDoodleMode
        )
        ViewAnimUtils.setVisibleOrGone(
            binding.rvStyle,
            isImage2ImageMode || isDoodleMode
        )
        ViewAnimUtils.setVisibleOrGone(
            binding.tvStyle,
            isImage2ImageMode || isDoodleMode
        )
        ViewAnimUtils.setVisibleOrGone(
            binding.vBottomBg,
            isImage2ImageMode || isDoodleMode
        )
        // Inpaint has no style section. Its content padding is removed and the generate button is
        // re-anchored: -1 is ConstraintLayout's UNSET, which clears the bottom constraint, and the
        // top is then tied below another view with start and end margins.
        if (isInpaintMode) {
            binding.rlMainContent.setPadding(0, 0, 0, 0)
            val layoutParams = binding.rltGenerate.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = -1
            layoutParams.topToBottom = 2131362710
            layoutParams.topMargin = hostActivity.resources.getDimensionPixelSize(2131165385)
            layoutParams.setMarginStart(hostActivity.resources.getDimensionPixelSize(2131165349))
            layoutParams.setMarginEnd(hostActivity.resources.getDimensionPixelSize(2131165349))
            binding.rltGenerate.layoutParams = layoutParams
        }
        if (isDoodleMode) {
            // Doodle and inpaint replace the icon hint with plain text, taken from their own
            // string with one substring removed.
            binding.etInput.hint = getString(R.string.submit_prompt_empty).replace(
                StringDecoder.decode("", ""), ""
            )
            binding.ivReplace.setImageResource(R.drawable.draw_replace_image)
        } else if (isInpaintMode) {
            binding.etInput.hint = getString(R.string.submit_prompt_empty_pimg).replace(
                StringDecoder.decode("", ""), ""
            )
            binding.ivReplace.setImageResource(R.drawable.draw_replace_image)
        }
        // Hides the Lottie view when a run ends, so each trigger from the loop below plays it
        // once.
        binding.lavGenerate.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (binding.lavGenerate.visibility != View.GONE) {
                    binding.lavGenerate.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Every 2.5 s re-checks whether the generate button should be animated
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so it is cancelled with the view. Example: in
            // image-to-image with an empty box, visible is true, but the posted block sees the
            // empty prompt and hides the animation. In inpaint with "cat", the animation plays if
            // it is not already showing or running.
            while (true) {
                delay(2500)
                val prompt: String =
                    binding.etInput.text.toString().trim()
                var visible = isImage2ImageMode ||
                        (!TextUtils.isEmpty(prompt) && (isInpaintMode || isDoodleMode))
                if (visible &&
                    !binding.lavGenerate.isAnimating
                ) {
                    binding.rltGenerate.post {
                            // Uses the prompt and visible values captured on this tick, so the
                            // posted decision matches the check made above.
                            if (TextUtils.isEmpty(prompt) || !visible) {
                                if (binding.lavGenerate.getVisibility() != View.GONE) {
                                    ViewAnimUtils.setVisibleOrGone(binding.lavGenerate, false)
                                }
                            } else {
                                if (binding.lavGenerate.getVisibility() != View.VISIBLE &&
                                    !binding.lavGenerate.isAnimating
                                ) {
                                    ViewAnimUtils.setVisibleOrGone(binding.lavGenerate, true)
                                    binding.lavGenerate.playAnimation()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so these saved values replace the strength and styleId taken from
     * cropResult there. The defaults on a missing key are strength 1, promptVisible true and
     * progress 50.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            prompt = savedInstanceState.getString(StringDecoder.decode("", ""), "")
            styleId = savedInstanceState.getString(StringDecoder.decode("", ""), "")
            strength = savedInstanceState.getFloat(StringDecoder.decode("", ""), 1f)
            promptVisible = savedInstanceState.getBoolean(StringDecoder.decode("", ""), true)
            resetPreviewImage()
            strengthProgress = savedInstanceState.getInt(StringDecoder.decode("", ""), 50)
            // Setting progress makes onProgressChanged fire, which refreshes the label when the
            // value is a multiple of 10.
            binding.seekbarStrength.progress = strengthProgress
            generateMode = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
            generateCount = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
            adPending = savedInstanceState.getBoolean(StringDecoder.decode("", ""))
            val pos = savedInstanceState.getInt(StringDecoder.decode("", ""), 0)
            // Position 0 is never re-selected from saved state, only positions greater than 0.
            if (pos > 0) {
                styleAdapter?.selectPosition(pos)
            }
            advancedExpanded = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false)
            updateAdvancedVisibility(advancedExpanded)
        }
    }

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    @JvmField var promptVisible = false
    /**
     * 0 means no generate has started yet. onClick sets 1 for the ad path and 2 for direct
     * generation, and the ad callbacks can change it through setGenerateMode.
     */
    private var generateMode = 0
    /**
     * Counts concurrent-generation retries. A value above 3 skips the ad, and in
     * GenerateResultCallback a value of 3 or more makes the next result final.
     */
    private var generateCount = 0
    /**
     * Reset to false before an ad is requested. The ad callbacks read it through isAdPending.
     */
    private var adPending = false
    /**
     * Holds the MoreStyleDialog opened from lltAll so that activity results reach it.
     */
    var pageFragment: Fragment? = null
    private var pendingGenerate = false

    /**
     * Results go to pageFragment first. Only when it is absent does request 330 with a matching
     * result extra re-run selectStyle on the locked style remembered in selectedIndex.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pageFragment?.onActivityResult(requestCode, resultCode, data)
        if (pageFragment == null && requestCode == 330 && resultCode == Activity.RESULT_OK &&
            data?.getStringExtra(StringDecoder.decode("", "")) == StringDecoder.decode("", "")
        ) {
            selectStyle(selectedIndex)
        }
    }

    /**
     * Also drops every pending handler callback, including the 30 s generate timeout and the
     * loader setup post.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this)
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this)
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this)
        EventBus.Holder.INSTANCE.get(MainImageFragment::class.java.name)
            .removeObservers(this)
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this)
        EventBus.Holder.INSTANCE.remove(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            MainImageFragment::class.java.name,
            StringDecoder.decode("", "")
        )
        handler.removeCallbacksAndMessages(null)
    }

    override fun onClick(v: View) {
        // The guide icon and the prompt label both log a click event for the current mode and open
        // the guide activity.
        if (v === binding.tvPrompt || v === binding.animGuide) {
            Analytics.logEvent(hostActivity, AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
            if (isInpaintMode) {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.InpaintingPageClick, StringDecoder.decode("", "")
                )
            } else if (isDoodleMode) {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.DoodlePageClick, StringDecoder.decode("", "")
                )
            } else {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.Image2imageClick, StringDecoder.decode("", "")
                )
            }
            startActivity(Intent(hostActivity, NewGuideActivity::class.java))
        } else if (v === binding.ivClear) {
            binding.etInput.setText("")
        } else if (v === binding.rivShowImage) {
            // Picking or editing the image needs network. Without it, the tap only shows a toast.
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                ToastHelper.showToastResource(R.string.network_error)
                return
            }
            if (!fromEditor) {
                // When the screen was not opened from the editor, the tap opens the gallery
                // picker.
                imagePicker.pick(GalleryIntentAction(this))
            } else {
                // From the editor, the current prompt, and for styled modes the selected style id,
                // are written into the arguments. An EditImageActivity intent is then built from
                // the arguments and the host's extras, and the host finishes.
                arguments?.putString(StringDecoder.decode(
                    "",
                    ""
                ), binding.etInput.text.toString())
                if (isDoodleMode || isImage2ImageMode) {
                    arguments?.putString(
                        StringDecoder.decode("", ""),
                        styleAdapter?.getSelectedStyleId()
                    )
                }
                val bundle = arguments
                if (bundle == null) {
                    // Without arguments nothing can be forwarded, so the error is reported and the
                    // host is closed.
                    AppUtils.reportException(
                        NullPointerException("MainImageFragment bundle is null"))
                    hostActivity.finish()
                    return
                }
                val intent = Intent(hostActivity, EditImageActivity::class.java)
                intent.putExtra("cropResult", bundle.getSerializable("cropResult"))
                intent.putExtra(
                    "mediaFileInfo",
                    bundle.getParcelable<Parcelable?>("mediaFileInfo") ?: MediaItem()
                )
                intent.putExtra("g_ratio", bundle.getString("g_ratio"))
                intent.putExtra("i_ratio", bundle.getFloat("i_ratio"))
                intent.putExtra("g_styleId", bundle.getString("g_styleId"))
                intent.putExtra(
                    "CROP_FILTER",
                    bundle.getParcelable<Parcelable?>("CROP_FILTER") ?: NormalizedCropRect()
                )
                intent.putExtra("g_realPrompt", bundle.getString("g_realPrompt"))
                intent.putExtra("fromImage", true)
                intent.putExtra(
                    "resultImageUrl",
                    hostActivity.intent.getStringExtra("resultImageUrl")
                )
                intent.putExtra(
                    "KEY_TYPE",
                    hostActivity.intent.getIntExtra("KEY_TYPE", 0)
                )
                intent.putExtra(
                    "EDIT_TYPE",
                    hostActivity.intent.getIntExtra("EDIT_TYPE", 0)
                )
                intent.putExtra(
                    "FromCrop",
                    hostActivity.intent.getBooleanExtra("FromCrop", false)
                )
                intent.putExtra(
                    "SaveImageStatus",
                    hostActivity.intent.getParcelableExtra<SessionState>("SaveImageStatus") ?: SessionState()
                )
                intent.putExtra(
                    "NO_EDIT_PROMPT",
                    hostActivity.intent.getBooleanExtra("NO_EDIT_PROMPT", false)
                )
                intent.putExtra(
                    "",
                    hostActivity.intent.getStringExtra("")
                )
                hostActivity.startActivity(intent)
                hostActivity.finish()
            }
        } else if (v === binding.tvAdvancedOptions || v === binding.ivArrow) {
            advancedExpanded = !advancedExpanded
            updateAdvancedVisibility(advancedExpanded)
        } else if (v === binding.rltGenerate) {
            // The gate chain runs in this order: signature check, prompt check, network, new-user
            // log, credit limit, analytics, then the direct path or the ad path. Each early return
            // leaves the button in its idle state.
            val activity = hostActivity
            // Compares part of the app signature with the expected value
            try {
                // Takes 31 characters, from index 1073 up to 1104. A shorter signature throws, and
                // the catch below treats that as a failure.
                val signature = SignatureVerifier.getSignature(activity).substring(1073, 1104)
                val bytes = signature.toByteArray(Charsets.UTF_8)
                val expected = "".toByteArray(Charsets.UTF_8)
                // On even milliseconds only a random-length prefix is compared: indices 0 through
                // end, with end bounded by half the byte count. Finishing the loop sets 134217728,
                // which is 0x8000000, so the xor gives 0 and the check passes; a mismatch sets 16,
                // which fails. On odd milliseconds the whole arrays are compared.
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = SignatureVerifier.random.nextInt(0, bytes.size / 2)
                    var i = 0
                    var result: Int
                    while (true) {
                        if (i > end) {
                            result = 134217728
                            break
                        }
                        if (bytes[i] != expected[i]) {
                            result = 16
                            break
                        }
                        i++
                    }
                    if (result xor 0x8000000 != 0) {
                        SignatureVerifier.fail()
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    SignatureVerifier.fail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.fail()
            }
            SignatureVerifier.verifySignature(activity)
            // Every mode except image-to-image needs a prompt. An empty box gets focus, the
            // keyboard and a hint toast, and generation stops.
            if (!isImage2ImageMode) {
                val text = binding.etInput.text
                if (TextUtils.isEmpty(text?.toString().toString().trim())) {
                    binding.etInput.isFocusableInTouchMode = true
                    binding.etInput.isFocusable = true
                    binding.etInput.requestFocus()
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    KeyboardTracker.show(requireContext(), binding.etInput)
                    ToastHelper.showToastResource(R.string.style_key_word_tip)
                    return
                }
            }
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                viewModel.notConnect(hostActivity, MainImageFragment::class.java.name, null)
                return
            }
            // The new-user event is logged once while AppUtils.newUserLogged stays true.
            if (AppUtils.isNewUser && !AppUtils.newUserLogged) {
                Analytics.logEvent(
                    requireContext(),
                    AnalyticsEvent.NewUser, StringDecoder.decode("", "")
                )
                AppUtils.newUserLogged = true
            }
            // Users without the flag set are blocked once their stored generate count reaches the
            // credit limit, but only while AppConfig2.flagEnabled is true. For example, with a
            // limit of 5 and a count of 5, LimitGenerateFragment opens and generation stops.
            val styleCredits =
                AppDataStore.getInt(AppDataStore.StyleKeys.generateCountKey())
            if (!AppDataStore.checkFlagSet()) {
                if (AppConfig2.flagEnabled && styleCredits >= AppConfig2.creditLimit) {
                    FragmentNavigator.addFragment(
                        hostActivity, LimitGenerateFragment::class.java, null, R.id.fl_limit
                    )
                    return
                }
            }
            if (isInpaintMode) {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.InpaintingPageClick, StringDecoder.decode("", "")
                )
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.Inpaint_Process, StringDecoder.decode("", "")
                )
            } else if (isDoodleMode) {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.DoodlePageClick, StringDecoder.decode("", "")
                )
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.Doodle_Process, StringDecoder.decode("", "")
                )
            } else {
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.Image2imageClick, StringDecoder.decode("", "")
                )
                Analytics.logEvent(
                    requireContext(), AnalyticsEvent.Image2Image_Process, StringDecoder.decode("", "")
                )
            }
            // Switches to the loading state before branching, so every path below starts with the
            // button disabled.
            setGenerating(true)
            if (AppDataStore.checkFlagSet()) {
                generateMode = 2
                startGenerate()
                return
            }
            // A skipped ad, or more than three retries (4 or more), goes straight to generation
            // without an ad.
            if (FullScreenAd.instance.shouldSkip() || generateCount > 3) {
                generateMode = 2
                startGenerate()
                return
            }
            setGenerating(true)
            generateMode = 1
            adPending = false
            // If the ad callbacks never come back, this timeout restores the button after 30 s.
            // GenerateResultCallback removes it on a final result.
            handler.postDelayed(
                { setGenerating(false) }, 30000
            )
            AdHelper.initAdManager(
                hostActivity, MainPageReset(this),
                RefreshGenerateAction(this), null, 50
            )
        } else if (v === binding.lltAll) {
            // Passes the style type, the full style list and the current first selection, when
            // there is one, to MoreStyleDialog. The added fragment is kept in pageFragment.
            val args = Bundle()
            args.putString(
                StringDecoder.decode("", ""), MainStyleAdapter.TYPE_IMAGE
            )
            args.putSerializable(StringDecoder.decode(
                "",
                ""
            ), styleList)
            if (MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE] != null && !MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE]!!
                    .isEmpty()
            ) {
                args.putInt(
                    StringDecoder.decode("", ""),
                    MainStyleAdapter.selectionsByType[MainStyleAdapter.TYPE_IMAGE]?.get(0)!!
                )
            }
            pageFragment = FragmentNavigator.addFragment(hostActivity, MoreStyleDialog::class.java, args, R.id.fl_container, true, true)
        } else if (v === binding.ivToTop) {
            binding.scrollView.smoothScrollTo(0 - binding.scrollView.scrollX, 0 - binding.scrollView.scrollY)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The label changes only on multiples of 10, but every value is recorded, so
        // onStopTrackingTouch can snap from the exact position.
        if (progress % 10 == 0) binding.tvSeekbarStrengthProgress.text = progress.toString()
        strengthProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Analytics.logEvent(requireContext(), AnalyticsEvent.MainPageClick, StringDecoder.decode("", ""))
        Analytics.logEvent(requireContext(), AnalyticsEvent.Image2imageClick, StringDecoder.decode("", ""))
        // Snaps to the nearest multiple of 10, rounding halves up. For example, 47 becomes 50, 45
        // becomes 50, 43 becomes 40, and 50 is left alone.
        when {
            strengthProgress % 10 >= 5 -> seekBar.progress = (strengthProgress / 10 + 1) * 10
            strengthProgress % 10 < 5 && strengthProgress % 10 != 0 -> seekBar.progress =
                (strengthProgress / 10) * 10
        }
    }

    /**
     * -1 means no index is remembered. selectStyle stores a locked style's index here so the
     * request-330 result can select it again.
     */
    private var selectedIndex = -1
    /**
     * Overwritten from AppConfig2.styleId in onViewCreated. Only 35, 36 and 37 turn on a mode
     * getter.
     */
    private var mode = 1
    @JvmField var styleLayoutManager: GridLayoutManager? = null
    @JvmField val styleList = ArrayList<Record>()
    @JvmField var styleAdapter: MainStyleAdapter? = null
    /**
     * strength is passed to the direct generate call. strengthProgress is the slider value, 0 to
     * 100 in steps of 10 once snapped.
     */
    private var strength = 1.0f
    private var strengthProgress = 50
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    private val handler = Handler()
    private var realPrompt = ""

    /**
     * Ignores indices outside the list. Both style-click events are logged before the locked
     * check. A locked style is remembered and opens the pro screen instead of being selected.
     */
    fun selectStyle(i: Int) {
        if (i !in styleList.indices) return
        Analytics.logEvent(
            requireContext(),
            AnalyticsEvent.Style_Click, styleList[i].label
        )
        Analytics.logEvent(
            requireContext(), AnalyticsEvent.Image2image_Style_Click,
            styleList[i].label
        )
        if (i >= 0 && styleList[i].isLocked()) {
            selectedIndex = i
            openProActivity(StringDecoder.decode("", ""), styleList[i].label)
        } else {
            if (styleAdapter != null) styleAdapter!!.selectPosition(i)
        }
    }

    @JvmField
    var prompt = ""
    var styleId = StringDecoder.decode("", "")

    /**
     * Read from the arguments. It decides whether tapping the preview opens the picker or hands
     * off to EditImageActivity.
     */
    private var fromEditor = false
    private var cropResult: ValueRecord? = null
    private var advancedExpanded = false
    @JvmField
    var needsRefresh = false
    private lateinit var imagePicker: ActionDispatcher
    /**
     * false shows the ad icon, while true or null hides it. The style rows are always rebound.
     */
    override fun onVisibilityChanged(show: Boolean?) {
        val adVisibility = if (show == false) View.VISIBLE else View.GONE
        if (binding.ivAd.visibility != adVisibility) {
            binding.ivAd.visibility = adVisibility
        }
        styleAdapter?.notifyDataSetChanged()
    }

    /**
     * Code 523 carries a style item and applies it the same way as the style-item EventBus channel
     * in onViewCreated. Any other code or argument type is ignored.
     */
    override fun onChanged(objects: VarArgsHolder) {
        if (objects.code == 523) {
            val selectedItem = objects.args[0]
            if (selectedItem is StyleItem) {
                val item = selectedItem
                binding.etInput.setText(item.url)
                prompt = item.subtitle
                binding.scrollView.smoothScrollTo(0 - binding.scrollView.scrollX, 0 - binding.scrollView.scrollY)
            }
        }
    }

    /**
     * Worked cases: any non-empty text, or any mode other than image-to-image, goes through
     * checkPrompt, and the callback decides what follows. Image-to-image with an empty box, or
     * with the literal text "null", generates at once with the selected style and strength.
     */
    private fun startGenerate() {
        AppUtils.hideKeyboard(hostActivity)
        val inputText = binding.etInput.text.toString()
        if (!(inputText == "" || inputText.isEmpty() || inputText == "null") || !isImage2ImageMode) {
            viewModel.checkPrompt(inputText, GenerateResultCallback(inputText))
        } else {
            setGenerating(false)
            viewModel.generate(
                hostActivity, "", styleId,
                styleAdapter?.getSelectedStyleId() ?: "", prompt, strength,
                strengthProgress, true, generateCount >= 3, ""
            )
            // The pending flag lets onPause process the selected style, and the retry count starts
            // again at 0.
            pendingGenerate = true
            generateCount = 0
        }
    }

    /**
     * The three getters test distinct values, so at most one is true. For any other mode, such as
     * the default 1, all three are false.
     */
    val isDoodleMode: Boolean
        get() = mode == 37

    val isImage2ImageMode: Boolean
        get() = mode == 35

    val isInpaintMode: Boolean
        get() = mode == 36

    /**
     * Clears the preview and shows the loader first. The inpaint mode then loads the editor's
     * bitmap; the other modes load AppConfig2.previewBitmap.
     */
    private fun resetPreviewImage() {
        ViewAnimUtils.setVisibleOrGone(binding.ivReplace, false)
        ViewAnimUtils.setVisibleOrGone(binding.lavImage, true)
        ViewAnimUtils.setVisibleOrGone(binding.rivShowImage, false)
        // Makes the loader a square as tall as the preview; before layout that height is 0.
        binding.lavImage.layoutParams.width = binding.rivShowImage.getHeight()
        binding.lavImage.layoutParams.height = binding.rivShowImage.getHeight()
        Glide.with(binding.rivShowImage).clear(binding.rivShowImage)
        binding.rivShowImage.setImageResource(0)
        viewModel.updatePreviewState(binding, false)
        if (isInpaintMode) {
            if (BitmapUtils.isBitmapValid(EditImageActivity.editBitmap)) {
                Glide.with(binding.rivShowImage).load(EditImageActivity.editBitmap).skipMemoryCache(true)
                    .into(binding.rivShowImage)
                ViewAnimUtils.setVisibleOrGone(binding.ivReplace, true)
                ViewAnimUtils.setVisibleOrGone(binding.rivShowImage, true)
                ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                viewModel.updatePreviewState(binding, true)
            } else {
                // Inpaint cannot proceed without a valid edit bitmap, so the host closes.
                hostActivity.finish()
            }
        } else {
            if (BitmapUtils.isBitmapValid(AppConfig2.previewBitmap)) {
                Glide.with(binding.rivShowImage).load(AppConfig2.previewBitmap).skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            AppUtils.runOnMainThread(Runnable {
                                binding.rivShowImage.setImageDrawable(resource)
                                ViewAnimUtils.setVisibleOrGone(binding.ivReplace, true)
                                ViewAnimUtils.setVisibleOrGone(binding.rivShowImage, true)
                                ViewAnimUtils.setVisibleOrGone(binding.lavImage, false)
                                viewModel.updatePreviewState(binding, true)
                            })
                            return true
                        }
                    }).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            } else {
                // With no valid preview bitmap, the gallery opens with three of the host's extras
                // forwarded, and this screen's host finishes.
                val intentGallery = Intent(context, GalleryActivity::class.java)
                intentGallery.putExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ), hostActivity.intent
                        .getStringExtra(StringDecoder.decode("", ""))
                )
                intentGallery.putExtra(
                    StringDecoder.decode("", ""),
                    hostActivity.intent.getIntExtra(StringDecoder.decode("", ""), 0)
                )
                intentGallery.putExtra(
                    StringDecoder.decode(
                        "",
                        ""
                    ), hostActivity.intent.getStringExtra(StringDecoder.decode("", ""))
                )
                startActivity(intentGallery)
                hostActivity.finish()
            }
        }
    }

    /**
     * Receives the prompt check result for the text it was created with; the cast assumes a
     * GenerateResult. The answer is final when the mode is 2 or the retry count has reached 3: the
     * timeout is cleared, the button is reset, and Registered opens the gallery. Otherwise an
     * Error stops, and any other result counts a retry and regenerates with the bare prompt.
     */
    internal inner class GenerateResultCallback(private val inputText: String) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            val res = result as GenerateResult
            if (generateCount >= 3 || generateMode == 2) {
                handler.removeCallbacksAndMessages(null)
                setGenerating(false)
                when (res) {
                    is GenerateResult.Registered -> {
                        startActivity(
                            Intent(
                                hostActivity, GalleryActivity::class.java
                            )
                        )
                        hostActivity.finish()
                    }

                    is GenerateResult.Unavailable -> ToastHelper.showToastResource(R.string.generate_limit)
                    is GenerateResult.Error -> ToastHelper.showToastResource(R.string.internet_error)
                }
            } else if (res is GenerateResult.Error) {
                ToastHelper.showToastResource(R.string.internet_error)
                setGenerating(false)
            } else {
                ToastHelper.showToastResource(R.string.concurrent_generation_error)
                generateCount++
                viewModel.updatePreviewState(binding, true)
                viewModel.generate(
                    hostActivity, inputText, "", "",
                    "", 1f, strengthProgress, false, false, ""
                )
            }
        }
    }

    /**
     * true hides the label, the ad icon and the Lottie view, shows the loader and disables the
     * button; false does the reverse. The ad icon still requires the flag to be unset.
     */
    private fun setGenerating(generating: Boolean) {
        ViewAnimUtils.setVisibleOrGone(binding.tvGenerate, !generating)
        ViewAnimUtils.setVisibleOrGone(binding.ivAd, !generating && !AppDataStore.checkFlagSet())
        ViewAnimUtils.setVisibleOrGone(binding.magpicLoadingView, generating)
        ViewAnimUtils.setVisibleOrGone(binding.lavGenerate, !generating)
        binding.rltGenerate.isEnabled = !generating
    }

    /**
     * Outside image-to-image the toggle is hidden and the section is forced open. There, the arrow
     * flips vertically when expanded. The slider, its labels and the guide appear only in
     * image-to-image and only when expanded.
     */
    private fun updateAdvancedVisibility(expanded: Boolean) {
        var isExpanded = expanded
        if (!isImage2ImageMode) {
            binding.tvAdvancedOptions.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
            isExpanded = true
        } else {
            if (isExpanded) {
                binding.ivArrow.scaleY = -1f
            } else {
                binding.ivArrow.scaleY = 1f
            }
        }
        ViewAnimUtils.setVisibleOrGone(binding.etInput, isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.tvPrompt, isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.ivClear, isExpanded && binding.etInput.text.toString().length > 0)
        ViewAnimUtils.setVisibleOrGone(binding.seekbarStrength, isImage2ImageMode && isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.tvStrength, isImage2ImageMode && isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.tvSeekbarStrengthProgress, isImage2ImageMode && isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.tvInfluenceTip, isImage2ImageMode && isExpanded)
        ViewAnimUtils.setVisibleOrGone(binding.animGuide, isImage2ImageMode && isExpanded)
    }

    /**
     * The badge shows when any new record still has its stored flag, which defaults to true for
     * labels that have none.
     */
    private fun updateStyleNewBadge() {
        var hasWeight = false
        for (record in styleList) {
            if (record.isNew && AppDataStore.getStyleFlag(record.label, true)) {
                hasWeight = true
                break
            }
        }
        val v = binding.ivStyleNew
        if (v != null) {
            val badgeVisibility = if (hasWeight) View.VISIBLE else View.GONE
            if (v.visibility != badgeVisibility) {
                v.visibility = badgeVisibility
            }
        }
    }

    /**
     * Keeps the selection across refills: the explicit id if given, otherwise the adapter's
     * current id, otherwise "". The matching index is applied on the main thread. Without an
     * adapter the list is not refilled, though needsRefresh is still cleared.
     */
    fun applyResults(selectedStyle: String?, list: List<Record?>?) {
        needsRefresh = false
        if (styleAdapter != null) {
            val selected = selectedStyle ?: (styleAdapter?.getSelectedStyleId() ?: "")
            viewModel.fillStyles(list, styleList)
            styleAdapter?.styles = styleList
            val index = styleAdapter?.selectByStyleId(selected, false) ?: -1
            AppUtils.runOnMainThread { setSelect(index) }
        }
    }

    /**
     * Does nothing until onViewCreated has created the layout manager, which only the styled modes
     * do.
     */
    private fun setSelect(position: Int) {
        if (styleLayoutManager != null) {
            styleAdapter?.selectPosition(position)
        }
    }

    /** The request this screen was (re)opened with (set by ImageToImageActivity.onNewIntent). */
    var imageParams: ImageParams? = null

    /** Shows the style and prompt just set from [imageParams]. */
    fun refreshParams() {
        binding.etInput.setText(prompt)
        styleAdapter?.let { setSelect(it.selectByStyleId(styleId, false)) }
        resetPreviewImage()
    }

    /**
     * Exposes the binding to callers outside the fragment.
     */
    fun getViewBinding(): FragmentMainImageBinding = binding

    /** The collect icon of a style row: adds the style to the collected ones, or removes it. */
    fun clickItem(style: Record, adapter: MainStyleAdapter, position: Int) {
        // Keeps image and non-image collections separate through the isImage flag. After the
        // toggle the adapter reloads its names and redraws only this row.
        val isImage = adapter.styleType == MainStyleAdapter.TYPE_IMAGE
        if (adapter.unlockedNames.contains(style.label)) {
            AppDataStore.removeStyle(style.label, isImage)
        } else {
            AppDataStore.addStyle(style.label, isImage)
        }
        adapter.unlockedNames = AppDataStore.getStyles(isImage)
        adapter.notifyItemChanged(position)
    }

    // The generate state, for the ad callbacks MainPageReset and RefreshGenerateAction (Java).
    fun getGenerateHandler(): Handler = handler
    fun isAdPending(): Boolean = adPending
    fun getGenerateMode(): Int = generateMode
    fun setGenerateMode(mode: Int) { generateMode = mode }
    fun getGenerateCount(): Int = generateCount
    fun setGenerateCount(count: Int) { generateCount = count }
    /**
     * Lets the ad callbacks start generation once the ad flow is done, through the same
     * startGenerate path as a direct tap.
     */
    fun generate() = startGenerate()
    fun showGenerating(generating: Boolean) = setGenerating(generating)

}
