/*
 * Shows a screen as a bottom sheet. ScreenRoute creates it, stores the presenter and view
 * factories in its arguments and sets its Screen. The lifecycle callbacks then hand each step to a
 * FragmentHelper bound to this fragment. Android runs onCreate, onCreateView, onViewCreated and
 * onResume in that order, so the presenter exists before the view is built, and the back callback
 * is registered only once a view exists.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import navigation.ScreenProvider;

import navigation.screens.Screen;

public final class BottomSheetScreenFragment extends BottomSheetDialogFragment implements ScreenProvider<Screen> {

    /**
     * Bound to this fragment for its whole life; every lifecycle override below delegates to it.
     */
    private final FragmentHelper<BottomSheetScreenFragment> fragmentHelper = new FragmentHelper<>(this);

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

    public <T extends Screen> void setScreen(T screen) {
        // Screen storage is kept by the ScreenProvider interface's default implementation; this
        // method and getScreen only forward to it.
        ScreenProvider.DefaultImpls.setScreen(this, screen);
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
