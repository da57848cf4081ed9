/*
 * Bundles everything the sheet list screen shows and reacts to into one value: a category of
 * PropertyRef sheets, an optional category of TemplateAsset built-ins, an isTemplates flag, and
 * fourteen callbacks for clicks, long clicks, category toggles, expanding, collapsing and
 * navigation. All seventeen fields are final, are set once in the constructor and each has a
 * getter. The class never calls the callbacks itself; it only stores and returns them. equals,
 * hashCode and toString all cover the same seventeen fields in the same order.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import templates.assets.TemplateAsset;

import kotlin.Unit;

import categories.Category;

import sheet.repository.PropertyRef;

public final class SheetListState {
    /**
     * Never null: the constructor checks it and hashCode calls its hashCode directly.
     */
    private final Category<PropertyRef> sheets;
    /**
     * May be null; hashCode counts a null here as 0, and equals treats two nulls as equal.
     */
    private final Category<TemplateAsset> builtIns;
    private final Function0<Unit> onCreateSheetClick;
    private final Function1<PropertyRef, Unit> onSheetClick;
    private final Function1<PropertyRef, Unit> onSheetLongClick;
    private final Function1<TemplateAsset, Unit> onAssetClick;
    private final Function1<TemplateAsset, Unit> onAssetLongClick;
    private final Function0<Unit> onSettingsClick;
    private final Function0<Unit> onCreateFromFileClick;
    private final Function1<String, Unit> toggleCategory;
    private final Function1<String, Unit> toggleBuiltInsCategory;
    private final Function0<Unit> createWithoutTemplate;
    private final Function0<Unit> collapseAll;
    private final Function0<Unit> expandAll;
    /**
     * The only primitive field. It adds 1 or 0 to the hash and is compared with != rather than
     * Intrinsics.areEqual.
     */
    private final boolean isTemplates;
    private final Function0<Unit> navigateBack;
    private final Function0<Unit> goToCommunityTemplates;

    /**
     * The six values passed to Intrinsics.checkNotNullParameter here are the ones hashCode dereferences without a null
     * guard. builtIns and the remaining callbacks are treated as nullable in hashCode and equals.
     */
    public SheetListState(Category<PropertyRef> sheets, Category<TemplateAsset> builtIns, Function0<Unit> onCreateSheetClick, Function1<? super PropertyRef, Unit> onSheetClick, Function1<? super PropertyRef, Unit> onSheetLongClick, Function1<? super TemplateAsset, Unit> onAssetClick, Function1<? super TemplateAsset, Unit> onAssetLongClick, Function0<Unit> onSettingsClick, Function0<Unit> onCreateFromFileClick, Function1<? super String, Unit> toggleCategory, Function1<? super String, Unit> toggleBuiltInsCategory, Function0<Unit> createWithoutTemplate, Function0<Unit> collapseAll, Function0<Unit> expandAll, boolean isTemplates, Function0<Unit> navigateBack, Function0<Unit> goToCommunityTemplates) {
        Intrinsics.checkNotNullParameter(sheets, "sheets");
        Intrinsics.checkNotNullParameter(onSheetClick, "onSheetClick");
        Intrinsics.checkNotNullParameter(onAssetClick, "onAssetClick");
        Intrinsics.checkNotNullParameter(onCreateFromFileClick, "onCreateFromFileClick");
        Intrinsics.checkNotNullParameter(toggleCategory, "toggleCategory");
        Intrinsics.checkNotNullParameter(toggleBuiltInsCategory, "toggleBuiltInsCategory");
        this.sheets = sheets;
        this.builtIns = builtIns;
        this.onCreateSheetClick = onCreateSheetClick;
        // These casts only narrow the declared type from ? super PropertyRef to PropertyRef.
        // Because of erasure nothing is checked at run time, and the stored reference is the one
        // passed in.
        this.onSheetClick = (Function1<PropertyRef, Unit>) onSheetClick;
        this.onSheetLongClick = (Function1<PropertyRef, Unit>) onSheetLongClick;
        this.onAssetClick = (Function1<TemplateAsset, Unit>) onAssetClick;
        this.onAssetLongClick = (Function1<TemplateAsset, Unit>) onAssetLongClick;
        this.onSettingsClick = onSettingsClick;
        this.onCreateFromFileClick = onCreateFromFileClick;
        this.toggleCategory = (Function1<String, Unit>) toggleCategory;
        this.toggleBuiltInsCategory = (Function1<String, Unit>) toggleBuiltInsCategory;
        this.createWithoutTemplate = createWithoutTemplate;
        this.collapseAll = collapseAll;
        this.expandAll = expandAll;
        this.isTemplates = isTemplates;
        this.navigateBack = navigateBack;
        this.goToCommunityTemplates = goToCommunityTemplates;
    }

    public final Category<PropertyRef> getSheets() {
        return this.sheets;
    }

    public final Category<TemplateAsset> getBuiltIns() {
        // Callers must allow for null here, unlike with getSheets.
        return this.builtIns;
    }

    public final Function1<PropertyRef, Unit> getOnSheetClick() {
        return this.onSheetClick;
    }

    public final Function1<PropertyRef, Unit> getOnSheetLongClick() {
        return this.onSheetLongClick;
    }

    public final Function1<TemplateAsset, Unit> getOnAssetClick() {
        return this.onAssetClick;
    }

    public final Function1<TemplateAsset, Unit> getOnAssetLongClick() {
        return this.onAssetLongClick;
    }

    public final Function0<Unit> getOnSettingsClick() {
        return this.onSettingsClick;
    }

    public final Function0<Unit> getOnCreateFromFileClick() {
        return this.onCreateFromFileClick;
    }

    public final Function1<String, Unit> getToggleCategory() {
        return this.toggleCategory;
    }

    public final Function1<String, Unit> getToggleBuiltInsCategory() {
        return this.toggleBuiltInsCategory;
    }

    public final Function0<Unit> getCreateWithoutTemplate() {
        return this.createWithoutTemplate;
    }

    public final Function0<Unit> getCollapseAll() {
        return this.collapseAll;
    }

    public final Function0<Unit> getExpandAll() {
        return this.expandAll;
    }

    public final boolean isTemplates() {
        return this.isTemplates;
    }

    public final Function0<Unit> getNavigateBack() {
        return this.navigateBack;
    }

    public final Function0<Unit> getGoToCommunityTemplates() {
        return this.goToCommunityTemplates;
    }

    /**
     * May return null, since the constructor does not check onCreateSheetClick.
     */
    public final Function0<Unit> getOnCreateSheetClick() {
        return this.onCreateSheetClick;
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, so a callback shows whatever its
        // function object's toString returns, and a null field prints as null.
        return "SheetListState(sheets=" + this.sheets + ", builtIns=" + this.builtIns + ", onCreateSheetClick=" + this.onCreateSheetClick + ", onSheetClick=" + this.onSheetClick + ", onSheetLongClick=" + this.onSheetLongClick + ", onAssetClick=" + this.onAssetClick + ", onAssetLongClick=" + this.onAssetLongClick + ", onSettingsClick=" + this.onSettingsClick + ", onCreateFromFileClick=" + this.onCreateFromFileClick + ", toggleCategory=" + this.toggleCategory + ", toggleBuiltInsCategory=" + this.toggleBuiltInsCategory + ", createWithoutTemplate=" + this.createWithoutTemplate + ", collapseAll=" + this.collapseAll + ", expandAll=" + this.expandAll + ", isTemplates=" + this.isTemplates + ", navigateBack=" + this.navigateBack + ", goToCommunityTemplates=" + this.goToCommunityTemplates + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field with base 31: add the field's hash (0 for a null), then multiply by 31,
        // with int overflow wrapping silently. For example, a result of 10 before the isTemplates
        // step, with isTemplates true, becomes (10 + 1) * 31 = 341.
        int result = this.sheets.hashCode() * 31;
        Category<TemplateAsset> category = this.builtIns;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.onCreateSheetClick;
        // Only sheets, onSheetClick, onAssetClick, onCreateFromFileClick, toggleCategory and
        // toggleBuiltInsCategory are used without a null guard, the same six the constructor
        // checks.
        result = ((result + (function0 != null ? function0.hashCode() : 0)) * 31 + this.onSheetClick.hashCode()) * 31;
        Function1<PropertyRef, Unit> function1 = this.onSheetLongClick;
        result = ((result + (function1 != null ? function1.hashCode() : 0)) * 31 + this.onAssetClick.hashCode()) * 31;
        Function1<TemplateAsset, Unit> assetFunction = this.onAssetLongClick;
        result = (result + (assetFunction != null ? assetFunction.hashCode() : 0)) * 31;
        // function0 is reassigned before each nullable Function0 field is folded in, so each fold
        // reads the field assigned just above it.
        function0 = this.onSettingsClick;
        result = ((((result + (function0 != null ? function0.hashCode() : 0)) * 31 + this.onCreateFromFileClick.hashCode()) * 31 + this.toggleCategory.hashCode()) * 31 + this.toggleBuiltInsCategory.hashCode()) * 31;
        function0 = this.createWithoutTemplate;
        result = (result + (function0 != null ? function0.hashCode() : 0)) * 31;
        function0 = this.collapseAll;
        result = (result + (function0 != null ? function0.hashCode() : 0)) * 31;
        function0 = this.expandAll;
        result = (result + (function0 != null ? function0.hashCode() : 0)) * 31;
        result = (result + (this.isTemplates ? 1 : 0)) * 31;
        function0 = this.navigateBack;
        result = (result + (function0 != null ? function0.hashCode() : 0)) * 31;
        function0 = this.goToCommunityTemplates;
        // The last field is added without a final multiply by 31.
        return result + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. instanceof is false for null, so equals(null)
        // returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SheetListState)) {
            return false;
        }
        SheetListState sheetListState = (SheetListState) other;
        // Fields are compared with Intrinsics.areEqual in the same order as hashCode, so a change to the
        // field list must update both methods together.
        if (!Intrinsics.areEqual(this.sheets, sheetListState.sheets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.builtIns, sheetListState.builtIns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCreateSheetClick, sheetListState.onCreateSheetClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSheetClick, sheetListState.onSheetClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSheetLongClick, sheetListState.onSheetLongClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAssetClick, sheetListState.onAssetClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAssetLongClick, sheetListState.onAssetLongClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSettingsClick, sheetListState.onSettingsClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCreateFromFileClick, sheetListState.onCreateFromFileClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toggleCategory, sheetListState.toggleCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toggleBuiltInsCategory, sheetListState.toggleBuiltInsCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createWithoutTemplate, sheetListState.createWithoutTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collapseAll, sheetListState.collapseAll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expandAll, sheetListState.expandAll)) {
            return false;
        }
        if (this.isTemplates != sheetListState.isTemplates) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. So two states holding separately created callbacks can differ even when sheets
        // and builtIns are equal.
        return Intrinsics.areEqual(this.navigateBack, sheetListState.navigateBack) && Intrinsics.areEqual(this.goToCommunityTemplates, sheetListState.goToCommunityTemplates);
    }
}
