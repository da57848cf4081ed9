/*
 * Appends a lower-case drop-if-exists statement for the property override table.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import query2.SqlBuilder;
import kotlin.Unit;

final class DropTableStatement extends Lambda implements Function1 {

    public static final DropTableStatement INSTANCE = new DropTableStatement();

    DropTableStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SqlBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SqlBuilder it) {
        // The table name is read from the table object when the statement is built, so the
        // statement follows whatever name that object reports.
        it.append("drop table if exists " + PropertyOverrideTable.INSTANCE.getTableName() + ";");
    }
}
