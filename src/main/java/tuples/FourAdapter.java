/*
 * Turns a four-argument function into a one-argument function over Tuple.Four. The Object overload
 * casts and hands off to the typed invoke, which reads the four fields in order and forwards them.
 */
package tuples;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a Four and passes its values to the wrapped function.
final class FourAdapter extends Lambda implements Function1 {
   final Function4 $source;

   FourAdapter(Function4 source) {
      super(1);
      this.$source = source;
   }

   public final Object invoke(Tuple.Four $dstr$t1$t2$t3$t4) {
      // A null tuple is rejected here, with the parameter name in the exception message, before
      // any getter runs.
      Intrinsics.checkNotNullParameter($dstr$t1$t2$t3$t4, "$dstr$t1$t2$t3$t4");
      Object first = $dstr$t1$t2$t3$t4.getFirst();
      Object second = $dstr$t1$t2$t3$t4.getSecond();
      Object third = $dstr$t1$t2$t3$t4.getThird();
      Object fourth = $dstr$t1$t2$t3$t4.getFourth();
      return this.$source.invoke(first, second, third, fourth);
   }

   @Override
   public Object invoke(Object tuple) {
      return this.invoke((Tuple.Four)tuple);
   }
}
