/*
 * ViewPager2 page listener that keeps the tab strip in step with the pager: on each selected page
 * it redraws every tab so the highlight moves, then scrolls the tab list to that position.
 */
package brarovel.ai.alledor.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;

public final class QaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final QuestionAnswerActivity activity;

    public QaPageChangeCallback(QuestionAnswerActivity questionAnswerActivity) {
        activity = questionAnswerActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        QuestionAnswerActivity questionAnswerActivity = activity;
        RecyclerView.Adapter adapter = questionAnswerActivity.tabAdapter;
        // The tab adapter may not be set yet; then only the scroll happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((ActivityQuestionAnswerBinding) questionAnswerActivity.getVb()).rvTab.smoothScrollToPosition(i);
    }
}
