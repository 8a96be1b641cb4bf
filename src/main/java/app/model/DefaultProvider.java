package app.model;

import app.datastore.prefs.Factory;
import functions.Function0;
import strings.StringCipher;

public final class DefaultProvider implements Function0 {



    @Override
    public final Object invoke() {
        return Factory.create(StringCipher.decode("", ""));
    }
}
