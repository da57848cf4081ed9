/*
 * Shows a screen as a dialog and follows the same lifecycle path as the bottom sheet fragment.
 * FragmentHelper creates the presenter in onCreate, builds the view in onCreateView, registers the
 * back callback in onViewCreated and logs the screen view in onResume. ScreenRoute supplies the
 * arguments and the Screen before the fragment is added. The only extra step here is applying the
 * dialog theme.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.talrera.charactersheet.R;

import navigation.ScreenProvider;

import navigation.screens.Screen;

public final class DialogScreenFragment extends DialogFragment implements ScreenProvider<Screen> {

    private final FragmentHelper<DialogScreenFragment> fragmentHelper = new FragmentHelper<>(this);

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
        // Forwards to the ScreenProvider default implementation, which also serves getScreen.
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
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not later in the lifecycle.
        setStyle(1, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return fragmentHelper.createView(inflater);
    }
}
