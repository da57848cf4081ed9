package app.sheetlist;

import categories.Category;

import fc.Function0;
import fc.Function1;

import gc.Lambda;

import app.coroutines2.Unit;

/**
 * Toggles a category by its path. onToggle receives the path string, not the Category.
 */
final class CategoryClickAction extends Lambda implements Function0<Unit> {
    final Category $category;
    final Function1 $onToggle;

    CategoryClickAction(Function1 onToggle, Category category) {
        super(0);
        this.$onToggle = onToggle;
        this.$category = category;
    }

    @Override
    public Unit z() {
        invoke();
        return Unit.a;
    }

    public final void invoke() {
        this.$onToggle.J(this.$category.getPath());
    }
}
