/*
 * Registers a permission request with the activity when constructed and sends the yes or no answer
 * to one of two callbacks. Both callbacks are read only when the answer arrives, so they may be
 * set after construction; an unset one is skipped.
 */
package helpers;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

/** Asks for one runtime permission and calls onGranted or onDenied with the answer. */
public final class PermissionRequester {
    public Function0<?> onGranted;
    public Function0<?> onDenied;
    public final ActivityResultLauncher<String> launcher;

    /**
     * Must be built before the activity reaches STARTED, because AndroidX rejects later
     * registrations.
     */
    public PermissionRequester(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            Function0<?> callback = granted ? onGranted : onDenied;
            if (callback != null) {
                callback.invoke();
            }
        });
    }
}
