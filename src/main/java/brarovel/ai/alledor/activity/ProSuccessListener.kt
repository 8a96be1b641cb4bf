package brarovel.ai.alledor.activity

/** After the monthly plan's purchase report: the page has done its job and closes. */
class ProSuccessListener(val activity: ProMonthlyActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) activity.finish()
    }
}
