/*
 * Shows the what's-new title and text. The StateView base hands each emitted UpdatesState to
 * render, which sets the two string resources on the binding.
 */
package updates

import androidx.lifecycle.Lifecycle
import app.binding.ScreenUpdatesBinding
import binding.BindingInflater
import com.talrera.mvp.state.StateView
import presenter.StateEmitter

/** Shows the what's-new title and text. */
class UpdatesView(
    stateEmitter: StateEmitter<UpdatesState>,
    inflater: BindingInflater,
    lifecycle: Lifecycle,
) : StateView<UpdatesState>(stateEmitter, lifecycle) {
    /**
     * The binding is inflated once here, and render only writes into it.
     */
    private val binding = inflater.inflateBinding(ScreenUpdatesBinding::inflate)

    override fun render(state: UpdatesState) {
        binding.title.setText(state.title)
        binding.text.setText(state.text)
    }
}
