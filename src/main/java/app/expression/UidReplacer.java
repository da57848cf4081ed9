/*
 * Gives the replacement for one brace match in replaceProperties. It returns the mapped value when
 * the matched name has an entry in uidToValue, and otherwise the matched name itself, so unknown
 * names stay unchanged.
 */
package app.expression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.text.MatchResult;

final class UidReplacer extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {
    final Map<String, String> uidToValue;

    UidReplacer(Map<String, String> uidToValue) {
        super(1);
        this.uidToValue = uidToValue;
    }

    @Override
    public final CharSequence invoke(MatchResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String value = this.uidToValue.get(it.getValue());
        return value == null ? it.getValue() : value;
    }
}
