/*
 * Shows video templates as tabs over a ViewPager2. When the shared template repository already
 * holds templates, onCreate groups them by localized title, keeps the first of each title, and
 * makes one ExploreFragment2 page per title. When it holds none, it shows a single untitled page
 * and observes mainExploreLive instead. Tabs and pages are linked by a TabLayoutMediator. The
 * activity registers with the network registry and with event-bus keys in onCreate and releases
 * them in onDestroy.
 */
package brarovel.ai.alledor.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import strings.StringDecoder
import app.explore.TabPagerAdapter
import app.explore2.ExploreFragment2
import kotlin.jvm.internal.Ref
import app.ui.misc.EventBus
import app.model.FragmentSupplier
import app.model.TemplateItem
import network.NetworkStateListener as Loadable
import network.NetworkMonitor as Registry
import cloud.talbetia.task.MivoViaRepository as AiVideoStateHolder
import mivovia.ui.ResultHandler
import mivovia.ui.ViewClickListener
import brarovel.ai.alledor.databinding.ActivityAiFiltersBinding
import brarovel.ai.alledor.utils.ActionDispatcher
import brarovel.ai.alledor.utils.AppUtils
import brarovel.ai.alledor.vm.NoViewModel

class AiFiltersActivity : BaseActivity<ActivityAiFiltersBinding, NoViewModel>(), Loadable {

    // ─── Fields ───
    override val TAG: String
        get() = StringDecoder.decode("", "")

    /**
     * Null until onCreate builds it; onDestroy detaches it through a safe call.
     */
    var tabMediator: TabLayoutMediator? = null
    /**
     * Kept parallel to tabPageKeys: both are appended together, only for a new title, so index i
     * of one matches index i of the other.
     */
    val tabPageTitles: ArrayList<String> = ArrayList<String>()
    val tabPageKeys: ArrayList<String> = ArrayList<String>()
    @JvmField var firstLoad: Boolean = true
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var backHandler: ActionDispatcher

    val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(this)
    }

    // The helpers' names for the same tab state.
    @JvmField val tabTitles: ArrayList<String> = tabPageTitles
    /**
     * These refer to the same ArrayList instances, not copies, so a change made under either name
     * shows under both.
     */
    @JvmField val tabKeys: ArrayList<String> = tabPageKeys
    val adapter: TabPagerAdapter
        get() = pagerAdapter
    /**
     * The transition is applied after super.finish().
     */
    override fun finish() {
        super.finish()
        AppUtils.applyOpenTransition(this)
    }
    // ─── Life Cycle Functions ───
    override fun onBackPressed() {
        // The dispatcher gets the back press first; default back handling runs only when it
        // declines.
        if (backHandler.canHandleBack()) {
            backHandler.handleBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onUserStateChanged() {}

    override fun initData() {
        // Asks the shared repository to reload its template data.
        AiVideoStateHolder.getInstance().refresh()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        vb.layoutTop.tvTitle.isVisible = true
        vb.layoutTop.tvTitle.text = getString(2131886394)
        vb.layoutTop.ivBack.setOnClickListener(ViewClickListener(this, 1))

        backHandler = ActionDispatcher(this)

        // The branch depends on the templates already held when the activity is created.
        if (AiVideoStateHolder.getInstance().videoTemplates.isEmpty()) {
            // No templates yet: a single untitled page
            pagerAdapter.also { it.items.clear() }
                .addPage(
                    ExploreFragment2::class.java,
                    "",
                    FragmentSupplier(1),
                )
            // Titles are not filled in this branch, so on a fresh activity the tab row is hidden
            // and the no-data view is shown.
            vb.tabLayout.isVisible = tabPageTitles.isNotEmpty()
            vb.lltNoData.isVisible = tabPageTitles.isEmpty()

            AiVideoStateHolder.getInstance().mainExploreLive.observe(this, Observer(AiFiltersResultHandler(this, 0)::invoke))
        } else {

            // Both lists are cleared together so they stay aligned when rebuilt.
            tabPageTitles.clear()
            tabPageKeys.clear()
            // toList() iterates a copy, so changes to the source list do not affect this loop.
            AiVideoStateHolder.getInstance().videoTemplates.toList().forEach {
                val title = TemplateItem.Parser.localize(it.previewUrl)
                // Duplicate titles are skipped. Templates titled A, B, A give titles [A, B], and
                // each key comes from the first template with that title.
                if (tabPageTitles.contains(title)) {
                    return@forEach
                }
                tabPageTitles.add(title)
                tabPageKeys.add(TemplateItem.Parser.extractText(it.previewUrl))
            }
            // Old pages are dropped, then one page is added per distinct title, in order.
            pagerAdapter.also { it.items.clear() }.apply {
                repeat(tabPageTitles.size) { idx ->
                    val keyHolder = Ref.ObjectRef<String>()
                    keyHolder.element = tabPageTitles[idx]

                    val lastHolder = Ref.BooleanRef()
                    // True only for the final page. With 3 titles, only idx 2 gets true.
                    lastHolder.element = idx == tabPageTitles.size - 1

                    addPage(
                        ExploreFragment2::class.java,
                        keyHolder.element,
                        AiFiltersFragmentFactory(keyHolder, lastHolder),
                    )
                }
            }
        }
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach()
        // throws when the pager has no adapter.
        vb.viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page alive.
        vb.viewPager.offscreenPageLimit = 1

        vb.tabLayout.addOnTabSelectedListener(AiFiltersTabListener(this))
        tabMediator = TabLayoutMediator(
            vb.tabLayout,
            vb.viewPager,
            AiFiltersTabConfigurator(this)
        )
        tabMediator?.attach()

        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).observe(this, Observer(ResultHandler(this, 1)))
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).observe(this, Observer(AiFiltersFinishAction(this)::invoke))
        // Paired with unregister in onDestroy.
        Registry.getInstance().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Event-bus observers and keys, the mediator and the repository observer are all released
        // here, so none outlive this activity.
        EventBus.Holder.INSTANCE.remove(StringDecoder.decode("", ""))

        tabMediator?.detach()
        vb.viewPager.unregisterOnPageChangeCallback(pageChangeCallbackListener)
        AiVideoStateHolder.getInstance().mainExploreLive.removeObservers(this)

        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this)
        EventBus.Holder.INSTANCE.remove(StringDecoder.decode("", ""))
        Registry.getInstance().unregister(this)
    }

    val pageChangeCallbackListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With no titles, only the single untitled page exists, so there is nothing to
            // recolor.
            if (tabPageTitles.isEmpty()) {
                return
            }
            val tab = vb.tabLayout.getTabAt(position)
            val titleView = tab?.customView as TextView
            // The text color is picked by comparing the tab's position with the selected page.
            if (tab!!.position == position) {
                titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            } else {
                titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        }
    }

    // ─── Companion Objects ───
    companion object {
        const val initialIndex = 0
    }
}
