/*
 * Supplies one of two values, chosen by type. Type 0 returns 8 dp converted to whole pixels from
 * the app's display metrics, and any other type returns a new preferences key named by a decoded
 * string, built fresh on every call.
 */
package app.explore;

import android.util.TypedValue;

import kotlin.jvm.functions.Function0;
import strings.StringDecoder;
import androidx.datastore.preferences.core.Preferences;

import brarovel.ai.alledor.MyApp;

public final class DimensionSupplier implements Function0 {
    public final int type;

    public DimensionSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                MyApp app = MyApp.instance;
                // Unit 1 is density-independent pixels; at density 2.75 this gives 22.0, which the
                // cast truncates to 22.
                return Integer.valueOf((int) TypedValue.applyDimension(1, 8.0f, MyApp.Companion.getContext().getResources().getDisplayMetrics()));
            default:
                String name = StringDecoder.decode("", "");
                return new Preferences.Key<>(name);
        }
    }
}
