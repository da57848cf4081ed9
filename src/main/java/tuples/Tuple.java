/*
 * Defines fixed-arity immutable tuples of one to five values, plus a Companion of lift functions
 * that adapt ordinary multi-argument functions to take a single tuple, optionally preceded by a
 * state argument. Each tuple class stores its values in final fields set once by the constructor
 * and offers getters, positional componentN accessors, and value-based equals, hashCode and
 * toString. The lift methods null-check the function and wrap it in an adapter, which later
 * unpacks a tuple's fields in order and calls the wrapped function. The Companion holds no state,
 * so one shared instance serves all callers.
 */
package tuples;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both as the common supertype of the five tuple classes and as the holder of the static
 * Companion instance.
 */
public abstract class Tuple {
    // Closed hierarchy: only the nested tuple types extend this class.
    private Tuple() {
    }

    /**
     * Holds one value, which may be null; getValue and component1 return the same field, the
     * latter following the componentN convention for destructuring.
     */
    public static final class One<T> extends Tuple {
        private final T value;
        public final T getValue() {
            return this.value;
        }

        /**
         * Stores the reference as given, with no copy or null check.
         */
        public One(T value) {
            this.value = value;
        }

        public final T component1() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof test ignores type arguments, which erasure removes, so a One<String>
            // holding "x" equals a One<Object> holding "x". A tuple of another arity is never
            // equal, because each class is distinct and final.
            if (!(other instanceof One)) return false;
            One downcast = (One) other;
            // Intrinsics.areEqual compares null-safely, so two Ones both holding null are equal;
            // otherwise the value's own equals decides.
            if (!Intrinsics.areEqual(this.value, downcast.value)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null value contributes 0, so One(null) and One(0) share hash 0 while not being
            // equal, which the hash contract allows; otherwise the hash is the value's own.
            result = result * 31 + (this.value != null? this.value.hashCode(): 0);
            return result;
        }

        @Override
        public String toString() {
            // Labels the field t1 regardless of its Java name; a null value prints as null.
            return "One(t1=" + this.value + ")";
        }

    }

    /**
     * Holds two values, each possibly null, in fixed order; getFirst/component1 and
     * getSecond/component2 read the same fields.
     */
    public static final class Two<T1, T2> extends Tuple {
        private final T1 first;
        public final T1 getFirst() {
            return this.first;
        }

        private final T2 second;
        public final T2 getSecond() {
            return this.second;
        }

        public Two(T1 value1, T2 value2) {
            this.first = value1;
            this.second = value2;
        }

        public final T1 component1() {
            return this.first;
        }

        public final T2 component2() {
            return this.second;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Fields are compared position by position, so Two(a, b) equals Two(b, a) only when a
            // equals b.
            if (!(other instanceof Two)) return false;
            Two downcast = (Two) other;
            // Returns at the first mismatching position, so later fields are not compared.
            if (!Intrinsics.areEqual(this.first, downcast.first)) return false;
            if (!Intrinsics.areEqual(this.second, downcast.second)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Polynomial hash over positions: for Two(1, 2), with Integer hashes 1 and 2, the
            // result is 0*31+1 = 1, then 1*31+2 = 33. For large values the int arithmetic wraps
            // silently.
            result = result * 31 + (this.first != null? this.first.hashCode(): 0);
            result = result * 31 + (this.second != null? this.second.hashCode(): 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints as Two(t1=..., t2=...), using each value's toString or null.
            return "Two(t1=" + this.first + ", t2=" + this.second + ")";
        }

    }

    /**
     * Same pattern as Two with a third field; all three fields are final and fixed at
     * construction.
     */
    public static final class Three<T1, T2, T3> extends Tuple {
        private final T1 first;
        public final T1 getFirst() {
            return this.first;
        }

        private final T2 second;
        public final T2 getSecond() {
            return this.second;
        }

        private final T3 third;
        public final T3 getThird() {
            return this.third;
        }

        public Three(T1 value1, T2 value2, T3 value3) {
            this.first = value1;
            this.second = value2;
            this.third = value3;
        }

        public final T1 component1() {
            return this.first;
        }

        public final T2 component2() {
            return this.second;
        }

        public final T3 component3() {
            return this.third;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Three)) return false;
            Three downcast = (Three) other;
            if (!Intrinsics.areEqual(this.first, downcast.first)) return false;
            if (!Intrinsics.areEqual(this.second, downcast.second)) return false;
            if (!Intrinsics.areEqual(this.third, downcast.third)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Extends the Two recipe by one step: Three(1, 2, 3) gives 1, then 33, then 33*31+3 =
            // 1026.
            result = result * 31 + (this.first != null? this.first.hashCode(): 0);
            result = result * 31 + (this.second != null? this.second.hashCode(): 0);
            result = result * 31 + (this.third != null? this.third.hashCode(): 0);
            return result;
        }

        @Override
        public String toString() {
            return "Three(t1=" + this.first + ", t2=" + this.second + ", t3=" + this.third + ")";
        }

    }

