package app.video.loading

suspend fun showTime(holder: TaskLoadingViewHolder) {
    // The bar advances by one each 100ms from its current value, so 50 steps take about 5 seconds.
    // Cancelling the coroutine stops it at delay.
    for (i in 0 until holder.progressScale) {
        holder.binding.progressBar.progress = holder.binding.progressBar.progress + 1
        kotlinx.coroutines.delay(100L)
    }
}

/** The card's progress animation as a coroutine body: runs [showTime] for [holder]. */
class ShowTimeCoroutine(private val holder: TaskLoadingViewHolder, completion: kotlin.coroutines.Continuation<*>?) :
    suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showTime(holder)
}
