/*
 * Turns a two-argument Kotlin function call into DiceRollerScreen.onResultClick, passing the
 * clicked roll and a numeric value to the screen this object was built with.
 */
package app.dice.roller;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ResultClickForwarder extends FunctionReferenceImpl implements Function2 {
    ResultClickForwarder(Object receiver) {
        super(2, receiver, DiceRollerScreen.class, "onResultClick", "onResultClick(Lcom/talrera/charactersheet/screens/diceRoller/DiceRollerState$Roll;D)V", 0);
    }

    public final void forward(DiceRollerState.Roll p0, double p1) {
        DiceRollerScreen.onResultClick((DiceRollerScreen)super.receiver, p0, p1);
    }

    @Override
    public Object invoke(Object rollArg, Object valueArg) {
        DiceRollerState.Roll roll = (DiceRollerState.Roll)rollArg;
        // Any Number is accepted and widened to double; an Integer 3, for example, arrives as 3.0.
        double p1 = ((Number)valueArg).doubleValue();
        this.forward(roll, p1);
        return Unit.INSTANCE;
    }
}
