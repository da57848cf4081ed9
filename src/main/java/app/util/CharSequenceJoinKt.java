/*
 * Joins elements into a span-preserving CharSequence. joinSpanned runs Kotlin's joinTo with a
 * SpannableStringBuilder as the target and returns that builder. joinSpanned$default fills in
 * omitted arguments first.
 */
package app.util;

import android.text.SpannableStringBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CharSequenceJoinKt {
    /**
     * Joins into a SpannableStringBuilder so spans in the pieces survive. Limit -1 and
     * truncated "..." are the defaults, so every element is appended.
     */
    public static final <T> CharSequence joinSpanned(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        // The builder itself is returned, so callers receive a mutable SpannableStringBuilder.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CollectionsKt.joinTo(iterable, (Appendable) builder, separator, prefix, postfix, -1, "...", transform);
        return builder;
    }

    /**
     * Each set bit in i picks one default: 1 a separator of ", ", 2 an empty prefix, 4 an empty
     * postfix, 8 a null transform, which leaves joinTo to append each element itself.
     */
    public static /* synthetic */ CharSequence joinSpanned$default(Iterable iterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            charSequence = ", ";
        }
        if ((i & 2) != 0) {
            charSequence2 = "";
        }
        if ((i & 4) != 0) {
            charSequence3 = "";
        }
        if ((i & 8) != 0) {
            function1 = null;
        }
        return joinSpanned(iterable, charSequence, charSequence2, charSequence3, function1);
    }
}
