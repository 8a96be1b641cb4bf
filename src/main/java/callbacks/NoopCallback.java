/*
 * Fills a Function0 step callback slot: invoke has no effect and returns Kotlin's Unit singleton.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A step callback that does nothing. */
public final class NoopCallback implements Function0<Unit> {
    public final int type;

    public NoopCallback(int type) {
        this.type = type;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
