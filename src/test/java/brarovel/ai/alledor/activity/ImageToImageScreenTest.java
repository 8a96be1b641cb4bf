package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.explore2.MoreStyleDialog;
import app.model.AppConfig2;
import app.ui.misc.EventBus;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import model.EditImageInfo;

/**
 * The image → image screen as the crop screen opens it: ImageToImageActivity adds the image tab (MainImageFragment)
 * into its frag_root, and the tab shows the cropped photo (AppConfig2.previewBitmap, which CropApplyCoroutine sets);
 * the tab's "all styles" opens the style dialog over the screen (fl_container), which ends at its signature check.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToImageScreenTest {
    private Bitmap cropped;

    /**
     * The bus's channel names are hidden strings (all empty here), so the tab's generate channel is every channel:
     * what earlier tests' screens left on it is dropped before the screen opens, and the tab's listener after.
     */
    @Before
    @After
    public void dropTheBusChannel() {
        EventBus.Holder.INSTANCE.remove("");
    }

    /** The screen opened with the extras CropActivity puts after a crop (not from a template). */
    private ImageToImageActivity openedAfterACrop() {
        cropped = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.GREEN);
        AppConfig2.styleId = 35;
        AppConfig2.previewBitmap = cropped;
        // Their keys are hidden strings.
        Bundle editing = new Bundle();
        editing.putSerializable("", new EditImageInfo("", "3:4", 0.75f));
        editing.putString("", "/photos/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToImageActivity.class);
        intent.putExtra("", editing);
        intent.putExtra("", 0);
        intent.putExtra("", false);
        return Robolectric.buildActivity(ImageToImageActivity.class, intent).setup().get();
    }

    private static FragmentMainImageBinding tab(ImageToImageActivity screen) {
        return (FragmentMainImageBinding) screen.getImageFragment().getViewBinding();
    }

    @Test
    public void theCroppedPhotoShowsInTheImageTab() throws Exception {
        ImageToImageActivity screen = openedAfterACrop();
        FragmentMainImageBinding tab = tab(screen);
        runUntil(() -> tab.rivShowImage.getVisibility() == View.VISIBLE);
        assertEquals(R.id.frag_root, ((View) screen.getImageFragment().requireView().getParent()).getId());
        assertEquals(cropped.getWidth(), ((BitmapDrawable) tab.rivShowImage.getDrawable()).getBitmap().getWidth());
    }

    /**
     * The screen hands every Pro screen answer (request 330) to the tab; one from a Pro entry other than a locked
     * style, with no style chosen, leaves the tab as it is.
     */
    @Test
    public void aProScreenAnswerWithNoStyleChosenLeavesTheTabAsItIs() {
        ImageToImageActivity screen = openedAfterACrop();
        screen.getImageFragment().onActivityResult(330, Activity.RESULT_OK, new Intent().putExtra("", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab(screen).getRoot().getVisibility());
    }

    /** A new intent without the image parameters leaves the screen and its tab as they are. */
    @Test
    public void aNewIntentWithoutImageParametersLeavesTheTabAsItIs() {
        ImageToImageActivity screen = openedAfterACrop();
        screen.onNewIntent(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab(screen).getRoot().getVisibility());
    }

    @Test
    public void allStylesOpensTheStyleDialogOverTheScreenUpToItsSignatureCheck() {
        ImageToImageActivity screen = openedAfterACrop();
        assertEquals("exit 0", FlowWait.exitOf(() -> {
            tab(screen).lltAll.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(MoreStyleDialog.class.getName());
        assertEquals(R.id.fl_container, ((View) dialog.requireView().getParent()).getId());
    }
}
