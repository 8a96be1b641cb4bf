/*
 * Receives the prepared integrity token provider and stores it on the shared manager. It then
 * clears the manager's preparing flag and only after that runs the continuation. The order means
 * the continuation already finds the provider in place and preparation marked finished.
 */
package helpers;

import com.google.android.play.core.integrity.StandardIntegrityManager;

import kotlin.jvm.functions.Function0;

/** The token provider is ready: keep it, end the preparation and go on. */
public final class TokenRequestHandler {
    public final int kind;
    public final IntegrityTokenManager manager;
    public final Function0<?> callback;

    public TokenRequestHandler(int kind, IntegrityTokenManager manager, Function0<?> callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    public final void invoke(StandardIntegrityManager.StandardIntegrityTokenProvider provider) {
        manager.tokenProvider = provider;
        manager.preparing = false;
        callback.invoke();
    }
}
