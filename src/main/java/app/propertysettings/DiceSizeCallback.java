/*
 * Receives the text typed into the dice-size dialog that PropertySettingsView opens, parses it as
 * a long and passes it to the current state's setDiceSize action; text that is not a whole number
 * is dropped with no message.
 */
package app.propertysettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class DiceSizeCallback extends Lambda implements Function1 {

	final PropertySettingsView owner;

	DiceSizeCallback(PropertySettingsView owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public Object invoke(Object o) {
		onDiceSizeEntered((String) o);
		return Unit.INSTANCE;
	}

	public final void onDiceSizeEntered(String it) {
		Intrinsics.checkNotNullParameter(it, "it");
		// toLongOrNull gives null for "", "abc", "2.5" or digits past the long range, so such
		// input stops here; "12" becomes 12.
		Long diceSize = StringsKt.toLongOrNull(it);
		if (diceSize != null) {
			PropertySettingsView view = owner;
			long diceSizeValue = ((Number) diceSize).longValue();
			PropertySettingsState state = PropertySettingsView.stateOf(view);
			if (state != null) {
				Function1<Long, Unit> setDiceSize = state.getSetDiceSize();
				if (setDiceSize != null) {
					setDiceSize.invoke(diceSizeValue);
				}
			}
		}
	}
}
