/*
 * Turns a three-argument function into a two-argument one over a state and a Tuple.Two. The state
 * goes first and unchanged, followed by first and second.
 */
package tuples;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Two and passes the state and its values to the wrapped function.
final class TwoStateAdapter extends Lambda implements Function2 {
   final Function3 $source;

   TwoStateAdapter(Function3 source) {
      // Arity 2 is the parameter count Lambda reports, matching Function2.
      super(2);
      this.$source = source;
   }

   public final Object invoke(Object state, Tuple.Two $dstr$t1$t2) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2, "$dstr$t1$t2");
      Object first = $dstr$t1$t2.getFirst();
      Object second = $dstr$t1$t2.getSecond();
      return this.$source.invoke(state, first, second);
   }

   @Override
   public Object invoke(Object state, Object tuple) {
      return this.invoke(state, (Tuple.Two)tuple);
   }
}
