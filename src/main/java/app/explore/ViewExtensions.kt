package app.explore

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads [url] into this view with Glide, telling [listener] how the load went. */
fun ImageView.loadUrl(url: String, listener: RequestListener<Drawable>) {
    Glide.with(this).load(url).listener(listener).into(this)
}

/** The context's layout runs right to left; an error reading it counts as left to right. */
fun Context.isRtl(): Boolean = try {
    resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
} catch (throwable: Throwable) {
    throwable.printStackTrace()
    false
}
