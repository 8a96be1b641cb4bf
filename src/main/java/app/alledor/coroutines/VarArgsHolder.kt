package app.alledor.coroutines

/**
 * One event sent by a view model to the screen that observes it: a code and its arguments.
 */
class VarArgsHolder(val code: Int, vararg val args: Any?)
