package helpers;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/** The token provider could not be prepared: end the preparation and hand on the error. */
public final class TokenFailureHandler implements OnFailureListener {
    public final IntegrityTokenManager manager;
    public final Function1<Object, ?> callback;

    public TokenFailureHandler(IntegrityTokenManager manager, Function1<Object, ?> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception e) {
        manager.preparing = false;
        callback.invoke(e);
    }
}
