/*
 * Converts 1dp to pixels with the app context's display metrics each time it is invoked, and
 * returns it as a boxed Float.
 */
package callbacks;

import android.util.TypedValue;

import brarovel.ai.alledor.MyApp;

import kotlin.jvm.functions.Function0;

/** The stroke width of the gradient outline: 1dp. */
public final class StrokeWidthProvider implements Function0<Object> {
    public final int kind;

    public StrokeWidthProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // At density 3.0 this gives 3.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, MyApp.Companion.getContext().getResources().getDisplayMetrics());
    }
}
