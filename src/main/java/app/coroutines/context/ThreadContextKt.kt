/*
 * Installs and later undoes the per-thread values of the TextFragment elements in a coroutine
 * context, keeping the saved state as small as the number of such elements allows.
 * countThreadElements yields 0, the lone fragment, or a count. updateThreadContext turns that into
 * NO_THREAD_ELEMENTS, the single fragment's old value, or a filled ThreadState. That exact result
 * must later go to restoreThreadContext with the same context.
 */
package app.coroutines.context

import app.coroutine.TextFragment
import app.symbols.Symbol
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 1)

/**
 * The shape of oldState picks the path: the marker means nothing changed, a ThreadState holds
 * every fragment, and anything else is the old value of a single fragment, which is found again by
 * folding the context.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState !== NO_THREAD_ELEMENTS) {
        if (oldState !is ThreadState) {
            val threadStateToRecover = context.fold<Any?>(null, ElementFinder) as TextFragment<Any?>
            threadStateToRecover.restore(oldState)
            return
        }

        // Elements are restored in the reverse order of their update
        for (i in oldState.contexts.indices.reversed()) {
            oldState.contexts[i]!!.restore(oldState.values[i])
        }
    }
}

fun countThreadElements(context: CoroutineContext): Any {
    return context.fold<Any?>(0, ElementCounter)!!
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState asks for a fresh count, while a caller may pass an earlier
    // countThreadElements result to skip that fold.
    val stateToUse = oldState ?: countThreadElements(context)

    if (stateToUse === 0) {
        return NO_THREAD_ELEMENTS
    } else if (stateToUse is Int) {
        val initialState = ThreadState(stateToUse, context)
        return context.fold(initialState, ElementCollector)
    } else {
        return (stateToUse as TextFragment<*>).update(context)
    }
}

/**
 * Fills the preallocated arrays in fold order and advances position once per fragment, so every
 * slot is written when the count matches the fragments.
 */
private object ElementCollector : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is TextFragment<*>) {
            val textFragment = element as TextFragment<Any?>
            val updatedValue = textFragment.update(state.context)
            val values = state.values
            val idx = state.position
            state.position = idx + 1
            values[idx] = updatedValue
            val contexts = state.contexts
            contexts[idx] = textFragment
        }
        return state
    }
}

private object ElementFinder : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
        if (found != null) {
            return found
        } else if (element is TextFragment<*>) {
            return element
        } else {
            return null
        }
    }
}

// Yields the element itself when it is the only one, otherwise the number of elements
private object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * Trace with three fragments: 0 becomes the first fragment; a non-Int count is read as 1, so
     * the second fragment gives 2 and the third gives 3.
     */
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        if (element is TextFragment<*>) {
            val currentCount = if (count is Int) count else 1

            if (currentCount == 0) {
                return element
            } else {
                return currentCount + 1
            }
        } else {
            return count
        }
    }
}
