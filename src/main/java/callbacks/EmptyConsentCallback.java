package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the consent flow calls when it is done and nobody waits for it: nothing. */
public final class EmptyConsentCallback implements Function0<Unit> {
    public static final EmptyConsentCallback INSTANCE = new EmptyConsentCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
