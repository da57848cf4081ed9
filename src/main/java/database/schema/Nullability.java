/*
 * Marks a column as nullable or not null through the type parameter N of ColumnDefinition. Both
 * options are stateless singletons. Aggregate columns are always NullableOption, and a
 * ReferenceConstraint target must be a NotNullOption primary key column.
 */
package database.schema;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Nullability {
    private Nullability() {
    }

    public Nullability(DefaultConstructorMarker $constructor_marker) {
        this();
    }


    public static final class NullableOption extends Nullability {
        public static final NullableOption INSTANCE;

        private NullableOption() {
            super(null);
        }

        static {
            NullableOption option = new NullableOption();
            INSTANCE = option;
        }
    }

    public static final class NotNullOption extends Nullability {
        public static final NotNullOption INSTANCE;

        private NotNullOption() {
            super(null);
        }

        static {
            NotNullOption option = new NotNullOption();
            INSTANCE = option;
        }
    }
}
