package tuples;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Unpacks a One and passes the state and its value to the wrapped function.
final class OneStateAdapter extends Lambda implements Function2 {
   final Function2 $source;

   OneStateAdapter(Function2 source) {
      // Arity 2 counts the state and the tuple, matching Function2.
      super(2);
      this.$source = source;
   }

   public final Object invoke(Object state, Tuple.One $dstr$t1) {
      // Only the tuple is checked; the state may be null and is passed through unchanged.
      Intrinsics.checkNotNullParameter($dstr$t1, "$dstr$t1");
      Object value = $dstr$t1.getValue();
      return this.$source.invoke(state, value);
   }

   /**
    * Erased entry point; a second argument that is not a One throws ClassCastException at the
    * cast.
    */
   @Override
   public Object invoke(Object state, Object tuple) {
      return this.invoke(state, (Tuple.One)tuple);
   }
}
