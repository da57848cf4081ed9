/*
 * Turns a six-argument function into a two-argument one taking a state value and a Tuple.Five. The
 * state goes through first and unchanged, followed by the five fields in order, and only the tuple
 * is null-checked.
 */
package tuples;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Five and passes the state and its values to the wrapped function.
final class FiveStateAdapter extends Lambda implements Function2 {
   final Function6 $source;

   FiveStateAdapter(Function6 source) {
      // Arity 2 matches the two parameters of the Function2 this class implements.
      super(2);
      this.$source = source;
   }

   public final Object invoke(Object state, Tuple.Five $dstr$t1$t2$t3$t4$t5) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2$t3$t4$t5, "$dstr$t1$t2$t3$t4$t5");
      Object first = $dstr$t1$t2$t3$t4$t5.getFirst();
      Object second = $dstr$t1$t2$t3$t4$t5.getSecond();
      Object third = $dstr$t1$t2$t3$t4$t5.getThird();
      Object fourth = $dstr$t1$t2$t3$t4$t5.getFourth();
      Object fifth = $dstr$t1$t2$t3$t4$t5.getFifth();
      return this.$source.invoke(state, first, second, third, fourth, fifth);
   }

   @Override
   public Object invoke(Object state, Object tuple) {
      return this.invoke(state, (Tuple.Five)tuple);
   }
}
