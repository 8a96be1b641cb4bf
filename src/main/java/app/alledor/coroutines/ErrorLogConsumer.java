/*
 * Stateless singleton error consumer. It logs nothing; it only casts the value to Throwable and
 * checks it is not null.
 */
package app.alledor.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
    }
}
