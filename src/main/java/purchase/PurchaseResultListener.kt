package purchase

import brarovel.ai.alledor.activity.ProActivity

/** Runs when the free-trial pre-loading sequence ends (kind 1: the Pro page): buys the selected plan. */
class PurchaseResultListener(val activity: ProActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1 && !activity.isFinishing) {
            activity.vm.purchase(activity.vb.btnYearly.isSelected, activity)
        }
    }
}
