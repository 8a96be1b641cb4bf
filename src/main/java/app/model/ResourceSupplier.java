/*
 * A Function0 producing a DataStore preference key on each call. Kind 0 builds a Preferences.Key
 * directly from a decoded name; any other kind builds a string key through PreferencesKeys.
 */
package app.model;

import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;

import strings.StringDecoder;
import kotlin.jvm.functions.Function0;

public final class ResourceSupplier implements Function0 {
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // kind is fixed in the constructor, so each instance always yields the same branch.
        switch (this.kind) {
            case 0:
                String name = StringDecoder.decode("", "");
                return new Preferences.Key<>(name);
            default:
                return PreferencesKeys.stringKey(StringDecoder.decode("", ""));
        }
    }
}
