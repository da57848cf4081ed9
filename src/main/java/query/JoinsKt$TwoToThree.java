/*
 * Appends an inner-joined table as the third element after the two existing tables. joinTriple
 * relies on it so that both the join condition and the resulting query see the tables in the order
 * they were joined.
 */
package query;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import queryable.Selectable;
import tuples.Tuple;

final class JoinsKt$TwoToThree extends Lambda implements Function2 {
   public static final JoinsKt$TwoToThree INSTANCE = new JoinsKt$TwoToThree();

   JoinsKt$TwoToThree() {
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
