/*
 * Keeps one process-wide set of connectivity listeners and a default-network callback that stays
 * registered while the set has members. register adds a listener, registers the callback on its
 * first call, and calls initData at once if a network is active. unregister removes the listener
 * and drops the callback once the set is empty. Callback events are posted to the main thread and
 * go to a copy of the set.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import brarovel.ai.alledor.MyApp
import netstate.NetworkListener

/** Watches the default network and tells the registered screens (on the main thread) when it comes back or, those that listen for it, when it is lost. */
class NetworkMonitor private constructor() {
    /**
     * A LinkedHashSet keeps registration order and ignores a second register of the same listener.
     */
    private val listeners = LinkedHashSet<NetworkStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callbackRegistered = false

    private val connectivity: ConnectivityManager?
        get() = MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // toList copies the set, so a listener that registers or unregisters during the loop
            // does not disturb the iteration.
            mainHandler.post { listeners.toList().forEach { it.onUserStateChanged() } }
        }

        override fun onLost(network: Network) {
            // Only NetworkListener instances hear about the loss; plain NetworkStateListener ones
            // get only the online event.
            mainHandler.post { listeners.toList().forEach { (it as? NetworkListener)?.onNetworkLost() } }
        }
    }

    fun register(listener: NetworkStateListener) {
        listeners.add(listener)
        if (!callbackRegistered) {
            connectivity?.registerDefaultNetworkCallback(networkCallback)
            callbackRegistered = true
        }
        if (connectivity?.activeNetwork != null) listener.initData()
    }

    fun unregister(listener: NetworkStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty() && callbackRegistered) {
            connectivity?.unregisterNetworkCallback(networkCallback)
            callbackRegistered = false
        }
    }

    companion object {
        private val monitor by lazy { NetworkMonitor() }

        @JvmStatic
        fun getInstance(): NetworkMonitor = monitor
    }
}
