/*
 * Singleton label function that returns a PropertyRef's name after rejecting a null argument;
 * SheetLazyColumnBuilder passes it to addItems for top-level sheet rows.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sheet.repository.PropertyRef;

final class CategoryNameMapper extends Lambda<String> implements Function1<PropertyRef, String> {
    public static final CategoryNameMapper INSTANCE = new CategoryNameMapper();

    CategoryNameMapper() {
        super(1);
    }

    @Override
    public final String invoke(PropertyRef it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
