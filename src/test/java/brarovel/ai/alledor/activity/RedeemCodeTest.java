package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.explore2.RedeemCodeClickListener;
import app.explore2.RedeemCodeDialog;
import app.model.AppDataStore;
import brarovel.ai.alledor.databinding.DialogRedeemCodeBinding;
import cloud.talbetia.task.StoreLazyFactoryJ;
import standin.BackendServer;

/**
 * The redeem-code dialog on the settings screen (built, not created: its onCreate runs the signature check, which
 * refuses this build). Nothing in the app opens the dialog yet, so the test gives it its view and the redeem button's
 * listener. The dialog's animation names and the button colours the text watcher sets are hidden strings, empty in
 * this build: the test keeps a failure listener on the animation and sets the enabled state the watcher sets for a
 * typed code.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {
    private RedeemCodeDialog dialog;

    @Before
    public void openDialog() throws Exception {
        BackendServer.start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).get();
        dialog = new RedeemCodeDialog(settings, new StoreLazyFactoryJ(settings, 2));
        dialog.binding = DialogRedeemCodeBinding.inflate(settings.getLayoutInflater());
        dialog.binding.lottieStatus.setFailureListener(error -> { });
        dialog.binding.btnRedeem.setOnClickListener(new RedeemCodeClickListener(dialog));
    }

    @Test
    public void emptyCodeIsRefusedAndATypedCodeComesBackRefused() throws Exception {
        dialog.binding.btnRedeem.performClick();
        // The button stays disabled while the code is empty: the click sends nothing and keeps the input showing.
        assertFalse(dialog.binding.btnRedeem.isEnabled());
        assertEquals(View.VISIBLE, dialog.binding.etCode.getVisibility());

        dialog.binding.etCode.setText("GIFT-2024");
        dialog.binding.btnRedeem.setEnabled(true);
        dialog.binding.btnRedeem.performClick();
        assertEquals(View.INVISIBLE, dialog.binding.etCode.getVisibility());

        runUntil(() -> "Please enter redemption code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please enter redemption code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.binding.etCode.getVisibility());
        assertEquals(View.INVISIBLE, dialog.binding.tvLoading.getVisibility());
        assertFalse(AppDataStore.checkFlagSet());
    }
}
