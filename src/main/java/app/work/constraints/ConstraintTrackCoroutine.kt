package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A [Flow] of the [ConstraintsState] reported by this controller's tracker.
 * The first listener reads the initial state and starts tracking; tracking stops
 * when the last listener is removed.
 */
suspend fun ConstraintController<Any>.track(): Flow<ConstraintsState> {
  return callbackFlow {
    val tracker = this@track.tracker

    val listener = object : ConstraintListener<Any> {
      override fun onConstraintChanged(state: Any) {
        // trySend never suspends the caller; a state is dropped if the channel cannot take it.
        channel.trySend(
          if (isConstrained(state)) ConstraintsState.ConstraintsNotMet(reason)
          else ConstraintsState.ConstraintsMet
        )
      }
    }
    synchronized(tracker.lock) {
      if (tracker.listeners.add(listener)) {
        // The first listener reads the initial state and starts tracking.
        if (tracker.listeners.size == 1) {
          tracker.currentState = tracker.readSystemState()
          Logger.get().debug(ConstraintTracker.TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}")
          tracker.startTracking()
        }
        // Every new collector receives the current state at once, not only after a change.
        listener.onConstraintChanged(tracker.currentState)
      }
    }

    awaitClose {
      synchronized(tracker.lock) {
        // Tracking stops only when the last listener leaves, so other collectors keep receiving
        // states.
        if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
          tracker.stopTracking()
        }
      }
    }
  }
}
