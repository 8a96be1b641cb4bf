/*
 * Adapts a plain function to a lifecycle Observer. equals and hashCode come from the wrapped
 * function, so two wrappers around the same function count as the same observer, for example when
 * one is removed.
 */
package brarovel.ai.alledor.vm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    // Observer 接口实现

    override fun onChanged(value: Any?) {
        function(value)
    }

    // FunctionAdapter 接口实现
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // 重写 equals 和 hashCode 确保正确比较
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
