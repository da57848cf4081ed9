/*
 * Shows the create property dialog for a CreatePropertyState. The listeners are attached once at
 * construction, and each one reads whichever state is current when it fires. render copies a state
 * onto the views, and the rendering flag is set for exactly that span.
 */
package createproperty

import android.content.res.Resources
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import binding.BindingInflater
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView
import presenter.StateEmitter

/**
 * The create property dialog: a name field and the options of [CreatePropertyState]. Every input
 * goes to the callback of the state shown at that moment.
 */
class CreatePropertyDialogView(
    inflater: BindingInflater,
    stateEmitter: StateEmitter<CreatePropertyState>,
    lifecycle: Lifecycle,
    private val resources: Resources,
) : StateView<CreatePropertyState>(stateEmitter, lifecycle) {
    private val binding = inflater.inflateBinding(ScreenCreatePropertyBinding::inflate)

    /** True while render writes the views, so those writes are not reported back as input. */
    private var rendering = false

    init {
        // A missing state or a null callback drops the change, and empty or absent text is passed
        // on as an empty string.
        binding.name.doAfterTextChanged { if (!rendering) state?.onNameChange?.invoke(it?.toString().orEmpty()) }
        binding.asFlag.setOnCheckedChangeListener { _, checked -> if (!rendering) state?.onAsFlagChange?.invoke(checked) }
        binding.attachToElement.setOnCheckedChangeListener { _, checked ->
            if (!rendering) state?.onAttachToElement?.invoke(checked)
        }
        binding.openSettings.setOnCheckedChangeListener { _, checked ->
            if (!rendering) state?.onOpenSettingsChange?.invoke(checked)
        }
        // Clicks skip the rendering check because render never clicks anything; a null onCreate
        // also keeps the create button disabled.
        binding.cancel.setOnClickListener { state?.onCancel?.invoke() }
        binding.create.setOnClickListener { state?.onCreate?.invoke() }
    }

    override fun render(state: CreatePropertyState) {
        rendering = true
        // The text is set only when it differs, so a render that echoes what the user just typed
        // leaves the field and its cursor alone.
        if (binding.name.text.toString() != state.name) binding.name.setText(state.name)
        binding.asFlag.isChecked = state.asFlag
        // With no saved property the box is hidden, and its label is formatted with an empty
        // string.
        binding.attachToElement.isVisible = state.savedProperty != null
        binding.attachToElement.text = resources.getString(R.string.property_attached_to, state.savedProperty.orEmpty())
        binding.attachToElement.isChecked = state.attachToElement
        // A null callback disables the box, so the user cannot toggle a value nobody would
        // receive.
        binding.attachToElement.isEnabled = state.onAttachToElement != null
        binding.openSettings.isChecked = state.openSettings
        binding.create.isEnabled = state.onCreate != null
        // The flag is cleared only after every write, so listeners fired by any of those writes
        // saw it set and ignored them.
        rendering = false
    }
}
