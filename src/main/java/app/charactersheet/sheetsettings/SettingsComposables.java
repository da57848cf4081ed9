/*
 * Holds the settings-screen lambda singletons, each wrapped once by c_2.c(key, false, lambda) in
 * the static block and handed out through getters on INSTANCE. Headers and the divider take a g_2
 * receiver, menu rows and the add-page content take q0_2, and the options icon and the
 * first-five-pages text take no receiver. Each key passed to c_2.c equals the key that lambda
 * gives m_2.Z. ItemDivider reads first5PagesText back through this class, so the wrapped values
 * are shared between these lambdas.
 */
package app.charactersheet.sheetsettings;

import b0.k_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import i0.c_2;

import s.q0_2;

import t.g_2;

import kotlin.Unit;

/**
 * Composable lambda singletons used by the sheet settings screen.
 */
public final class SettingsComposables {

    /**
     * The generic arguments on these casts are unchecked, so only the raw Function3 or Function2 type is
     * verified here. A wrong receiver type would surface later as a ClassCastException inside H or
     * p0.
     */
    public static Function3<g_2, k_2, Integer, Unit> appSettingsHeader;
    /**
     * Function2 fields take only the k_2 and the int flags; optionsIcon and first5PagesText are
     * the two such fields.
     */
    public static Function2<k_2, Integer, Unit> optionsIcon;
    /**
     * The six q0_2 fields, plus addPageButton, hold the dropdown rows.
     */
    public static Function3<q0_2, k_2, Integer, Unit> editItem;
    public static Function3<q0_2, k_2, Integer, Unit> renameItem;
    public static Function3<q0_2, k_2, Integer, Unit> deleteItem;
    public static Function3<q0_2, k_2, Integer, Unit> darkThemeItem;
    public static Function3<q0_2, k_2, Integer, Unit> lightThemeItem;
    public static Function3<q0_2, k_2, Integer, Unit> systemThemeItem;
    /**
     * g_2 fields hold the three sticky headers and the divider.
     */
    public static Function3<g_2, k_2, Integer, Unit> sheetSettingsHeader;
    public static Function3<g_2, k_2, Integer, Unit> pagesHeader;
    public static Function2<k_2, Integer, Unit> first5PagesText;
    public static Function3<g_2, k_2, Integer, Unit> dividerItem;
    public static Function3<q0_2, k_2, Integer, Unit> addPageButton;

    /**
     * Its initializer comes before the static block, so INSTANCE exists before any field is set;
     * the constructor reads no field, and the getters read the fields when called.
     */
    public static final SettingsComposables INSTANCE = new SettingsComposables();

    static {

        // The key 1906618045 is also the key StickyAppSettingsHeader passes to m_2.Z; the same
        // pairing holds for every assignment below.
        appSettingsHeader = (Function3<g_2, k_2, Integer, Unit>) (Function3) c_2.c(
                1906618045, false, StickyAppSettingsHeader.INSTANCE
        );

        darkThemeItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                397228742, false, DarkThemeMenuItem.INSTANCE
        );

        lightThemeItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                1181616623, false, LightThemeMenuItem.INSTANCE
        );

        systemThemeItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                -219274866, false, SystemThemeMenuItem.INSTANCE
        );

        sheetSettingsHeader = (Function3<g_2, k_2, Integer, Unit>) (Function3) c_2.c(
                1429384678, false, StickySheetSettingsHeader.INSTANCE
        );

        pagesHeader = (Function3<g_2, k_2, Integer, Unit>) (Function3) c_2.c(
                1247524047, false, StickyPagesHeader.INSTANCE
        );

        // Assigned before dividerItem, whose lambda reads this field through getFirst5PagesText().
        first5PagesText = (Function2<k_2, Integer, Unit>) (Function2) c_2.c(
                1966499890, false, First5PagesText.INSTANCE
        );

        dividerItem = (Function3<g_2, k_2, Integer, Unit>) (Function3) c_2.c(
                -1018100494, false, ItemDivider.INSTANCE
        );

        addPageButton = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                78990939, false, AddPageButton.INSTANCE
        );

        // Assignment order here, not declaration order, decides when each field is set, since the
        // field declarations carry no initializers.
        optionsIcon = (Function2<k_2, Integer, Unit>) (Function2) c_2.c(
                -1922645471, false, OptionsIconContent.INSTANCE
        );

        editItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                -550689810, false, EditMenuItem.INSTANCE
        );

        renameItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                -1509448010, false, RenameMenuItem.INSTANCE
        );

        deleteItem = (Function3<q0_2, k_2, Integer, Unit>) (Function3) c_2.c(
                913657557, false, DeleteMenuItem.INSTANCE
        );

    }

    /**
     * The fields are public, static and non-final, so each getter returns whatever value is stored
     * at call time, including one set by other code.
     */
    public final Function3<g_2, k_2, Integer, Unit> getAppSettingsHeader() {
        return appSettingsHeader;
    }

    public final Function2<k_2, Integer, Unit> getOptionsIcon() {
        return optionsIcon;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getEditItem() {
        return editItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getRenameItem() {
        return renameItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getDeleteItem() {
        return deleteItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getDarkThemeItem() {
        return darkThemeItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getLightThemeItem() {
        return lightThemeItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getSystemThemeItem() {
        return systemThemeItem;
    }

    public final Function3<g_2, k_2, Integer, Unit> getSheetSettingsHeader() {
        return sheetSettingsHeader;
    }

    public final Function3<g_2, k_2, Integer, Unit> getPagesHeader() {
        return pagesHeader;
    }

    public final Function2<k_2, Integer, Unit> getFirst5PagesText() {
        return first5PagesText;
    }

    public final Function3<g_2, k_2, Integer, Unit> getDividerItem() {
        return dividerItem;
    }

    public final Function3<q0_2, k_2, Integer, Unit> getAddPageButton() {
        return addPageButton;
    }

}
