/*
 * Represents the tokens of an arithmetic expression and turns an infix sequence into postfix
 * order. Callers feed Builder in reading order with addOperand, addOperator, openBracket and
 * closeBracket, then call build. build returns a list of Value and Operator tokens in which each
 * operator follows its operands. Value wraps a CalculationResult; Operator pairs an
 * app.expression.Operator with whether it was read in prefix (unary) position. A bracket mismatch
 * raises IllegalArgumentException, and a binary-only operator in unary position raises
 * IllegalStateException.
 */
package app.expression;

import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Token {
    private Token() {
    }

    /**
     * Subclasses call this with null; the marker parameter only tells it apart from the private
     * no-argument constructor.
     */
    public /* synthetic */ Token(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }


    public static final class Value extends Token {
        private final CalculationResult value;

        public Value(CalculationResult value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        public final CalculationResult getValue() {
            return this.value;
        }

        /**
         * Two Values are equal when they wrap equal CalculationResult values, which matches
         * hashCode delegating to the value.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Value)) {
                return false;
            }
            Value this2 = (Value) other;
            if (!Intrinsics.areEqual(this.value, this2.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Value(value=");
            sb.append(this.value);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Operator extends Token {
        /**
         * Inside Token the nested name Operator shadows app.expression.Operator, so the field's
         * type is spelled out in full.
         */
        private final app.expression.Operator type;
        /**
         * True when this use was read where a prefix operator was expected; priorities are looked
         * up with this flag.
         */
        private final boolean unary;

        public Operator(app.expression.Operator type, boolean unary) {
            super(null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.unary = unary;
        }

        public final app.expression.Operator getType() {
            return this.type;
        }

        public final boolean isUnary() {
            return this.unary;
        }

        /**
         * Both the type and the unary flag must match, so unary and binary uses of the same
         * operator are different tokens. hashCode combines them as the type's hash times 31, plus
         * 1 when unary.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Operator)) {
                return false;
            }
            Operator this2 = (Operator) other;
            if (this2.type != this.type) {
                return false;
            }
            if (this2.unary != this.unary) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.type.hashCode() * 31) + (this.unary ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Operator(type=");
            sb.append(this.type);
            sb.append(", unary=");
            sb.append(this.unary);
            sb.append(')');
            return sb.toString();
        }
    }

    /** Converts infix input into postfix order, keeping operators on a stack per bracket level. */
    public static final class Builder {
        /**
         * True at the start, after an opening bracket and after an operator, where the next
         * operator can only be prefix. False after an operand or a closing bracket.
         */
        private boolean expectUnary;
        private final ArrayDeque<Token> output;
        /**
         * One saved operator stack per open bracket; its size is the current nesting depth.
         */
        private final ArrayDeque<ArrayDeque<Operator>> savedOperators;
        /**
         * Operator stack of the innermost open level; its last element is the top.
         */
        private ArrayDeque<Operator> operators = new ArrayDeque<>();

        public Builder() {
            ArrayDeque<Token> tokenDeque = new ArrayDeque<>();
            this.output = tokenDeque;
            this.savedOperators = new ArrayDeque<>();
            this.expectUnary = true;
        }

        /**
         * Moves the inner level's operators into output, top first, then restores the enclosing
         * stack. For example, (2 + 3) leaves output 2 3 + with the outer stack back in place. A
         * close with no open level throws.
         */
        public final void closeBracket() {
            this.expectUnary = false;
            if (!this.savedOperators.isEmpty()) {
                this.output.addAll(CollectionsKt.reversed(this.operators));
                this.operators = this.savedOperators.removeLast();
            } else {
                throw new IllegalArgumentException("Wrong brackets".toString());
            }
        }

        /**
         * Saves the current stack and starts an empty one, so operators inside the bracket never
         * pop operators outside it.
         */
        public final void openBracket() {
            this.expectUnary = true;
            this.savedOperators.add(this.operators);
            this.operators = new ArrayDeque<>();
        }

        public final void addOperator(app.expression.Operator operator) {
            Intrinsics.checkNotNullParameter(operator, "operator");
            // The flag, read before it is reset, decides whether this operator is taken as unary.
            // In - 3 the minus is unary; in 2 - 3 it is binary. An operator that cannot be unary,
            // met in unary position, throws.
            boolean isUnary = this.expectUnary;
            if (isUnary && !operator.isUnary()) {
                throw new IllegalStateException(("Operator \"" + operator.getLabel() + "\" is not an unary operator").toString());
            }
            this.expectUnary = true;
            while (true) {
                Operator lastOrNull = this.operators.lastOrNull();
                Operator last = lastOrNull;
                boolean shouldPop = true;
                // Pops while the top's priority is at least the incoming one, so equal priorities
                // group to the left. For example, "a - b - c" outputs a b - c -. A prefix operator
                // has no left operand yet, so it pops nothing ("- - 3").
                if (lastOrNull == null || isUnary || last.getType().getPriority(last.isUnary()) < operator.getPriority(isUnary)) {
                    shouldPop = false;
                }
                if (!shouldPop) {
                    break;
                }
                this.operators.removeLast();
                this.output.addLast(last);
            }
            // The pushed token keeps the unary flag, so later priority comparisons against it use
            // the form that was read.
            this.operators.addLast(new Operator(operator, isUnary));
        }

        /**
         * Operands go straight to output in input order, and the next operator is then read as
         * binary.
         */
        public final void addOperand(CalculationResult value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.expectUnary = false;
            this.output.addLast(new Value(value));
        }

        /**
         * Throws if a bracket is still open; otherwise appends the remaining operators, top first.
         * For example, 2 + 3 * 4 gives 2 3 4 * + when * has the higher priority, and 2 3 + 4 *
         * when the two priorities are equal.
         */
        public final List<Token> build() {
            if (!this.savedOperators.isEmpty()) {
                throw new IllegalArgumentException("Wrong brackets".toString());
            }
            return CollectionsKt.plus(this.output, CollectionsKt.reversed(this.operators));
        }
    }
}
