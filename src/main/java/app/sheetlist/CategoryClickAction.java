/*
 * Zero-argument callback that passes its category's path to onToggle; addSections builds one for
 * each category header row, using the onToggle it was given.
 */
package app.sheetlist;

import categories.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CategoryClickAction extends Lambda implements Function0<Unit> {
    final Category $category;
    final Function1 $onToggle;

    CategoryClickAction(Function1 onToggle, Category category) {
        super(0);
        this.$onToggle = onToggle;
        this.$category = category;
    }

    @Override
    public Unit invoke() {
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        this.$onToggle.invoke(this.$category.getPath());
    }
}
