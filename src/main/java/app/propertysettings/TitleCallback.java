/*
 * Receives the title typed after the detach button in PropertySettingsView and passes it unchanged
 * to the current state's convertToGlobalProperty action; without a state or that action the text
 * is dropped.
 */
package app.propertysettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleCallback extends Lambda implements Function1 {

	final PropertySettingsView owner;

	TitleCallback(PropertySettingsView owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public Object invoke(Object o) {
		onTitleEntered((String) o);
		return Unit.INSTANCE;
	}

	public final void onTitleEntered(String it) {
		Intrinsics.checkNotNullParameter(it, "it");
		PropertySettingsState state = PropertySettingsView.stateOf(owner);
		if (state != null) {
			Function1<String, Unit> convertToGlobalProperty = state.getConvertToGlobalProperty();
			if (convertToGlobalProperty != null) {
				convertToGlobalProperty.invoke(it);
			}
		}
	}
}
