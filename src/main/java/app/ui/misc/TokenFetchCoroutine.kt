package app.ui.misc

/**
 * This may return null, so callers must handle a missing token.
 */
suspend fun fetchTokenBlocking(tokenProvider: IntegrityTokenProvider): String? {
    return A8.O0_2.b(8_000) {
        val token = tokenProvider.fetchToken()
        token
    }
}
