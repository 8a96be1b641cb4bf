package brarovel.ai.alledor.activity;

import a8.q_2;

import codec.StringDecoder;
import app.util.Logger2;

public final class MainActivityResultCallback implements p8.l_2 {

    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object a(Object obj) {
        int intValue = ((Integer) obj).intValue();
        MainActivity mainActivity = this.activity;
        if (intValue > 0) {
            mainActivity.onCreditsAvailable();
        } else {
            Logger2.log(mainActivity.tag, StringDecoder.decode("", ""));
        }
        return q_2.a;
    }
}
