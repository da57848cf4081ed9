/*
 * Same PropertyRef-to-name mapping as CategoryNameMapper, as its own singleton;
 * SheetLazyColumnBuilder passes this one to addCategories for the sheet category sections.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sheet.repository.PropertyRef;

final class CategoryNameMapperB extends Lambda<String> implements Function1<PropertyRef, String> {
    public static final CategoryNameMapperB INSTANCE = new CategoryNameMapperB();

    CategoryNameMapperB() {
        super(1);
    }

    @Override
    public final String invoke(PropertyRef it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
