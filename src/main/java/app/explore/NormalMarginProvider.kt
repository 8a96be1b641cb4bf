package app.explore

import brarovel.ai.alledor.R

/** The bottom margin of a guide row other than the last: px_16, read from the adapter's context. */
class NormalMarginProvider(private val adapter: GuideAdapter) : () -> Float {
    override fun invoke(): Float = adapter.context.resources.getDimension(R.dimen.px_16)
}
