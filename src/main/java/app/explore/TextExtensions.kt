package app.explore

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.ui.misc.ScreenUtils

/** Empty text: null, "" or the literal "null" (the same test as InspirationAdapter.getItemViewType). */
fun String?.isEmptyString(): Boolean = isNullOrEmpty() || this == "null"

/** dp to px for this context's display. */
fun Context.dp2Px(dp: Float): Float = ScreenUtils.dp2pxF(this, dp)

/** This many dp in px on the device display. */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
