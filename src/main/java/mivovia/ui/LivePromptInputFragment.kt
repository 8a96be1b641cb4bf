/*
 * Provides a prompt input screen with a text box, a row of preset prompt tabs and a create button.
 * It takes the image flag, tab position and prompt from its arguments and saved state, then fills
 * the tabs from MivoViaRepository, either from its cached result or after a refresh reported
 * through onDataChanged. Picking a tab copies that preset's prompt into the input. Every text
 * change, apart from programmatic ones, recomputes the create button's label, its enabled state
 * and the blocking mask. Touch handling lets the multi-line input scroll inside its parent and
 * hides the keyboard when the header is tapped. onDestroyView undoes the keyboard tracker,
 * repository listener and tab listener registrations.
 */
package mivovia.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.explore2.BaseFragment
import app.util.KeyboardTracker
import app.util.Logger2
import app.ui.misc.AnimationHelper
import cloud.talbetia.task.MivoViaRepository
import com.google.android.material.tabs.TabLayout
import mivovia.data.MivoViaStyleSet
import mivovia.data.StoreMivoViaBean
import app.model.AppDataStore
import app.model.AppDataStore.StyleKeys
import brarovel.ai.alledor.R
import brarovel.ai.alledor.databinding.FragmentLivePromptInputBinding
import brarovel.ai.alledor.databinding.ItemTabPromptBinding
import brarovel.ai.alledor.vm.NoViewModel
import java.util.Locale

