/*
 * Builds the three-element tuple kept by a left-joined query, with the third entry wrapped by
 * Aggregate.nullable. leftJoinTriple pairs it with TwoToThreeLeft, and addLeftJoin calls both on
 * the same old tuple and new table.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import database.schema.Aggregate;
import tuples.Tuple;

final class JoinsKt$TwoToThreeLeftAggregate extends Lambda implements Function2 {
   public static final JoinsKt$TwoToThreeLeftAggregate INSTANCE = new JoinsKt$TwoToThreeLeftAggregate();

   JoinsKt$TwoToThreeLeftAggregate() {
      super(2);
   }

   public final Tuple.Three invoke(Tuple.Two old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Three(old.component1(), old.component2(), Aggregate.nullable(added));
   }

   /**
    * Generic bridge that casts both arguments, then delegates to the typed invoke.
    */
   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.Two) old, (Selectable) added);
   }
}
