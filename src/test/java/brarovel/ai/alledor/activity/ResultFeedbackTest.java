/*
 * Builds a result screen by running a prompt through submitGenerate, LoadingActivity and a second
 * ResultActivity against BackendServer, then answers a shown Dialog through
 * TrueButtonClickListener or FalseButtonClickListener with a FeedbackDialogAction. A yes stores
 * the result path under the current style in feedbackCache. A no opens a reasons dialog whose
 * submit button is enabled only while a reason is chosen, and submitting stores the original
 * result in resultCache.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.alledor.coroutines.FalseButtonClickListener;
import app.alledor.coroutines.TrueButtonClickListener;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.vm.MainTextViewModel;
import standin.BackendServer;

/**
 * The result image's feedback: the yes/no question's buttons (no first-commit code shows that question on the
 * result screen, so a plain dialog stands for it here) answer through FeedbackDialogAction.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFeedbackTest {
    @Before
    public void startBackend() throws Exception {
        // Started before each test, since resultScreen's generate request goes to it.
        BackendServer.start();
    }

    /** A prompt made into an image on the result screen, run until its preview shows. */
    private static ResultActivity resultScreen() throws InterruptedException {
        ResultActivity main = Robolectric.buildActivity(ResultActivity.class).setup().get();
        MainTextViewModel.submitGenerate(main, "a red fox", "1:1", "", "", 1f, false, true, "a red fox");
        // The intent submitGenerate started is what builds the loading screen.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // peek, not get, so the intent is still there for the next line to take.
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        // Waits until the preview has an image, so resultPath and the style id are set.
        runUntil(() -> screen.getVb().rivPreview.getDrawable() != null);
        return screen;
    }

    private static Dialog question(ResultActivity screen) {
        Dialog question = new Dialog(screen);
        question.show();
        return question;
    }

    @Test
    public void yesKeepsTheAnswerForTheStyle() throws Exception {
        ResultActivity screen = resultScreen();
        // Cleared after the screen is built, so only this answer can add the entry checked below.
        ResultActivity.feedbackCache.clear();
        Dialog question = question(screen);
        // onClick ignores its view here, so null is passed.
        new TrueButtonClickListener(question, new FeedbackDialogAction(screen)).onClick(null);
        assertFalse(question.isShowing());
        assertTrue(ResultActivity.feedbackCache.containsKey(screen.currentStyleId));
        assertEquals(screen.resultPath, ResultActivity.feedbackCache.get(screen.currentStyleId));
        assertEquals(screen.getString(R.string.improve_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAsksForAReasonThenSubmitsIt() throws Exception {
        ResultActivity screen = resultScreen();
        ResultActivity.resultCache.clear();
        Dialog question = question(screen);
        new FalseButtonClickListener(question, new FeedbackDialogAction(screen)).onClick(null);
        assertFalse(question.isShowing());
        // The reasons dialog is the newest one, distinct from the question that was just closed.
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertNotSame(question, reasons);
        assertTrue(reasons.isShowing());
        // Idling lets the reasons list lay out, so view holders exist for the positions read
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        TextView submit = reasons.findViewById(R.id.btn_submit);
        RecyclerView list = reasons.findViewById(R.id.rv_content);
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(submit.isEnabled());

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(screen.getString(R.string.improve_reason_1), ((TextView) first.itemView.findViewById(R.id.tv_desc)).getText().toString());
        // Clicks toggle the reason: on enables submit, off disables it, and the third click
        // chooses it again so submit has a reason.
        first.itemView.performClick();
        assertTrue(submit.isEnabled());
        first.itemView.performClick();
        assertFalse(submit.isEnabled());
        first.itemView.performClick();

        // A chosen reason's row reused for another reason shows that reason's mark.
        list.getAdapter().onBindViewHolder(first, 1);
        // After rebinding the first holder to position 1, its mark must show that reason's state,
        // so a reused row does not keep reason 0's selection.
        ImageView mark = first.itemView.findViewById(R.id.iv_select);
        // Drawables are compared by constant state because getDrawable returns a new Drawable each
        // call.
        assertEquals(screen.getDrawable(2131231277).getConstantState(), mark.getDrawable().getConstantState());
        // Rebinding to position 0 restores the row before submitting.
        list.getAdapter().onBindViewHolder(first, 0);

        submit.performClick();
        assertFalse(reasons.isShowing());
        // Not Pro: the result screen keeps the original image for this result.
        assertTrue(ResultActivity.resultCache.containsKey(screen.resultKey));
        // Pro is unset here, so the cached value is originalResult.
        assertEquals(screen.originalResult, ResultActivity.resultCache.get(screen.resultKey));
        assertEquals(screen.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
    }
}
