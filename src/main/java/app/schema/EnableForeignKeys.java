package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import query2.SqlBuilder;
import kotlin.Unit;

final class EnableForeignKeys extends Lambda implements Function1 {

    public static final EnableForeignKeys INSTANCE = new EnableForeignKeys();

    EnableForeignKeys() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SqlBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SqlBuilder it) {
        it.append("PRAGMA foreign_keys=on;");
    }
}
