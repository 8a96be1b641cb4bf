/*
 * A Function0 whose result depends on kind. Kind 0 builds a DataStore preference key from a
 * decoded name; any other kind builds a new ExploreFragment2 with one string and one boolean
 * argument in its bundle.
 */
package app.model;

import android.os.Bundle;

import app.explore2.ExploreFragment2;
import androidx.datastore.preferences.core.Preferences;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.activity.AiFiltersActivity;

public final class FragmentSupplier implements Function0 {
    public final int kind;

    public FragmentSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // kind is fixed in the constructor, so an instance always produces the same sort of
        // object, though a new one on each call.
        switch (this.kind) {
            case 0:
                String name = StringDecoder.decode("", "");
                return new Preferences.Key<>(name);
            default:
                int i = AiFiltersActivity.initialIndex;
                androidx.fragment.app.Fragment fragment = new ExploreFragment2();
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("", ""), "");
                bundle.putBoolean(StringDecoder.decode("", ""), true);
                // The bundle is attached before the fragment is returned, so the fragment finds
                // its arguments when it is created and shown.
                fragment.setArguments(bundle);
                return fragment;
        }
    }
}
