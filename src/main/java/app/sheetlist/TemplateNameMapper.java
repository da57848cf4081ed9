package app.sheetlist;

import fc.Function1;

import gc.Intrinsics;
import gc.Lambda;

import templates.assets.TemplateAsset;

/**
 * Label for top-level built-in template rows: the asset's name.
 */
final class TemplateNameMapper extends Lambda<String> implements Function1<TemplateAsset, String> {
    public static final TemplateNameMapper INSTANCE = new TemplateNameMapper();

    TemplateNameMapper() {
        super(1);
    }

    @Override
    public final String J(TemplateAsset it) {
        Intrinsics.i(it, "it");
        return it.getName();
    }
}
