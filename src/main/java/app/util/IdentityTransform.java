/*
 * A Function1 that returns its AnnotatedString argument unchanged. joinAnnotated passes its single
 * INSTANCE, so joinAnnotatedWith can also serve the plain join.
 */
package app.util;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityTransform extends Lambda<AnnotatedString> implements Function1<AnnotatedString, AnnotatedString> {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    IdentityTransform() {
        super(1);
    }

    @Override
    public final AnnotatedString invoke(AnnotatedString input) {
        Intrinsics.checkNotNullParameter(input, "it");
        return input;
    }
}
