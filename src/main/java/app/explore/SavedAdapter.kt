/*
 * Binds saved ConfigItem entries into a two-column list for SavedActivity. createItemHolder picks
 * a binding factory by view type, and bindItem branches on the binding class. Both card bindings
 * get the same treatment: a last-row margin, a localized or plain title, a category icon or a
 * Glide image with a Lottie loading view, a status badge and a click listener. They differ only in
 * their image-listener and click-listener classes. getItemViewType returns one type for every
 * position, and getItemCount is the data size.
 */
package app.explore

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import strings.StringDecoder
import app.model.AppConfig
import app.model.AppDataStore
import app.model.ConfigItem
import app.ui.misc.LocaleHelper
import app.util.PathJoiner
import com.bumptech.glide.Glide
import org.json.JSONObject
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.SavedActivity
import brarovel.ai.alledor.databinding.ItemExploreBinding
import brarovel.ai.alledor.databinding.ItemFooterBinding
import brarovel.ai.alledor.databinding.ItemMainExploreBinding

class SavedAdapter(
    data: ArrayList<ConfigItem>,
) : BaseListAdapter<ConfigItem>(data) {

    /**
     * The view type this adapter reports for every row, which createItemHolder maps to
     * ExploreBinder.
     */
    val viewType: Int = 2

    @JvmField
    var activity: SavedActivity? = null

    /**
     * Type 2 uses ExploreBinder, type 4 uses the footer factory, and any other type uses
     * ExploreBindingFactory.
     */
    override fun createItemHolder(context: Context, group: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            viewType -> BindingViewHolder(group, ExploreBinder())
            4 -> BindingViewHolder(group, FooterBindingFactory())
            else -> BindingViewHolder(group, ExploreBindingFactory())
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binder = (holder as BindingViewHolder<*>).binding
        // A null item leaves a null title and no image change, with the Lottie view and the badge
        // hidden.
        val configData = item as ConfigItem?

        when (binder) {
            is ItemExploreBinding -> {
                val lp = binder.container.layoutParams as RecyclerView.LayoutParams
                // The margin is reset first because holders are reused across positions.
                lp.bottomMargin = 0
                // Gives the last row of the two columns an 80dp bottom gap. With 5 items full is
                // 4, so only position 4 gets it; with 6 items full is 6, and positions 4 and 5 get
                // it through the even-count check.
                val full = itemCount - itemCount % 2
                if (position >= full || ((itemCount % 2 == 0) && (position >= itemCount - 2))) {
                    lp.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics
                    ).toInt()
                }

                // For categories 3, 4 and 5, functionName holds JSON keyed by language code. The
                // lookup falls back to a second fixed key when the device language is absent.
                if (configData?.category == 3
                    || configData?.category == 4
                    || configData?.category == 5
                ) {
                    // The title is a JSON object; the raw text is kept if it can't be parsed.
                    var title = configData!!.functionName
                    try {
                        val json = JSONObject(title)
                        title = json.optString(
                            LocaleHelper.getLanguageCode(MyApp.getContext()),
                            json.optString(StringDecoder.decode("Am4=", "jsgf7GBI"))
                        )
                    } catch (e: Exception) {
                    }
                    binder.tvTitle.text = title
                } else {
                    binder.tvTitle.text = configData?.text
                }

                // Without a link, only categories 3 to 5 set a built-in icon. The Lottie view is
                // hidden because nothing is loading.
                if (TextUtils.isEmpty(configData?.link)) {
                    if (configData?.category == 3) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_custom)
                    } else if (configData?.category == 4) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_pin)
                    } else if (configData?.category == 5) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_ip)
                    }
                    // Visibility is written only when it differs, here and in the branches below.
                    if (binder.lavImage != null && binder.lavImage.visibility != View.GONE) {
                        binder.lavImage.visibility = View.GONE
                    }
                } else {
                    // Links starting with http or file are loaded as given. Any other non-empty
                    // link is joined onto AppConfig.label.
                    val url = when {
                        configData?.link?.startsWith("file://") == true -> configData!!.link!!
                        configData?.link?.startsWith("http") == true -> configData!!.link!!
                        configData?.link?.startsWith("file") == true -> configData!!.link!!
                        else -> PathJoiner.join(AppConfig.label, configData?.link!!)
                    }
                    // The Lottie view is shown as a loading state, and ExploreImageLoadListener
                    // receives this binding for the load outcome.
                    if (binder.lavImage != null && binder.lavImage.visibility != View.VISIBLE) {
                        binder.lavImage.visibility = View.VISIBLE
                    }

                    Glide.with(binder.rivImage)
                        .load(url)
                        .listener(ExploreImageLoadListener(binder))
                        .into(binder.rivImage)
                }

                // Only status 1 reaches this branch, so showCollage reduces to !checkFlagSet().
                // The active badge shows when the flag is not set and is hidden otherwise.
                if (configData?.status == 1) {
                    val status = configData!!.status
                    val showCollage = status == 2 && !AppDataStore.checkFlagSet() || status == 1 && !AppDataStore.checkFlagSet()
                    val collageVisibility = if (showCollage) View.VISIBLE else View.GONE
                    if (binder.ivCollage != null && binder.ivCollage.visibility != collageVisibility) {
                        binder.ivCollage.visibility = collageVisibility
                    }
                    binder.ivCollage.setImageResource(R.drawable.preview_ic_act)
                } else if (binder.ivCollage != null && binder.ivCollage.visibility != View.GONE) {
                    binder.ivCollage.visibility = View.GONE
                }

                // The listener gets this adapter, the position and the item, which may be null.
                binder.container.setOnClickListener(SavedItemClickListener(this, position, configData))
            }

            is ItemFooterBinding -> {
                binder.container.addView(null)
            }

            is ItemMainExploreBinding -> {
                // Uses the same margin rule as the other card: 80dp under the last row of two
                // columns.
                val lp = binder.container.layoutParams as RecyclerView.LayoutParams
                lp.bottomMargin = 0
                val full = itemCount - itemCount % 2
                if ((position >= full) || ((itemCount % 2 == 0) && (position >= itemCount - 2))) {
                    lp.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics
                    ).toInt()
                }

                // Uses the same localized title lookup as the other card binding.
                if (configData?.category == 3
                    || configData?.category == 4
                    || configData?.category == 5
                ) {
                    // The title is a JSON object; the raw text is kept if it can't be parsed.
                    var title = configData!!.functionName
                    try {
                        val json = JSONObject(title)
                        title = json.optString(
                            LocaleHelper.getLanguageCode(MyApp.getContext()),
                            json.optString(StringDecoder.decode("Am4=", "jsgf7GBI"))
                        )
                    } catch (e: Exception) {
                    }
                    binder.tvTitle.text = title
                } else {
                    binder.tvTitle.text = configData?.text
                }

                // Uses the same icon choice for an empty link, with the Lottie view hidden.
                if (TextUtils.isEmpty(configData?.link)) {
                    if (configData?.category == 3) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_custom)
                    } else if (configData?.category == 4) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_pin)
                    } else if (configData?.category == 5) {
                        binder.rivImage.setImageResource(R.drawable.preview_ic_ip)
                    }
                    if (binder.lavImage != null && binder.lavImage.visibility != View.GONE) {
                        binder.lavImage.visibility = View.GONE
                    }
                } else {
                    // Uses the same link rule: http or file links are taken as given, and others
                    // are joined onto AppConfig.label.
                    val url = when {
                        configData?.link?.startsWith("file://") == true -> configData!!.link!!
                        configData?.link?.startsWith("http") == true -> configData!!.link!!
                        configData?.link?.startsWith("file") == true -> configData!!.link!!
                        else -> PathJoiner.join(AppConfig.label, configData?.link!!)
                    }
                    if (binder.lavImage != null && binder.lavImage.visibility != View.VISIBLE) {
                        binder.lavImage.visibility = View.VISIBLE
                    }

                    // MainExploreImageLoadListener receives this binding for the load outcome.
                    Glide.with(binder.rivImage)
                        .load(url)
                        .listener(MainExploreImageLoadListener(binder))
                        .into(binder.rivImage)
                }

                // Status 1 only, so the badge shows exactly when checkFlagSet() is false.
                if (configData?.status == 1) {
                    val status = configData!!.status
                    val showCollage = status == 2 && !AppDataStore.checkFlagSet() || status == 1 && !AppDataStore.checkFlagSet()
                    val collageVisibility = if (showCollage) View.VISIBLE else View.GONE
                    if (binder.ivCollage != null && binder.ivCollage.visibility != collageVisibility) {
                        binder.ivCollage.visibility = collageVisibility
                    }
                    binder.ivCollage.setImageResource(R.drawable.preview_ic_act)
                } else if (binder.ivCollage != null && binder.ivCollage.visibility != View.GONE) {
                    binder.ivCollage.visibility = View.GONE
                }

                // This card uses SavedItemTapListener rather than SavedItemClickListener, with the
                // same arguments.
                binder.container.setOnClickListener(SavedItemTapListener(this, position, configData))
            }
        }
    }

    /**
     * Ignores position and data, so every row reports type 2.
     */
    override fun getItemViewType(position: Int, data: List<ConfigItem>): Int {
        return viewType
    }

    /**
     * Counts only the data rows; this override adds no footer row.
     */
    override fun getItemCount(data: List<ConfigItem>): Int {
        return data.size
    }
}
