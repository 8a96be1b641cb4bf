/*
 * Acts as a Function0 whose result depends on the kind fixed at construction: kind 0 builds a
 * DataStore float preferences key from a decoded name.
 */
package app.model;

import kotlin.Unit;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.SplashActivity;

public final class ValueProvider implements Function0 {
    public final int kind;


    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PreferencesKeys.floatKey(StringDecoder.decode("", ""));
            // Every kind other than 0, negatives included, reads SplashActivity.NO_FLAGS and
            // returns Unit.INSTANCE.
            default: {
                int i = SplashActivity.NO_FLAGS;
                return Unit.INSTANCE;
            }
        }
    }
}
