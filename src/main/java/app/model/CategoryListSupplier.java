package app.model;

import app.datastore.prefs.Factory;

import strings.StringDecoder;
import functions.Function0;

public final class CategoryListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Factory.stringKey(StringDecoder.decode("", ""));
    }
}
