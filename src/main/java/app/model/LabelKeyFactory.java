package app.model;

import app.datastore.prefs.ImageOptions;
import app.func.Function0;
import app.text.decode.StringDecoder;

public final class LabelKeyFactory implements Function0 {
    public final int variant;

    public LabelKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object create() {
        if (this.variant != 0) {
            String decode = StringDecoder.decode("", "");
            return new ImageOptions.ProductState<>(decode);
        }
        String decode2 = StringDecoder.decode("", "");
        return new ImageOptions.ProductState<>(decode2);
    }
}
