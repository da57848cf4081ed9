/*
 * Table-level constraints whose name holds the SQL clause text. ReferenceConstraint builds a
 * foreign-key clause from a local column name and a not-null primary key column of another table.
 * Its flag chooses what happens to referring rows when the referenced row is deleted.
 */
package database.schema;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TableConstraint {
    private final String name;

    private TableConstraint(String name) {
        this.name = name;
    }

    public TableConstraint(String name, DefaultConstructorMarker $constructor_marker) {
        this(name);
    }

    public final String getName() {
        return this.name;
    }

    public static final class ReferenceConstraint extends TableConstraint {
        /**
         * The local column name, kept apart from the inherited name; getName returns the inherited
         * one, which holds the full clause.
         */
        private final String name;
        private final ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> to;
        private final boolean onDeleteCascade;

        public ReferenceConstraint(String name, ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> to, boolean onDeleteCascade) {
            // Example: name hero_id, target column id of table heroes, cascade true gives FOREIGN
            // KEY(hero_id) REFERENCES heroes(id) ON DELETE CASCADE. With false the clause ends in
            // ON DELETE SET NULL.
            super("FOREIGN KEY(" + name + ") REFERENCES " + to.getTableName() + "(" + to.getName() + ") ON DELETE " + (onDeleteCascade ? "CASCADE" : "SET NULL"), null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(to, "to");
            this.name = name;
            this.to = to;
            this.onDeleteCascade = onDeleteCascade;
        }

        @Override
        public String toString() {
            return "Reference(name=" + this.name + ", to=" + this.to + ", onDeleteCascade=" + this.onDeleteCascade + ")";
        }

        @Override
        public int hashCode() {
            int result = this.name.hashCode();
            result = result * 31 + this.to.hashCode();
            result = result * 31 + (this.onDeleteCascade ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ReferenceConstraint)) {
                return false;
            } else {
                ReferenceConstraint other = (ReferenceConstraint)o;
                if (!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.to, other.to)) {
                    return false;
                } else {
                    return this.onDeleteCascade == other.onDeleteCascade;
                }
            }
        }
    }
}
