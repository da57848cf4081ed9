/*
 * A stateless one-argument function that ignores its tuple and returns a null condition.
 * WhereQuery.asJoin passes the shared instance to where, so the resulting JoinQuery has no filter.
 */
package query;

import sql.Condition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tuples.Tuple;

final class NoCondition extends Lambda implements Function1 {
    public static final NoCondition INSTANCE = new NoCondition();

    NoCondition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Tuple, so a non-Tuple value throws ClassCastException.
        return noCondition((Tuple) o);
    }

    @Nullable
    public final Condition noCondition(@NotNull Tuple it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return null;
    }
}
