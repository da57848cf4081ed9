/*
 * Defers presenter creation: SheetPageFragment passes this zero-argument function to
 * ViewModelHelper.viewModel, and when it is invoked it reads the fragment's screen and asks the
 * ScreenViewModelProvider to build the presenter.
 */
package app.sheet.page;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.ScreenProvider;
import navigation.ScreenViewModelProvider;

import navigation.screens.SheetPageScreen;

// Creates the page presenter for the fragment's current screen.
final class PresenterProvider extends Lambda<SheetPagePresenter> implements Function0<SheetPagePresenter> {

    final ScreenViewModelProvider provider;
    final SheetPageFragment fragment;

    PresenterProvider(ScreenViewModelProvider screenViewModelProvider, SheetPageFragment sheetPageFragment) {
        // 0 is the arity the Kotlin Lambda base expects for a no-argument function.
        super(0);
        this.provider = screenViewModelProvider;
        this.fragment = sheetPageFragment;
    }

    @Override
    public final SheetPagePresenter invoke() {
        // The fragment's getScreen already casts to SheetPageScreen, so any other screen type
        // throws ClassCastException before create runs.
        return this.provider.create((SheetPageScreen) ((ScreenProvider) fragment).getScreen());
    }
}
