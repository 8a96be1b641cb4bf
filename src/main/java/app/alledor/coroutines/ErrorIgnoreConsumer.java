/*
 * Shared error consumer that only checks the Throwable is not null and otherwise does nothing, so
 * the error is dropped.
 */
package app.alledor.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorIgnoreConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    }
}
