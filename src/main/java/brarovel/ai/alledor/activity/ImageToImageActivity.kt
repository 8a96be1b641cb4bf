/*
 * Hosts MainImageFragment and keeps its parameters in step with the intent, saved state and
 * activity results. On creation the activity registers itself in AppUtils.taggedListeners, with
 * the network monitor, on an event-bus channel and with an activity watcher. onDestroy undoes the
 * monitor, bus and watcher registrations and, unless state is being saved, the listener entry.
 * Taps outside the fragment's input field hide the soft keyboard. Each resume reports a page view
 * for the current mode, preloads ads for non-Pro users and resets a daily counter when the
 * calendar day changes.
 */
package brarovel.ai.alledor.activity

import analytics.Analytics as EventReporter
import analytics.LazyProviders
import analytics.AnalyticsEvent as ReportEvent
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import core.ActionGate as AppPrefs
import app.model.AppConfig2 as AppState
import common.ImageParams
import fragment.MainImageFragment
import app.navigation.FragmentNavigator
import app.util.KeyboardTracker as ActivityWatcher
import app.util.Logger2
import app.navigation.FragmentLookup
import cloud.talbetia.task.CloudStoreManager as TaskManager
import network.NetworkMonitor
import network.NetworkStateListener
import strings.StringDecoder
import tools.CacheUtils
import app.ui.misc.EventBus
import brarovel.ai.alledor.R
import brarovel.ai.alledor.ad.AdManager
import brarovel.ai.alledor.databinding.ActivityImageToImageBinding
import brarovel.ai.alledor.databinding.FragmentMainImageBinding
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.NoViewModel
import watcher.ActivityWatchCallback
import java.util.Calendar

