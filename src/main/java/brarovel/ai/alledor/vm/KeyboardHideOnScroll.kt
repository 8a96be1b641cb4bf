/*
 * Hides the prompt keyboard on every scroll-state change of the style grid, including when
 * scrolling starts and when it stops.
 */
package brarovel.ai.alledor.vm

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

class KeyboardHideOnScroll(
    private val et_reedit: EditText,
    private val viewModel: ResultViewModel
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val zeroIndex = ResultViewModel.zeroIndex
        viewModel.hideKeyboard(et_reedit)
    }
}
