/*
 * Once the image has a laid-out height, this moves it up by setting its top margin to minus half
 * that height; an image 200 px tall gets −100.
 */
package app.explore2

import androidx.constraintlayout.widget.ConstraintLayout

class TopMarginRunnable(val fragment: BottomTipFragment) : Runnable {
    override fun run() {
        // post 最终确保获区到值
        if (fragment.binding.ivImage.height > 0) {
            val layoutParams = fragment.binding.ivImage.layoutParams
            val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.topMargin = -fragment.binding.ivImage.height / 2
            fragment.binding.ivImage.layoutParams = marginLayoutParams
        }
    }

}
