/*
 * Forms the unwrapped three-table tuple for a left join. leftJoinTriple uses it only to evaluate
 * the ON condition, so the condition lambda gets the raw new table rather than the
 * Aggregate.nullable form that the query keeps.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$TwoToThreeLeft extends Lambda implements Function2 {
   public static final JoinsKt$TwoToThreeLeft INSTANCE = new JoinsKt$TwoToThreeLeft();

   JoinsKt$TwoToThreeLeft() {
      super(2);
   }

   public final Tuple.Three invoke(Tuple.Two old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Three(old.component1(), old.component2(), added);
   }

   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.Two) old, (Selectable) added);
   }
}
