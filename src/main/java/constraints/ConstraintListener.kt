package constraints

import androidx.work.impl.model.WorkSpec
import app.work.constraints.ConstraintTrackCoroutine
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Listens to changes in  [ConstraintsState]s for the given [WorkSpec] and reports it to the
 * listener callbacks.
 */
suspend fun ConstraintListener(tracker: ConstraintTracker, spec: WorkSpec, listener: ConstraintsCallback){
    // Only controllers that apply to spec are tracked. The rest never affect the reported state.
    val  controllers = tracker.controllers.filter{ it.appliesTo(spec) }
    val flows = controllers.map{ callbackFlow(ConstraintTrackCoroutine(it)) }
    // distinctUntilChanged makes the listener fire only on a change of state. collect suspends
    // until the caller is cancelled.
    CombinedFlow(*flows.toTypedArray())
        .distinctUntilChanged()
        .collect{
            listener.onConstraintsStateChanged(spec, it)
        }
}
