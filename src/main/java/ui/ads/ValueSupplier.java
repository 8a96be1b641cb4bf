package ui.ads;

import kotlin.Unit;

import app.datastore.prefs.j_2;

import kotlin.jvm.functions.Function0;

import strings.StringDecoder;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return j_2.a(StringDecoder.decode("", ""));
            default:
                return new g0.h_2.a_2<>(StringDecoder.decode("", ""));
        }
    }
}
