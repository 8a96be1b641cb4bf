package app.model;

import app.datastore.prefs.Factory;
import app.func.Function0;
import app.text.decode.StringDecoder;

public final class BoolLongKeyFactory implements Function0 {
    public final int variant;

    public BoolLongKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object create() {
        int i = this.variant;
        if (i == 0) {
            return Factory.booleanKey(StringDecoder.decode("", ""));
        }
        return Factory.longKey(StringDecoder.decode("", ""));
    }
}
