/*
 * While isLoadingShowing stays true, the label switches between the loading text and a retry
 * prompt every two seconds, using the pro retry string when isProError is set.
 */
package brarovel.ai.alledor.vm

import android.widget.TextView

import kotlinx.coroutines.delay

import brarovel.ai.alledor.R

private suspend fun BaseViewModel.BannerLoadingJob(loading: TextView, isProError: Boolean) {
    while (isLoadingShowing) {
        loading.setText(R.string.loading_more)
        delay(2000L)
        loading.setText(if (isProError) R.string.failed_click_for_retry_pro else R.string.failed_click_for_retry)
        // Checking the flag between the two halves lets the loop stop with the retry prompt still
        // shown.
        if (!isLoadingShowing) return
        loading.setText(if (isProError) R.string.failed_click_for_retry_pro else R.string.failed_click_for_retry)
        delay(2000L)
        loading.setText(R.string.loading_more)
    }
}
