/*
 * Receives the name typed into the rename dialog and hands it unchanged to the current state's
 * rename action, doing nothing when there is no state or no action.
 */
package app.propertysettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RenameCallback extends Lambda implements Function1 {

	final PropertySettingsView owner;

	RenameCallback(PropertySettingsView owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public Object invoke(Object o) {
		onRenamed((String) o);
		return Unit.INSTANCE;
	}

	public final void onRenamed(String it) {
		Intrinsics.checkNotNullParameter(it, "it");
		// The state is read when the dialog returns, not when it opened.
		PropertySettingsState state = PropertySettingsView.stateOf(owner);
		if (state != null) {
			Function1<String, Unit> rename = state.getRename();
			if (rename != null) {
				rename.invoke(it);
			}
		}
	}
}
