/*
 * Shows the result images of a ResultActivity as selectable rows. onBindViewHolder sets each row's
 * margin, selection tick and badge, and attaches ResultPreviewClickListener with the position. It
 * then starts a Glide request whose result reaches the row only through ResultImageLoadListener.
 */
package app.explore

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ResultItems
import app.model.AppConfig
import app.model.AppDataStore
import app.ui.misc.ViewAnimUtils
import app.util.PathJoiner
import com.bumptech.glide.Glide
import brarovel.ai.alledor.activity.ResultActivity
import brarovel.ai.alledor.databinding.ItemResultBinding

class ResultAdapter(
    @JvmField
    val activity: ResultActivity,
    var items: ResultItems?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    var activity2: ResultActivity? = null

    @JvmField
    var selectedIndex = 0
    /**
     * Pixel size read from a dimension resource, used as both the Glide override width and height.
     */
    val itemSpacing: Int = activity.resources.getDimensionPixelSize(2131165435)
    @JvmField
    var cachedCount = 0
    var freeLimit = 0

    /**
     * Throws when items is null, because there is no empty fallback.
     */
    override fun getItemCount(): Int = items?.size!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(parent, ResultBindingFactory())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val root = (holder as BindingViewHolder<*>).binding as ItemResultBinding

        val params = root.container.layoutParams as RecyclerView.LayoutParams

        // The last row gets no bottom gap, and every other row gets 10dp converted to pixels.
        if (position == items?.size!! - 1) {
            params.topMargin = 0
            params.bottomMargin = 0
        } else {
            params.topMargin = 0
            params.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, activity.resources.displayMetrics
            ).toInt()
        }

        ViewAnimUtils.setVisibleOrGone(root.ivSelect, selectedIndex == position)

        if (AppDataStore.checkFlagSet()) {
            ViewAnimUtils.setVisibleOrGone(root.ivPro, false)
        } else {
            // Under a right-to-left layout the badge is mirrored. If reading the direction throws,
            // left-to-right is assumed.
            val isRtl = try {
                activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
            if (isRtl) {
                root.ivPro.scaleX = -1f
            }
            // Positions above freeLimit get the badge. With freeLimit 2, rows 3 and later show it.
            ViewAnimUtils.setVisibleOrGone(root.ivPro, position > freeLimit)
        }

        root.container.setOnClickListener(ResultPreviewClickListener(this, position))

        val item = items?.get(position)

        ViewAnimUtils.setVisibleOrGone(root.lavLoad, true)

        // The item is cast to String, and paths not starting with http are joined onto
        // AppConfig.apiKey. submit() does not load into the view, so the current drawable serves
        // only as the placeholder and display depends on the listener.
        if (!TextUtils.isEmpty(item)) {
            val path = item as String
            Glide.with(root.rivImage).load(
                if (path.startsWith("http").not()) {
                    PathJoiner.join(AppConfig.apiKey, path)
                } else {
                    path
                }
            ).override(itemSpacing, itemSpacing)
                .placeholder(root.rivImage.drawable)
                .addListener(ResultImageLoadListener(this, holder as BindingViewHolder<ItemResultBinding>, path))
                .submit()
        }
    }
}