    /**
     * Four-value variant; equality, hashing and text follow the same positional rules as the
     * smaller tuples.
     */
    public static final class Four<T1, T2, T3, T4> extends Tuple {
        private final T1 first;
        public final T1 getFirst() {
            return this.first;
        }

        private final T2 second;
        public final T2 getSecond() {
            return this.second;
        }

        private final T3 third;
        public final T3 getThird() {
            return this.third;
        }

        private final T4 fourth;
        public final T4 getFourth() {
            return this.fourth;
        }

        public Four(T1 value1, T2 value2, T3 value3, T4 value4) {
            this.first = value1;
            this.second = value2;
            this.third = value3;
            this.fourth = value4;
        }

        public final T1 component1() {
            return this.first;
        }

        public final T2 component2() {
            return this.second;
        }

        public final T3 component3() {
            return this.third;
        }

        public final T4 component4() {
            return this.fourth;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Four)) return false;
            Four downcast = (Four) other;
            if (!Intrinsics.areEqual(this.first, downcast.first)) return false;
            if (!Intrinsics.areEqual(this.second, downcast.second)) return false;
            if (!Intrinsics.areEqual(this.third, downcast.third)) return false;
            if (!Intrinsics.areEqual(this.fourth, downcast.fourth)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Four(1, 2, 3, 4) continues the chain to 1026*31+4 = 31810.
            result = result * 31 + (this.first != null? this.first.hashCode(): 0);
            result = result * 31 + (this.second != null? this.second.hashCode(): 0);
            result = result * 31 + (this.third != null? this.third.hashCode(): 0);
            result = result * 31 + (this.fourth != null? this.fourth.hashCode(): 0);
            return result;
        }

        @Override
        public String toString() {
            return "Four(t1=" + this.first + ", t2=" + this.second + ", t3=" + this.third + ", t4=" + this.fourth + ")";
        }

    }

    /**
     * Largest tuple here; the Five lifts and both Five adapters rely on its getFirst through
     * getFifth.
     */
    public static final class Five<T1, T2, T3, T4, T5> extends Tuple {
        private final T1 first;
        public final T1 getFirst() {
            return this.first;
        }

        private final T2 second;
        public final T2 getSecond() {
            return this.second;
        }

        private final T3 third;
        public final T3 getThird() {
            return this.third;
        }

        private final T4 fourth;
        public final T4 getFourth() {
            return this.fourth;
        }

        private final T5 fifth;
        public final T5 getFifth() {
            return this.fifth;
        }

        public Five(T1 value1, T2 value2, T3 value3, T4 value4, T5 value5) {
            this.first = value1;
            this.second = value2;
            this.third = value3;
            this.fourth = value4;
            this.fifth = value5;
        }

        public final T1 component1() {
            return this.first;
        }

        public final T2 component2() {
            return this.second;
        }

        public final T3 component3() {
            return this.third;
        }

        public final T4 component4() {
            return this.fourth;
        }

        public final T5 component5() {
            return this.fifth;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Same erasure rule as the smaller tuples: the type arguments play no part in
            // equality, only the five values compared in order.
            if (!(other instanceof Five)) return false;
            Five downcast = (Five) other;
            if (!Intrinsics.areEqual(this.first, downcast.first)) return false;
            if (!Intrinsics.areEqual(this.second, downcast.second)) return false;
            if (!Intrinsics.areEqual(this.third, downcast.third)) return false;
            if (!Intrinsics.areEqual(this.fourth, downcast.fourth)) return false;
            if (!Intrinsics.areEqual(this.fifth, downcast.fifth)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Five(1, 2, 3, 4, 5) reaches 31810*31+5 = 986115. A null counts as 0 at its position,
            // so Five(null, 2, 3, 4, 5) steps through 2, 65, 2019 and ends at 62594.
            result = result * 31 + (this.first != null? this.first.hashCode(): 0);
            result = result * 31 + (this.second != null? this.second.hashCode(): 0);
            result = result * 31 + (this.third != null? this.third.hashCode(): 0);
            result = result * 31 + (this.fourth != null? this.fourth.hashCode(): 0);
            result = result * 31 + (this.fifth != null? this.fifth.hashCode(): 0);
            return result;
        }

        @Override
        public String toString() {
            // Labels run t1 to t5 by position, independent of the field names first to fifth.
            return "Five(t1=" + this.first + ", t2=" + this.second + ", t3=" + this.third + ", t4=" + this.fourth + ", t5=" + this.fifth + ")";
        }

    }

