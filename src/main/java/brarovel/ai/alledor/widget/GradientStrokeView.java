/*
 * Draws only the outline of a rounded rectangle, stroked with a four-stop diagonal linear gradient
 * that runs from the top-left corner to the bottom-right corner. The stroke width and corner
 * radius come from two Lazy holders backed by provider objects, and they are read as Numbers
 * each time they are needed. The gradient shader is rebuilt from the current size on every draw,
 * so it always spans the whole view.
 */
package brarovel.ai.alledor.widget;

import callbacks.StrokeWidthProvider;
import callbacks.CornerRadiusProvider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class GradientStrokeView extends View {
    public static final int zero = 0;

  public final Lazy cornerRadiusState;
  public final Lazy strokeWidthState;
  public final Paint paint;
  public final RectF rect;

  public GradientStrokeView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.cornerRadiusState = LazyKt.lazy(new CornerRadiusProvider(0));
    this.strokeWidthState = LazyKt.lazy(new StrokeWidthProvider(0));
    this.paint = new Paint(1);
    this.rect = new RectF();
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(getStrokeWidth());
  }

  private float getCornerRadius() {
    // The holder's value is cast to Number, so any boxed numeric type works; a non-Number value
    // throws ClassCastException.
    return ((Number) this.cornerRadiusState.getValue()).floatValue();
  }

  private float getStrokeWidth() {
    return ((Number) this.strokeWidthState.getValue()).floatValue();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn until the view has been laid out with a non-zero width and height.
    if (getWidth() != 0 && getHeight() != 0) {
      // Stops at 0, 0.33, 0.66 and 1 spread the four colours evenly along the diagonal, and CLAMP
      // extends the end colours past the endpoints.
      Shader gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), new int[] { 
            Color.parseColor("#4CF3FF"), 
            Color.parseColor("#A43AFF"), 
            Color.parseColor("#C82EFF"), 
            Color.parseColor("#FFBCD5") 
          },  new float[] { 0.0F, 0.33F, 0.66F, 1.0F }, Shader.TileMode.CLAMP);
      this.paint.setShader(gradient);
      // A stroke is centred on its path, so the rectangle is inset by half the stroke on each
      // side; with a 4 px stroke on a 100x40 view the rectangle runs from 2,2 to 98,38.
      float half = getStrokeWidth() / 2;
      float right = getWidth() - half;
      float bottom = getHeight() - half;
      this.rect.set(half, half, right, bottom);
      canvas.drawRoundRect(this.rect, getCornerRadius(), getCornerRadius(), this.paint);
    } 
  }
}
