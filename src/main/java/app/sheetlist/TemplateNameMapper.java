/*
 * Singleton label function that returns a TemplateAsset's name after rejecting a null argument;
 * SheetLazyColumnBuilder passes it to addItems for the top-level built-in template rows.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import templates.assets.TemplateAsset;

final class TemplateNameMapper extends Lambda<String> implements Function1<TemplateAsset, String> {
    public static final TemplateNameMapper INSTANCE = new TemplateNameMapper();

    TemplateNameMapper() {
        super(1);
    }

    @Override
    public final String invoke(TemplateAsset it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
