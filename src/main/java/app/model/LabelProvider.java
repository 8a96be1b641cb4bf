package app.model;

import app.datastore.prefs.PrefStore;
import app.functions.Producer;
import app.strings.StringCodec;

public final class LabelProvider implements Producer {

    @Override
    public final Object produce() {
        String name = StringCodec.decode("", "");
        return new PrefStore.Key<>(name);
    }
}
