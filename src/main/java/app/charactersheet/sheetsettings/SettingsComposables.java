package app.charactersheet.sheetsettings;

import b0.k_2;

import fc.p_2;
import fc.q_2;

import i0.c_2;

import s.q0_2;

import t.g_2;

import app.coroutines2.i0_2;

/**
 * Composable lambda singletons used by the sheet settings screen.
 */
public final class SettingsComposables {

    /**
     * The generic arguments on these casts are unchecked, so only the raw q_2 or p_2 type is
     * verified here. A wrong receiver type would surface later as a ClassCastException inside H or
     * p0.
     */
    public static q_2<g_2, k_2, Integer, i0_2> appSettingsHeader;
    public static p_2<k_2, Integer, i0_2> optionsIcon;
    public static q_2<q0_2, k_2, Integer, i0_2> editItem;
    public static q_2<q0_2, k_2, Integer, i0_2> renameItem;
    public static q_2<q0_2, k_2, Integer, i0_2> deleteItem;
    public static q_2<q0_2, k_2, Integer, i0_2> darkThemeItem;
    public static q_2<q0_2, k_2, Integer, i0_2> lightThemeItem;
    public static q_2<q0_2, k_2, Integer, i0_2> systemThemeItem;
    public static q_2<g_2, k_2, Integer, i0_2> sheetSettingsHeader;
    public static q_2<g_2, k_2, Integer, i0_2> pagesHeader;
    public static p_2<k_2, Integer, i0_2> first5PagesText;
    public static q_2<g_2, k_2, Integer, i0_2> dividerItem;
    public static q_2<q0_2, k_2, Integer, i0_2> addPageButton;

    public static final SettingsComposables INSTANCE = new SettingsComposables();

    static {

        // Each number given to c_2.c is the same one the wrapped class passes to m_2.Z in its
        // content, so change both together. Every call here passes false.
        appSettingsHeader = (q_2<g_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                1906618045, false, StickyAppSettingsHeader.INSTANCE
        );

        darkThemeItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                397228742, false, DarkThemeMenuItem.INSTANCE
        );

        lightThemeItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                1181616623, false, LightThemeMenuItem.INSTANCE
        );

        systemThemeItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                -219274866, false, SystemThemeMenuItem.INSTANCE
        );

        sheetSettingsHeader = (q_2<g_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                1429384678, false, StickySheetSettingsHeader.INSTANCE
        );

        pagesHeader = (q_2<g_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                1247524047, false, StickyPagesHeader.INSTANCE
        );

        // ItemDivider reads this field through getFirst5PagesText while it composes, so the field
        // must stay assigned in this block.
        first5PagesText = (p_2<k_2, Integer, i0_2>) (p_2) c_2.c(
                1966499890, false, First5PagesText.INSTANCE
        );

        dividerItem = (q_2<g_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                -1018100494, false, ItemDivider.INSTANCE
        );

        addPageButton = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                78990939, false, AddPageButton.INSTANCE
        );

        optionsIcon = (p_2<k_2, Integer, i0_2>) (p_2) c_2.c(
                -1922645471, false, OptionsIconContent.INSTANCE
        );

        editItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                -550689810, false, EditMenuItem.INSTANCE
        );

        renameItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                -1509448010, false, RenameMenuItem.INSTANCE
        );

        deleteItem = (q_2<q0_2, k_2, Integer, i0_2>) (q_2) c_2.c(
                913657557, false, DeleteMenuItem.INSTANCE
        );

    }

    public final q_2<g_2, k_2, Integer, i0_2> getAppSettingsHeader() {
        return appSettingsHeader;
    }

    public final p_2<k_2, Integer, i0_2> getOptionsIcon() {
        return optionsIcon;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getEditItem() {
        return editItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getRenameItem() {
        return renameItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getDeleteItem() {
        return deleteItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getDarkThemeItem() {
        return darkThemeItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getLightThemeItem() {
        return lightThemeItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getSystemThemeItem() {
        return systemThemeItem;
    }

    public final q_2<g_2, k_2, Integer, i0_2> getSheetSettingsHeader() {
        return sheetSettingsHeader;
    }

    public final q_2<g_2, k_2, Integer, i0_2> getPagesHeader() {
        return pagesHeader;
    }

    /**
     * ItemDivider calls this getter as well as the screen, so changing the field's type affects
     * ItemDivider too.
     */
    public final p_2<k_2, Integer, i0_2> getFirst5PagesText() {
        return first5PagesText;
    }

    public final q_2<g_2, k_2, Integer, i0_2> getDividerItem() {
        return dividerItem;
    }

    public final q_2<q0_2, k_2, Integer, i0_2> getAddPageButton() {
        return addPageButton;
    }

}
