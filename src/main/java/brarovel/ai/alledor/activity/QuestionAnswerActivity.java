/*
 * Builds a tabbed question-and-answer screen, with a horizontal RecyclerView of tab titles above a
 * ViewPager2 of pages. The title list and the page list are created lazily, on their first read in
 * onCreate. The tab adapter, the page-change callback and the feedback click listener each receive
 * this activity. A back press closes a visible FeedbackFragment before the activity's own back
 * handling runs.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import strings.StringDecoder;
import listeners.BackClickListener;
import providers.PageListFactory;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.navigation.FragmentLookup;
import app.navigation.FragmentNavigator;
import app.explore2.FeedbackFragment;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;
import brarovel.ai.alledor.vm.NoViewModel;

public final class QuestionAnswerActivity extends BaseActivity<ActivityQuestionAnswerBinding, NoViewModel> {
    public static final int START_PAGE;
    public QaTabAdapter tabAdapter;
    public final String logTag = StringDecoder.lookup("", "");
    /**
     * Built on first getValue() by QaTitleSupplier, which receives this activity, so the first
     * read must wait until onCreate, when the activity is set up.
     */
    public final Lazy tabs = LazyKt.lazy(new QaTitleSupplier(this));
    /**
     * The size of this list also sets the pager's offscreen limit in onCreate.
     */
    public final Lazy pages = LazyKt.lazy(new PageListFactory(2));

    static {
        START_PAGE = 0;
    }

    @Override
    public final String getTAG() {
        return this.logTag;
    }

    @Override
    public final void onBackPressed() {
        FragmentLookup.INSTANCE.getClass();
        // Close the feedback screen first when it is showing.
        if (FragmentLookup.isFragmentVisible(this, FeedbackFragment.class)) {
            FragmentNavigator.INSTANCE.getClass();
            FragmentNavigator.popFragment(this, FeedbackFragment.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(this, AnalyticsEvent.PV, StringDecoder.lookup("", ""));
        ((ActivityQuestionAnswerBinding) getVb()).layoutTop.ivBack.setOnClickListener(new BackClickListener(this, 1));
        ((ActivityQuestionAnswerBinding) getVb()).layoutTop.tvTitle.setVisibility(0);
        ((ActivityQuestionAnswerBinding) getVb()).layoutTop.tvTitle.setText(getString(R.string.question_answer));
        // Assigned before rvTab receives it, and it reads the lazy titles, which creates them at
        // this point.
        this.tabAdapter = new QaTabAdapter(this, (List) this.tabs.getValue());
        ((ActivityQuestionAnswerBinding) getVb()).rvTab.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ((ActivityQuestionAnswerBinding) getVb()).rvTab.setAdapter(this.tabAdapter);
        ((ActivityQuestionAnswerBinding) getVb()).viewPager.setAdapter(new QuestionPagerAdapter(this, (List) this.pages.getValue()));
        ((ActivityQuestionAnswerBinding) getVb()).viewPager.setOffscreenPageLimit(((List) this.pages.getValue()).size());
        ((ActivityQuestionAnswerBinding) getVb()).viewPager.registerOnPageChangeCallback(new QaPageChangeCallback(this));
        ((ActivityQuestionAnswerBinding) getVb()).ivFeedback.setOnClickListener(new QaSettingsClickListener(this));
    }
}
