package brarovel.ai.alledor.activity

import kotlinx.coroutines.delay

import prefs.AppPrefs
import brarovel.ai.alledor.R
import util.ToastUtils

suspend fun ProMonthlyActivity.runProMonthlyRestoreCheck(hasActivity: Boolean) {
    vm.hideLoading()
    if (hasActivity) {
        ToastUtils.showRes(R.string.PurchaseFailed)
    } else {
        delay(300L)
        if (AppPrefs.isProUser()) {
            ToastUtils.showRes(R.string.PurchaseFailed)
        } else {
            ToastUtils.showText(getString(R.string.noT, getString(R.string.userPro)))
        }
    }
}
