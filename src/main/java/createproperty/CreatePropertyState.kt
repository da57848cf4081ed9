package createproperty

/**
 * What the create property dialog shows: the typed name, the options and the element the property
 * may be attached to (its name, null without an element). A null callback means that action is
 * not available (attaching forced or without an element; creating with a blank name).
 */
data class CreatePropertyState(
    val name: String,
    val asFlag: Boolean,
    val openSettings: Boolean,
    val savedProperty: String?,
    val attachToElement: Boolean,
    val onAttachToElement: ((Boolean) -> Unit)?,
    val onNameChange: (String) -> Unit,
    val onAsFlagChange: (Boolean) -> Unit,
    val onOpenSettingsChange: (Boolean) -> Unit,
    val onCancel: () -> Unit,
    val onCreate: (() -> Unit)?,
)
