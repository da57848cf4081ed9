/*
 * Turns a two-argument function into a one-argument function over Tuple.Two. The Object overload
 * casts, and the typed invoke reads first and then second and forwards both.
 */
package tuples;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Two and passes its values to the wrapped function.
final class TwoAdapter extends Lambda implements Function1 {
   final Function2 $source;

   TwoAdapter(Function2 source) {
      super(1);
      this.$source = source;
   }

   public final Object invoke(Tuple.Two $dstr$t1$t2) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2, "$dstr$t1$t2");
      Object first = $dstr$t1$t2.getFirst();
      Object second = $dstr$t1$t2.getSecond();
      return this.$source.invoke(first, second);
   }

   @Override
   public Object invoke(Object tuple) {
      // Any other Tuple subtype fails this cast with ClassCastException.
      return this.invoke((Tuple.Two)tuple);
   }
}
