/*
 * Turns a one-argument Kotlin function call into DiceRollerScreen.onRerollClick, so a row's reroll
 * action reaches the screen this object was built with.
 */
package app.dice.roller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RerollClickForwarder extends FunctionReferenceImpl implements Function1 {
    RerollClickForwarder(Object receiver) {
        // Arity 1 plus the bound receiver let each call pass this screen with the roll.
        super(1, receiver, DiceRollerScreen.class, "onRerollClick", "onRerollClick(Lcom/talrera/charactersheet/screens/diceRoller/DiceRollerState$Roll;)V", 0);
    }

    public final void forward(DiceRollerState.Roll p0) {
        DiceRollerScreen.onRerollClick((DiceRollerScreen)super.receiver, p0);
    }

    @Override
    public Object invoke(Object roll) {
        // A non-Roll argument throws ClassCastException here.
        this.forward((DiceRollerState.Roll)roll);
        return Unit.INSTANCE;
    }
}
