package brarovel.ai.alledor.activity;

import app.model.AppDataStore;

import app.util.Logger2;

import strings.StringDecoder;

public final class FcmTokenListener implements t4.e_2 {
    public final String message;

    public FcmTokenListener(String str) {
        message = str;
    }

    @Override
    public final void onComplete(t4.j_2 task) {
        String str = message;
        if (task.q()) {
            g0.h_2.a_2 subscribedKey = (g0.h_2.a_2) AppDataStore.StyleKeys.subscribedKey.getValue();
            AppDataStore.setValue(subscribedKey, Boolean.TRUE);
            B0.j_2.c("", "", str, StringDecoder.decode("", ""), new StringBuilder());
        } else {
            Logger2.error(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str, task.l());
        }
    }
}
