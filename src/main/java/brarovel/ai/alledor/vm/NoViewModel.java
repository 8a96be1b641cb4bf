/*
 * Adds no state or behaviour to BaseViewModel beyond checking the application argument.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class NoViewModel extends BaseViewModel {
    public NoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }
}
