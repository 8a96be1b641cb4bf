/*
 * Holds the request codes and the current image URL, and starts image saving on a coroutine that
 * runs on the IO dispatcher pool.
 */
package brarovel.ai.alledor.vm;

import app.alledor.coroutines.SaveImageCoroutine;

import android.app.Application;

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
