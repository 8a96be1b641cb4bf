/*
 * Builds coroutine contexts for new coroutines and finds a thread-context element to restore.
 * mergeContexts uses ThreadLocalPredicate to detect ContinueClickListener elements on either side
 * and ElementUnwrapper to copy those left in the second context. interceptContext calls it with
 * copying on and adds Dispatchers.getDefault() when the result has no interceptor.
 * findUndispatchedCompletion walks a continuation's caller frames and restores thread context on
 * the first ThreadContextElement above the start frame.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.ThreadContextElement;

public final class ContextsKt {
    // Combines two contexts; copyable elements of the first are copied or merged with the matching element of the second.
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, boolean z) {
        // Folding with ThreadLocalPredicate from FALSE gives true once any element is a
        // ContinueClickListener; an empty context gives false.
        boolean hasCopyable = ((Boolean) coroutineContext.fold(Boolean.FALSE, ThreadLocalPredicate.INSTANCE)).booleanValue();
        boolean hasCopyable2 = ((Boolean) coroutineContext2.fold(Boolean.FALSE, ThreadLocalPredicate.INSTANCE)).booleanValue();
        // With no listener on either side this is the ordinary plus, where second-context elements
        // replace first-context ones that share a key.
        if (!hasCopyable && !hasCopyable2) {
            return coroutineContext.plus(coroutineContext2);
        }
        // Holds what is left of the second context; each key merged below is removed so the final
        // plus cannot bring that element back.
        final Ref.ObjectRef<CoroutineContext> valueHolder = new Ref.ObjectRef<>();
        valueHolder.element = coroutineContext2;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;

        CoroutineContext folded = (CoroutineContext) coroutineContext.fold(emptyCoroutineContext, new Function2() {
            @Override 
            public final Object invoke(Object obj, Object obj2) {
                CoroutineContext coroutineContext3 = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ContinueClickListener) {
                    ContinueClickListener continueClickListener = (ContinueClickListener) element;
                    // Example: first holds L under key K and second holds M under K, so second
                    // loses K and L.mergeForChild() is added, dropping M. With no K in second, L
                    // is copied when z is true, else kept.
                    if (valueHolder.element.get(element.getKey()) == null) {
                        return coroutineContext3.plus(z ? continueClickListener.copyForChild() : continueClickListener);
                    }
                    valueHolder.element = valueHolder.element.minusKey(element.getKey());
                    return coroutineContext3.plus(continueClickListener.mergeForChild());
                }
                return coroutineContext3.plus(element);
            }
        });
        // Listeners still left in the second context are copied through ElementUnwrapper before
        // the final plus.
        if (hasCopyable2) {
            valueHolder.element = (CoroutineContext) valueHolder.element.fold(emptyCoroutineContext, ElementUnwrapper.INSTANCE);
        }
        return folded.plus(valueHolder.element);
    }

    /**
     * Merges the scope's context with the given one, copying listeners. It keeps the result as is
     * when it is the default value itself or already has a ContinuationInterceptor, and otherwise
     * appends Dispatchers.getDefault().
     */
    public static final CoroutineContext interceptContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext newContext = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        return (newContext == Dispatchers.getDefault() || newContext.get(ContinuationInterceptor.Key) != null) ? newContext : newContext.plus(Dispatchers.getDefault());
    }

    /**
     * Returns null unless the continuation is a stack frame and the context holds a
     * ThreadContextKey element. A found element has restoreThreadContext(context, oldValue) called
     * on it before being returned.
     */
    public static final ThreadContextElement<?> findUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        ThreadContextElement<?> elementFound;
        if ((continuation instanceof CoroutineStackFrame) && context.get(ThreadContextKey.INSTANCE) != null) {
            CoroutineStackFrame coroutineStackFrame = (CoroutineStackFrame) continuation;
            while (true) {
                // The start frame is tested only for DispatchedCoroutine and never as a
                // ThreadContextElement; the walk stops with null at the first DispatchedCoroutine
                // or at a null caller.
                if ((coroutineStackFrame instanceof DispatchedCoroutine) || (coroutineStackFrame = coroutineStackFrame.getCallerFrame()) == null) {
                    elementFound = null;
                    break;
                }
                if (coroutineStackFrame instanceof ThreadContextElement) {
                    elementFound = (ThreadContextElement<?>) coroutineStackFrame;
                    break;
                }
            }
            if (elementFound != null) {
                elementFound.restoreThreadContext(context, oldValue);
            }
        } else {
            elementFound = null;
        }
        return elementFound;
    }
}
