/*
 * Backs the explore screen's vertical list. Each RequestEntry in items becomes a header, a
 * horizontal content row or a tabbed view pager, and one extra footer row follows the last entry.
 * getItemViewType picks the row kind from the entry's kind, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it. Per-row helpers are stored on the entries
 * themselves: the AiContentHolder in primaryAction, the ExploreItemAdapter in secondaryAction and
 * the AiContentPagerController in dismissAction. They therefore outlive recycled view holders and
 * are reused or rebuilt each time a row is bound again. onViewDetachedFromWindow clears the caches
 * of rows that have left the screen.
 */
package app.explore

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.explore2.ExploreItemListener
import app.model.MivoViaItem
import app.model.ItemType
import app.model.RequestEntry
import app.ui.misc.LocaleHelper
import holders.ExploreHolder
import mivovia.data.StoreMivoViaBean
import brarovel.ai.alledor.activity.MainBooleanCallback
import brarovel.ai.alledor.databinding.ItemAiContentBinding
import brarovel.ai.alledor.databinding.ItemAiContentViewpagerBinding
import brarovel.ai.alledor.databinding.ItemFooterBinding
import brarovel.ai.alledor.databinding.LayoutAiExploreHeaderBinding

/**
 * footerView is a single view instance that is moved into whichever footer holder is bound.
 * fragmentManager and lifecycle are passed only to the pager controller.
 */
class ExploreSectionAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    @JvmField val items: ArrayList<RequestEntry>,
    private val footerView: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var tabHandler: ExploreHolder? = null
    /**
     * Passed unchanged to every AiContentHolder and ExploreItemAdapter this adapter creates.
     */
    @JvmField
    var imageLoader: ExploreItemListener? = null
    /**
     * Invoked on every header bind with the filter and MivoVia image views, not only on the first
     * bind.
     */
    var boolCallback: MainBooleanCallback? = null
    /** Reloads the list and the tab pages after the explore content changed. */
    @JvmField
    var refreshCallback: Function0<*>? = null
    /**
     * Copied into the content row adapter's showBorder each time a video row is bound, so a change
     * takes effect only after those rows are rebound.
     */
    @JvmField
    var autoPlay = false
    /**
     * Read once at construction. Header labels use 11 sp when it is true and 12 sp otherwise.
     */
    private val isSmallScreen = LocaleHelper.needsSmallerText()
    /**
     * View type ids. They are compared only within this adapter, so they just need to be distinct.
     */
    private val typeAiContent = 99
    private val typeFooter = 98
    private val typeAiHeader = 97
    private val typeViewPager = 100

    interface OnCardClickListener {
        fun onItemClick(position: Int, list: StoreMivoViaBean, tag: String)
    }

    /**
     * One more than items, because the extra last position is the footer, which has no entry in
     * items. An empty items list still yields one footer row.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * The last position is always the footer. The TABS entry is the view pager; any entry kind other
     * than HEADER or TABS maps to the content type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemCount - 1 == position) typeFooter else {
            if (items[position].kind == ItemType.HEADER) typeAiHeader
            else {
                if (items[position].kind == ItemType.TABS) typeViewPager else typeAiContent
            }
        }
    }

    /**
     * Dispatches on the binding class created in onCreateViewHolder rather than on the view type,
     * so each branch must match one of the factories there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rd = (holder as BindingViewHolder<*>).binding

        if (rd is LayoutAiExploreHeaderBinding) {
            rd.run {
                val sizeSp = if (isSmallScreen) 11f else 12f
                tvAiTools.textSize = sizeSp
                tvMivoVia.textSize = sizeSp
                tvAiFilter.textSize = sizeSp
                tvMyVideos.textSize = sizeSp

                // One listener instance serves all eight header views. It receives the binding and
                // this adapter.
                val headerClickListener = ExploreHeaderClickListener(rd, this@ExploreSectionAdapter)
                val someViews = arrayListOf(
                    ivAiTools, tvAiTools, ivMivoVia,
                    tvMivoVia, ivAiFilter, tvAiFilter,
                    ivMyVideos, tvMyVideos
                )
                someViews.forEach {
                    it?.setOnClickListener(headerClickListener)
                }
                boolCallback?.invoke(rd.ivAiFilter, rd.ivMivoVia)
            }
        } else if (rd is ItemAiContentBinding) {
            val currentItem = items[position]

            rd.run {
                val nodeTitle = currentItem.key
                val payload = currentItem.tag
                val nodeType = currentItem.kind
                val value = currentItem.items as List<MivoViaItem>
                // tvTitle shows the entry key. The payload tag is passed to AiContentHolder only
                // when a holder is built.
                tvTitle.text = nodeTitle

                val groupClickListener =
                    AiContentClickListener(holder, currentItem, this@ExploreSectionAdapter, position)
                // The whole-row area opens the entry through AiContentClickListener, which
                // captures the holder, the entry and the position at bind time.
                rd.lltAll.setOnClickListener(groupClickListener)

                // Only the first element decides this branch. Every element is then cast to
                // MivoViaItem, so any other type in value throws ClassCastException.
                if (nodeType == ItemType.VIDEO_LIST && (value.isNotEmpty() && (value[0] as MivoViaItem).video != null)) {
                    val typedData =
                        value.mapNotNull { any -> (any as MivoViaItem).video }

                    val property = currentItem.primaryAction

                    // videos is a fresh list of the non-null video beans. Its size drives the
                    // rebuild check below.
                    val videos = ArrayList<StoreMivoViaBean>()
                    typedData.forEach { row -> if (row != null) videos.add(row) }

                    // First bind of this entry: the holder is built, stored on the entry, bound at
                    // this position, and its border flag is set from autoPlay.
                    if (property == null) {
                        val targetAny = AiContentHolder(rd, payload, videos, imageLoader)
                        currentItem.primaryAction = targetAny
                        if (targetAny.binding != rd) {
                            targetAny.release()
                            targetAny.binding = rd
                        }
                        targetAny.bindPage(position)
                        targetAny.adapter?.showBorder = autoPlay
                    } else {
                        // The cached holder is rebuilt when its adapter has no items, when its
                        // item count differs from videos, or when this row's RecyclerView shows a
                        // different adapter, meaning the view was last bound to another entry.
                        // Example: with 6 cached videos and 8 now, it is rebuilt; with the same 6
                        // and the same adapter, only showBorder is refreshed.
                        var changed = false
                        if (property.adapter?.items == null || property.adapter?.items?.size != videos.size) {
                            changed = true
                        }
                        if (property.adapter != rd.rvAiContent.adapter) {
                            changed = true
                        }
                        if (changed) {
                            // The old holder is released before the new one takes over the same
                            // binding.
                            property.release()
                            val targetAny = AiContentHolder(rd, payload, videos, imageLoader)
                            currentItem.primaryAction = targetAny
                            if (targetAny.binding != rd) {
                                targetAny.release()
                                targetAny.binding = rd
                            }
                            targetAny.bindPage(position)
                            targetAny.adapter?.showBorder = autoPlay
                        } else {
                            property.adapter?.showBorder = autoPlay
                        }
                    }
                } else {
                    // Non-video rows cache an ExploreItemAdapter in secondaryAction, built from a
                    // copy of value.
                    val rcv = currentItem.secondaryAction
                    when {
                        rcv == null -> {
                            val content = value.toList()
                            val adapter = ExploreItemAdapter(nodeType, content, imageLoader)
                            currentItem.secondaryAction = adapter
                            rd.rvAiContent.adapter = adapter
                        }

                        // A change in size is the only content change detected here. Same-size
                        // data with different elements keeps the old adapter.
                        rcv.items.size != value.size -> {
                            val content = value.toList()
                            val adapter = ExploreItemAdapter(nodeType, content, imageLoader)
                            currentItem.secondaryAction = adapter
                            rd.rvAiContent.adapter = adapter
                        }

                        // Same data, but this RecyclerView was reused for another entry, so the
                        // cached adapter is reattached without a rebuild.
                        rd.rvAiContent.adapter != rcv -> {
                            rd.rvAiContent.adapter = rcv
                        }
                    }
                }
            }
        } else if (rd is ItemFooterBinding) {
            // footerView is one shared instance, and a View can have only one parent, so it is
            // detached from its old parent first; otherwise addView throws IllegalStateException.
            // removeAllViews also empties any other children of that old parent.
            val view = footerView
            if (view.parent is ViewGroup)(view.parent as ViewGroup).removeAllViews()
            rd.run {
                container.addView(view)
                val lp = container.layoutParams as RecyclerView.LayoutParams
                // 84 dp converted to pixels. For example, at density 2.0 this is 168 px.
                lp.bottomMargin =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, container.context.resources.displayMetrics)
                        .toInt()
                container.layoutParams = lp
            }
        } else if (rd is ItemAiContentViewpagerBinding) {
            // A pager row is set up only when the entry has a parent. Otherwise the view is left
            // as it was.
            val cache = items[position]
            val parent = cache.parent
            if (parent != null) {
                val contentHolder = cache.dismissAction
                // On the first bind the controller is created with fragmentManager, lifecycle,
                // this binding and the parent.
                if (contentHolder == null) {
                    cache.dismissAction = AiContentPagerController(fragmentManager, lifecycle, rd, parent)
                } else {
                    // Later binds only update the bean. The pager is torn down and rebuilt only
                    // when the controller is attached to a different binding.
                    contentHolder.bean = parent
                    if (contentHolder.binding !== rd) {
                        // Teardown order: the tab mediator is detached, the tab listener is
                        // removed from the old tab layout, and the old pager's adapter is cleared
                        // only if it is still this controller's. This stops the old views from
                        // calling into the controller before setupViewPager wires up the new
                        // binding.
                        contentHolder.tabMediator?.detach()
                        contentHolder.tabMediator = null
                        contentHolder.binding.tabLayout.removeOnTabSelectedListener(contentHolder.tabListener)
                        if (contentHolder.binding.viewPager.adapter === contentHolder.pagerAdapter) {
                            contentHolder.binding.viewPager.adapter = null
                        }
                        contentHolder.binding = rd
                        contentHolder.setupViewPager()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall through to ViewPagerContentBindingFactory.
        return if (viewType == typeAiContent) {
            BindingViewHolder(parent, AiContentBindingFactory())
        } else if (viewType == typeFooter) {
            BindingViewHolder(parent, FooterViewBindingFactory())
        } else if (viewType == typeAiHeader) {
            BindingViewHolder(parent, ExploreHeaderBindingFactory())
        } else {
            BindingViewHolder(parent, ViewPagerContentBindingFactory())
        }
    }

    /**
     * Runs when a row leaves the window. Caches are dropped only if the view has no visible area
     * left on screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val concreteHolder = holder as BindingViewHolder<*>
        super.onViewDetachedFromWindow(concreteHolder)
        // bindingAdapterPosition is NO_POSITION (-1) for a holder that is no longer bound, and the
        // position items.size is the footer. The range check skips both.
        val itemPosition = concreteHolder.bindingAdapterPosition
        if (itemPosition >= 0 && itemPosition < items.size) {
            val view = concreteHolder.itemView
            val bounds = Rect()
            val visible = view.getGlobalVisibleRect(bounds)
            // getGlobalVisibleRect returns false when no part of the view is visible, and an empty
            // rectangle is treated the same way.
            if (!visible || bounds.width() <= 0 || bounds.height() <= 0) {
                val item = items[itemPosition]
                val bd = concreteHolder.binding
                // Content rows clear only the video holder's adapter. The secondaryAction adapter
                // of non-video rows is left untouched.
                if (bd is ItemAiContentBinding) {
                    val primary = item.primaryAction
                    if (primary != null) {
                        val adapter = primary.adapter
                        if (adapter != null) {
                            adapter.clearAll()
                        }
                    }
                } else if (bd is ItemAiContentViewpagerBinding) {
                    // Pager rows clear the controller's cache but keep the controller on the entry
                    // for the next bind.
                    val dismissAction = item.dismissAction
                    dismissAction?.clearCache()
                }
            }
        }
    }

    /**
     * Nothing extra is released on recycle. The cached helpers stay on their entries.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val concreteHolder = holder as BindingViewHolder<*>
        super.onViewRecycled(concreteHolder)
    }
}
