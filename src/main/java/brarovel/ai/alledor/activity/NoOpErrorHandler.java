/*
 * Two-argument callback that ignores both arguments and returns Unit.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpErrorHandler implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }
}
