/*
 * Fold step with arity 2 that rebuilds a context element by element, adding each
 * ContinueClickListener as its copyForChild() and every other element unchanged; mergeContexts
 * folds it from EmptyCoroutineContext over the second context's leftovers.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElementUnwrapper extends Lambda implements Function2 {
    /**
     * Stateless shared instance passed to fold.
     */
    public static final ElementUnwrapper INSTANCE = new ElementUnwrapper(2);

    public ElementUnwrapper(int i) {
        super(i);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        if (!(element instanceof ContinueClickListener)) {
            return coroutineContext.plus(element);
        }
        ContinueClickListener continueClickListener = (ContinueClickListener) element;
        return coroutineContext.plus(continueClickListener.copyForChild());
    }
}
