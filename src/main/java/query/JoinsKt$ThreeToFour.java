/*
 * Extends a three-table tuple with a newly joined table as its fourth element. joinQuad passes it
 * to addInnerJoin, which uses the four-tuple both for the ON condition and as the new query's
 * tables.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$ThreeToFour extends Lambda implements Function2 {
   public static final JoinsKt$ThreeToFour INSTANCE = new JoinsKt$ThreeToFour();

   JoinsKt$ThreeToFour() {
      super(2);
   }

   public final Tuple.Four invoke(Tuple.Three old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      // Components keep their order, so later lambdas see the tables in join order.
      return new Tuple.Four(old.component1(), old.component2(), old.component3(), added);
   }

   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.Three) old, (Selectable) added);
   }
}
