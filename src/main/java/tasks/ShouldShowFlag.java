package tasks;

import kotlin.jvm.functions.Function0;

/** Whether a rewarded ad that has just loaded is shown at once: always. */
public final class ShouldShowFlag implements Function0<Boolean> {
    public final int kind;

    public ShouldShowFlag(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
