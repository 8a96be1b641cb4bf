/*
 * Zero-argument factory whose result depends on the index given at construction. Index 0 yields a
 * MutableLiveData wrapping a new empty ArrayList, and any other index yields a float preferences
 * key named by the result of StringDecoder.decode.
 */
package cloud.talbetia.task;

import androidx.lifecycle.MutableLiveData;
import androidx.datastore.preferences.core.PreferencesKeys;
import strings.StringDecoder;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class StoreLazyFactoryA implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ StoreLazyFactoryA(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new MutableLiveData(new ArrayList());
            default:
                return PreferencesKeys.floatKey(StringDecoder.decode("", ""));
        }
    }
}
