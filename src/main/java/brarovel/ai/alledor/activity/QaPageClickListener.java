/*
 * Click handler for one Q&A tab: it moves the activity's view pager to the page index given at
 * construction, so each tab needs its own listener with its own position.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;

public final class QaPageClickListener implements View.OnClickListener {
    public final QuestionAnswerActivity activity;
    public final int position;

    public QaPageClickListener(QuestionAnswerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((ActivityQuestionAnswerBinding) activity.getVb()).viewPager.setCurrentItem(position);
    }
}
