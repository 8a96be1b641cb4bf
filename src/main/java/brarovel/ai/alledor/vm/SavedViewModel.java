/*
 * Holds the request codes and the current image URL, and starts image saving on a coroutine that
 * runs on the IO dispatcher pool.
 */
package brarovel.ai.alledor.vm;

import app.alledor.coroutines.SaveImageCoroutine;

import android.app.Application;
import android.content.Context;

import brarovel.ai.alledor.activity.SavedActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SavedViewModel extends BaseViewModel {
    public final int requestCodeImage;
    public final int requestCodeVideo;
    public final String TAG = "SavedViewModel";
    public String imageUrl = "";
    /** For the save's file work (SaveImageCoroutine): the app context and the log tag. */
    public final Context context = getAppContext();
    public final String tag = TAG;
    /** The save's target, created once: a gallery URI string (API 30+) or a file path. */
    public String outputPath;
    /** Events of the save: the saved bitmap, or a failure with its error code (256..261). */
    public final int savedWhat = 18;
    public final int errorWhat = 19;

    public SavedViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.requestCodeImage = 16;
        this.requestCodeVideo = 17;
    }

    public final void saveImage(SavedActivity activity, String imageUrl, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // Returns at once while SaveImageCoroutine does the work on Dispatchers.getIO(). The
        // coroutine receives this view model, the activity, the URL and both flags, with z2 passed
        // before z.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(this, activity, imageUrl, z2, z, null));
    }
}
