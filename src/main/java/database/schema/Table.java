/*
 * Describes one table for the schema code. A subclass passes its name and calls the factories, and
 * each call appends a ColumnDefinition to the shared columns list. Database reads that list to
 * write CREATE TABLE and the SELECT list, and reaches the table through tableSource. The static
 * methods take an owner table, a mask of defaulted arguments and an unused marker, and resolve
 * those defaults before calling the reference factories.
 */
package database.schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import query.TableSource;
import queryable.Selectable;

/**
 * A table of the schema: its name, an "id" INTEGER PRIMARY KEY AUTOINCREMENT column, and the
 * columns its factories made, in the order they were made. Two families of factory names are in
 * use (textColumn/integerColumn/... and text/integer/...); both make the same columns.
 */
public abstract class Table implements Selectable {
    private final String tableName;
    /**
     * Java runs this initialiser before the constructor body, so the list already exists when the
     * id column is added there.
     */
    private final List<ColumnDefinition<?, ?>> columns = new ArrayList<>();
    private final ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> id;

    public Table(String tableName) {
        this.tableName = tableName;
        // Made before any subclass code runs, so the id is always the first column.
        this.id = column("id", ColumnType.PrimaryKeyType.INSTANCE, Nullability.NotNullOption.INSTANCE, null);
    }

    public final String getTableName() {
        return tableName;
    }

    /** Every column, the id first. */
    public final List<ColumnDefinition<?, ?>> getColumns() {
        // A read-only view over the same list. Columns are added only through the factories, and
        // later additions show up in it.
        return Collections.unmodifiableList(columns);
    }

    public final ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> getId() {
        return id;
    }

    public final ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> idColumn() {
        return id;
    }

    public final ColumnDefinition<ColumnType.PrimaryKeyType, Nullability.NotNullOption> getIdColumn() {
        return id;
    }

    @Override
    public TableSource<?> tableSource() {
        // Database.render writes this table's name as the FROM or JOIN source.
        return new TableSource.TableRef(this);
    }

    private <T extends ColumnType, N extends Nullability> ColumnDefinition<T, N> column(String name, T type, N nullability, TableConstraint constraint) {
        // The full name and alias are derived from the table and column names. For example, column
        // name in table sheet gets fullName sheet.name and alias sheet_name, so two tables' id
        // columns stay apart in one SELECT.
        ColumnDefinition<T, N> column = new ColumnDefinition<>(tableName, name, type, nullability, this, null, constraint,
                tableName + "." + name, tableName + "_" + name, CollectionsKt.emptyList());
        columns.add(column);
        return column;
    }

    // Family A

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> textColumn(String name) {
        return column(name, ColumnType.TextType.INSTANCE, Nullability.NotNullOption.INSTANCE, null);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> integerColumn(String name) {
        return column(name, ColumnType.IntegerType.INSTANCE, Nullability.NotNullOption.INSTANCE, null);
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> nullableTextColumn(String name) {
        return column(name, ColumnType.TextType.INSTANCE, Nullability.NullableOption.INSTANCE, null);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableIntegerColumn(String name) {
        return column(name, ColumnType.IntegerType.INSTANCE, Nullability.NullableOption.INSTANCE, null);
    }

    /** A not-null reference; deleting the target row deletes this one. */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> referenceColumn(Table target, String name) {
        // Always passes true, so deleting the target row deletes this row too.
        return column(name, ColumnType.IntegerType.INSTANCE, Nullability.NotNullOption.INSTANCE,
                new TableConstraint.ReferenceConstraint(name, target.getId(), true));
    }

    /** A nullable reference; onDeleteCascade false sets it to NULL when the target row goes. */
    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableReferenceColumn(Table target, String name, boolean onDeleteCascade) {
        return column(name, ColumnType.IntegerType.INSTANCE, Nullability.NullableOption.INSTANCE,
                new TableConstraint.ReferenceConstraint(name, target.getId(), onDeleteCascade));
    }

    /** The name a reference gets when none is given: the target table's name with "_id". */
    public static String defaultReferenceName(Table target) {
        // For example, a target table named sheet gives sheet_id.
        return target.getTableName() + "_id";
    }

    // Default-argument forms: mask bit 2 defaults the name, bit 4 the cascade flag (false).

    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> reference$default(Table owner, Table target, String name, int mask, Object marker) {
        // Mask bit 2 means the name was defaulted. For example, target sheet with mask 2 names the
        // column sheet_id whatever name was passed.
        return owner.referenceColumn(target, (mask & 2) != 0 ? defaultReferenceName(target) : name);
    }

    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> referenceNotNull(Table owner, Table target, String name, int mask, Object marker) {
        return reference$default(owner, target, name, mask, marker);
    }

    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableReference$default(Table owner, Table target, String name, boolean onDeleteCascade, int mask, Object marker) {
        // Bit 4 turns cascade off whatever flag was passed. Mask 6 gives the default name and a
        // reference set to NULL when its target row is deleted.
        return owner.nullableReferenceColumn(target, (mask & 2) != 0 ? defaultReferenceName(target) : name, (mask & 4) == 0 && onDeleteCascade);
    }

    /**
     * This static reference makes a nullable reference with a cascade flag, unlike the instance
     * reference(target, name), which makes a not-null one.
     */
    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> reference(Table owner, Table target, String name, boolean onDeleteCascade, int mask, Object marker) {
        return nullableReference$default(owner, target, name, onDeleteCascade, mask, marker);
    }

    // Family B

    public final ColumnDefinition<ColumnType.TextType, Nullability.NotNullOption> text(String name) {
        return textColumn(name);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> integer(String name) {
        return integerColumn(name);
    }

    public final ColumnDefinition<ColumnType.TextType, Nullability.NullableOption> nullableText(String name) {
        return nullableTextColumn(name);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableInteger(String name) {
        return nullableIntegerColumn(name);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> reference(Table target, String name) {
        return referenceColumn(target, name);
    }

    public final ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableReference(Table target, String name, boolean onDeleteCascade) {
        return nullableReferenceColumn(target, name, onDeleteCascade);
    }

    /**
     * foreignKey and nullableForeignKey are the Family B names for the same default-argument
     * forms.
     */
    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NotNullOption> foreignKey(Table owner, Table target, String name, int mask, Object marker) {
        return reference$default(owner, target, name, mask, marker);
    }

    public static ColumnDefinition<ColumnType.IntegerType, Nullability.NullableOption> nullableForeignKey(Table owner, Table target, String name, boolean onDeleteCascade, int mask, Object marker) {
        return nullableReference$default(owner, target, name, onDeleteCascade, mask, marker);
    }
}
