package app.model;

import app.datastore.prefs.Factory;
import app.datastore.prefs.ImageOptions;
import app.func.Function0;
import app.text.decode.StringDecoder;

public final class MixedKeyFactory implements Function0 {
    public final int variant;

    public MixedKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object create() {
        int i = this.variant;
        if (i == 0) {
            return Factory.intKey(StringDecoder.decode("", ""));
        }
        String decode2 = StringDecoder.decode("", "");
        return new ImageOptions.ProductState<>(decode2);
    }
}
