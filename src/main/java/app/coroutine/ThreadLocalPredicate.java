/*
 * Fold step that answers whether a context holds any ContinueClickListener: it ORs the accumulated
 * Boolean with an instanceof test, so once true it stays true, and folding from FALSE over an
 * empty context gives false.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThreadLocalPredicate extends Lambda implements Function2 {
    public static final ThreadLocalPredicate INSTANCE = new ThreadLocalPredicate(2);

    public ThreadLocalPredicate(int i) {
        super(i);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(((Boolean) obj).booleanValue() || (((CoroutineContext.Element) obj2) instanceof ContinueClickListener));
    }
}
