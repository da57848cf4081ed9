/*
 * Bundles a title, a CalculatorFormula, a list of RolledDice and two callbacks into one immutable
 * value with field-by-field equality, hashing and text form. Callers read the fields through
 * getters and invoke onDiceClick with a die, or reroll with no argument; this class never calls
 * either one itself. The nested RolledDice records one die's selection flag, position, size and
 * result, and it remembers the position it was built with. New versions of a die come from copy or
 * copy$default, not from mutation.
 */
package app.dice;

import app.expression.CalculatorFormula;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RerollState {
    private final String title;
    private final CalculatorFormula formula;
    private final List<RolledDice> dice;
    private final Function1<RolledDice, Unit> onDiceClick;
    /**
     * This is the only field allowed to be null: the constructor does not check it, and hashCode
     * maps null to 0.
     */
    private final Function0<Unit> reroll;

    public RerollState(String title, CalculatorFormula formula, List<RolledDice> dice, Function1<? super RolledDice, Unit> onDiceClick, Function0<Unit> reroll) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(formula, "formula");
        Intrinsics.checkNotNullParameter(dice, "dice");
        Intrinsics.checkNotNullParameter(onDiceClick, "onDiceClick");
        this.title = title;
        this.formula = formula;
        this.dice = dice;
        // Narrowing the wildcard works for reading, because a function that accepts any supertype
        // of RolledDice also accepts a RolledDice, so the getter can expose a plain
        // Function1<RolledDice, Unit>.
        this.onDiceClick = (Function1<RolledDice, Unit>) onDiceClick;
        this.reroll = reroll;
    }

    public final List<RolledDice> getDice() {
        return this.dice;
    }

    public final CalculatorFormula getFormula() {
        return this.formula;
    }

    public final Function1<RolledDice, Unit> getOnDiceClick() {
        return this.onDiceClick;
    }

    public final Function0<Unit> getReroll() {
        return this.reroll;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so states whose reroll is null match on that
     * field; otherwise the callbacks compare through their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RerollState)) return false;
        RerollState rerollState = (RerollState) o;
        if (!Intrinsics.areEqual(this.title, rerollState.title)) return false;
        if (!Intrinsics.areEqual(this.formula, rerollState.formula)) return false;
        if (!Intrinsics.areEqual(this.dice, rerollState.dice)) return false;
        if (!Intrinsics.areEqual(this.onDiceClick, rerollState.onDiceClick)) return false;
        return Intrinsics.areEqual(this.reroll, rerollState.reroll);
    }

    @Override
    public int hashCode() {
        // This is a 31-based polynomial over the fields in declaration order; reroll is added last
        // and contributes 0 when it is null.
        int hash = ((((((this.title.hashCode() * 31) + this.formula.hashCode()) * 31) + this.dice.hashCode()) * 31) + this.onDiceClick.hashCode()) * 31;
        Function0<Unit> function0 = this.reroll;
        return hash + (function0 == null ? 0 : function0.hashCode());
    }

    @Override
    public String toString() {
        return "RerollState(title=" + this.title + ", formula=" + this.formula + ", dice=" + this.dice + ", onDiceClick=" + this.onDiceClick + ", reroll=" + this.reroll + ")";
    }

    /**
     * Equality and hashing use selected, position, size and result; initialPosition is extra state
     * outside both.
     */
    public static final class RolledDice {
        private final int position;
        private final int result;
        private final boolean selected;
        private final int size;
        private final int initialPosition;

        // Each set bit in the mask keeps the current value of the matching field.
        public static RolledDice copy$default(RolledDice rolledDice, boolean z, int i, int i2, int i3, int i4, Object obj) {
            // The bits are 1 for selected, 2 for position, 4 for size and 8 for result; for
            // example, mask 14 keeps position, size and result and takes only the new selected
            // flag from z.
            if ((i4 & 1) != 0) {
                z = rolledDice.selected;
            }
            if ((i4 & 2) != 0) {
                i = rolledDice.position;
            }
            if ((i4 & 4) != 0) {
                i2 = rolledDice.size;
            }
            if ((i4 & 8) != 0) {
                i3 = rolledDice.result;
            }
            return rolledDice.copy(z, i, i2, i3);
        }

        /**
         * The copy goes through the public constructor, so its initialPosition is the new position
         * argument, not this die's initialPosition.
         */
        public final RolledDice copy(boolean selected, int position, int size, int result) {
            return new RolledDice(selected, position, size, result);
        }

        public final int getPosition() {
            return this.position;
        }

        public final int getResult() {
            return this.result;
        }

        public final boolean getSelected() {
            return this.selected;
        }

        public final int getSize() {
            return this.size;
        }

        /**
         * Like equals, this leaves out initialPosition, so equal dice share a hash; selected
         * contributes 1 or 0.
         */
        @Override
        public int hashCode() {
            boolean z = this.selected;
            return ((((((z ? 1 : 0) * 31) + this.position) * 31) + this.size) * 31) + this.result;
        }

        @Override
        public String toString() {
            return "RolledDice(selected=" + this.selected + ", position=" + this.position + ", size=" + this.size + ", result=" + this.result + ")";
        }

        /**
         * Returns the position given to the constructor, so after a copy this matches the copy's
         * own position.
         */
        public final int intialPosition() {
            return this.initialPosition;
        }

        public RolledDice(boolean selected, int position, int size, int result) {
            this.selected = selected;
            this.position = position;
            this.size = size;
            this.result = result;
            this.initialPosition = position;
        }

        /**
         * Two dice that differ only in initialPosition compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RolledDice)) return false;
            RolledDice rolledDice = (RolledDice) other;
            if (this.selected != rolledDice.selected) return false;
            if (this.position != rolledDice.position) return false;
            if (this.size != rolledDice.size) return false;
            return this.result == rolledDice.result;
        }
    }
}
