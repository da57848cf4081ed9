/*
 * Turns a route description into a ready fragment. It holds the presenter and view factories, the
 * screen instance, the back-stack flag and the screen type. createFragment picks one of three
 * fragment classes by type, puts a new MvpCreator wrapping the factories into its arguments, and
 * then hands it the screen. Each call builds a new fragment from the same stored factories and
 * screen.
 */
package com.talrera.charactersheet.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talrera.mvp.state.StateView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

import presenter.BasePresenter;
import presenter.StateEmitter;

import navigation.FragmentSource;
import navigation.ScreenViewModelProvider;
import navigation.ViewArgs;

import navigation.screens.Screen;

final class ScreenRoute<State, TScreen extends Screen> implements FragmentSource {

    private final Function2<ScreenViewModelProvider, TScreen, BasePresenter<State>> createPresenter;
    private final Function2<ViewArgs, StateEmitter<State>, StateView<State>> createView;
    private final TScreen screenInstance;
    private final boolean addToBackStack;
    private final ScreenType type;

    public ScreenRoute(
            Function2<? super ScreenViewModelProvider, ? super TScreen, ? extends BasePresenter<State>> createPresenter,
            Function2<? super ViewArgs, ? super StateEmitter<State>, ? extends StateView<State>> createView,
            TScreen screenInstance,
            boolean addToBackStack,
            ScreenType type) {
        // Unchecked casts drop the wildcards so that the fields have the exact types MvpCreator is
        // built with.
        this.createPresenter = (Function2<ScreenViewModelProvider, TScreen, BasePresenter<State>>) createPresenter;
        this.createView = (Function2<ViewArgs, StateEmitter<State>, StateView<State>>) createView;
        this.screenInstance = screenInstance;
        this.addToBackStack = addToBackStack;
        this.type = type;
    }

    // Stores the presenter and view factories in the fragment arguments.
    private void putArguments(Fragment fragment) {
        Bundle args = new Bundle();
        // The key has to match wherever the fragment reads these arguments back. putSerializable
        // also requires MvpCreator to be Serializable.
        args.putSerializable(
                "mvp_creator_key",
                new MvpCreator<>(createPresenter, createView)
        );
        // setArguments installs a fresh Bundle and replaces any arguments already on the fragment,
        // so nothing may write arguments before this call. It must also run before the fragment is
        // added.
        fragment.setArguments(args);

    }

    @Override
    public boolean isRootFragment() {
        // Returns the back-stack flag, so only a main route built with addToBackStack true answers
        // true.
        return addToBackStack;
    }

    @Override
    public Fragment createFragment() {
        final Fragment fragment;
        // A null type throws NullPointerException here, before any case is tried.
        switch (type) {
            case MAIN: {
                MainScreenFragment mainFragment = new MainScreenFragment();
                fragment = mainFragment;
                putArguments(fragment);
                mainFragment.setScreen(screenInstance);
                break;
            }
            case BOTTOMSHEET: {
                BottomSheetScreenFragment bottomSheetFragment = new BottomSheetScreenFragment();
                fragment = bottomSheetFragment;
                putArguments(fragment);
                bottomSheetFragment.setScreen(screenInstance);
                break;
            }
            case DIALOG: {
                DialogScreenFragment dialogFragment = new DialogScreenFragment();
                fragment = dialogFragment;
                putArguments(fragment);
                dialogFragment.setScreen(screenInstance);
                break;
            }
            default:
                // Reachable only if a ScreenType constant is added without a matching case above.
                throw new NoWhenBranchMatchedException();
        }
        return fragment;
    }

    public enum ScreenType {
        MAIN,
        BOTTOMSHEET,
        DIALOG
    }
}
