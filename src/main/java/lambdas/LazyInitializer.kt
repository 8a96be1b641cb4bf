package lambdas

/**
 * The initializers of the view models' lazy values, chosen by [kind].
 * 0: FaceSwapGenerateVM's cache, an empty LinkedHashMap its owner fills.
 */
class LazyInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> LinkedHashMap<Any?, Any?>()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
