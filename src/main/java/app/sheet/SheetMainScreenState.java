/*
 * Holds everything the sheet's main screen reads in final fields: the title, the current page and
 * the full page list, the app bar elements, and the last backup date with an error flag. It also
 * holds the callbacks for going back, settings, page selection, the more item, edit mode and app
 * bar clicks. The constructor rejects null for each reference argument except currentPage and
 * lastBackup. equals, hashCode and toString all cover the twelve fields in the same order.
 */
package app.sheet;

import app.elements.ShortElement;
import app.features.id.Id;
import app.pages.PageShort;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class SheetMainScreenState {
    private final Function0<Unit> backToSheetsList;
    private final List<ShortElement> appBarElements;
    private final String title;
    private final PageShort currentPage;
    private final Function0<Unit> goToSettings;
    private final Function0<Unit> editMode;
    private final Function1<Id, Unit> onAppBarElementClick;
    private final Date lastBackup;
    private final List<PageShort> pages;
    private final Function1<PageShort, Unit> onPageSelected;
    private final Function0<Unit> onShowMoreClick;
    private final boolean backupError;

    /**
     * Intrinsics.checkNotNullParameter throws, naming the parameter, for each of the nine
     * arguments it checks. currentPage and lastBackup are stored without a check, and hashCode
     * copes with their being null by adding 0.
     */
    public SheetMainScreenState(String title, PageShort currentPage, List<PageShort> pages, Function0<Unit> backToSheetsList, Function0<Unit> goToSettings, Function1<? super PageShort, Unit> onPageSelected, Function0<Unit> onShowMoreClick, Function0<Unit> editMode, List<ShortElement> appBarElements, Function1<? super Id, Unit> onAppBarElementClick, Date lastBackup, boolean backupError) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(backToSheetsList, "backToSheetsList");
        Intrinsics.checkNotNullParameter(goToSettings, "goToSettings");
        Intrinsics.checkNotNullParameter(onPageSelected, "onPageSelected");
        Intrinsics.checkNotNullParameter(onShowMoreClick, "onShowMoreClick");
        Intrinsics.checkNotNullParameter(editMode, "editMode");
        Intrinsics.checkNotNullParameter(appBarElements, "appBarElements");
        Intrinsics.checkNotNullParameter(onAppBarElementClick, "onAppBarElementClick");
        // The lists are stored as given, not copied, so if a caller later changes one, getPages,
        // getAppBarElements, equals and hashCode all see the change.
        String str = title;
        this.title = str;
        this.currentPage = currentPage;
        this.pages = pages;
        this.backToSheetsList = backToSheetsList;
        this.goToSettings = goToSettings;
        // The casts only narrow the wildcard type; the same function object is kept.
        this.onPageSelected = (Function1<PageShort, Unit>) onPageSelected;
        this.onShowMoreClick = onShowMoreClick;
        this.editMode = editMode;
        this.appBarElements = appBarElements;
        this.onAppBarElementClick = (Function1<Id, Unit>) onAppBarElementClick;
        this.lastBackup = lastBackup;
        this.backupError = backupError;
    }

    public final List<ShortElement> getAppBarElements() {
        return this.appBarElements;
    }

    public final Function0<Unit> getBackToSheetsList() {
        return this.backToSheetsList;
    }

    /**
     * May return null, since currentPage is not checked in the constructor.
     */
    public final PageShort getCurrentPage() {
        return this.currentPage;
    }

    public final Function0<Unit> getEditMode() {
        return this.editMode;
    }

    public final Function0<Unit> getGoToSettings() {
        return this.goToSettings;
    }

    public final Function1<Id, Unit> getOnAppBarElementClick() {
        return this.onAppBarElementClick;
    }

    public final Function1<PageShort, Unit> getOnPageSelected() {
        return this.onPageSelected;
    }

    public final Function0<Unit> getOnShowMoreClick() {
        return this.onShowMoreClick;
    }

    public final List<PageShort> getPages() {
        return this.pages;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are compared in constructor order with Intrinsics.areEqual, which accepts null on
     * either side. Callbacks are compared with their own equals, which for lambda objects that do
     * not override it means identity, so states built with freshly created lambdas compare
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SheetMainScreenState)) {
            return false;
        }
        SheetMainScreenState sheetMainScreenState = (SheetMainScreenState) other;
        if (!Intrinsics.areEqual(this.title, sheetMainScreenState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPage, sheetMainScreenState.currentPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, sheetMainScreenState.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backToSheetsList, sheetMainScreenState.backToSheetsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goToSettings, sheetMainScreenState.goToSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPageSelected, sheetMainScreenState.onPageSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onShowMoreClick, sheetMainScreenState.onShowMoreClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editMode, sheetMainScreenState.editMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appBarElements, sheetMainScreenState.appBarElements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAppBarElementClick, sheetMainScreenState.onAppBarElementClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastBackup, sheetMainScreenState.lastBackup)) {
            return false;
        }
        return this.backupError == sheetMainScreenState.backupError;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in the same order as equals: each step multiplies the running value
        // by 31 and adds the next field's hash, using 0 for a null currentPage or lastBackup and 1
        // or 0 for backupError. With just two fields hashing to 5 and 7 the result would be 5*31+7
        // = 162. Int overflow wraps silently, and equal states still get equal hashes.
        int result = ((this.title.hashCode() * 31) + (this.currentPage == null ? 0 : this.currentPage.hashCode())) * 31;
        return (((((((((result + this.pages.hashCode()) * 31 + this.backToSheetsList.hashCode()) * 31 + this.goToSettings.hashCode()) * 31 + this.onPageSelected.hashCode()) * 31 + this.onShowMoreClick.hashCode()) * 31 + this.editMode.hashCode()) * 31 + this.appBarElements.hashCode()) * 31 + this.onAppBarElementClick.hashCode()) * 31 + (this.lastBackup == null ? 0 : this.lastBackup.hashCode())) * 31 + (this.backupError ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints each field as name=value in constructor order; callbacks and lists print through
        // their own toString, and a null currentPage or lastBackup prints as null.
        return "SheetMainScreenState(title=" + this.title + ", currentPage=" + this.currentPage + ", pages=" + this.pages + ", backToSheetsList=" + this.backToSheetsList + ", goToSettings=" + this.goToSettings + ", onPageSelected=" + this.onPageSelected + ", onShowMoreClick=" + this.onShowMoreClick + ", editMode=" + this.editMode + ", appBarElements=" + this.appBarElements + ", onAppBarElementClick=" + this.onAppBarElementClick + ", lastBackup=" + this.lastBackup + ", backupError=" + this.backupError + ")";
    }
}
