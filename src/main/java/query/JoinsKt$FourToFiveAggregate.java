/*
 * Builds a five-element tuple from a four-table tuple plus a joined table, passing the new table
 * through Aggregate.nullable first. leftJoinQuint uses the result as the tuple the query carries
 * after a left join.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import database.schema.Aggregate;
import tuples.Tuple;

final class JoinsKt$FourToFiveAggregate extends Lambda implements Function2 {
   public static final JoinsKt$FourToFiveAggregate INSTANCE = new JoinsKt$FourToFiveAggregate();

   JoinsKt$FourToFiveAggregate() {
      super(2);
   }

   public final Tuple.Five invoke(Tuple.Four old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Five(old.component1(), old.component2(), old.component3(), old.component4(), Aggregate.nullable(added));
   }

   /**
    * Erased bridge that casts both arguments and delegates to the typed invoke above.
    */
   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.Four) old, (Selectable) added);
   }
}
