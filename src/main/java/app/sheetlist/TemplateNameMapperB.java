/*
 * Same TemplateAsset-to-name mapping as TemplateNameMapper, as its own singleton;
 * SheetLazyColumnBuilder passes this one to addCategories for the built-in template sections.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import templates.assets.TemplateAsset;

final class TemplateNameMapperB extends Lambda<String> implements Function1<TemplateAsset, String> {
    public static final TemplateNameMapperB INSTANCE = new TemplateNameMapperB();

    TemplateNameMapperB() {
        super(1);
    }

    @Override
    public final String invoke(TemplateAsset it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
