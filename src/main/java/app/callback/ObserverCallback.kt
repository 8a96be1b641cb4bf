package app.callback

import app.explore2.MainTextFragment

/** Event-bus observer of a screen: [kind] 1 = a prompt for the text screen's input. */
class ObserverCallback(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val prompt = value as? String ?: return
                (target as MainTextFragment).binding.etInput.setText(prompt)
            }
        }
    }
}
