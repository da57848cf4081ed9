package app.sheetlist;

import fc.Function1;

import gc.Intrinsics;
import gc.Lambda;

import sheet.repository.Sheet;

/**
 * Label for sheet rows inside categories, which also uses the sheet's name.
 */
final class CategoryNameMapperB extends Lambda<String> implements Function1<Sheet, String> {
    public static final CategoryNameMapperB INSTANCE = new CategoryNameMapperB();

    CategoryNameMapperB() {
        super(1);
    }

    @Override
    public final String J(Sheet it) {
        Intrinsics.i(it, "it");
        return it.getName();
    }
}
