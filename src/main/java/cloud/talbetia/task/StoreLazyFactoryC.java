/*
 * Factory switched on the index set at construction. Index 0 returns a MutableLiveData holding a
 * fresh empty ArrayList, and any other index returns a Preferences.Key built directly around the
 * result of StringDecoder.decode.
 */
package cloud.talbetia.task;

import androidx.lifecycle.MutableLiveData;
import androidx.datastore.preferences.core.Preferences;
import strings.StringDecoder;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class StoreLazyFactoryC implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ StoreLazyFactoryC(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new MutableLiveData(new ArrayList());
            default:
                return new Preferences.Key(StringDecoder.decode("", ""));
        }
    }
}
