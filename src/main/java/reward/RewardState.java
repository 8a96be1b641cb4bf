package reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reward action of AdHelper.initAdManager: earning the reward needs nothing more there, the
 * flow goes on when the ad is closed.
 */
public final class RewardState implements Function0<Unit> {
    public final int kind;

    public RewardState(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
