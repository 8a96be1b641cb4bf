/*
 * Click handler on the Q&A screen. It logs a SettingsPageClick analytics event, then uses
 * FragmentNavigator to open FeedbackFragment in the activity's full-screen fragment container.
 */
package brarovel.ai.alledor.activity;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import android.view.View;

import strings.StringDecoder;

import app.explore2.FeedbackFragment;

import app.navigation.FragmentNavigator;

import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;

public final class QaSettingsClickListener implements View.OnClickListener {
    public final QuestionAnswerActivity activity;

    public QaSettingsClickListener(QuestionAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsEvent event = AnalyticsEvent.SettingsPageClick;
        String label = StringDecoder.decode("", "");
        // The same activity is passed as a BaseActivity to both calls, and its binding is cast
        // back to the Q&A layout to get the container id.
        BaseActivity navigator = this.activity;
        Analytics.logEvent(navigator, event, label);
        // The event is logged before the fragment is added, so it is recorded even if adding the
        // fragment throws.
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, navigator, FeedbackFragment.class, null,
                ((ActivityQuestionAnswerBinding) navigator.getVb()).fullScreenFragment.getId(), 52);
    }
}
