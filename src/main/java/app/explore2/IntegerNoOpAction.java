/*
 * Callback that only unboxes an Integer and returns Unit, so a null or non-Integer value throws.
 */
package app.explore2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerNoOpAction implements Function1 {
    public IntegerNoOpAction() {
    }

    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }
}