class LivePromptInputFragment : BaseFragment<FragmentLivePromptInputBinding, NoViewModel>(),
    View.OnTouchListener, MivoViaRepository.Listener {

    private val keyboardHelper = KeyboardTracker()
    private var inputFocused = false
    private var hasImage = false
    /**
     * -1 means no tab to restore. A non-negative value wins over savedPrompt when the tabs are
     * filled.
     */
    private var tabPosition = -1
    private var savedPrompt: String? = null
    private var remainingTimes = 0
    private var hasRemainingTimes = false
    private var promptEmpty = true
    private val promptItems = mutableListOf<StoreMivoViaBean>()
    /**
     * Set in onResume and read by onTouch, which ignores header taps within 200 ms of it.
     */
    private var lastResumeTime = 0L
    /**
     * Tab indices match promptItems with the isPhotoLiveCustom entries filtered out, because
     * populateTabs skips the same entries when it adds tabs.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                ItemTabPromptBinding.bind(it).tvTab?.isSelected = true
                selectPromptTab(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                ItemTabPromptBinding.bind(it).tvTab?.isSelected = false
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                ItemTabPromptBinding.bind(it).tvTab?.isSelected = false
            }
        }

    }

    override fun getLogTag() = "LivePromptInputFragment"

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        Logger2.debug(
            logTag,
            "onCreateAnimation transit:"
                    + transit + " enter:" + enter + " nextAnim:" + nextAnim
        )
        val anim = AnimationHelper.loadAnimation2(requireContext(),nextAnim)
        (hostActivity as? LivePromptActivity)?.setLoading(enter)
        return anim
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // inputFocused is kept up to date by KeyboardListener. The keyboard is hidden only if the
        // input still holds focus, so no focus held by another view is touched.
        if (inputFocused && hostActivity.currentFocus === binding.etInput) {
            val imm = hostActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                hostActivity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        keyboardHelper.detach(hostActivity)
        MivoViaRepository.getInstance().listeners.remove(this)
        binding.tabScroll.removeOnTabSelectedListener(tabListener)
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedTabPosition is -1 when no tab is selected, which onViewCreated reads as no tab
        // to restore.
        outState.putInt(KEY_TAB_POSITION, binding.tabScroll.selectedTabPosition)
        outState.putString(KEY_PROMPT, binding.etInput.text?.toString()?.trim())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first and saved state second, so a restored tab position overrides
        // the argument. A prompt argument is kept only when no tab position was passed.
        arguments?.let {
            hasImage = it.getBoolean(KEY_HAS_IMAGE, false)
            tabPosition = it.getInt(KEY_TAB_POSITION, -1)
            if (tabPosition < 0) {
                savedPrompt = it.getString(KEY_PROMPT, null)
            }
        }
        savedInstanceState?.let {
            tabPosition = it.getInt(KEY_TAB_POSITION, -1)
            val prompt = it.getString(KEY_PROMPT, null)
            // A missing saved prompt leaves the one taken from the arguments in place.
            if (prompt!=null)
                savedPrompt = prompt
        }
        promptEmpty = savedPrompt.isNullOrEmpty()
        remainingTimes = (AppDataStore.getIntOr(StyleKeys.remainingTimesKey, 0))

        hasRemainingTimes = remainingTimes>0
        // A stored keyboard height greater than 0 sizes the footer to it, so the layout need not
        // shift when the keyboard opens. 0 keeps the layout height.
        val height = AppDataStore.getIntOr(StyleKeys.keyboardHeightKey, 0)
        if (height>0){
            binding.footLayout.layoutParams.height = height
        }

        binding.etInput.requestFocus()
        KeyboardTracker.showKeyboard(hostActivity, binding.etInput)

        binding.etInput.addTextChangedListener(PromptInputWatcher())
        // A non-empty cached result fills the tabs at once. Otherwise refresh is called and the
        // tabs are filled later in onDataChanged, through the listener registered just below.
        val list = MivoViaRepository.getInstance().lastResult
        if (list.isNotEmpty()) {
            populateTabs(list)
        } else {
            MivoViaRepository.getInstance().refresh()
        }
        MivoViaRepository.getInstance().addListener(this)
        binding.topLayout.setOnTouchListener(this)
        binding.viewHeader.setOnTouchListener(this)
        binding.etInput.setOnTouchListener(this)

        binding.btnCreate.setOnClickListener {
            (hostActivity as? LivePromptActivity)?.onCreateClicked()
        }

        binding.ivClear.setOnClickListener {
            binding.etInput.text?.clear()
        }

        keyboardHelper.attach(hostActivity, KeyboardListener())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (v === binding.etInput) {
            val edt: AppCompatEditText = binding.etInput
            val scrollY = edt.scrollY
            // Scrollable range of the text inside the visible area
            val scrollRange = edt.layout.height -
                    (edt.height - edt.compoundPaddingTop - edt.compoundPaddingBottom)
            if (scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)) {
                // Stops the parent from taking the gesture so the input can scroll its own text.
                // The claim is released on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true)
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
        } else if (v === binding.topLayout || v === binding.viewHeader) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                val backTouched: Boolean
                try {
                    // A tap within 200 ms of onResume leaves the keyboard open, so a touch that
                    // arrives while returning to the screen does not close it.
                    backTouched = (System.currentTimeMillis() - lastResumeTime) < 200L
                    if (!backTouched) {
                        KeyboardTracker.hideKeyboard(hostActivity, binding.etInput)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }

    override fun onDataChanged(taskStatus: Int, userVisible: Boolean) {
        // Only status 10, while the data is visible to the user, rebuilds the tabs. Other statuses
        // are ignored.
        if (userVisible && taskStatus == 10) {
            val list = MivoViaRepository.getInstance().lastResult
            populateTabs(list)
        }
    }

    private fun populateTabs(list: List<MivoViaStyleSet>) {
        // Only the style set whose selectedIndex is 2 is used. If it is missing or has no styles,
        // the current tabs and promptItems stay unchanged.
        val selected = list.find { it.selectedIndex == 2 }
        val data = selected?.styles
        if (!data.isNullOrEmpty()) {
            promptItems.clear()
            promptItems.addAll(data)
            with(binding.tabScroll) {
                removeAllTabs()
                val items = promptItems
                for (item in items) {
                    if (!item.isPhotoLiveCustom) {
                        val tab = newTab()
                        val tabBinding = ItemTabPromptBinding.inflate(LayoutInflater.from(hostActivity))
                        tabBinding.tvTab?.setBackgroundResource(R.drawable.v7_bg_prompt_tab)
                        tabBinding.tvTab?.text = item.title
                        tab.customView = tabBinding.root
                        addTab(tab)
                    }
                }
            }
            binding.tabScroll.addOnTabSelectedListener(tabListener)
            if (tabPosition >= 0) {
                // Clearing the selection first means selecting tabPosition always fires
                // onTabSelected, even for the same index, which copies that tab's prompt into the
                // input.
                binding.tabScroll.selectTab(null, true)
                binding.tabScroll.getTabAt(tabPosition)?.select()
                binding.ivClear.visibility = View.VISIBLE
            }else{
                binding.tabScroll.selectTab(null, true)
                val prompt = savedPrompt
                if (prompt != null && prompt.isNotEmpty()) {
                    // The watcher is muted for the programmatic setText, and updateCreateButton is
                    // called once below instead.
                    suppressTextWatcher = true
                    binding.etInput.setText(prompt)
                    binding.etInput.setSelection(prompt.length)
                    suppressTextWatcher = false
                    binding.ivClear.visibility = View.VISIBLE
                }
                updateCreateButton()
            }
        }
    }

    /**
     * Set only around programmatic setText calls. While it is true, PromptInputWatcher skips
     * updateCreateButton.
     */
    private var suppressTextWatcher = false

    private fun selectPromptTab(position: Int) {
        val data = promptItems.filter { !it.isPhotoLiveCustom }
        // Out-of-range positions are ignored. An empty preset prompt leaves the current input text
        // and button state unchanged.
        if (position < 0 || (data.size <= position)) return
        val prompt = data[position].prompt
        if (prompt.isNotEmpty()) {
            suppressTextWatcher = true
            binding.etInput.setText(prompt)
            binding.etInput.setSelection(prompt.length)
            suppressTextWatcher = false
            updateCreateButton()
        }
    }

    private fun updateCreateButton() {
        // The label is lower-cased and then given an upper-case first character, for example "ABC
        // DEF" becomes "Abc def".
        var btnText = getString(R.string.create_video_title).let {
            it.lowercase(Locale.ROOT).replaceFirstChar { c -> c.uppercase() }
        }
        // With remaining uses above 0, the create label and the count are shown. Otherwise the
        // count is hidden, and the label depends on AppDataStore.checkFlagSet: the create label if
        // it is set, the subscribe text if not.
        if (hasRemainingTimes) {
            if (binding.tvLimitTimes?.visibility != View.VISIBLE) {
                binding.tvLimitTimes?.visibility = View.VISIBLE
            }
            binding.tvCreate.text = btnText
            binding.tvLimitTimes.text = getString(R.string.times_left, remainingTimes)
        } else {
            if (binding.tvLimitTimes?.visibility != View.GONE) {
                binding.tvLimitTimes?.visibility = View.GONE
            }
            if (AppDataStore.checkFlagSet()){
                binding.tvCreate.text = btnText
            }else{
                binding.tvCreate.text = getString(R.string.subscribe_premium)
            }
        }
        // The button is enabled only when an image is present and the trimmed input is non-empty.
        // Without an image it stays disabled whatever the text.
        val clickable =
            if (hasImage) {
                !binding.etInput.text?.trim().isNullOrEmpty()
            } else {
                false
            }
        Logger2.debug(
            logTag,
            "setCreateBtn " + hasImage + "  " + !binding.etInput.text?.trim().isNullOrEmpty()
        )
        binding.btnCreate.isEnabled = clickable
        val mask = binding.ivNoneClickable
        if (mask!=null){
            // The mask is shown exactly when the button is disabled. Visibility is written only
            // when it changes.
            val visibility = if (clickable) View.GONE else View.VISIBLE
            if (mask.visibility!=visibility){
                mask.visibility = visibility
            }
        }
    }

    inner class PromptInputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (suppressTextWatcher) return
            updateCreateButton()
        }
    }

    /**
     * Registered in onViewCreated and detached in onDestroyView. Its focus state feeds the
     * keyboard hiding in onDestroyView.
     */
    inner class KeyboardListener : KeyboardTracker.KeyboardAdapter {

        override fun onFocusChange(hasFocus: Boolean) {
            Logger2.debug(
                logTag,
                "InputFocus2:$hasFocus"
            )
            inputFocused = hasFocus
        }

        /**
         * Only logs the keyboard state and the button alpha, and changes no layout.
         */
        override fun onKeyboardShown(visible: Boolean, heightDiff: Int) {
            Logger2.debug(
                logTag,
                "onKeyboardShown:$visible heightDiff:$heightDiff"
            )
            val btnPos = binding.btnCreate.alpha
            Logger2.debug(logTag, "btnPos $btnPos")
        }
    }

    companion object {
        /**
         * These keys are shared by the fragment arguments and the saved instance state, so both
         * can be read with the same names in onViewCreated.
         */
        private const val KEY_HAS_IMAGE = "hasImage"
        private const val KEY_TAB_POSITION = "tabPosition"
        private const val KEY_PROMPT = "prompt"
    }
}
