/*
 * Emits the SQL that copies rows from feature_bonuses into feature_bonuses_new, using one column
 * list as both the INSERT target and the SELECT source.
 */
package app.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import query2.SqlBuilder;

final class CopyFeatureBonusesStatement extends Lambda implements Function1 {

    final String columnNames;

    CopyFeatureBonusesStatement(String columnNames) {
        super(1);
        this.columnNames = columnNames;
    }

    @Override
    public Object invoke(Object p1) {
        run((SqlBuilder) p1);
        return Unit.INSTANCE;
    }

    public final void run(SqlBuilder $this$runStatement) {
        Intrinsics.checkNotNullParameter($this$runStatement, "$this$runStatement");
        // trimIndent removes the common indentation and the blank first and last lines. Because
        // one string fills both lists, values line up column for column, and every named column
        // must exist in both tables.
        $this$runStatement.append(StringsKt.trimIndent("\n                                INSERT INTO feature_bonuses_new(" + this.columnNames
                + ")\n                                SELECT " + this.columnNames
                + "\n                                FROM feature_bonuses;\n                            "));
    }
}
