/*
 * Holds the immutable state for a settings screen: a nullable nested SheetSettingsState with one
 * sheet's title, page list and page actions, a nullable dark-theme flag, and callbacks for
 * screen-level actions. Both classes only store the values passed to their constructors and return
 * them through getters; nothing here invokes a callback. Each constructor rejects null for its
 * non-nullable parameters up front, so code reading an instance can call those callbacks without
 * null checks. equals, hashCode and toString cover every field in declaration order, giving both
 * classes value semantics.
 */
package app.charactersheet.sheetsettings;

import app.features.id.Id;
import app.pages.PageShort;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsState {
    /**
     * May be null: the constructor does not check it, and equals and hashCode both accept null
     * here.
     */
    private final SheetSettingsState sheetSettingsState;
    private final Function0<Unit> onCommunityClick;
    private final Function0<Unit> onDonateClick;
    private final Function0<Unit> onChangelogClick;
    private final Function0<Unit> closeScreen;
    /**
     * Boxed, so it has three states: true, false or null; null hashes to 0 and is not equal to
     * false.
     */
    private final Boolean isDarkTheme;
    private final Function1<Boolean, Unit> changeDarkTheme;
    /**
     * Unlike the other callbacks this one is not checked in the constructor and hashCode guards it
     * against null, so it may be absent and must be checked before invoking.
     */
    private final Function0<Unit> onEditSheetTemplatesClick;

    /**
     * Each check throws with the parameter's name before any field is assigned;
     * sheetSettingsState, isDarkTheme and onEditSheetTemplatesClick are stored unchecked.
     */
    public SettingsState(SheetSettingsState sheetSettingsState, Function0<Unit> onCommunityClick, Function0<Unit> onDonateClick, Function0<Unit> onChangelogClick, Function0<Unit> closeScreen, Boolean isDarkTheme, Function1<? super Boolean, Unit> changeDarkTheme, Function0<Unit> onEditSheetTemplatesClick) {
        Intrinsics.checkNotNullParameter(onCommunityClick, "onCommunityClick");
        Intrinsics.checkNotNullParameter(onDonateClick, "onDonateClick");
        Intrinsics.checkNotNullParameter(onChangelogClick, "onChangelogClick");
        Intrinsics.checkNotNullParameter(closeScreen, "closeScreen");
        Intrinsics.checkNotNullParameter(changeDarkTheme, "changeDarkTheme");
        this.sheetSettingsState = sheetSettingsState;
        this.onCommunityClick = onCommunityClick;
        this.onDonateClick = onDonateClick;
        this.onChangelogClick = onChangelogClick;
        this.closeScreen = closeScreen;
        this.isDarkTheme = isDarkTheme;
        // The cast only drops the wildcard: a function accepting any supertype of Boolean also
        // accepts a Boolean.
        this.changeDarkTheme = (Function1<Boolean, Unit>) changeDarkTheme;
        this.onEditSheetTemplatesClick = onEditSheetTemplatesClick;
    }

    public final Function1<Boolean, Unit> getChangeDarkTheme() {
        return this.changeDarkTheme;
    }

    public final Function0<Unit> getCloseScreen() {
        return this.closeScreen;
    }

    public final Function0<Unit> getOnChangelogClick() {
        return this.onChangelogClick;
    }

    public final Function0<Unit> getOnCommunityClick() {
        return this.onCommunityClick;
    }

    public final Function0<Unit> getOnDonateClick() {
        return this.onDonateClick;
    }

    /**
     * Intrinsics.areEqual accepts null on either side. Callbacks are compared with their own
     * equals, which for a lambda that does not override it means reference identity, so two states
     * built with fresh lambdas differ even when every other field matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsState)) {
            return false;
        }
        SettingsState settingsState = (SettingsState) other;
        // Delegates to SheetSettingsState.equals, which in turn compares its pages list element by
        // element.
        if (!Intrinsics.areEqual(this.sheetSettingsState, settingsState.sheetSettingsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCommunityClick, settingsState.onCommunityClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDonateClick, settingsState.onDonateClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onChangelogClick, settingsState.onChangelogClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closeScreen, settingsState.closeScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDarkTheme, settingsState.isDarkTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeDarkTheme, settingsState.changeDarkTheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onEditSheetTemplatesClick, settingsState.onEditSheetTemplatesClick)) {
            return false;
        }
        return true;
    }

    public final Function0<Unit> getOnEditSheetTemplatesClick() {
        return this.onEditSheetTemplatesClick;
    }

    public final SheetSettingsState getSheetSettingsState() {
        return this.sheetSettingsState;
    }

    public final Boolean getIsDarkTheme() {
        return this.isDarkTheme;
    }

    @Override
    public int hashCode() {
        // Starts the usual 31-multiplier fold with the nullable sheetSettingsState, which
        // contributes 0 when null.
        SheetSettingsState sheetItem = this.sheetSettingsState;
        // Each step computes h = h * 31 + next field's hash in equals order; for example, with a
        // null sheetSettingsState the first step gives 0 * 31 + onCommunityClick's hash. Int
        // overflow wraps silently.
        int hashCode = (((((((((((sheetItem == null ? 0 : sheetItem.hashCode()) * 31) + this.onCommunityClick.hashCode()) * 31) + this.onDonateClick.hashCode()) * 31) + this.onChangelogClick.hashCode()) * 31) + this.closeScreen.hashCode()) * 31) + (this.isDarkTheme == null ? 0 : this.isDarkTheme.hashCode())) * 31;
        // The trailing * 31 of the previous line is completed here with changeDarkTheme, then the
        // nullable onEditSheetTemplatesClick is added last without a further multiply.
        return ((hashCode + this.changeDarkTheme.hashCode()) * 31) + (this.onEditSheetTemplatesClick == null ? 0 : this.onEditSheetTemplatesClick.hashCode());
    }

    @Override
    public String toString() {
        // Callbacks print through their own toString, so the output names function objects rather
        // than what they do; null fields print as null.
        return "SettingsState(sheetSettingsState=" + this.sheetSettingsState + ", onCommunityClick=" + this.onCommunityClick + ", onDonateClick=" + this.onDonateClick + ", onChangelogClick=" + this.onChangelogClick + ", closeScreen=" + this.closeScreen + ", isDarkTheme=" + this.isDarkTheme + ", changeDarkTheme=" + this.changeDarkTheme + ", onEditSheetTemplatesClick=" + this.onEditSheetTemplatesClick + ")";
    }

    /**
     * Settings for one sheet: the title, the page list and the page actions. onPrinoRelClick,
     * category and saveAsTemplate may be null. The rest are checked in the constructor.
     */
    public static final class SheetSettingsState {
        private final String title;
        private final Function0<Unit> onPrinoRelClick;
        private final Function0<Unit> goToProperties;
        private final Function0<Unit> goToElementTemplates;
        /**
         * Stored as passed in, so equals and hashCode reflect the list's contents at the moment
         * they are called; mutating the list afterwards changes this object's hash.
         */
        private final List<PageShort> pages;
        private final Function2<Id, Integer, Unit> reorder;
        private final Function1<PageShort, Unit> renamePage;
        private final Function1<PageShort, Unit> deletePage;
        private final Function0<Unit> createPage;
        private final Function1<PageShort, Unit> editPage;
        private final Function1<PageShort, Unit> chooseIcon;
        private final String category;
        private final Function0<Unit> onChangeCategoryClick;
        private final Function0<Unit> saveToFile;
        private final Function0<Unit> saveAsTemplate;

        /**
         * Each check runs before any field is assigned, so a null required argument fails
         * construction without leaving a partly built object.
         */
        public SheetSettingsState(String title, Function0<Unit> onPrinoRelClick, Function0<Unit> goToProperties, Function0<Unit> goToElementTemplates, List<PageShort> pages, Function2<? super Id, ? super Integer, Unit> reorder, Function1<? super PageShort, Unit> renamePage, Function1<? super PageShort, Unit> deletePage, Function0<Unit> createPage, Function1<? super PageShort, Unit> editPage, Function1<? super PageShort, Unit> chooseIcon, String category, Function0<Unit> onChangeCategoryClick, Function0<Unit> saveToFile, Function0<Unit> saveAsTemplate) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(goToProperties, "goToProperties");
            Intrinsics.checkNotNullParameter(goToElementTemplates, "goToElementTemplates");
            Intrinsics.checkNotNullParameter(pages, "pages");
            Intrinsics.checkNotNullParameter(reorder, "reorder");
            Intrinsics.checkNotNullParameter(renamePage, "renamePage");
            Intrinsics.checkNotNullParameter(deletePage, "deletePage");
            Intrinsics.checkNotNullParameter(createPage, "createPage");
            Intrinsics.checkNotNullParameter(editPage, "editPage");
            Intrinsics.checkNotNullParameter(chooseIcon, "chooseIcon");
            Intrinsics.checkNotNullParameter(onChangeCategoryClick, "onChangeCategoryClick");
            Intrinsics.checkNotNullParameter(saveToFile, "saveToFile");
            this.title = title;
            this.onPrinoRelClick = onPrinoRelClick;
            this.goToProperties = goToProperties;
            this.goToElementTemplates = goToElementTemplates;
            this.pages = pages;
            // Like the other function casts below, this only drops wildcards; each stored function
            // still accepts the declared argument types.
            this.reorder = (Function2<Id, Integer, Unit>) reorder;
            this.renamePage = (Function1<PageShort, Unit>) renamePage;
            this.deletePage = (Function1<PageShort, Unit>) deletePage;
            this.createPage = createPage;
            this.editPage = (Function1<PageShort, Unit>) editPage;
            this.chooseIcon = (Function1<PageShort, Unit>) chooseIcon;
            this.category = category;
            this.onChangeCategoryClick = onChangeCategoryClick;
            this.saveToFile = saveToFile;
            this.saveAsTemplate = saveAsTemplate;
        }

        public final String getCategory() {
            return this.category;
        }

        public final Function1<PageShort, Unit> getChooseIcon() {
            return this.chooseIcon;
        }

        public final Function0<Unit> getCreatePage() {
            return this.createPage;
        }

        public final Function1<PageShort, Unit> getDeletePage() {
            return this.deletePage;
        }

        public final Function1<PageShort, Unit> getEditPage() {
            return this.editPage;
        }

        /**
         * Same shape as the outer equals: early exit on the first differing field, callbacks
         * compared by their own equals, pages compared as lists.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SheetSettingsState)) {
                return false;
            }
            SheetSettingsState state = (SheetSettingsState) other;
            if (!Intrinsics.areEqual(this.title, state.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onPrinoRelClick, state.onPrinoRelClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goToProperties, state.goToProperties)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.goToElementTemplates, state.goToElementTemplates)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pages, state.pages)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reorder, state.reorder)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.renamePage, state.renamePage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deletePage, state.deletePage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createPage, state.createPage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.editPage, state.editPage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chooseIcon, state.chooseIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.category, state.category)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onChangeCategoryClick, state.onChangeCategoryClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.saveToFile, state.saveToFile)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.saveAsTemplate, state.saveAsTemplate)) {
                return false;
            }
            return true;
        }

        public final Function0<Unit> getGoToElementTemplates() {
            return this.goToElementTemplates;
        }

        public final Function0<Unit> getGoToProperties() {
            return this.goToProperties;
        }

        public final Function0<Unit> getOnChangeCategoryClick() {
            return this.onChangeCategoryClick;
        }

        /**
         * Mirrors equals field by field. The nullable onPrinoRelClick, category and
         * saveAsTemplate hash to 0 when absent, and every other field is dereferenced directly.
         */
        @Override
        public int hashCode() {
            // title is non-null by the constructor check, so it is hashed directly; a title
            // hashing to 5 gives 155 here.
            int hashCode = this.title.hashCode() * 31;
            Function0<Unit> prinoRel = this.onPrinoRelClick;
            // Continuing the example, a null onPrinoRelClick adds 0, giving (155 + 0) * 31 +
            // goToProperties' hash = 4805 plus that hash, and the fold goes on through chooseIcon.
            int hashCode2 = ((((((((((hashCode + (prinoRel == null ? 0 : prinoRel.hashCode())) * 31 + this.goToProperties.hashCode()) * 31 + this.goToElementTemplates.hashCode()) * 31
                    + this.pages.hashCode()) * 31 + this.reorder.hashCode()) * 31 + this.renamePage.hashCode()) * 31 + this.deletePage.hashCode()) * 31
                    + this.createPage.hashCode()) * 31 + this.editPage.hashCode()) * 31 + this.chooseIcon.hashCode()) * 31;
            String categoryValue = this.category;
            // category adds 0 when null; onChangeCategoryClick and saveToFile are required, so
            // they are hashed directly.
            int hashCode3 = (((hashCode2 + (categoryValue == null ? 0 : categoryValue.hashCode())) * 31 + this.onChangeCategoryClick.hashCode()) * 31 + this.saveToFile.hashCode()) * 31;
            Function0<Unit> template = this.saveAsTemplate;
            // The last field is added without a trailing multiply, matching the outer class's
            // fold.
            return hashCode3 + (template != null ? template.hashCode() : 0);
        }

        public final Function0<Unit> getOnPrinoRelClick() {
            return this.onPrinoRelClick;
        }

        public final List<PageShort> getPages() {
            return this.pages;
        }

        public final Function1<PageShort, Unit> getRenamePage() {
            return this.renamePage;
        }

        public final Function2<Id, Integer, Unit> getReorder() {
            return this.reorder;
        }

        public final Function0<Unit> getSaveAsTemplate() {
            return this.saveAsTemplate;
        }

        public final Function0<Unit> getSaveToFile() {
            return this.saveToFile;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public String toString() {
            // Every field appears in declaration order; callbacks print through their own
            // toString, and null fields print as null.
            return "SheetSettingsState(title=" + this.title + ", onPrinoRelClick=" + this.onPrinoRelClick + ", goToProperties=" + this.goToProperties
                    + ", goToElementTemplates=" + this.goToElementTemplates + ", pages=" + this.pages + ", reorder=" + this.reorder + ", renamePage=" + this.renamePage
                    + ", deletePage=" + this.deletePage + ", createPage=" + this.createPage + ", editPage=" + this.editPage + ", chooseIcon=" + this.chooseIcon
                    + ", category=" + this.category + ", onChangeCategoryClick=" + this.onChangeCategoryClick + ", saveToFile=" + this.saveToFile + ", saveAsTemplate=" + this.saveAsTemplate
                    + ")";
        }
    }
}
