/*
 * Shows a screen as a regular full fragment. ScreenRoute creates it, fills in the arguments and
 * the Screen, and each lifecycle callback then delegates to a FragmentHelper bound to this
 * fragment. Because onCreate runs before onCreateView, the presenter is created before the view.
 * The back callback is registered in onViewCreated, after a view exists, and each resume logs a
 * screen view.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import navigation.ScreenProvider;

import navigation.screens.Screen;

public final class MainScreenFragment extends Fragment implements ScreenProvider<Screen> {

    private final FragmentHelper<MainScreenFragment> fragmentHelper = new FragmentHelper<>(this);

    public <T extends Screen> void setScreen(T screen) {
        // Screen storage lives in the ScreenProvider interface's default implementation; setScreen
        // and getScreen only forward to it.
        ScreenProvider.DefaultImpls.setScreen(this, screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentHelper.logScreenView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentHelper.registerBackCallback();
    }

    @Override
    public Screen getScreen() {
        return ScreenProvider.DefaultImpls.getScreen(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHelper.createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragmentHelper.createView(inflater);
    }
}
