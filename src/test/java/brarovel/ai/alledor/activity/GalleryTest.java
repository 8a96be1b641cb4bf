/*
 * Checks the gallery screen under Robolectric by giving it data from two sources: a photo list
 * filled in by hand, and a content provider registered under the "media" authority. Each test
 * builds a fresh GalleryActivity with setup(), acts on its bound views, and waits with
 * FlowWait.runUntil for work that finishes later. The folder test relies on the provider's three
 * rows. The celebration test feeds an OK answer back through Robolectric's activity shadow.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.explore2.ProCelebrateFragment;
import app.model.MediaItem;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.FastScrollView;

/**
 * The gallery: each row's thumbnail loads through Glide's model loader for GalleryThumbnailModel, which the app's
 * GlideModule (CollageGlideModule) registers; the folder list holds the device's albums (AlbumRepository) and a tap
 * shows one album's photos (GalleryViewModel); the Pro screen answering OK shows the celebration over the gallery.
 * Robolectric has no media provider: the thumbnail test gives the screen its list, the folder test a provider.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** MediaStore's images as a device answers for them: two in "Camera", one in "Screenshots". */
    public static class Media extends ContentProvider {
        /**
         * Builds the cursor on the caller's own projection, so the query must ask for exactly four
         * columns; MatrixCursor.addRow throws IllegalArgumentException when the row length
         * differs. Selection and args are ignored, so every query sees all three rows, and the
         * one-album count asserted later cannot come from filtering here.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Two rows share "Camera", which gives the folder counts "Camera (2)" and "Screenshots
            // (1)" and a total of 3.
            cursor.addRow(new Object[]{1L, "/sdcard/DCIM/Camera/a.jpg", 100L, "Camera"});
            cursor.addRow(new Object[]{2L, "/sdcard/Pictures/Screenshots/b.png", 200L, "Screenshots"});
            cursor.addRow(new Object[]{3L, "/sdcard/DCIM/Camera/c.jpg", 300L, "Camera"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider loaded; the write methods below do
            // nothing because the gallery only reads.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPhotoInTheListShowsItsThumbnail() throws Exception {
        File file = new File(FlowWait.photoFile(64, 48, Color.BLUE));
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Adds to the screen's list directly, so no media query is involved; refreshViews must
        // follow, or the list is never rebound.
        screen.images.add(new MediaItem(Uri.fromFile(file), file.getAbsolutePath(), 0));
        screen.refreshViews();
        // Waits for both a bound row and a loaded drawable, since the row can appear before its
        // thumbnail finishes loading.
        runUntil(() -> screen.getVb().recyclerView.getChildCount() > 0
                && ((ImageView) screen.getVb().recyclerView.getChildAt(0)).getDrawable() != null);
        assertNotNull(((ImageView) screen.getVb().recyclerView.getChildAt(0)).getDrawable());
    }

    @Test
    public void theFolderListHoldsTheAlbumsAndATapShowsOneAlbumsPhotos() throws Exception {
        // Registered under the authority "media", which is MediaStore's, so the screen's image
        // queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // The permission is granted before setup() so it is already in place when the activity
        // first runs its lifecycle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView folders = screen.getVb().folderList;
        // Three folder rows are expected: "All Photos", "Camera" and "Screenshots"; the three
        // images are the unfiltered total.
        runUntil(() -> folders.getChildCount() == 3 && screen.images.size() == 3);
        assertEquals("All Photos (3)", ((TextView) folders.getChildAt(0)).getText().toString());
        assertEquals("Screenshots (1)", ((TextView) folders.getChildAt(2)).getText().toString());

        // Clicking the third row, Screenshots, narrows the list to the one row whose path is
        // b.png.
        folders.getChildAt(2).performClick();
        runUntil(() -> screen.images.size() == 1);
        assertEquals("/sdcard/Pictures/Screenshots/b.png", screen.images.get(0).path);
    }

    /** One photo found under two uris (as a file and as a media entry) is one photo, in a set as in a list. */
    @Test
    public void aPhotoUnderTwoUrisIsOnePhoto() throws Exception {
        File file = new File(FlowWait.photoFile(8, 8, Color.RED));
        Set<MediaItem> photos = new HashSet<>();
        photos.add(new MediaItem(Uri.fromFile(file), file.getPath(), 0));
        // The set can hold one item only if MediaItem's equals and hashCode ignore the uri and
        // agree on the path.
        photos.add(new MediaItem(Uri.parse("content://media/external/images/media/7"), file.getPath(), 0));
        assertEquals(1, photos.size());
    }

    @Test
    public void theScrollThumbDragsWhileTheListIsEmpty() {
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        FastScrollView bar = screen.getVb().fastScrollview;
        // The thumb's own bounds can serve as touch coordinates because getLeft and getTop are
        // relative to the scroller itself.
        bar.setPadding(0, 0, 0, 0); // the list's top at the scroller's top
        // Runs the posted layout so the thumb has real bounds before its centre is taken.
        shadowOf(Looper.getMainLooper()).idle();
        bar.thumbView.setImageAlpha(255); // shown, as for two seconds after a scroll
        float x = (bar.thumbView.getLeft() + bar.thumbView.getRight()) / 2f;
        float y = (bar.thumbView.getTop() + bar.thumbView.getBottom()) / 2f;
        // The DOWN at the thumb's centre and a MOVE 20 px lower 10 ms later must both be consumed,
        // even with no items to scroll.
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + 20, 0)));
    }

    @Test
    public void theProScreenAnsweringOkShowsTheCelebrationOverTheGallery() {
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Starts the Pro screen for a result; the shadow records it so its request can be answered
        // below.
        screen.goProActivity("", 0, "");
        ShadowActivity.IntentForResult pro = shadowOf(screen).getNextStartedActivityForResult();
        // Feeds RESULT_OK back through onActivityResult; the idle after it runs the posted
        // fragment transaction that adds the celebration.
        shadowOf(screen).receiveResult(pro.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(ProCelebrateFragment.class.getName());
        assertEquals(R.id.container_content, ((View) shown.requireView().getParent()).getId());
    }
}
