/*
 * Converts 8dp to pixels with the app context's display metrics on each call, and returns it as a
 * boxed Float.
 */
package callbacks;

import android.util.TypedValue;

import brarovel.ai.alledor.MyApp;

import kotlin.jvm.functions.Function0;

/** The corner radius of the gradient outline: 8dp. */
public final class CornerRadiusProvider implements Function0<Object> {
    public final int kind;

    public CornerRadiusProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Pixels are dp times density, so at density 2.0 this gives 16.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, MyApp.Companion.getContext().getResources().getDisplayMetrics());
    }
}
