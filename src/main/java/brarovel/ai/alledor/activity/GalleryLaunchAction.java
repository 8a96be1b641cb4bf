/*
 * Sets the global AppConfig2.styleId to 38, logs under ResultActivity's tag, then opens
 * GalleryActivity through the activity's result launcher with two extras: a drawable resource id
 * and a title string. The result comes back through that launcher, not through this action.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import strings.StringDecoder;

import app.util.Logger2;

import kotlin.jvm.functions.Function0;

import app.model.AppConfig2;

public final class GalleryLaunchAction implements Function0 {
    public final ResultActivity activity;

    public GalleryLaunchAction(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        AppConfig2.styleId = 38;
        ResultActivity activity = this.activity;
        Logger2.log(activity.getTAG(), StringDecoder.decode("", ""));
        ActivityResultLauncher<Intent> launcher = activity.galleryLauncher;
        // The launcher must be registered before this runs. If it is null nothing opens, but
        // styleId has already been changed.
        if (launcher != null) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 2131230867);
            intent.putExtra(StringDecoder.decode("", ""), activity.getString(2131886320));
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
