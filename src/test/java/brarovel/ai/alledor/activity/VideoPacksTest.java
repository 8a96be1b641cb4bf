package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.billing.BillingManager;
import app.model.AppDataStore;
import brarovel.ai.alledor.R;

/**
 * Buy more videos: the screen lists the video packs (1 and 5 videos) with the billing stand-in's prices; a tap on a
 * pack's price runs the purchase flow, which ends unpaid: nothing is granted and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPacksTest {
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void packsShowPricesAndABuyEndsUnpaid() throws Exception {
        MivoViaAddActivity screen = Robolectric.buildActivity(MivoViaAddActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        FlowWait.runUntil(() -> list.getChildCount() == 2 && text(list, 0, R.id.tv_price).length() > 0);

        assertEquals("1", text(list, 0, R.id.tv_num));
        assertEquals("$2.19", text(list, 0, R.id.tv_price));
        assertEquals("5", text(list, 1, R.id.tv_num));
        assertEquals("$8.19", text(list, 1, R.id.tv_price));

        // The buy: the billing flow runs for the pack and Play (the stand-in) answers 1 = USER_CANCELED, no purchase.
        ShadowLog.clear();
        list.getChildAt(0).findViewById(R.id.tv_price).performClick();
        FlowWait.runUntil(() -> ShadowLog.getLogsForTag(BillingManager.TAG).stream().anyMatch(l -> "1 ".equals(l.msg)));
        assertTrue(ShadowLog.getLogsForTag(BillingManager.TAG).stream().anyMatch(l -> "1 ".equals(l.msg)));
        assertFalse(AppDataStore.isPro());
        assertFalse(screen.isFinishing());
    }
}
