/*
 * Turns a one-argument function into a function over Tuple.One and applies it to the single
 * wrapped value, with the Object overload casting before it delegates.
 */
package tuples;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a One and passes its value to the wrapped function.
final class OneAdapter extends Lambda implements Function1 {
   final Function1 $source;

   OneAdapter(Function1 source) {
      super(1);
      this.$source = source;
   }

   public final Object invoke(Tuple.One $dstr$t1) {
      Intrinsics.checkNotNullParameter($dstr$t1, "$dstr$t1");
      // The wrapped value itself may be null; only the tuple is checked.
      Object value = $dstr$t1.getValue();
      return this.$source.invoke(value);
   }

   @Override
   public Object invoke(Object tuple) {
      return this.invoke((Tuple.One)tuple);
   }
}
