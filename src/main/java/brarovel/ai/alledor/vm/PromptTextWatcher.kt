/*
 * Keeps the re-edit prompt field consistent while the user types. After each edit, the dialog's
 * clear button is shown only when there is text. When the shared animEnd flag is set, the watcher
 * first clears it and then rewrites the text with the caret restored. Because the flag is cleared
 * first, the setText call fires this watcher again without looping.
 */
package brarovel.ai.alledor.vm

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.internal.Ref
import brarovel.ai.alledor.R

class PromptTextWatcher(
    private val animEnd: Ref.BooleanRef,
    private val et_reedit: EditText,
    private val viewModel: ResultViewModel
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        if (animEnd.element) {
            val selectionStart = et_reedit.selectionStart
            animEnd.element = false
            et_reedit.setText(s.toString())
            et_reedit.setSelection(selectionStart)
        }
        val existingDialog = viewModel.reeditDialog
        val iv_close = existingDialog?.findViewById<AppCompatImageView>(R.id.iv_close)
        val bool = s.isNotEmpty()
        if (iv_close?.visibility != if (bool) View.VISIBLE else View.GONE) {
            val visibility = if (bool) View.VISIBLE else View.GONE
            if (iv_close?.visibility != visibility) {
                iv_close?.visibility = visibility
            }
        }
    }

}
