package brarovel.ai.alledor.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.ActionGate

/**
 * When the model list settles, the centred model becomes the selected one: the arrow shows whether more
 * models follow, and a Pro model asks non-Pro users to join Pro instead of generating.
 */
class ModelScrollListener(private val activity: ModelChooseActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var position = manager.findFirstCompletelyVisibleItemPosition()
        if (position < 0) position = manager.findFirstVisibleItemPosition()
        if (position < 0 || position >= activity.modelAdapter.items.size) return
        activity.tabIndex = position
        activity.selectedModel = activity.modelAdapter.items[position]
        activity.vb.ivArrow.setImageResource(
            if (position == activity.modelAdapter.items.size - 1) 2131231300 else 2131231301
        )
        val isPro = activity.selectedModel?.isPro == true
        activity.vb.layoutJoinPro.visibility = if (isPro && !ActionGate.isPro()) View.VISIBLE else View.GONE
        activity.vb.tvGenerate.visibility = if (!isPro || ActionGate.isPro()) View.VISIBLE else View.GONE
    }
}
