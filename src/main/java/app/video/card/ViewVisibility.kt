package app.video.card

import android.view.View
import util.CircleUtils

/** Shows this view when [visible], else removes it from the layout; the view is changed only when it differs. */
fun View.setVisibleIfChanged(visible: Boolean) = CircleUtils.setVisible(this, visible)
