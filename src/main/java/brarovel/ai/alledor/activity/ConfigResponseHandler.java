package brarovel.ai.alledor.activity;

import androidx.datastore.preferences.core.Preferences;

import core.ActionGate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The upgrade config reached the backend: it is not sent again. */
public final class ConfigResponseHandler implements Function2<String, Exception, Unit> {
    @Override
    public final Unit invoke(String response, Exception error) {
        if (error == null) {
            ActionGate.put((Preferences.Key<Boolean>) ActionGate.PrefKeys.configSentKey.getValue(), Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
