/*
 * Routes clicks of the prompt screens by kind; kind 2 copies the found prompt into the
 * text-to-image input, resets the prompt screen and pops it, and other kinds do nothing.
 */
package common

import android.view.View
import app.explore2.MainTextFragment
import app.navigation.FragmentLookup
import app.navigation.FragmentNavigator
import fragment.GeneratePromptFragment

/** Click actions of the prompt screens, by [kind]. 2: "use" the found prompt in the text-to-image input. */
class PromptClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as GeneratePromptFragment
                val host = fragment.hostActivity
                // With no text fragment the copy is skipped, yet the reset and the pop still run.
                val textFragment = FragmentLookup.findFragment(host, MainTextFragment::class.java) as MainTextFragment?
                if (textFragment != null) textFragment.binding.etInput.setText(fragment.binding.tvResult.text)
                fragment.resetGenerate()
                FragmentNavigator.popFragment(host, GeneratePromptFragment::class.java)
            }
        }
    }
}
