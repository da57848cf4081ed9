/*
 * Wraps the thing a query reads rows from: a table, a subquery or an entity, each in its own final
 * subclass. tableSource() returns the object itself, and the join helpers pass that to Join as the
 * joined source.
 */
package query;

import database.schema.Entity;
import database.schema.Subquery;
import database.schema.Table;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import queryable.Selectable;

public abstract class TableSource<T extends Object> implements Selectable {
   private final T source;

   private TableSource(T source) {
      super();
      this.source = source;
   }

   /**
    * Public constructor whose DefaultConstructorMarker every subclass passes as null; the marker
    * is ignored and the source is cast to T without a check.
    */
   public TableSource(Object source, DefaultConstructorMarker marker) {
      this((T) source);
   }

   @Override
   public TableSource<T> tableSource() {
      return this;
   }

   public final T getSource() {
      return this.source;
   }

   public static final class TableRef extends TableSource<Table> {
      public TableRef(Table source) {
         super(source, null);
         // The null check runs only after super has stored the source, because Java requires the
         // super call to come first.
         Intrinsics.checkNotNullParameter(source, "source");
      }
   }

   public static final class SubquerySource extends TableSource<Subquery<?>> {
      public SubquerySource(Subquery<?> source) {
         super(source, null);
         Intrinsics.checkNotNullParameter(source, "source");
      }
   }

   public static final class EntitySource extends TableSource<Entity<?>> {
      public EntitySource(Entity<?> source) {
         super(source, null);
         Intrinsics.checkNotNullParameter(source, "source");
      }
   }
}
