/*
 * Completion listener for a Firebase topic subscription, holding the topic name. On success it
 * records in the data store that a subscription succeeded and logs the topic; on failure it logs
 * an error with the topic and the task's exception and leaves the flag unset.
 */
package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import app.util.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import strings.StringDecoder;

public final class FcmTokenListener implements OnCompleteListener {
    public final String message;

    public FcmTokenListener(String str) {
        message = str;
    }

    @Override
    public final void onComplete(Task task) {
        String str = message;
        if (task.isSuccessful()) {
            androidx.datastore.preferences.core.Preferences.Key subscribedKey = (androidx.datastore.preferences.core.Preferences.Key) AppDataStore.StyleKeys.subscribedKey.getValue();
            // Once this is true, MainFcmRegistrationCoroutine skips subscribing on later runs;
            // after a failure it tries again.
            AppDataStore.setValue(subscribedKey, Boolean.TRUE);
            Logger2.log("", "", str, StringDecoder.decode("", ""), new StringBuilder());
        } else {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str, task.getException());
        }
    }
}
