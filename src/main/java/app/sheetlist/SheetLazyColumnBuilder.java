/*
 * Fills the lazy column in a fixed order: list header, an optional templates header, the sheet
 * items and their category sections, an optional built-ins section, an optional community
 * templates entry, and the footer. All content comes from the captured SheetListState. Rows and
 * sections are built by SheetListRenderer.addItems$default and addCategories, each given its own
 * label mapper.
 */
package app.sheetlist;

import categories.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.b0_2;
import t.c0_2;

import kotlin.Unit;

import templates.assets.TemplateAsset;

final class SheetLazyColumnBuilder extends Lambda implements Function1<c0_2, Unit> {
    final SheetListState $state;

    SheetLazyColumnBuilder(SheetListState state) {
        super(1);
        this.$state = state;
    }

    @Override
    public Unit invoke(c0_2 listScope) {
        build(listScope);
        return Unit.INSTANCE;
    }

    public final void build(c0_2 LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        SheetListRendererSingletons singletons = SheetListRendererSingletons.INSTANCE;
        b0_2.a(LazyColumn, null, null, singletons.getListHeader(), 3, null);
        // The templates header appears only on the templates screen, and only if the sheets will
        // add at least one row or section below it.
        if (this.$state.isTemplates() && (!this.$state.getSheets().getVisibleItems().isEmpty() || !this.$state.getSheets().getVisibleCategories().isEmpty())) {
            b0_2.a(LazyColumn, null, null, singletons.getTemplatesHeader(), 3, null);
        }
        // Sheet rows and sections are added on both screens. Mask 16 makes addItems$default ignore
        // the 0.0F argument and use b2.h_2.p(0) as the indent.
        SheetListRenderer.addItems$default(LazyColumn, this.$state.getSheets().getVisibleItems(), this.$state.getOnSheetClick(), this.$state.getOnSheetLongClick(), CategoryNameMapper.INSTANCE, 0.0F, 16, null);
        SheetListRenderer.addCategories(LazyColumn, this.$state.getSheets().getVisibleCategories(), this.$state.getToggleCategory(), this.$state.getOnSheetClick(), this.$state.getOnSheetLongClick(), CategoryNameMapperB.INSTANCE);
        Category<TemplateAsset> builtIns = this.$state.getBuiltIns();
        // Built-ins need both the templates screen and a non-null builtIns. They use the asset
        // click callbacks and toggleBuiltInsCategory instead of the sheet ones.
        if (this.$state.isTemplates() && builtIns != null) {
            b0_2.a(LazyColumn, null, null, singletons.getBuiltInsHeader(), 3, null);
            SheetListRenderer.addItems$default(LazyColumn, builtIns.getVisibleItems(), this.$state.getOnAssetClick(), this.$state.getOnAssetLongClick(), TemplateNameMapper.INSTANCE, 0.0F, 16, null);
            SheetListRenderer.addCategories(LazyColumn, builtIns.getVisibleCategories(), this.$state.getToggleBuiltInsCategory(), this.$state.getOnAssetClick(), this.$state.getOnAssetLongClick(), TemplateNameMapperB.INSTANCE);
        }
        Function0<Unit> goToCommunityTemplates = this.$state.getGoToCommunityTemplates();
        if (goToCommunityTemplates != null) {
            // This is the only entry here given a string, "community_templates", as its second
            // argument; all the others pass null.
            b0_2.a(LazyColumn, "community_templates", null, i0.c_2.c(1479879764, true, new CommunityTemplatesHeader(goToCommunityTemplates)), 2,
                    null);
        }
        b0_2.a(LazyColumn, null, null, singletons.getListFooter(), 3, null);
    }
}
