package app.explore2

import app.util.Logger2

/**
 * Runs once the no-ads purchase has been reported to the backend. The page shows the Pro celebration
 * itself right after the report is sent, so here the report's completion is only logged.
 */
class PurchaseReportCallback : () -> Unit {
    override fun invoke() {
        Logger2.log("NoAdFragment", "purchase reported")
    }
}
