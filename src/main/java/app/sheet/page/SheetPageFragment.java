package app.sheet.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.presenters.PresenterFactory;
import app.ui.ViewBuilder;

import kotlin.jvm.internal.Intrinsics;

import navigation.ScreenBinder;
import navigation.ScreenProvider;
import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;

import navigation.screens.Screen;
import navigation.screens.SheetPageScreen;

/**
 * Hosts one sheet page. The attached screen must be a SheetPageScreen, because getPresenter casts
 * to that type.
 */
public final class SheetPageFragment extends Fragment implements ScreenProvider<SheetPageScreen> {

    private SheetPagePresenter presenter;

    @Override
    public SheetPageScreen getPresenter() {
        // Throws ClassCastException if attachPresenter was given a different Screen type.
        return (SheetPageScreen) ScreenProvider.Defaults.getPresenter(this);
    }

    /**
     * Accepts any Screen. The type is checked only when it is read back through getPresenter.
     */
    public <T extends Screen> void attachPresenter(T presenter) {
        ScreenProvider.Defaults.attachPresenter(this, presenter);
    }

    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
        Class<SheetPagePresenter> clsA = SheetPagePresenter.class;
        ScreenViewModelProvider screenViewModelProviderA = ScreenViewModelProviders.from(this);
        // The presenter is assigned only here, so onCreateView depends on this method having run
        // first.
        this.presenter = PresenterFactory.get(this, clsA, null, new PresenterProvider(screenViewModelProviderA, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewBuilder b = new ViewBuilder(inflater);
        ScreenBinder binder = new ScreenBinder(this, b);
        SheetPagePresenter presenterA = this.presenter;
        if (presenterA == null) {
            Intrinsics.t("presenter");
            presenterA = null;
        }
        binder.bindPresenter(presenterA);
        return b.getView();
    }
}
