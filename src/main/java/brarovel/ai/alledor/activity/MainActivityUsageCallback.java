package brarovel.ai.alledor.activity;

import a8.q_2;

import app.model.AppDataStore;

public final class MainActivityUsageCallback implements p8.l_2 {

    public final MainActivity activity;

    public MainActivityUsageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        int count = ((Integer) obj).intValue();
        if (count > 0) {
            // Remember when this was last used
            g0.h_2.a_2 key = (g0.h_2.a_2) AppDataStore.StyleKeys.lastUseTimeKey.getValue();
            Long now = System.currentTimeMillis();
            AppDataStore.setValue(key, now);
            activity.onCreditsAvailable();
        }
        return q_2.a;
    }
}
