package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import app.util.Logger2;

import strings.StringDecoder;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenResultListener implements t4.e_2 {
    @Override
    public final void onComplete(t4.j_2 task) {
        if (!task.q()) {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), task.l());
            return;
        }
        String str = (String) task.m();
        B0.j_2.c("", "", str, StringDecoder.decode("", ""), new StringBuilder());
        AppDataStore appDataStore = AppDataStore.INSTANCE;
        Lazy tokenKey = AppDataStore.StyleKeys.tokenKey;
        g0.h_2.a_2 value = (g0.h_2.a_2) tokenKey.getValue();
        // Store the token only when it changed
        if (!Intrinsics.areEqual(AppDataStore.getStringOr(value, ""), str)) {
            AppDataStore.setValue((g0.h_2.a_2) tokenKey.getValue(), str);
        }
    }
}
