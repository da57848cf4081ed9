/*
 * Maps a column definition to its name, so that joinToString can turn column definitions into the
 * comma-separated list used by the feature_bonuses copy statement.
 */
package app.schema;

import database.schema.ColumnDefinition;
import database.schema.ColumnType;
import database.schema.Nullability;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ColumnNameJoiner extends Lambda<CharSequence> implements Function1<ColumnDefinition<? extends ColumnType, ? extends Nullability>, CharSequence> {

    /**
     * The mapper is stateless, so this single shared instance is passed wherever a name mapper is
     * needed.
     */
    public static final ColumnNameJoiner INSTANCE = new ColumnNameJoiner();

    ColumnNameJoiner() {
        super(1);
    }

    @Override
    public final CharSequence invoke(ColumnDefinition<? extends ColumnType, ? extends Nullability> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
