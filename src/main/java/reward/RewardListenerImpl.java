package reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What to run when the user earns the reward of a rewarded ad. */
public final class RewardListenerImpl {
    public final Function0<Unit> callback;

    public RewardListenerImpl(Function0<Unit> callback) {
        this.callback = callback;
    }
}
