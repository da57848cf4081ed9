package app.sheetlist;

import fc.Function1;

import gc.Intrinsics;
import gc.Lambda;

import sheet.repository.Sheet;

/**
 * Label for top-level sheet rows: the sheet's name.
 */
final class CategoryNameMapper extends Lambda<String> implements Function1<Sheet, String> {
    public static final CategoryNameMapper INSTANCE = new CategoryNameMapper();

    CategoryNameMapper() {
        super(1);
    }

    @Override
    public final String J(Sheet it) {
        Intrinsics.i(it, "it");
        return it.getName();
    }
}
