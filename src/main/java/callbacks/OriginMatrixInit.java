package callbacks;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;

/** Lazy initializer of ChooseHeadView's originMatrix field: a new identity matrix. */
public final class OriginMatrixInit implements Function0<Matrix> {
    public final int kind;

    public OriginMatrixInit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Matrix invoke() {
        return new Matrix();
    }
}
