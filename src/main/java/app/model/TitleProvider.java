package app.model;

import app.datastore.prefs.Factory;
import decoding.StringDecoder;
import kotlin.jvm.functions.Function0;

public final class TitleProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Factory.create(StringDecoder.decode("", ""));
    }
}
