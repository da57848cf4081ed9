/*
 * Appends a drop of the formulas table. The migration runs it only after each formula's text has
 * been copied onto its property row; dropping the table earlier would lose that text.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import query2.SqlBuilder;
import kotlin.Unit;

final class DropFormulasStatement extends Lambda implements Function1 {

    public static final DropFormulasStatement INSTANCE = new DropFormulasStatement();

    DropFormulasStatement() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SqlBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SqlBuilder it) {
        it.append("DROP TABLE IF EXISTS formulas;");
    }
}