class ImageToImageActivity :
    BaseActivity<ActivityImageToImageBinding, NoViewModel>(),
    NetworkStateListener, AppUtils.TaggedActivityListener {

    /**
     * Set in onCreate, either freshly added or found again after recreation; onNewIntent and
     * onActivityResult act on it only when it is non-null.
     */
    var imageFragment: MainImageFragment? = null
    /**
     * Assigned only in onNewIntent in this class; onSaveInstanceState writes it out so that
     * onCreate can pass it on to the fragment's arguments.
     */
    var imageParams: ImageParams? = null
    /**
     * Read from the launching intent, and 0 (DEFAULT_INT) when the extra is missing.
     */
    var fromType = 0
    /**
     * The value is cast to ActivityWatcher, registered in onCreate and detached in onDestroy.
     */
    val activityWatcherLazy = lazy(LazyProviders(2))

    override val pageName: String
        get() = StringDecoder.decode("", "")

    override fun onUserStateChanged() {
        TaskManager.getInstance().refresh()
    }

    override fun initData() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a touch is checked. Later events in the same gesture go straight to
        // the default dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (FragmentLookup.isAdded(this, MainImageFragment::class.java)) {
                // The cast assumes findFragment returns the fragment whenever isAdded reported
                // true.
                val fragment = FragmentLookup.findFragment(this, MainImageFragment::class.java) as MainImageFragment
                val descriptionRect = Rect()
                (fragment.getViewBinding() as FragmentMainImageBinding).etInput.getGlobalVisibleRect(
                    descriptionRect
                )
                // Touches inside the input field keep the keyboard open
                if (descriptionRect.contains(ev.x.toInt() + 1, ev.y.toInt() + 1)) {
                    // Passing the event on here skips the keyboard-hiding branch below.
                    return super.dispatchTouchEvent(ev)
                }
            }
            val currentFocus = currentFocus
            // With no focused view there is no window token to hide the keyboard from, so nothing
            // is done.
            if (currentFocus != null) {
                val inputMethodManager =
                    getSystemService(StringDecoder.decode("", "")) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
                // Clearing focus after hiding stops the focused field from keeping its cursor
                // without a visible keyboard.
                currentFocus.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override val TAG: String get() {
        return StringDecoder.decode("", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of RESULT_OK for request 538 is passed up to this activity's caller and closes
        // the screen. In that case the fragment never sees the result.
        if (requestCode == 538 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // All other results, including non-OK results for 538, go to the fragment.
        imageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The EditImageActivity.BACKLIST cache entry is cleared before the default back handling
        // finishes the activity.
        CacheUtils.clear(EditImageActivity.BACKLIST)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tag = StringDecoder.decode("", "")
        fromType = intent.getIntExtra(StringDecoder.decode("", ""), DEFAULT_INT)
        // The shared listener list holds at most one entry matching this page name. An older
        // entry, for example from an earlier instance, is removed before this one is added.
        val listeners = AppUtils.taggedListeners
        // Replace any registered listener that has the same route key
        if (!listeners.contains(this)) {
            val existing = listeners.firstOrNull {
                it.pageName == StringDecoder.decode("", "")
            }
            if (existing != null) {
                AppUtils.taggedListeners.remove(existing)
            }
            AppUtils.taggedListeners.add(this)
        }
        AppUtils.logStep(this, tag, 3, 1)
        vb.layoutHead.ivBack.setOnClickListener {
            onBackPressed()
        }
        NetworkMonitor.getInstance().register(this)
        val bundle = intent.getBundleExtra(StringDecoder.decode("", "")) ?: Bundle()
        // A value saved in onSaveInstanceState is copied into the fragment's argument bundle, so a
        // recreated screen keeps the parameters from the last onNewIntent.
        if (savedInstanceState?.getSerializable(StringDecoder.decode("", "")) != null) {
            bundle.putSerializable(
                StringDecoder.decode("", ""),
                savedInstanceState.getSerializable(StringDecoder.decode("", "")),
            )
        }
        // Without saved state a new fragment is added to frag_root. After recreation the fragment
        // manager has already restored it, so it is looked up by tag instead of being added twice.
        if (savedInstanceState == null) {
            imageFragment = FragmentNavigator.addFragment(
                this,
                MainImageFragment::class.java,
                bundle,
                R.id.frag_root,
                false,
                false
            ) as MainImageFragment?
        } else {
            imageFragment = FragmentLookup.findByTag(
                supportFragmentManager,
                "",
                MainImageFragment::class.java
            ) as MainImageFragment?
        }
        val bus = EventBus.Holder.INSTANCE
        // If the channel already has an observer, for example an earlier screen, this posts true
        // to it. Otherwise this activity becomes the observer through ImageToImageFinishHandler.
        if (bus.get(StringDecoder.decode("", "")).hasObservers()) {
            bus.get(StringDecoder.decode("", "")).post(true)
        } else {
            val data = bus.get(StringDecoder.decode("", ""))
            data.observe(this, Observer(ImageToImageFinishHandler(this)::invoke))
        }
        (activityWatcherLazy.value as ActivityWatcher).register(this, ActivityWatchCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkMonitor.getInstance().unregister(this)
        val listeners = AppUtils.taggedListeners
        // When isSaveInstanceState is set, the entry stays in the shared list, so a recreated
        // instance finds this activity in the list and replaces it in onCreate.
        if (listeners.contains(this) && !isSaveInstanceState) {
            Logger2.log(TAG, StringDecoder.decode("", ""))
            listeners.remove(this)
        }
        val bus = EventBus.Holder.INSTANCE
        // The observer is removed before the channel itself is dropped from the bus.
        bus.get(StringDecoder.decode("", "")).removeObservers(this)
        bus.remove(StringDecoder.decode("", ""))
        (activityWatcherLazy.value as ActivityWatcher).detach(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Before the fragment exists the new intent is ignored entirely, and setIntent is not
        // called.
        if (imageFragment != null) {
            val bundle = intent?.getBundleExtra(StringDecoder.decode("", "")) ?: Bundle()
            val params =
                bundle.getSerializable(StringDecoder.decode("", "")) as? ImageParams ?: return
            imageParams = params
            imageFragment?.let {
                it.styleId = params.styleId
                it.prompt = params.prompt
                it.imageParams = params
                it.refreshParams()
            }
            // The intent is replaced only after the fragment has the new style, prompt and
            // parameters.
            setIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen always hides the mask that markGenerating may have shown.
        setMaskVisible(false)
        if (AppState.isImageToImage()) {
            EventReporter.report(
                this,
                ReportEvent.Image2imagePV,
                StringDecoder.decode("", "")
            )
            EventReporter.report(
                this,
                ReportEvent.Image2imagePV,
                StringDecoder.decode("", "")
            )
        } else if (AppState.isInpainting()) {
            EventReporter.report(
                this,
                ReportEvent.InpaintingPV,
                StringDecoder.decode("", "")
            )
        } else if (AppState.isDoodle()) {
            EventReporter.report(
                this,
                ReportEvent.DoodlePV,
                StringDecoder.decode("", "")
            )
        }
        // Ads are preloaded only for non-Pro users.
        if (!AppPrefs.isPro()) {
            AdManager.preload(this)
        }
        val timeA = AppPrefs.getLong(AppPrefs.Keys.lastResetTime())
        // A negative stored value counts as "never set". The current time is saved and used, so
        // the first resume never resets the counter.
        val initTime = if (timeA < 0) {
            val newTime = System.currentTimeMillis()
            AppPrefs.put(
                AppPrefs.Keys.lastResetTime(),
                newTime
            )
            newTime
        } else {
            timeA
        }
        val calendarA = Calendar.getInstance()
        calendarA.timeInMillis = initTime
        val yearA = calendarA.get(Calendar.YEAR)
        val monthA = calendarA.get(Calendar.MONTH) + 1
        val dayA = calendarA.get(Calendar.DAY_OF_MONTH)
        val calendarB = Calendar.getInstance()
        calendarB.timeInMillis = System.currentTimeMillis()
        val yearB = calendarB.get(Calendar.YEAR)
        val monthB = calendarB.get(Calendar.MONTH) + 1
        val dayB = calendarB.get(Calendar.DAY_OF_MONTH)
        // Reset the daily counter once the stored day has passed
        if (yearA != yearB || monthA != monthB || dayA != dayB) {
            AppPrefs.put(
                AppPrefs.Keys.dailyCount(),
                0
            )
            AppPrefs.put(
                AppPrefs.Keys.lastResetTime(),
                System.currentTimeMillis()
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (imageParams != null) {
            outState.putSerializable(
                StringDecoder.decode("", ""),
                imageParams
            )
        }
    }

    fun setMaskVisible(visible: Boolean) {
        // Returns quietly when the binding has no mask view.
        val vMask = vb.vMask ?: return
        val destVisibility = if (visible) View.VISIBLE else View.GONE
        // The visibility is written only when it actually changes.
        if (vMask.visibility != destVisibility) {
            vMask.visibility = destVisibility
        }
    }

    /** The image screen fragment (as the style dialog names it). */
    val mainFragment: MainImageFragment?
        get() = imageFragment

    /** Shows the mask while a generation starts (non-Pro users). */
    fun markGenerating(generating: Boolean) {
        // Passing false hides the mask again.
        setMaskVisible(generating)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
