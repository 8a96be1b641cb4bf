package brarovel.ai.alledor.activity

import app.explore2.MainTextFragment
import app.model.StyleItem

/** Live-data observer of a screen: [kind] 1 = the inspiration list of the text screen. */
class ActivityObserver(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val adapter = (target as MainTextFragment).inspirationAdapter ?: return
                @Suppress("UNCHECKED_CAST")
                adapter.items = (value as? List<StyleItem>) ?: emptyList()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
