/*
 * Appends a joined table as the fifth element after the four tables already in a query's tuple.
 * leftJoinQuint passes it as the non-nullable combination that the join condition is evaluated
 * against.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$FourToFive extends Lambda implements Function2 {
   public static final JoinsKt$FourToFive INSTANCE = new JoinsKt$FourToFive();

   JoinsKt$FourToFive() {
      super(2);
   }

   public final Tuple.Five invoke(Tuple.Four old, Selectable added) {
      Intrinsics.checkNotNullParameter(old, "old");
      Intrinsics.checkNotNullParameter(added, "added");
      return new Tuple.Five(old.component1(), old.component2(), old.component3(), old.component4(), added);
   }

   /**
    * Untyped bridge for Function2 callers: it casts both arguments and delegates, so arguments of
    * the wrong type fail with ClassCastException.
    */
   @Override
   public Object invoke(Object old, Object added) {
      return invoke((Tuple.Four) old, (Selectable) added);
   }
}