    /**
     * Stateless factory for adapters; its private constructor leaves the static field below as the
     * only instance created here.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null function at once, so the error surfaces when lifting rather than on first
         * use. The returned adapter keeps the function and calls it on every invocation.
         */
        public final <T1, R> Function1<One<T1>, R> liftOne(Function1<? super T1, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            // The raw adapter is cast to the generic Function1 type; the adapter itself works on
            // Object and casts each incoming tuple.
            return (Function1)(new OneAdapter(source));
        }

        /**
         * Example: lifting a function that adds its two arguments and applying the result to
         * Two(2, 3) unpacks 2 and 3 and returns 5.
         */
        public final <T1, T2, R> Function1<Two<T1, T2>, R> liftTwo(Function2<? super T1, ? super T2, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function1)(new TwoAdapter(source));
        }

        public final <T1, T2, T3, R> Function1<Three<T1, T2, T3>, R> liftThree(Function3<? super T1, ? super T2, ? super T3, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function1)(new ThreeAdapter(source));
        }

        public final <T1, T2, T3, T4, R> Function1<Four<T1, T2, T3, T4>, R> liftFour(Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function1)(new FourAdapter(source));
        }

        public final <T1, T2, T3, T4, T5, R> Function1<Five<T1, T2, T3, T4, T5>, R> liftFive(Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function1)(new FiveAdapter(source));
        }

        /**
         * With-state lifts return a two-argument function whose first argument, the state, is
         * passed through unchanged ahead of the unpacked values; the state itself is not
         * null-checked.
         */
        public final <T1, R, S> Function2<S, One<T1>, R> liftOneWithState(Function2<? super S, ? super T1, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function2)(new OneStateAdapter(source));
        }

        public final <T1, T2, R, S> Function2<S, Two<T1, T2>, R> liftTwoWithState(Function3<? super S, ? super T1, ? super T2, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function2)(new TwoStateAdapter(source));
        }

        public final <T1, T2, T3, R, S> Function2<S, Three<T1, T2, T3>, R> liftThreeWithState(Function4<? super S, ? super T1, ? super T2, ? super T3, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function2)(new ThreeStateAdapter(source));
        }

        /**
         * Wraps a six-argument function, taking the state first and then five values, in a
         * FiveStateAdapter.
         */
        public final <T1, T2, T3, T4, T5, R, S> Function2<S, Five<T1, T2, T3, T4, T5>, R> liftFiveWithState(Function6<? super S, ? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return (Function2)(new FiveStateAdapter(source));
        }

        // The names the query DSL calls the lifts by.

        public final <T1, R> Function1<One<T1>, R> single(Function1<? super T1, ? extends R> source) {
            // Both single and asTupleFunction are plain aliases of liftOne, so they build
            // equivalent adapters and share its null check.
            return liftOne(source);
        }

        public final <T1, R> Function1<One<T1>, R> asTupleFunction(Function1<? super T1, ? extends R> source) {
            return liftOne(source);
        }

        public final <T1, T2, R> Function1<Two<T1, T2>, R> pair(Function2<? super T1, ? super T2, ? extends R> source) {
            // Each alias delegates to the lift of matching arity, taking on its null check and
            // return type.
            return liftTwo(source);
        }

        public final <T1, T2, T3, R> Function1<Three<T1, T2, T3>, R> triple(Function3<? super T1, ? super T2, ? super T3, ? extends R> source) {
            return liftThree(source);
        }

        public final <T1, T2, T3, T4, R> Function1<Four<T1, T2, T3, T4>, R> quad(Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> source) {
            return liftFour(source);
        }

        public final <T1, T2, T3, T4, T5, R> Function1<Five<T1, T2, T3, T4, T5>, R> quint(Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> source) {
            return liftFive(source);
        }

    }

    /**
     * Created once when Tuple is initialized; every lift and alias call goes through this
     * stateless instance.
     */
    public static final Tuple.Companion Companion = new Tuple.Companion();

    /** The same instance, under the name GroupByKt uses. */
    public static final Tuple.Companion companion = Companion;

}
