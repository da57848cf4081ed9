/*
 * Holds an Id in a StateFlow starting at null, with a read-only view over the same flow.
 */
package app.state;

import app.features.id.Id;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    private final MutableStateFlow<Id> mutableState = StateFlowKt.MutableStateFlow(null);
    private final StateFlow<Id> state = mutableState;
}
