package constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A [Flow] that combines [flows] and emits the first state that isn't
 * [ConstraintsState.Default], or [ConstraintsState.Default] if all of them are.
 */
class CombinedFlow internal constructor(
    private vararg val flows: Flow<ConstraintsState>
) : Flow<ConstraintsState> {
    override suspend fun collect(collector: FlowCollector<ConstraintsState>) {
        // combine emits only once every flow has emitted. States earlier in flows take priority
        // over later ones.
        combine(*flows) { dataArray ->
            val firstOtherThanDefault = dataArray.firstOrNull { it != ConstraintsState.Default }
            firstOtherThanDefault ?: ConstraintsState.Default
        }.collect(collector)
    }
}
