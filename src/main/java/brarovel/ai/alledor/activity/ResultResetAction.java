/*
 * Clears ResultActivity's current result: logs a click event, drops the cached path for the
 * current style from the static resultPathCache, sets an empty result and turns editing off.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.jvm.functions.Function0;

import analytics.Analytics;
import analytics.AnalyticsEvent;

public final class ResultResetAction implements Function0 {
    public final ResultActivity activity;

    public ResultResetAction(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        String label = StringDecoder.decode("", "");
        ResultActivity activity = this.activity;
        Analytics.logEvent(activity, AnalyticsEvent.EffectsPageClick, label);
        // The style id is boxed to match the cache's Integer keys, and a missing key leaves the
        // cache unchanged.
        ResultActivity.resultPathCache.remove(Integer.valueOf(activity.currentStyleId));
        activity.updateResult("");
        activity.setEditing(false);
        return Unit.INSTANCE;
    }
}
