package app.model;

import app.datastore.prefs.PreferenceKeys;
import app.functions.Producer;
import app.strings.StringCodec;

public final class IconProvider implements Producer {

    @Override
    public final Object produce() {
        return PreferenceKeys.iconKey(StringCodec.decode("", ""));
    }
}
