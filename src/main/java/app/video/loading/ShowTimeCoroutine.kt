package app.video.loading

suspend fun showTime(holder: VideoLoadingCardViewHolder) {
    // The bar advances by one each 100ms from its current value, so 50 steps take about 5 seconds.
    // Cancelling the coroutine stops it at delay.
    for (i in 0 until holder.progressScale) {
        holder.binding.progressBar.progress = holder.binding.progressBar.progress + 1
        kotlinx.coroutines.delay(100L)
    }
}
