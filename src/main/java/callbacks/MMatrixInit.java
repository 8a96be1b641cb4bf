package callbacks;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;

/** Lazy initializer of ChooseHeadView's mMatrix field: a new identity matrix. */
public final class MMatrixInit implements Function0<Matrix> {
    public final int kind;

    public MMatrixInit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Matrix invoke() {
        return new Matrix();
    }
}
