/*
 * Builds the two-element tuple a left-joined query carries: the existing table stays as is, and
 * the new one passes through Aggregate.nullable. leftJoinPair supplies it as combineNullable, so
 * the resulting query holds this tuple.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import database.schema.Aggregate;
import tuples.Tuple;

final class JoinsKt$OneToTwoLeftAggregate extends Lambda implements Function2 {
   public static final JoinsKt$OneToTwoLeftAggregate INSTANCE = new JoinsKt$OneToTwoLeftAggregate();

   JoinsKt$OneToTwoLeftAggregate() {
      super(2);
   }

   public final Tuple.Two invoke(Tuple.One old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Two(old.component1(), Aggregate.nullable(added));
   }

   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.One) old, (Selectable) added);
   }
}
