package netstate

/** The connectivity monitor under the name the face-swap screens import. */
typealias NetworkMonitor = network.NetworkMonitor
