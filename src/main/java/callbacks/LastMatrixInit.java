package callbacks;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;

/** Lazy initializer of ChooseHeadView's lastMatrix field: a new identity matrix. */
public final class LastMatrixInit implements Function0<Matrix> {
    public final int kind;

    public LastMatrixInit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Matrix invoke() {
        return new Matrix();
    }
}
