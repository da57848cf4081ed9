/*
 * Defines the SQL column types as singletons, each holding a type keyword and optional modifiers.
 * INTEGER and TEXT carry no modifiers, while the primary key type is INTEGER with PRIMARY KEY
 * AUTOINCREMENT. ColumnDefinition's aggregate columns are always IntegerType.
 */
package database.schema;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ColumnType {
    private final String sqlType;
    private final String sqlModifiers;

    /**
     * Private, so only the nested subclasses reach it, through the two public constructors.
     */
    private ColumnType(String sqlType, String sqlModifiers) {
        this.sqlType = sqlType;
        this.sqlModifiers = sqlModifiers;
    }

    public ColumnType(String sqlType, String sqlModifiers, int marker, DefaultConstructorMarker $constructor_marker) {
        // Bit 2 in the mask means no modifiers were given, so sqlModifiers becomes null.
        // IntegerType and TextType take this path.
        this(sqlType, (marker & 2) != 0 ? null : sqlModifiers, null);
    }

    /**
     * Keeps the modifiers exactly as passed, which is how PrimaryKeyType supplies its own.
     */
    public ColumnType(String sqlType, String sqlModifiers, DefaultConstructorMarker $constructor_marker) {
        this(sqlType, sqlModifiers);
    }

    public final String getSqlType() {
        return this.sqlType;
    }

    public final String getSqlModifiers() {
        return this.sqlModifiers;
    }

    public static final class IntegerType extends ColumnType {
        public static final IntegerType INSTANCE;

        private IntegerType() {
            super("INTEGER", null, 2, null);
        }

        static {
            IntegerType integerType = new IntegerType();
            INSTANCE = integerType;
        }
    }

    public static final class PrimaryKeyType extends ColumnType {
        public static final PrimaryKeyType INSTANCE;

        private PrimaryKeyType() {
            super("INTEGER", "PRIMARY KEY AUTOINCREMENT", null);
        }

        static {
            PrimaryKeyType primaryKeyType = new PrimaryKeyType();
            INSTANCE = primaryKeyType;
        }
    }

    public static final class TextType extends ColumnType {
        public static final TextType INSTANCE;

        private TextType() {
            super("TEXT", null, 2, null);
        }

        static {
            TextType textType = new TextType();
            INSTANCE = textType;
        }
    }

}
