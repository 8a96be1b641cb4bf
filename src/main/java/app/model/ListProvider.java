package app.model;

import app.datastore.prefs.PreferenceKeys;
import app.functions.Producer;
import app.strings.StringCodec;

public final class ListProvider implements Producer {

    @Override
    public final Object produce() {
        return PreferenceKeys.listKey(StringCodec.decode("", ""));
    }
}
