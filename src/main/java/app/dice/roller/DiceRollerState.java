/*
 * Immutable value types for the dice roller screen. DiceRollerState carries the list of Roll items
 * plus the callbacks the screen fires on them. Roll carries one roll's formula, result, mode and
 * flags, which DiceRollViewHolder reads to decide what to show and which taps to accept. Both
 * classes define equals, hashCode and toString over every field, so two states match only when
 * their lists and all their callback objects compare equal. Roll.copy builds a modified instance,
 * and copy$default chooses per argument, by mask bit, whether to keep the existing value.
 */
package app.dice.roller;

import app.expression.CalculationResult;
import app.expression.CalculatorFormula;
import app.features.id.Id;
import app.property.RollMode;
import app.prinorel.RollResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DiceRollerState {
    /**
     * The Roll callbacks receive the item the user acted on. finishAllRolls and history take no
     * argument and are the only fields allowed to be null.
     */
    private final Function1<Roll, Unit> chooseDiceToReroll;
    private final Function1<Roll, Unit> decrease;
    private final Function1<Roll, Unit> editRollFromula;
    private final Function0<Unit> finishAllRolls;
    private final Function1<Roll, Unit> finishRoll;
    private final Function0<Unit> history;
    private final Function1<Roll, Unit> increase;
    /**
     * Receives the roll and its numeric single result, matching what the view holder sends on a
     * result tap.
     */
    private final Function2<Roll, Double, Unit> onResultClick;
    private final List<Roll> rolls;

    /**
     * Every argument except finishAllRolls and history is null-checked. The casts only narrow the
     * wildcard parameter types so the getters can return plain function types. The rolls list is
     * stored as the reference given.
     */
    public DiceRollerState(List<Roll> rolls, Function2<? super Roll, ? super Double, Unit> onResultClick, Function1<? super Roll, Unit> finishRoll, Function0<Unit> finishAllRolls, Function1<? super Roll, Unit> chooseDiceToReroll, Function1<? super Roll, Unit> editRollFromula, Function1<? super Roll, Unit> increase, Function1<? super Roll, Unit> decrease, Function0<Unit> history) {
        Intrinsics.checkNotNullParameter(rolls, "rolls");
        Intrinsics.checkNotNullParameter(onResultClick, "onResultClick");
        Intrinsics.checkNotNullParameter(finishRoll, "finishRoll");
        Intrinsics.checkNotNullParameter(chooseDiceToReroll, "chooseDiceToReroll");
        Intrinsics.checkNotNullParameter(editRollFromula, "editRollFromula");
        Intrinsics.checkNotNullParameter(increase, "increase");
        Intrinsics.checkNotNullParameter(decrease, "decrease");
        this.rolls = rolls;
        this.onResultClick = (Function2<Roll, Double, Unit>) onResultClick;
        this.finishRoll = (Function1<Roll, Unit>) finishRoll;
        this.finishAllRolls = finishAllRolls;
        this.chooseDiceToReroll = (Function1<Roll, Unit>) chooseDiceToReroll;
        this.editRollFromula = (Function1<Roll, Unit>) editRollFromula;
        this.increase = (Function1<Roll, Unit>) increase;
        this.decrease = (Function1<Roll, Unit>) decrease;
        this.history = history;
    }

    public final Function1<Roll, Unit> getChooseDiceToReroll() {
        return this.chooseDiceToReroll;
    }

    public final Function1<Roll, Unit> getDecrease() {
        return this.decrease;
    }

    public final Function1<Roll, Unit> getEditRollFromula() {
        return this.editRollFromula;
    }

    public final Function0<Unit> getFinishAllRolls() {
        return this.finishAllRolls;
    }

    public final Function1<Roll, Unit> getFinishRoll() {
        return this.finishRoll;
    }

    public final Function0<Unit> getHistory() {
        return this.history;
    }

    public final Function1<Roll, Unit> getIncrease() {
        return this.increase;
    }

    public final Function2<Roll, Double, Unit> getOnResultClick() {
        return this.onResultClick;
    }

    public final List<Roll> getRolls() {
        return this.rolls;
    }

    /**
     * Uses the usual 31-multiplier chain over all nine fields, in the same order equals compares
     * them. The two nullable callbacks contribute 0 when absent, so equal states always hash
     * equally.
     */
    public int hashCode() {
        int hashCode = ((((this.rolls.hashCode() * 31) + this.onResultClick.hashCode()) * 31) + this.finishRoll.hashCode()) * 31;
        Function0<Unit> finishAllRolls = this.finishAllRolls;
        int historyHash = 0;
        int hashCode2 = (((((((((hashCode + (finishAllRolls == null ? 0 : finishAllRolls.hashCode())) * 31) + this.chooseDiceToReroll.hashCode()) * 31) + this.editRollFromula.hashCode()) * 31) + this.increase.hashCode()) * 31) + this.decrease.hashCode()) * 31;
        Function0<Unit> history = this.history;
        if (history != null) {
            historyHash = history.hashCode();
        }
        return hashCode2 + historyHash;
    }

    /**
     * Lists all nine fields in declaration order of the constructor, useful when logging state
     * changes.
     */
    public String toString() {
        return "DiceRollerState(rolls=" + this.rolls + ", onResultClick=" + this.onResultClick + ", finishRoll=" + this.finishRoll + ", finishAllRolls=" + this.finishAllRolls + ", chooseDiceToReroll=" + this.chooseDiceToReroll + ", editRollFromula=" + this.editRollFromula + ", increase=" + this.increase + ", decrease=" + this.decrease + ", history=" + this.history + ")";
    }

    /**
     * Compares fields in constructor order and stops at the first difference. Callbacks are
     * compared with their own equals, so a state rebuilt with new callback objects can differ even
     * when the rolls match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiceRollerState)) {
            return false;
        }
        DiceRollerState diceRollerState = (DiceRollerState) obj;
        if (!Intrinsics.areEqual(this.rolls, diceRollerState.rolls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onResultClick, diceRollerState.onResultClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finishRoll, diceRollerState.finishRoll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finishAllRolls, diceRollerState.finishAllRolls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chooseDiceToReroll, diceRollerState.chooseDiceToReroll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editRollFromula, diceRollerState.editRollFromula)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.increase, diceRollerState.increase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decrease, diceRollerState.decrease)) {
            return false;
        }
        return Intrinsics.areEqual(this.history, diceRollerState.history);
    }

    /**
     * One row of the roller. A null result means not yet rolled, which is the test the view holder
     * uses for its unrolled layout. rolledFormulas records each formula already rolled, the last
     * being the current one.
     */
    public static final class Roll {
        /**
         * The three can-flags gate controls in the view holder: canRoll and canReroll decide
         * button visibility, canIncreaseOrDecrease shows the adjust controls and hides the edit
         * icon.
         */
        private final boolean canIncreaseOrDecrease;
        private final boolean canReroll;
        private final boolean canRoll;
        private final boolean exploding;
        /**
         * Formula text shown before any roll; propertyResult feeds the zero check for at-least-one
         * pools.
         */
        private final CalculationResult formulaToRoll;
        private final Id id;
        private final CalculationResult propertyResult;
        private final RollResult result;
        /**
         * May be null. The view holder then treats the roll as a non-pool roll.
         */
        private final RollMode rollMode;
        private final List<CalculatorFormula> rolledFormulas;
        private final boolean supportFraction;
        private final boolean supportReroll;
        private final String title;

        /**
         * result and rollMode may be null; the other object arguments are null-checked and throw
         * if absent.
         */
        public Roll(RollResult result, List<CalculatorFormula> rolledFormulas, CalculationResult formulaToRoll, CalculationResult propertyResult, RollMode rollMode, boolean supportFraction, String title, Id id, boolean canRoll, boolean canReroll, boolean canIncreaseOrDecrease, boolean supportReroll, boolean exploding) {
            Intrinsics.checkNotNullParameter(rolledFormulas, "rolledFormulas");
            Intrinsics.checkNotNullParameter(formulaToRoll, "formulaToRoll");
            Intrinsics.checkNotNullParameter(propertyResult, "propertyResult");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(id, "id");
            this.result = result;
            this.rolledFormulas = rolledFormulas;
            this.formulaToRoll = formulaToRoll;
            this.propertyResult = propertyResult;
            this.rollMode = rollMode;
            this.supportFraction = supportFraction;
            this.title = title;
            this.id = id;
            this.canRoll = canRoll;
            this.canReroll = canReroll;
            this.canIncreaseOrDecrease = canIncreaseOrDecrease;
            this.supportReroll = supportReroll;
            this.exploding = exploding;
        }

        /**
         * Bits 1, 2, 4 through 0x1000 map to the thirteen parameters in order. A set bit keeps
         * roll's current value and ignores the passed argument. For example, mask 0x1FFE keeps
         * everything except result, so only the result is replaced. marker is not read.
         */
        public static Roll copy$default(Roll roll, RollResult result, List rolledFormulas, CalculationResult formulaToRoll, CalculationResult propertyResult, RollMode rollMode, boolean supportFraction, String title, Id id, boolean canRoll, boolean canReroll, boolean canIncreaseOrDecrease, boolean supportReroll, boolean exploding, int mask, Object marker) {
            return roll.copy((mask & 1) != 0 ? roll.result : result, (mask & 2) != 0 ? roll.rolledFormulas : rolledFormulas, (mask & 4) != 0 ? roll.formulaToRoll : formulaToRoll,
                    (mask & 8) != 0 ? roll.propertyResult : propertyResult, (mask & 0x10) != 0 ? roll.rollMode : rollMode, (mask & 0x20) != 0 ? roll.supportFraction : supportFraction,
                    (mask & 0x40) != 0 ? roll.title : title, (mask & 0x80) != 0 ? roll.id : id, (mask & 0x100) != 0 ? roll.canRoll : canRoll,
                    (mask & 0x200) != 0 ? roll.canReroll : canReroll, (mask & 0x400) != 0 ? roll.canIncreaseOrDecrease : canIncreaseOrDecrease, (mask & 0x800) != 0 ? roll.supportReroll : supportReroll,
                    (mask & 0x1000) != 0 ? roll.exploding : exploding);
        }

        /**
         * Re-runs the same null checks as the constructor, then builds a new instance; the
         * receiver is left unchanged.
         */
        public final Roll copy(RollResult result, List<CalculatorFormula> rolledFormulas, CalculationResult formulaToRoll, CalculationResult propertyResult, RollMode rollMode, boolean supportFraction, String title, Id id, boolean canRoll, boolean canReroll, boolean canIncreaseOrDecrease, boolean supportReroll, boolean exploding) {
            Intrinsics.checkNotNullParameter(rolledFormulas, "rolledFormulas");
            Intrinsics.checkNotNullParameter(formulaToRoll, "formulaToRoll");
            Intrinsics.checkNotNullParameter(propertyResult, "propertyResult");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(id, "id");
            return new Roll(result, rolledFormulas, formulaToRoll, propertyResult, rollMode, supportFraction, title, id, canRoll, canReroll, canIncreaseOrDecrease, supportReroll, exploding);
        }

        /**
         * Compares all thirteen fields in constructor order: objects through areEqual, so two
         * nulls match, and booleans with ==.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Roll)) {
                return false;
            }
            Roll roll = (Roll) obj;
            if (!Intrinsics.areEqual(this.result, roll.result)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rolledFormulas, roll.rolledFormulas)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.formulaToRoll, roll.formulaToRoll)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.propertyResult, roll.propertyResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rollMode, roll.rollMode)) {
                return false;
            }
            if (this.supportFraction != roll.supportFraction) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, roll.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, roll.id)) {
                return false;
            }
            if (this.canRoll != roll.canRoll) {
                return false;
            }
            if (this.canReroll != roll.canReroll) {
                return false;
            }
            if (this.canIncreaseOrDecrease != roll.canIncreaseOrDecrease) {
                return false;
            }
            if (this.supportReroll != roll.supportReroll) {
                return false;
            }
            return this.exploding == roll.exploding;
        }

        public final boolean getCanIncreaseOrDecrease() {
            return this.canIncreaseOrDecrease;
        }

        public final boolean getCanReroll() {
            return this.canReroll;
        }

        public final boolean getCanRoll() {
            return this.canRoll;
        }

        public final boolean getExploding() {
            return this.exploding;
        }

        public final CalculationResult getFormulaToRoll() {
            return this.formulaToRoll;
        }

        public final Id getId() {
            return this.id;
        }

        public final CalculationResult getPropertyResult() {
            return this.propertyResult;
        }

        /**
         * Null until rolled; otherwise a single value, a multi-dice bucket result or an error,
         * each laid out differently by the view holder.
         */
        public final RollResult getResult() {
            return this.result;
        }

        public final RollMode getRollMode() {
            return this.rollMode;
        }

        public final List<CalculatorFormula> getRolledFormulas() {
            return this.rolledFormulas;
        }

        public final boolean getSupportFraction() {
            return this.supportFraction;
        }

        public final boolean getSupportReroll() {
            return this.supportReroll;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Same field order as equals. Null result or rollMode hash as 0, and each boolean adds 1
         * or 0 before the next multiply by 31.
         */
        public int hashCode() {
            int hashCode = (((((this.result == null ? 0 : this.result.hashCode()) * 31 + this.rolledFormulas.hashCode()) * 31
                    + this.formulaToRoll.hashCode()) * 31 + this.propertyResult.hashCode()) * 31
                    + (this.rollMode == null ? 0 : this.rollMode.hashCode())) * 31;
            hashCode = (((hashCode + (this.supportFraction ? 1 : 0)) * 31 + this.title.hashCode()) * 31 + this.id.hashCode()) * 31;
            hashCode = (hashCode + (this.canRoll ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.canReroll ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.canIncreaseOrDecrease ? 1 : 0)) * 31;
            hashCode = (hashCode + (this.supportReroll ? 1 : 0)) * 31;
            return hashCode + (this.exploding ? 1 : 0);
        }

        /**
         * Prints every field, including nested result and formulas via their own toString.
         */
        public String toString() {
            return "Roll(result=" + this.result + ", rolledFormulas=" + this.rolledFormulas + ", formulaToRoll=" + this.formulaToRoll + ", propertyResult=" + this.propertyResult + ", rollMode=" + this.rollMode + ", supportFraction=" + this.supportFraction + ", title=" + this.title + ", id=" + this.id + ", canRoll=" + this.canRoll + ", canReroll=" + this.canReroll + ", canIncreaseOrDecrease=" + this.canIncreaseOrDecrease + ", supportReroll=" + this.supportReroll + ", exploding=" + this.exploding + ")";
        }
    }
}
