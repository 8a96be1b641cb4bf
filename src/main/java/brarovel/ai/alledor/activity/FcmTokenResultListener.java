/*
 * Completion listener for a Firebase messaging token request. A failed task only logs its
 * exception; a successful one logs the token and writes it to the data store under the token key.
 */
package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import app.util.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import strings.StringDecoder;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenResultListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), task.getException());
            return;
        }
        // Read only after the success check, since getResult on a failed task throws.
        String str = (String) task.getResult();
        Logger2.log("", "", str, StringDecoder.decode("", ""), new StringBuilder());
        AppDataStore appDataStore = AppDataStore.INSTANCE;
        Lazy tokenKey = AppDataStore.StyleKeys.tokenKey;
        androidx.datastore.preferences.core.Preferences.Key value = (androidx.datastore.preferences.core.Preferences.Key) tokenKey.getValue();
        // Store the token only when it changed
        if (!Intrinsics.areEqual(AppDataStore.getStringOr(value, ""), str)) {
            AppDataStore.setValue((androidx.datastore.preferences.core.Preferences.Key) tokenKey.getValue(), str);
        }
    }
}
