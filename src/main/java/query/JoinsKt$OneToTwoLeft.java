/*
 * Pairs the single existing table with the joined one without wrapping it. leftJoinPair uses this
 * pair only to evaluate the ON condition, while the query's own tuple comes from the aggregate
 * variant.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$OneToTwoLeft extends Lambda implements Function2 {
   public static final JoinsKt$OneToTwoLeft INSTANCE = new JoinsKt$OneToTwoLeft();

   JoinsKt$OneToTwoLeft() {
      super(2);
   }

   public final Tuple.Two invoke(Tuple.One old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Two(old.component1(), added);
   }

   /**
    * Bridge for untyped calls coming through addLeftJoin's generic Function2 parameter.
    */
   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.One) old, (Selectable) added);
   }
}
