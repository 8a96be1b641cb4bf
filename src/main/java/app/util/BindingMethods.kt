package app.util

import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Finds a binding class's static factory. The screens name it with a hidden string; when no method answers to that
 * name, the one static method that takes [params] and returns the binding is the factory.
 */
object BindingMethods {
  @JvmStatic
  fun find(type: Class<*>, name: String, vararg params: Class<*>?): Method =
    try {
      type.getDeclaredMethod(name, *params)
    } catch (e: NoSuchMethodException) {
      type.declaredMethods.single {
        Modifier.isStatic(it.modifiers) && it.returnType == type && it.parameterTypes.contentEquals(params)
      }
    }
}
