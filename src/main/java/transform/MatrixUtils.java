package transform;

import android.graphics.Matrix;

/** Reads values out of a {@link Matrix}. */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** The matrix's scale factor (of its x axis, with any rotation taken out). */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }
}
