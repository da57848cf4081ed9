/*
 * Immutable snapshot of a template list screen. It holds the templates grouped by category and
 * those without one, the search query, whether a template may be chosen, an optional overlay
 * action, and the callbacks the screen calls for clicks, picks, search, category toggling and
 * template editing. Holders read the getters and invoke the returned functions; this class never
 * invokes any callback itself. equals, hashCode and toString span every field, so two states are
 * equal only when their data and every callback compare equal. The nested TemplateAction types
 * describe overlays, and RenameTemplate carries the data and callbacks of one rename.
 */
package app.category;

import app.elements.ElementTemplateShort;

import app.features.id.Id;

import categories.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ElementTemplatesListState {
    private final boolean canChooseTemplate;
    /**
     * Categories whose items are templates. Templates with no category are held apart in
     * templatesWithoutCategory.
     */
    private final List<Category<ElementTemplateShort>> categories;
    private final Function1<ElementTemplateShort, Unit> copyTemplate;
    private final Function1<ElementTemplateShort, Unit> deleteTemplate;
    /**
     * May be null. equals and hashCode both handle a null value, and RenameTemplate is the only
     * subclass defined here.
     */
    private final TemplateAction overlay;
    private final Function1<String, Unit> onCategoryPicked;
    private final Function1<ElementTemplateShort, Unit> onTemplateClick;
    private final Function1<ElementTemplateShort, Unit> onTemplatePicked;
    private final Function1<String, Unit> onSearchQueryChanged;
    /**
     * Receives the template together with a String. The constructor does not require it to be
     * non-null.
     */
    private final Function2<ElementTemplateShort, String, Unit> renameTemplate;
    private final Function0<Unit> createTemplate;
    private final Function0<Unit> chooseNoTemplate;
    private final Function0<Unit> activateSearch;
    private final Function0<Unit> closeSearch;
    /**
     * Receives a category as a String. Its no-argument counterparts collapseAll and expandAll may
     * be null.
     */
    private final Function1<String, Unit> toggleCategory;
    private final Function0<Unit> collapseAll;
    private final Function0<Unit> expandAll;
    /**
     * May be null. Since the state is immutable, onSearchQueryChanged cannot change this value; a
     * new query needs a new state object.
     */
    private final String searchQuery;
    private final List<ElementTemplateShort> templatesWithoutCategory;

    public ElementTemplatesListState(List<ElementTemplateShort> templatesWithoutCategory, List<Category<ElementTemplateShort>> categories,
            Function1<? super ElementTemplateShort, Unit> onTemplateClick, Function1<? super ElementTemplateShort, Unit> onTemplatePicked,
            Function1<? super String, Unit> onCategoryPicked, Function0<Unit> createTemplate, TemplateAction overlay,
            Function1<? super String, Unit> toggleCategory, Function0<Unit> collapseAll, Function0<Unit> expandAll,
            boolean canChooseTemplate, Function0<Unit> activateSearch, Function0<Unit> closeSearch, String searchQuery,
            Function1<? super String, Unit> onSearchQueryChanged, Function0<Unit> chooseNoTemplate,
            Function1<? super ElementTemplateShort, Unit> copyTemplate,
            Function2<? super ElementTemplateShort, ? super String, Unit> renameTemplate,
            Function1<? super ElementTemplateShort, Unit> deleteTemplate) {
        // Only these nine parameters are required non-null. The other nine object parameters may
        // be null: createTemplate, overlay, collapseAll, expandAll, searchQuery, chooseNoTemplate,
        // copyTemplate, renameTemplate and deleteTemplate. hashCode guards exactly those nine.
        Intrinsics.checkNotNullParameter(templatesWithoutCategory, "templatesWithoutCategory");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(onTemplateClick, "onTemplateClick");
        Intrinsics.checkNotNullParameter(onTemplatePicked, "onTemplatePicked");
        Intrinsics.checkNotNullParameter(onCategoryPicked, "onCategoryPicked");
        Intrinsics.checkNotNullParameter(toggleCategory, "toggleCategory");
        Intrinsics.checkNotNullParameter(activateSearch, "activateSearch");
        Intrinsics.checkNotNullParameter(closeSearch, "closeSearch");
        Intrinsics.checkNotNullParameter(onSearchQueryChanged, "onSearchQueryChanged");
        // Both lists are stored by reference, not copied, so the snapshot stays unchanged only as
        // long as the caller doesn't change those lists.
        this.templatesWithoutCategory = templatesWithoutCategory;
        this.categories = categories;
        // These casts narrow the wildcard parameter types to the exact field types so the getters
        // can return them. They are unchecked and do nothing at runtime.
        this.onTemplateClick = (Function1<ElementTemplateShort, Unit>) onTemplateClick;
        this.onTemplatePicked = (Function1<ElementTemplateShort, Unit>) onTemplatePicked;
        this.onCategoryPicked = (Function1<String, Unit>) onCategoryPicked;
        this.createTemplate = createTemplate;
        this.overlay = overlay;
        this.toggleCategory = (Function1<String, Unit>) toggleCategory;
        this.collapseAll = collapseAll;
        this.expandAll = expandAll;
        this.canChooseTemplate = canChooseTemplate;
        this.activateSearch = activateSearch;
        this.closeSearch = closeSearch;
        this.searchQuery = searchQuery;
        this.onSearchQueryChanged = (Function1<String, Unit>) onSearchQueryChanged;
        this.chooseNoTemplate = chooseNoTemplate;
        this.copyTemplate = (Function1<ElementTemplateShort, Unit>) copyTemplate;
        this.renameTemplate = (Function2<ElementTemplateShort, String, Unit>) renameTemplate;
        this.deleteTemplate = (Function1<ElementTemplateShort, Unit>) deleteTemplate;
    }

    public final Function0<Unit> getActivateSearch() {
        return this.activateSearch;
    }

    public final boolean getCanChooseTemplate() {
        return this.canChooseTemplate;
    }

    public final List<Category<ElementTemplateShort>> getCategories() {
        return this.categories;
    }

    /**
     * May return null, as may the getters for createTemplate, overlay, collapseAll, expandAll,
     * searchQuery, copyTemplate, renameTemplate and deleteTemplate. Callers must check before
     * invoking.
     */
    public final Function0<Unit> getChooseNoTemplate() {
        return this.chooseNoTemplate;
    }

    public final Function0<Unit> getCloseSearch() {
        return this.closeSearch;
    }

    public final Function0<Unit> getCollapseAll() {
        return this.collapseAll;
    }

    public final Function0<Unit> getCreateTemplate() {
        return this.createTemplate;
    }

    public final Function1<ElementTemplateShort, Unit> getCopyTemplate() {
        return this.copyTemplate;
    }

    public final Function1<ElementTemplateShort, Unit> getDeleteTemplate() {
        return this.deleteTemplate;
    }

    public final Function0<Unit> getExpandAll() {
        return this.expandAll;
    }

    public final Function1<String, Unit> getOnCategoryPicked() {
        return this.onCategoryPicked;
    }

    public final Function1<String, Unit> getOnSearchQueryChanged() {
        return this.onSearchQueryChanged;
    }

    public final Function1<ElementTemplateShort, Unit> getOnTemplateClick() {
        return this.onTemplateClick;
    }

    public final Function1<ElementTemplateShort, Unit> getOnTemplatePicked() {
        return this.onTemplatePicked;
    }

    public final TemplateAction getOverlay() {
        return this.overlay;
    }

    public final Function2<ElementTemplateShort, String, Unit> getRenameTemplate() {
        return this.renameTemplate;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final List<ElementTemplateShort> getTemplatesWithoutCategory() {
        return this.templatesWithoutCategory;
    }

    public final Function1<String, Unit> getToggleCategory() {
        return this.toggleCategory;
    }

    @Override
    public boolean equals(Object object) {
        // Compares the fields in constructor order and returns false at the first mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof ElementTemplatesListState)) {
            return false;
        }
        ElementTemplatesListState other = (ElementTemplatesListState) object;
        if (!Intrinsics.areEqual(this.templatesWithoutCategory, other.templatesWithoutCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        // Callbacks are compared with their own equals. Unless a function object overrides it,
        // that is reference identity. A state rebuilt with fresh lambda instances is therefore
        // unequal to an earlier one even when all the data match.
        if (!Intrinsics.areEqual(this.onTemplateClick, other.onTemplateClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTemplatePicked, other.onTemplatePicked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCategoryPicked, other.onCategoryPicked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createTemplate, other.createTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlay, other.overlay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toggleCategory, other.toggleCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collapseAll, other.collapseAll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expandAll, other.expandAll)) {
            return false;
        }
        // The only primitive field, so it is compared directly rather than through areEqual.
        if (this.canChooseTemplate != other.canChooseTemplate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activateSearch, other.activateSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closeSearch, other.closeSearch)) {
            return false;
        }
        // Intrinsics.areEqual treats two null queries as equal and a null query as different from
        // any non-null one.
        if (!Intrinsics.areEqual(this.searchQuery, other.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSearchQueryChanged, other.onSearchQueryChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chooseNoTemplate, other.chooseNoTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyTemplate, other.copyTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.renameTemplate, other.renameTemplate)) {
            return false;
        }
        return Intrinsics.areEqual(this.deleteTemplate, other.deleteTemplate);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals. A field added to one must be added
        // to the other, or equal states could hash differently.
        int result = this.templatesWithoutCategory.hashCode();
        result = result * 31 + this.categories.hashCode();
        result = result * 31 + this.onTemplateClick.hashCode();
        result = result * 31 + this.onTemplatePicked.hashCode();
        result = result * 31 + this.onCategoryPicked.hashCode();
        // Nullable fields add 0 when null. The required ones are hashed directly, which relies on
        // the constructor's null checks.
        result = result * 31 + (this.createTemplate == null ? 0 : this.createTemplate.hashCode());
        result = result * 31 + (this.overlay == null ? 0 : this.overlay.hashCode());
        result = result * 31 + this.toggleCategory.hashCode();
        result = result * 31 + (this.collapseAll == null ? 0 : this.collapseAll.hashCode());
        result = result * 31 + (this.expandAll == null ? 0 : this.expandAll.hashCode());
        // canChooseTemplate adds 1 when true, 0 when false.
        result = result * 31 + (this.canChooseTemplate ? 1 : 0);
        result = result * 31 + this.activateSearch.hashCode();
        result = result * 31 + this.closeSearch.hashCode();
        result = result * 31 + (this.searchQuery == null ? 0 : this.searchQuery.hashCode());
        result = result * 31 + this.onSearchQueryChanged.hashCode();
        result = result * 31 + (this.chooseNoTemplate == null ? 0 : this.chooseNoTemplate.hashCode());
        result = result * 31 + (this.copyTemplate == null ? 0 : this.copyTemplate.hashCode());
        result = result * 31 + (this.renameTemplate == null ? 0 : this.renameTemplate.hashCode());
        return result * 31 + (this.deleteTemplate == null ? 0 : this.deleteTemplate.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field, including each callback through its own toString and a null for any
        // absent optional field.
        return "ElementTemplatesListState(templatesWithoutCategory=" + this.templatesWithoutCategory + ", categories=" + this.categories
                + ", onTemplateClick=" + this.onTemplateClick + ", onTemplatePicked=" + this.onTemplatePicked
                + ", onCategoryPicked=" + this.onCategoryPicked + ", createTemplate=" + this.createTemplate
                + ", overlay=" + this.overlay + ", toggleCategory=" + this.toggleCategory + ", collapseAll=" + this.collapseAll
                + ", expandAll=" + this.expandAll + ", canChooseTemplate=" + this.canChooseTemplate
                + ", activateSearch=" + this.activateSearch + ", closeSearch=" + this.closeSearch
                + ", searchQuery=" + this.searchQuery + ", onSearchQueryChanged=" + this.onSearchQueryChanged
                + ", chooseNoTemplate=" + this.chooseNoTemplate + ", copyTemplate=" + this.copyTemplate
                + ", renameTemplate=" + this.renameTemplate + ", deleteTemplate=" + this.deleteTemplate + ")";
    }

    /**
     * Root type for overlay actions. It declares no members, so code that receives one must test
     * for the concrete subclass to read anything from it.
     */
    public abstract static class TemplateAction {

        /**
         * A rename overlay. It holds the name before editing, the current input text, the target
         * template's Id, and the update, complete and dismiss callbacks.
         */
        public static final class RenameTemplate extends TemplateAction {
            private Function0<Unit> dismiss;
            private Function2<Id, String, Unit> update;
            private Function2<Id, String, Unit> complete;
            private Id id;
            private String input;
            private String oldName;

            /**
             * All six arguments must be non-null; the check for the fourth reports the name
             * "update". These checks let hashCode and toString use every field without null
             * guards.
             */
            public RenameTemplate(String oldName, String input, Id id, Function2<? super Id, ? super String, Unit> function2, Function2<? super Id, ? super String, Unit> complete, Function0<Unit> dismiss) {
                Intrinsics.checkNotNullParameter(oldName, "oldName");
                Intrinsics.checkNotNullParameter(input, "input");
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(function2, "update");
                Intrinsics.checkNotNullParameter(complete, "complete");
                Intrinsics.checkNotNullParameter(dismiss, "dismiss");
                this.oldName = oldName;
                this.input = input;
                this.id = id;
                // Both Id-and-String callbacks are narrowed from their wildcard types by unchecked
                // casts.
                this.update = (Function2<Id, String, Unit>) function2;
                this.complete = (Function2<Id, String, Unit>) complete;
                this.dismiss = dismiss;
            }

            public final String getOldName() {
                return this.oldName;
            }

            public final String getInput() {
                return this.input;
            }

            /**
             * Unlike the other getters this one is not final. equals, hashCode and toString read
             * dismiss through it, and because RenameTemplate is final it always returns the field.
             */
            public Function0<Unit> getDismiss() {
                return this.dismiss;
            }

            public final Function2<Id, String, Unit> getUpdate() {
                return this.update;
            }

            public final Function2<Id, String, Unit> getComplete() {
                return this.complete;
            }

            public final Id getId() {
                return this.id;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                // Any other TemplateAction subclass, or null, is unequal.
                if (!(object instanceof RenameTemplate)) {
                    return false;
                }
                TemplateAction.RenameTemplate template = (TemplateAction.RenameTemplate) object;
                if (!Intrinsics.areEqual(this.oldName, template.oldName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.input, template.input)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.id, template.id)) {
                    return false;
                }
                // Callbacks compare by their own equals, so two overlays with the same text but
                // different lambda instances are unequal.
                if (!Intrinsics.areEqual(this.update, template.update)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.complete, template.complete)) {
                    return false;
                }
                return Intrinsics.areEqual(getDismiss(), template.getDismiss());
            }

            @Override
            public int hashCode() {
                // A 31-multiplier chain over the same six fields in the same order as equals, with
                // no null guards because the constructor rejects nulls.
                return ((((this.oldName.hashCode() * 31 + this.input.hashCode()) * 31 + this.id.hashCode()) * 31 + this.update.hashCode()) * 31 + this.complete.hashCode()) * 31 + getDismiss().hashCode();
            }

            @Override
            public String toString() {
                return "RenameTemplate(oldName=" + this.oldName + ", input=" + this.input + ", id=" + this.id + ", update=" + this.update + ", complete=" + this.complete + ", dismiss=" + getDismiss() + ')';
            }
        }
    }
}
