package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ActivityNewGuideBinding;

/**
 * The prompt tutorial (opened by the text tab's first-run guide, which sits behind the signature check, so the
 * tutorial screen is built on its own): its pages follow one another through the app's listeners, page 3 types the
 * prompt and goes on by itself, page 4's "next" shows once its text has, the last page offers "start over", which
 * brings page 1 back, and the back arrow closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {

    private static View page(ActivityNewGuideBinding vb) {
        return vb.flContent.getChildCount() == 1 ? vb.flContent.getChildAt(0) : null;
    }

    /** Which page flContent shows (by the views each page's layout holds), 0 for none. */
    private static int pageNumber(ActivityNewGuideBinding vb) {
        View p = page(vb);
        if (p == null) return 0;
        if (p.findViewById(R.id.iv_hand) != null) return 1;
        if (p.findViewById(R.id.iv_emoji) != null) return 2;
        if (p.findViewById(R.id.btn_next) != null) return 4;
        if (p.findViewById(R.id.img_style) != null) return 6;
        if (p.findViewById(R.id.tv_input) != null) return 3;
        if (p.findViewById(R.id.tv_step) != null) return 5;
        if (p.findViewById(R.id.iv_image) != null) return 7;
        return ((ViewGroup) p).getChildCount() == 0 ? 8 : 0;
    }

    @Test
    public void pagesFollowToStartOverWhichReturnsToPageOne() throws Exception {
        NewGuideActivity activity = Robolectric.buildActivity(NewGuideActivity.class).setup().get();
        ActivityNewGuideBinding vb = (ActivityNewGuideBinding) activity.getVb();
        String prompt = activity.getString(R.string.new_guide_tip);
        assertEquals(1, pageNumber(vb));
        assertEquals(View.GONE, vb.tvStartOver.getVisibility());

        // 1 -> 2: page 1 fades out, page 2 fades in, then its emoji and tip.
        page(vb).performClick();
        FlowWait.runUntil(() -> pageNumber(vb) == 2 && page(vb).findViewById(R.id.tv_tip).getAlpha() == 1f);
        assertEquals(2, pageNumber(vb));
        assertEquals(1f, page(vb).getAlpha(), 0f);
        assertEquals(1f, page(vb).findViewById(R.id.tv_tip).getAlpha(), 0f);

        // 2 -> 3: the prompt is typed in, then page 3 goes on to page 4 by itself.
        page(vb).performClick();
        FlowWait.runUntil(() -> pageNumber(vb) == 3);
        assertEquals(3, pageNumber(vb));
        TextView typed = page(vb).findViewById(R.id.tv_input);
        FlowWait.runUntil(() -> pageNumber(vb) == 4);
        assertEquals(4, pageNumber(vb));
        assertEquals(prompt, typed.getText().toString());

        // 4: "next" shows once the page's text has; it leads to page 5, which shows the typed prompt.
        View next = page(vb).findViewById(R.id.btn_next);
        FlowWait.runUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(5, pageNumber(vb));
        TextView desc = page(vb).findViewById(R.id.tv_desc);
        FlowWait.runUntil(() -> NewGuideActivity.guideState == 5);
        assertTrue(desc.getText().toString().endsWith(prompt));

        // 5 -> 6 -> 7 -> 8.
        page(vb).performClick();
        assertEquals(6, pageNumber(vb));
        FlowWait.runUntil(() -> NewGuideActivity.guideState == 6);
        page(vb).performClick();
        assertEquals(7, pageNumber(vb));
        FlowWait.runUntil(() -> NewGuideActivity.guideState == 7);
        assertEquals(7, NewGuideActivity.guideState);
        page(vb).performClick();
        assertEquals(8, pageNumber(vb));
        assertEquals(View.VISIBLE, vb.tvStartOver.getVisibility());

        // Start over: page 1 again, seen (it had faded out), "start over" hidden.
        vb.tvStartOver.performClick();
        assertEquals(1, pageNumber(vb));
        assertEquals(View.GONE, vb.tvStartOver.getVisibility());
        FlowWait.runUntil(() -> page(vb).getAlpha() == 1f);
        assertEquals(1f, page(vb).getAlpha(), 0f);
        assertEquals(1, NewGuideActivity.guideState);

        // The back arrow closes the tutorial.
        vb.topBar.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
