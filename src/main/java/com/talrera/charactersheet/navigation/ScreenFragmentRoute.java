/*
 * Fragment source for a delete confirmation. Each createFragment call builds a new
 * DeleteConfirmDialog and registers the stored screen as its result listener.
 */
package com.talrera.charactersheet.navigation;

import androidx.fragment.app.Fragment;

import app.dialog.DeleteConfirmDialog;
import navigation.FragmentSource;
import navigation.screens.Screen;

public final class ScreenFragmentRoute implements FragmentSource {

    private boolean dismissed;

    final Screen screen;

    ScreenFragmentRoute(Screen screen) {
        this.screen = screen;
    }

    /**
     * Returns the dismissed flag, which starts as false.
     */
    @Override
    public boolean isRootFragment() {
        return dismissed;
    }

    @Override
    public Fragment createFragment() {
        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
        deleteConfirmDialog.attachResultListener(screen);
        return deleteConfirmDialog;
    }

}
