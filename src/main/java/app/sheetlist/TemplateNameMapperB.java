package app.sheetlist;

import fc.Function1;

import gc.Intrinsics;
import gc.Lambda;

import templates.assets.TemplateAsset;

/**
 * Label for built-in template rows inside categories, using the asset's name.
 */
final class TemplateNameMapperB extends Lambda<String> implements Function1<TemplateAsset, String> {
    public static final TemplateNameMapperB INSTANCE = new TemplateNameMapperB();

    TemplateNameMapperB() {
        super(1);
    }

    @Override
    public final String J(TemplateAsset it) {
        Intrinsics.i(it, "it");
        return it.getName();
    }
}
