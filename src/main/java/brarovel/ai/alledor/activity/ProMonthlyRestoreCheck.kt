/*
 * Hides the loading indicator, then shows a restore toast. When hasActivity is true, the failure
 * message shows at once; otherwise, after 300 ms, the failure message shows if the user is pro, or
 * a not-pro message if not.
 */
package brarovel.ai.alledor.activity

import kotlinx.coroutines.delay

import core.ActionGate
import brarovel.ai.alledor.R
import app.ui.misc.ToastHelper

suspend fun ProMonthlyActivity.runProMonthlyRestoreCheck(hasActivity: Boolean) {
    vm.hideLoading()
    if (hasActivity) {
        ToastHelper.showToastResource(R.string.PurchaseFailed)
    } else {
        delay(300L)
        if (ActionGate.isPro()) {
            ToastHelper.showToastResource(R.string.PurchaseFailed)
        } else {
            ToastHelper.showToast(getString(R.string.noT, getString(R.string.userPro)))
        }
    }
}

/** The restore check as a coroutine block, for Java callers that launch it. */
fun restoreCheckBlock(activity: ProMonthlyActivity, hasActivity: Boolean): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { activity.runProMonthlyRestoreCheck(hasActivity) }
