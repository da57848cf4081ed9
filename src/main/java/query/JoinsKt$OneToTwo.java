/*
 * Pairs the single table of a query's tuple with a newly joined table. joinPair hands it to
 * addInnerJoin, whose join condition and resulting query both use this pair.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$OneToTwo extends Lambda implements Function2 {
   /**
    * The class has no fields, so one shared instance serves every call.
    */
   public static final JoinsKt$OneToTwo INSTANCE = new JoinsKt$OneToTwo();

   JoinsKt$OneToTwo() {
      super(2);
   }

   public final Tuple.Two invoke(Tuple.One old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Two(old.component1(), added);
   }

   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.One) old, (Selectable) added);
   }
}
