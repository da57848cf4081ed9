/*
 * Turns a five-argument function into a one-argument function over Tuple.Five, so a caller holding
 * one tuple can apply it. The Object overload casts and delegates to the typed invoke, which
 * unpacks the fields in order.
 */
package tuples;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Five and passes its values to the wrapped function.
final class FiveAdapter extends Lambda implements Function1 {
   final Function5 $source;

   FiveAdapter(Function5 source) {
      super(1);
      this.$source = source;
   }

   public final Object invoke(Tuple.Five $dstr$t1$t2$t3$t4$t5) {
      Intrinsics.checkNotNullParameter($dstr$t1$t2$t3$t4$t5, "$dstr$t1$t2$t3$t4$t5");
      Object first = $dstr$t1$t2$t3$t4$t5.getFirst();
      Object second = $dstr$t1$t2$t3$t4$t5.getSecond();
      Object third = $dstr$t1$t2$t3$t4$t5.getThird();
      Object fourth = $dstr$t1$t2$t3$t4$t5.getFourth();
      Object fifth = $dstr$t1$t2$t3$t4$t5.getFifth();
      return this.$source.invoke(first, second, third, fourth, fifth);
   }

   @Override
   public Object invoke(Object tuple) {
      // A tuple of another arity throws ClassCastException here, before the wrapped function runs.
      return this.invoke((Tuple.Five)tuple);
   }
}
