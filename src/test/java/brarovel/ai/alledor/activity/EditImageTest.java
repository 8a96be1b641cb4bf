package brarovel.ai.alledor.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.model.MediaItem;
import brarovel.ai.alledor.databinding.ActivityEditImageBinding;
import brarovel.ai.alledor.widget.DoodleView;

/** The inpaint/doodle editor shows the photo under its doodle surface and refuses to apply nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    @Test
    public void applyWithNothingDrawnIsRefused() throws Exception {
        MediaItem item = new MediaItem();
        item.path = FlowWait.photoFile(200, 200, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("mediaFileInfo", item);
        EditImageActivity.editBitmap = null;
        EditImageActivity screen = Robolectric.buildActivity(EditImageActivity.class, intent).setup().visible().get();
        ActivityEditImageBinding vb = (ActivityEditImageBinding) screen.getVb();
        DoodleView doodle = vb.doodleView;

        assertNotNull(vb.ivPhoto.getDrawable());
        // Nothing drawn: apply is refused.
        vb.ivApply.performClick();
        assertFalse(screen.isFinishing());
        assertNull(EditImageActivity.editBitmap);

        // Nothing to undo or redo either: the editor stays as it is.
        vb.ivUndo.performClick();
        vb.ivRedo.performClick();
        assertTrue(doodle.savePathList.isEmpty());
        assertTrue(doodle.cancelPathList.isEmpty());
        assertFalse(vb.ivUndo.isEnabled());
        assertFalse(vb.ivApply.isEnabled());
        vb.ivApply.performClick();
        assertFalse(screen.isFinishing());
        assertNull(EditImageActivity.editBitmap);
        // Strokes can't be drawn in this build: each one is a SmoothStrokePath whose colour is a hidden string,
        // which Color.parseColor refuses here.
    }
}
