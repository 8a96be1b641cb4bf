package util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import app.model.AppConfig
import app.util.Logger2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Preloads a result image with Glide before the screen moves on: [listener] gets true once the
 * image is ready, false when it fails to load. If the load has not finished after
 * AppConfig.timeoutLongMs the screen moves on anyway (true); the result screen loads the image
 * again. [loadFinished] makes sure [listener] runs once; [timeoutRunnable] holds the pending timeout.
 */
class GestureTransformListener(
    private val activity: Activity,
    private val timeoutRunnable: Ref.ObjectRef<Any?>,
    private val handler: Handler,
    private val loadFinished: Ref.BooleanRef,
    private val imagePath: String,
    private val listener: (Boolean) -> Unit
) : RequestListener<Drawable> {
    init {
        val timeout = Runnable { finish(true) }
        timeoutRunnable.element = timeout
        handler.postDelayed(timeout, AppConfig.timeoutLongMs)
    }

    private fun finish(ready: Boolean) {
        handler.post {
            if (loadFinished.element) return@post
            loadFinished.element = true
            (timeoutRunnable.element as? Runnable)?.let { handler.removeCallbacks(it) }
            if (activity.isFinishing || activity.isDestroyed) return@post
            listener(ready)
        }
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        finish(true)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Logger2.log("GestureTransformListener", "load failed: $imagePath ${e?.message}")
        finish(false)
        return false
    }
}
