/*
 * Draws a star bitmap centred in the view and, once checked, a second bitmap centred on top of it.
 * animateCheck stores the checked state and, when animating, starts three ValueAnimators held in
 * fields. onDraw reads their current values on each frame: one sizes and fades a glow ring, one
 * scales the star, and one scales the check. The non-animated path cancels and nulls all three, so
 * onDraw falls back to a static frame.
 */
package brarovel.ai.alledor.rate.view

import C9.FadeAnimationListener
import C9.InvalidateOnUpdateListener
import C9.RingAnimationListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import brarovel.ai.alledor.R

class StarCheckView : View {
    val starBitmap: Bitmap?
    val checkBitmap: Bitmap?
    val bitmapPaint: Paint = Paint()
    var checked = false
    var pulseAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    var ringAnimator: ValueAnimator? = null
    val mainDuration: Long = 1200

    val fadeDuration: Long = 400

    val ringPaint: Paint = Paint()
    private val drawRect: Rect = Rect()
    private val markRect: RectF = RectF()
    @JvmField
    var animationEndCallback: AnimationEndCallback? = null
    // The running check animation; its end listener clears it.
    @JvmField
    var animator: ValueAnimator? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        starBitmap = BitmapFactory.decodeResource(this.context.resources, R.drawable.ic_star_check_img)
        checkBitmap = BitmapFactory.decodeResource(this.context.resources, R.drawable.ic_star_check_img_blue)

        ringPaint.isAntiAlias = true
        ringPaint.style = Paint.Style.FILL_AND_STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skips drawing until layout has given the view a size.
        if (width <= 0 || height <= 0) return

        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // This is half the shorter side, so the ring radius is measured against the nearer edge;
        // for example, 300x200 gives cr = 100, and a ring value of 1.2 reaches radius 120.
        val cr = if (width > height) (height / 2) else (width / 2)

        // Expanding glow ring behind the star
        ringAnimator?.let {
            val p = it.animatedValue as Float
            val radius = (cr * p)

            // The alpha falls as the ring grows; for example, p = 0.6 gives (0.6 / 1.2 *
            // 255).toInt() = 127, doubled to 254, and p = 1.2 gives 0.
            val alpha = ((1.2f - p) / 1.2f * 255).toInt() * 2

            ringPaint.alpha = alpha

            val bgColor1 = 0x66FFDA21.toInt()
            val bgColor2 = 0x66FFDA21.toInt()
            val bgColor3 = 0xCCFFDA21.toInt()

            // The shader is rebuilt every frame because the radius changes; null positions spread
            // the three colours evenly from the centre out to the radius.
            ringPaint.shader = RadialGradient(
                cx,
                cy,
                radius,
                intArrayOf(bgColor1, bgColor2, bgColor3),
                null,
                Shader.TileMode.CLAMP
            )

            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, ringPaint)
        }

        var starAlpha = 255
        var starAnimating = false

        // Animate star fade out
        fadeAnimator?.let {
            val value = it.animatedValue as Float
            starAlpha = (value * 255).toInt()
            // Saving first lets the restore after the star draw undo this scale, so it applies
            // only to the star.
            canvas.save()
            canvas.scale(value, value, cx, cy)

            starAnimating = true
        }

        // The star is drawn on every frame, also when checked, so the check bitmap is layered over
        // it.
        drawBitmapCentered(canvas, starBitmap, starAlpha)

        if (starAnimating) {
            canvas.restore()
        }

        var checkAlpha = 255

        // Animate check fade in
        pulseAnimator?.let {
            val value = it.animatedValue as Float
            checkAlpha = (255 * value).toInt()
            canvas.scale(value, value, cx, cy)
        }

        if (checked) {
            drawBitmapCentered(canvas, checkBitmap, checkAlpha)
        }
    }

    /**
     * The top-left offset centres the bitmap at its own pixel size; for example, width 300 and
     * bitmap width 100 give drawX 100, and a null bitmap draws nothing.
     */
    fun drawBitmapCentered(canvas: Canvas, bitmap: Bitmap?, alpha: Int) {
        bitmap?.let {
            val drawX = (width - it.width) / 2
            val drawY = (height - it.height) / 2

            bitmapPaint.alpha = alpha
            canvas.drawBitmap(it, drawX.toFloat(), drawY.toFloat(), bitmapPaint)
        }
    }
    fun setPosition(value: Int) {

    }

    /**
     * This takes the non-animated branch, so any running animators are cancelled.
     */
    fun setCheck(value: Boolean) {
        animateCheck(value, false)
    }

    fun animateCheck(value: Boolean, animate: Boolean) {
        // checked is stored before branching, so the static path also shows the new state.
        checked = value
        if (value && animate) {
            // The OvershootInterpolator with tension 2 briefly pushes the check scale past 1
            // before it settles.
            pulseAnimator = ValueAnimator.ofFloat(0.4f, 1f).apply {
                addUpdateListener(InvalidateOnUpdateListener(this@StarCheckView))
                duration = mainDuration
                addListener(RingAnimationListener(this@StarCheckView))
                interpolator = OvershootInterpolator(2f)
                start()
            }
            // At 400 ms, the star shrink finishes well before the 1200 ms check and ring
            // animations.
            fadeAnimator = ValueAnimator.ofFloat(1f, 0.4f).apply {
                addListener(FadeAnimationListener(this@StarCheckView))
                duration = fadeDuration
                interpolator = OvershootInterpolator(2f)
                start()
            }
            // The range ends at 1.2, so the ring grows 20% past cr while its alpha reaches 0.
            ringAnimator = ValueAnimator.ofFloat(0.4F, 1.2F).apply {
                animator = this
                duration = mainDuration
                addListener(StarAnimationEndListener(this@StarCheckView))
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        } else {
            pulseAnimator?.cancel()
            pulseAnimator = null
            fadeAnimator?.cancel()
            fadeAnimator = null
            ringAnimator?.cancel()
            ringAnimator = null
            // postInvalidate can be called from any thread and queues a redraw of the cleared
            // state.
            postInvalidate()
        }
    }

    fun setOnAnimationEnd(listener: AnimationEndCallback?) {
        animationEndCallback = listener
    }

    fun setChecked(value: Boolean, animate: Boolean) = animateCheck(value, animate)

    interface AnimationEndCallback {
        fun onEnd()
    }

    companion object {
        val DEFAULT_VALUE: Int = 0
    }
}
