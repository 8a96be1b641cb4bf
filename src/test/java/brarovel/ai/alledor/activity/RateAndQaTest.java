package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.explore2.FeedbackFragment;
import app.model.AppDataStore;
import app.rate.RateDialogHelper;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.rate.view.StarCheckView;

import brarovel.ai.alledor.databinding.ActivityQuestionAnswerBinding;
import brarovel.ai.alledor.databinding.FragmentQuestionAnswerBinding;

/**
 * The rating dialog (the settings "rate us" row calls RateDialogHelper.showRateDialog; SettingsActivity runs the
 * signature check when it opens, so the dialog is shown over the result screen) and the Q&A screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAndQaTest {

    private static Dialog showAndRate(BaseActivity<?, ?> main, int stars, boolean[] closed) {
        RateDialogHelper.showRateDialog(main, true, () -> {
            closed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] starIds = {R.id.rate_star1, R.id.rate_star2, R.id.rate_star3, R.id.rate_star4, R.id.rate_star5};
        dialog.findViewById(starIds[stars - 1]).performClick();
        assertTrue(dialog.findViewById(R.id.lib_rate_button).isEnabled());
        dialog.findViewById(R.id.lib_rate_button).performClick();
        return dialog;
    }

    @Test
    public void highRatingOpensTheStoreAndLowRatingTheFeedbackPage() {
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        boolean[] closed = {false};

        Dialog dialog = showAndRate(main, 5, closed);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && closed[0]);
        Preferences.Key<Boolean> hasRated = AppDataStore.Keys.hasRated.getValue();
        assertTrue(AppDataStore.getBoolean(AppDataStore.INSTANCE, hasRated));

        // The dialog shows once rated no more; cleared to rate again, low this time.
        AppDataStore.putValue(hasRated, false);
        List<String> pages = new ArrayList<>();
        main.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                pages.add(className);
                return super.instantiate(classLoader, className);
            }
        });
        showAndRate(main, 2, closed);
        // The feedback page is asked for; the looper is not run on, since its onViewCreated runs the
        // signature check, which refuses this build.
        assertEquals(FeedbackFragment.class.getName(), pages.get(0));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /**
     * A star checked with its animation (as the dialog's StarRatingController checks them in turn) is drawn with its
     * check over it 0.3 s in: the check shows while it grows, not only at its end.
     */
    @Test
    public void aStarsCheckShowsWhileItAnimates() {
        // As on a fresh start: not rated, no rating dialog shown yet.
        AppDataStore.putValue(AppDataStore.Keys.hasRated.getValue(), false);
        RateDialogHelper.rateDialogShown = false;
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        RateDialogHelper.showRateDialog(main, true, () -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        StarCheckView star = ShadowDialog.getLatestDialog().findViewById(R.id.rate_star3);
        star.setChecked(true, true);
        // The frame 0.3 s in: the star shrinks for 0.4 s, the check and the glow ring behind grow for 1.2 s.
        star.getFadeAnimator().setCurrentPlayTime(300);
        star.getPulseAnimator().setCurrentPlayTime(300);
        star.getRingAnimator().setCurrentPlayTime(300);
        Bitmap frame = Bitmap.createBitmap(star.getWidth(), star.getHeight(), Bitmap.Config.ARGB_8888);
        star.draw(new Canvas(frame));
        int centre = frame.getPixel(star.getWidth() / 2, star.getHeight() / 2);
        // Nearly the check picture's green (#7fcc47), over the blue star (#4759cc) and the yellow ring (#ffda21).
        int check = Color.rgb(0x7f, 0xcc, 0x47);
        assertTrue(Integer.toHexString(centre), Math.abs(Color.red(centre) - Color.red(check)) < 40
                && Math.abs(Color.green(centre) - Color.green(check)) < 40 && Math.abs(Color.blue(centre) - Color.blue(check)) < 40);
    }

    /**
     * The Q&A screen as it is created, before its first layout: that layout stops at hidden colour strings
     * (QaTabAdapter's unselected tab, QuestionAnswerAdapter's answer text), which Color.parseColor refuses.
     */
    @Test
    public void qaShowsATabPerPageAndATabSwitchesThePage() {
        QuestionAnswerActivity qa = Robolectric.buildActivity(QuestionAnswerActivity.class).create().get();
        ActivityQuestionAnswerBinding vb = (ActivityQuestionAnswerBinding) qa.getVb();
        assertEquals(2, vb.viewPager.getAdapter().getItemCount());
        assertEquals(List.of("Lottery", "Privacy"), qa.tabs.getValue());
        assertEquals(0, vb.viewPager.getCurrentItem());
        boolean[] tabsRedrawn = {false};
        qa.tabAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                tabsRedrawn[0] = true;
            }
        });

        new QaPageClickListener(qa, 1).onClick(vb.rvTab);

        assertEquals(1, vb.viewPager.getCurrentItem());
        assertTrue(tabsRedrawn[0]);
    }

    @Test
    public void qaPagesTakeTheScreenBelowTheTabs() {
        QuestionAnswerActivity qa = Robolectric.buildActivity(QuestionAnswerActivity.class).create().get();
        ActivityQuestionAnswerBinding vb = ActivityQuestionAnswerBinding.inflate(qa.getLayoutInflater());
        vb.getRoot().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        vb.getRoot().layout(0, 0, 1080, 1920);
        assertTrue(vb.viewPager.getTop() >= vb.rvTab.getBottom() && vb.viewPager.getTop() >= vb.ivFeedback.getBottom());
        assertEquals(1080, vb.viewPager.getWidth());
        assertEquals(1920, vb.viewPager.getBottom());
        FragmentQuestionAnswerBinding page = FragmentQuestionAnswerBinding.inflate(qa.getLayoutInflater());
        assertTrue(page.rvContent.getLayoutManager() instanceof LinearLayoutManager);
    }
}
