package app.model;

import app.coroutine.result.Unit;
import app.datastore.prefs.Factory;
import app.datastore.prefs.ImageOptions;
import app.func.Function0;
import app.text.decode.StringDecoder;

import brarovel.ai.alledor.activity.MainActivity;

public final class FlagKeyFactory implements Function0 {
    public final int variant;

    public FlagKeyFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object create() {
        int i = this.variant;
        if (i == 0) {
            return Factory.booleanKey(StringDecoder.decode("", ""));
        } else if (i == 1) {
            String decode = StringDecoder.decode("", "");
            return new ImageOptions.ProductState<>(decode);
        } else {
            int i2 = MainActivity.state;
            return Unit.INSTANCE;
        }
    }
}
