package app.model;

import app.datastore.prefs.Factory;
import prefs.Preferences;

import strings.StringDecoder;
import functions.Function0;

public final class ResourceSupplier implements Function0 {
    public final int kind;

    public ResourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String name = StringDecoder.decode("", "");
                return new Preferences.Key<>(name);
            default:
                return Factory.stringKey(StringDecoder.decode("", ""));
        }
    }
}
