/*
 * Replacement callback for a regex replace. A match that parses as a long becomes the name mapped
 * for that number; any other match is left unchanged.
 */
package app.schema;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

final class MapNumberToName extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {

    final Map<Long, String> names;

    MapNumberToName(Map<Long, String> names) {
        super(1);
        this.names = names;
    }

    @Override
    public final CharSequence invoke(MatchResult it) {
        // Numeric matches are replaced by their mapped name, anything else is kept as is
        Number number = StringsKt.toLongOrNull(it.getValue());
        String s;
        if (number != null) {
            // Example: with names {42 -> "Strength"}, the match "42" becomes "Strength".
            s = names.get(number.longValue());
            if (s != null) {
                return s;
            }
        }
        // Reached for non-numeric text, for numbers missing from the map such as "43", and for
        // digits too large for a long, which toLongOrNull turns into null.
        s = it.getValue();
        return s;
    }
}
