package brarovel.ai.alledor.widget.scrollNumberText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows a count (the Pro page's "joined" number); each new value replaces the shown text. */
class MultiScrollNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setNumber(number: Long) = setNumber(number.toString())

    fun setNumber(number: String) {
        text = number
    }
}
