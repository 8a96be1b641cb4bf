package app.model;

import core.Unit;
import app.datastore.prefs.Factory;
import functions.Function0;
import strings.StringCipher;
import brarovel.ai.alledor.activity.SplashActivity;

public final class ValueProvider implements Function0 {
    public final int kind;


    public ValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Factory.create(StringCipher.decode("", ""));
            default: {
                int i = SplashActivity.state;
                return Unit.INSTANCE;
            }
        }
    }
}
