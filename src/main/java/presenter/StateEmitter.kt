package presenter

import kotlinx.coroutines.flow.Flow

/** A source of screen states, rendered by a [com.talrera.mvp.state.StateView]. */
interface StateEmitter<State> {
    val state: Flow<State>
}
