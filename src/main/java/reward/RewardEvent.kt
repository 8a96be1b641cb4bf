package reward

/** Sent to a screen once the user earned a rewarded ad's reward; [config] says what the reward was for. */
class RewardEvent(val config: Config) {
    /** [type] 0: saving the edited image; 1: generating. */
    class Config(val type: Int)
}
