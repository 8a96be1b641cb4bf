package app.explore

import android.content.Context
import app.ui.misc.ScreenUtils

/** Empty text: null, "" or the literal "null" (the same test as InspirationAdapter.getItemViewType). */
fun String?.isEmptyString(): Boolean = isNullOrEmpty() || this == "null"

/** dp to px for this context's display. */
fun Context.dp2Px(dp: Float): Float = ScreenUtils.dp2pxF(this, dp)
