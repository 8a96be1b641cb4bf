package brarovel.ai.alledor.activity;

import a8.q_2;

public final class ActivityResultHandler implements p8.l_2 {
    public final int kind;
    public final h.d_2 target;

    public ActivityResultHandler(h.d_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object value) {
        int kind = this.kind;
        h.d_2 target = this.target;
        switch (kind) {
            case 0:
                {
                    EditImageActivity activity = (EditImageActivity) target;
                    Boolean saved = (Boolean) value;
                    if (saved) {
                        activity.setResult(-1);
                        activity.finish();
                    }
                    return q_2.a;
                }
            default:
                {
                    SplashActivity activity = (SplashActivity) target;
                    Exception e = (Exception) value;
                    activity.handler.removeCallbacks(activity.timeoutTask);
                    if (!activity.launched) {
                        boolean isApiException = e instanceof b5.a_2;
                        Integer statusCode = null;
                        com.google.android.gms.common.api.b_2 apiException;
                        if (isApiException) {
                            apiException = (b5.a_2) e;
                        } else {
                            apiException = null;
                        }
                        if (apiException != null) {
                            statusCode = apiException.s.s;
                        }
                        // These status codes do not start the main screen here.
                        if ((statusCode == null || statusCode.intValue() != -9)
                                && (statusCode == null || statusCode.intValue() != -3)
                                && (statusCode == null || statusCode.intValue() != -14)
                                && (statusCode == null || statusCode.intValue() != -15)) {
                            activity.launched = true;
                            activity.startMain();
                        }
                    }
                    return q_2.a;
                }
        }
    }
}
