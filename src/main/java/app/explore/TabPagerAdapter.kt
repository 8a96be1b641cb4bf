package app.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages: each a fragment class, a tag and a factory that makes the fragment. A page's item id is its
 * tag's hash, so a page keeps its fragment while the list is rebuilt.
 */
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    class Tab(
        @JvmField val fragmentClass: Class<out Fragment>,
        @JvmField val tag: String,
        @JvmField val factory: () -> Any?
    )

    @JvmField val tabs = ArrayList<Tab>()

    // The callers' other names for the same page list.
    @JvmField val pages = tabs
    @JvmField val items = tabs
    @JvmField val pageEntries = tabs
    @JvmField val fragments = tabs

    fun addPage(fragmentClass: Class<out Fragment>, tag: String, factory: () -> Any?) {
        tabs.add(Tab(fragmentClass, tag, factory))
        notifyDataSetChanged()
    }

    fun addFragment(fragmentClass: Class<out Fragment>, tag: String, factory: () -> Any?) =
        addPage(fragmentClass, tag, factory)

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment =
        tabs[position].factory() as Fragment? ?: tabs[position].fragmentClass.newInstance()

    override fun getItemId(position: Int): Long = tabs[position].tag.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.tag.hashCode().toLong() == itemId }
}
