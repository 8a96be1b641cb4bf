/*
 * Returns the provider's token, or null if fetching exceeds eight seconds.
 */
package app.ui.misc

import kotlinx.coroutines.withTimeoutOrNull

suspend fun fetchTokenBlocking(tokenProvider: IntegrityTokenProvider): String? {
    return withTimeoutOrNull(8_000) {
        val token = tokenProvider.fetchToken()
        token
    }
}
