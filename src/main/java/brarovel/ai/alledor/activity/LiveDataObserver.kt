/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash are based on the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package brarovel.ai.alledor.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val f: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        f(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return f
    }

    override fun equals(other: Any?): Boolean {
        // Any other observer that also exposes a function delegate is compared by that delegate,
        // not by identity.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return f == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = f.hashCode()
}
