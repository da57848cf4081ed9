package app.sheet.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import viewmodel.ViewModelHelper;
import binding.BindingInflaterImpl;

import kotlin.jvm.internal.Intrinsics;

import navigation.ViewArgs;
import navigation.ScreenProvider;
import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;

import navigation.screens.Screen;
import navigation.screens.SheetPageScreen;

/**
 * Hosts one sheet page. The attached screen must be a SheetPageScreen, because getScreen casts
 * to that type.
 */
public final class SheetPageFragment extends Fragment implements ScreenProvider<SheetPageScreen> {

    private SheetPagePresenter presenter;

    @Override
    public SheetPageScreen getScreen() {
        // Throws ClassCastException if setScreen was given a different Screen type.
        return (SheetPageScreen) ScreenProvider.DefaultImpls.getScreen(this);
    }

    /**
     * Accepts any Screen. The type is checked only when it is read back through getScreen.
     */
    public <T extends Screen> void setScreen(T presenter) {
        ScreenProvider.DefaultImpls.setScreen(this, presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<SheetPagePresenter> clsA = SheetPagePresenter.class;
        ScreenViewModelProvider screenViewModelProviderA = ScreenViewModelProviders.from(this);
        // The presenter is assigned only here, so onCreateView depends on this method having run
        // first.
        this.presenter = ViewModelHelper.viewModel(this, clsA, null, new PresenterProvider(screenViewModelProviderA, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BindingInflaterImpl b = new BindingInflaterImpl(inflater);
        ViewArgs binder = new ViewArgs(this, b);
        SheetPagePresenter presenterA = this.presenter;
        if (presenterA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenterA = null;
        }
        binder.pageStateView(presenterA);
        return b.getRoot();
    }
}
