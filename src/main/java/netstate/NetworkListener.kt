package netstate

import network.NetworkStateListener

/** A screen told by [network.NetworkMonitor] when the device is back online ([onNetworkAvailable]) or offline. */
interface NetworkListener : NetworkStateListener {
    fun onNetworkAvailable()
    fun onNetworkLost()

    override fun onUserStateChanged() = onNetworkAvailable()
    override fun initData() {}
}
