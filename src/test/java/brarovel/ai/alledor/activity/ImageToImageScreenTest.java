package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppConfig2;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;
import model.EditImageInfo;

/**
 * The image → image screen as the crop screen opens it: ImageToImageActivity adds the image tab (MainImageFragment)
 * into its frag_root, and the tab shows the cropped photo (AppConfig2.previewBitmap, which CropApplyCoroutine sets).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToImageScreenTest {
    @Test
    public void theCroppedPhotoShowsInTheImageTab() throws Exception {
        Bitmap cropped = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.GREEN);
        AppConfig2.styleId = 35;
        AppConfig2.previewBitmap = cropped;
        // The extras CropActivity puts (after a crop, not from a template); their keys are hidden strings.
        Bundle editing = new Bundle();
        editing.putSerializable("", new EditImageInfo("", "3:4", 0.75f));
        editing.putString("", "/photos/photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToImageActivity.class);
        intent.putExtra("", editing);
        intent.putExtra("", 0);
        intent.putExtra("", false);
        ImageToImageActivity screen = Robolectric.buildActivity(ImageToImageActivity.class, intent).setup().get();
        FragmentMainImageBinding tab = (FragmentMainImageBinding) screen.getImageFragment().getViewBinding();
        runUntil(() -> tab.rivShowImage.getVisibility() == View.VISIBLE);
        assertEquals(cropped.getWidth(), ((BitmapDrawable) tab.rivShowImage.getDrawable()).getBitmap().getWidth());
    }
}
