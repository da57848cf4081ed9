package app.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import query2.SqlBuilder;

final class ForeignKeysOffStatement extends Lambda implements Function1 {

    public static final ForeignKeysOffStatement INSTANCE = new ForeignKeysOffStatement();

    ForeignKeysOffStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        run((SqlBuilder) p1);
        return Unit.INSTANCE;
    }

    /**
     * Emits the SQLite statement that turns off foreign key enforcement for the connection.
     */
    public final void run(SqlBuilder $this$runStatement) {
        Intrinsics.checkNotNullParameter($this$runStatement, "$this$runStatement");
        $this$runStatement.append("PRAGMA foreign_keys=off;");
    }
}
