/*
 * Turns a four-argument function into a two-argument one taking a state and a Tuple.Three. The
 * state is passed first and untouched, then the three fields in order.
 */
package tuples;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Three and passes the state and its values to the wrapped function.
final class ThreeStateAdapter extends Lambda implements Function2 {
   final Function4 $source;

   ThreeStateAdapter(Function4 source) {
      super(2);
      this.$source = source;
   }

   public final Object invoke(Object state, Tuple.Three $dstr$t1$t2$t3) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2$t3, "$dstr$t1$t2$t3");
      Object first = $dstr$t1$t2$t3.getFirst();
      Object second = $dstr$t1$t2$t3.getSecond();
      Object third = $dstr$t1$t2$t3.getThird();
      // The state may be null, since only the tuple parameter is checked.
      return this.$source.invoke(state, first, second, third);
   }

   @Override
   public Object invoke(Object state, Object tuple) {
      return this.invoke(state, (Tuple.Three)tuple);
   }
}
