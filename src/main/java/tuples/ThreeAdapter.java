/*
 * Turns a three-argument function into a one-argument function over Tuple.Three. The Object
 * overload casts, and the typed invoke unpacks first, second and third and passes them on in that
 * order.
 */
package tuples;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Three and passes its values to the wrapped function.
final class ThreeAdapter extends Lambda implements Function1 {
   final Function3 $source;

   ThreeAdapter(Function3 source) {
      super(1);
      this.$source = source;
   }

   public final Object invoke(Tuple.Three $dstr$t1$t2$t3) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2$t3, "$dstr$t1$t2$t3");
      Object first = $dstr$t1$t2$t3.getFirst();
      Object second = $dstr$t1$t2$t3.getSecond();
      Object third = $dstr$t1$t2$t3.getThird();
      return this.$source.invoke(first, second, third);
   }

   @Override
   public Object invoke(Object tuple) {
      // Passing a Tuple of another arity throws ClassCastException here.
      return this.invoke((Tuple.Three)tuple);
   }
}
