/*
 * Gives each roll's id as its list key for the adapter built in DiceRollerScreen; one shared
 * instance serves all rolls.
 */
package app.dice.roller;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RollKeySelector extends Lambda<Object> implements Function1<DiceRollerState.Roll, Object> {
    public static final RollKeySelector INSTANCE = new RollKeySelector();
    RollKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(DiceRollerState.Roll it) {
        return it.getId();
    }
}
