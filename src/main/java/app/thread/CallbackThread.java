/*
 * Runs the supplied callback on a new thread once start() is called; calling run() directly runs
 * it on the caller's thread.
 */
package app.thread;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CallbackThread extends Thread {
    public final Function0<Unit> callback;

    public CallbackThread(Function0<Unit> function0) {
        super();
        this.callback = function0;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
