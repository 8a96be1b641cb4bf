/*
 * Factory whose product is picked by index. Index 0 gives a MutableLiveData over an empty
 * ArrayList, 1 gives an ImageOptions.ProductState built from the result of StringDecoder.decode,
 * and any other value gives a new PlaceholderItem.
 */
package cloud.talbetia.task;

import androidx.lifecycle.MutableLiveData;
import app.datastore.prefs.ImageOptions;
import strings.StringDecoder;
import app.ui.misc.PlaceholderItem;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.activity.MainActivity;

public final class StoreLazyFactoryD implements Function0 {
    public final /* synthetic */ int index;

    public /* synthetic */ StoreLazyFactoryD(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Every call allocates a fresh list and LiveData, so results from separate calls
                // share no state.
                return new MutableLiveData(new ArrayList());
            case 1:
                return new ImageOptions.ProductState(StringDecoder.decode("", ""));
            default:
                int i = MainActivity.state;
                return new PlaceholderItem();
        }
    }
}
