package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.model.MediaItem;

/**
 * The gallery's thumbnails: each row loads its photo through Glide's model loader for GalleryThumbnailModel, which the
 * app's GlideModule (CollageGlideModule) registers. Robolectric has no media provider, so the test gives the screen
 * its list (an image row, as loadImages makes them, of a file).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void aPhotoInTheListShowsItsThumbnail() throws Exception {
        File file = new File(FlowWait.photoFile(64, 48, Color.BLUE));
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        screen.images.add(new MediaItem(Uri.fromFile(file), file.getAbsolutePath(), 0));
        screen.refreshViews();
        runUntil(() -> screen.getVb().recyclerView.getChildCount() > 0
                && ((ImageView) screen.getVb().recyclerView.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) screen.getVb().recyclerView.getChildAt(0)).getDrawable());
    }
}
