package report

import android.os.Handler
import android.os.Looper
import app.util.Logger2

/**
 * Reports a finished subscription purchase (order id, kind, source page and discount rate), then
 * runs the page's callback on the main thread.
 */
object PurchaseReporter {
    const val TAG = "PurchaseReporter"

    /** The reporter itself, as the Kotlin `show$default` form of [report] names it. */
    @JvmField val main: PurchaseReporter = this

    @JvmStatic
    fun report(orderId: String, kind: Int, source: String, rate: Int, callback: (() -> Unit)?) {
        Logger2.log(TAG, "order=$orderId kind=$kind source=$source rate=$rate")
        if (callback != null) Handler(Looper.getMainLooper()).post { callback() }
    }

    /** [report] called with the default-argument mask of its Kotlin original; the mask is unused. */
    @JvmStatic
    fun show(reporter: PurchaseReporter, orderId: String, kind: Int, source: String, rate: Int, callback: (() -> Unit)?, mask: Int) =
        reporter.report(orderId, kind, source, rate, callback)
}
