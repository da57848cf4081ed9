package presenter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Presenter of an MVP screen: a ViewModel (it survives the fragment's recreation) that emits the
 * screen's states. The latest state is replayed to a view that starts collecting later.
 */
abstract class BasePresenter<State> : ViewModel(), StateEmitter<State> {
    private val states = MutableSharedFlow<State>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val state: Flow<State> = states.distinctUntilChanged()

    protected fun setState(state: State) {
        states.tryEmit(state)
    }

    protected fun emit(state: State) = setState(state)

    /** The latest state (null before the first); assigning a state emits it. */
    protected var viewState: State?
        get() = states.replayCache.lastOrNull()
        set(value) {
            if (value != null) setState(value)
        }
}
