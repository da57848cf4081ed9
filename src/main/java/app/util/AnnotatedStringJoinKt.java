/*
 * Joins AnnotatedString pieces into one AnnotatedString, keeping each piece's styles, in the way
 * joinToString works for plain strings. joinAnnotated forwards to joinAnnotatedWith with
 * IdentityTransform. joinAnnotated$default first fills in the omitted arguments and then calls
 * joinAnnotated.
 */
package app.util;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotatedStringJoinKt {
    public static final AnnotatedString joinAnnotated(Iterable<AnnotatedString> iterable, AnnotatedString separator, AnnotatedString prefix, AnnotatedString postfix) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        return joinAnnotatedWith(iterable, separator, prefix, postfix, IdentityTransform.INSTANCE);
    }

    /**
     * Each set bit in i selects one default: 1 a separator of ", ", 2 an empty prefix, 4 an empty
     * postfix. Each default carries no span or paragraph styles.
     */
    public static /* synthetic */ AnnotatedString joinAnnotated$default(Iterable iterable, AnnotatedString annotatedString, AnnotatedString annotatedString2, AnnotatedString annotatedString3, int i, Object obj) {
        if ((i & 1) != 0) {
            annotatedString = new AnnotatedString(", ", java.util.Collections.emptyList(), java.util.Collections.emptyList());
        }
        if ((i & 2) != 0) {
            annotatedString2 = new AnnotatedString("", java.util.Collections.emptyList(), java.util.Collections.emptyList());
        }
        if ((i & 4) != 0) {
            annotatedString3 = new AnnotatedString("", java.util.Collections.emptyList(), java.util.Collections.emptyList());
        }
        return joinAnnotated(iterable, annotatedString, annotatedString2, annotatedString3);
    }

    /**
     * Appends the prefix, then each transformed element with the separator before every element
     * but the first, then the postfix. For example, a, b, c with ", ", "[" and "]" gives [a, b,
     * c], and an empty iterable gives []. Styles carried by each piece are kept, shifted to their
     * new offsets.
     */
    public static final <T> AnnotatedString joinAnnotatedWith(Iterable<? extends T> iterable, AnnotatedString separator, AnnotatedString prefix, AnnotatedString postfix, Function1<? super T, AnnotatedString> transform) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(transform, "transform");
        boolean first = true;
        // 16 is only the builder's initial capacity, not a limit on length.
        AnnotatedString.Builder buffer = new AnnotatedString.Builder(16);
        buffer.append(prefix);
        for (T element : iterable) {
            if (first) {
                first = false;
            } else {
                buffer.append(separator);
            }
            buffer.append(transform.invoke(element));
        }
        buffer.append(postfix);
        return buffer.toAnnotatedString();
    }
}
