/*
 * Turns a regex match into its matched text. extractPropertyNames maps every brace match through
 * it, so the names it returns exclude the braces.
 */
package app.expression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class TokenValueGetter extends Lambda<String> implements Function1<MatchResult, String> {
    public static final TokenValueGetter INSTANCE = new TokenValueGetter();

    TokenValueGetter() {
        super(1);
    }

    @Override
    public final String invoke(MatchResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getValue();
    }
}
