package network

/** A screen told about connectivity by [NetworkMonitor]. */
interface NetworkStateListener {
    /** The device went back online. */
    fun onUserStateChanged()

    /** Called once when the listener registers while the device is online. */
    fun initData()
}
