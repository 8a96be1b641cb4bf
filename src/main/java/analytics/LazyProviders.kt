package analytics

import app.util.KeyboardTracker

/** Lazy initializer of a screen helper; kind 2 is the keyboard tracker of the image-to-image screen. */
class LazyProviders(val kind: Int) : () -> Any {
    override fun invoke(): Any = KeyboardTracker()
}
