/*
 * Holds two creation functions, one for a screen's presenter and one for its view, in a
 * Serializable object so it can be carried in fragment arguments. createPresenter builds a
 * ScreenViewModelProvider from the app container, the screen and the fragment's scope and runner,
 * then hands the presenter factory to ViewModelHelper. createView builds the view from the
 * fragment, an inflater and that presenter acting as its state emitter.
 */
package com.talrera.charactersheet.navigation

import binding.BindingInflater
import androidx.fragment.app.Fragment
import app.di.appContainer
import viewmodel.RunnerProvider
import viewmodel.ScopeProvider
import viewmodel.ViewModelHelper
import com.talrera.mvp.state.StateView
import presenter.BasePresenter
import presenter.StateEmitter
import java.io.Serializable
import navigation.ScreenViewModelProvider
import navigation.ViewArgs
import navigation.screens.Screen

internal class MvpCreator<State, TScreen : Screen>(
    private val createPresenter: ScreenViewModelProvider.(TScreen) -> BasePresenter<State>,
    private val createView: ViewArgs.(StateEmitter<State>) -> StateView<State>
) : Serializable {

    fun createPresenter(fragment: Fragment, screen: Screen): BasePresenter<State> {
        val context = fragment.requireContext()
        val appContainer = appContainer(context)
        val provider = ScreenViewModelProvider(
            appContainer,
            screen,
            ScopeProvider.transactionScope(fragment),
            RunnerProvider.transactionRunner(fragment)
        )
        return ViewModelHelper.viewModel(fragment, BasePresenter::class.java, null) {
            // The generic cast is unchecked, so callers must pass a screen of this creator's own
            // TScreen type.
            createPresenter(provider, screen as TScreen)
        }
    }

    fun createView(
        fragment: Fragment,
        presenter: BasePresenter<*>,
        inflater: BindingInflater
    ): StateView<State> {
        // The presenter must be the one this creator made, so its state type matches the view's.
        return createView(ViewArgs(fragment, inflater), presenter as BasePresenter<State>)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MvpCreator<*, *>) return false

        if (createPresenter != other.createPresenter) return false
        if (createView != other.createView) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes the usual way: hashes 2 and 5 give 31 * 2 + 5 = 67.
        var result = createPresenter.hashCode()
        result = 31 * result + createView.hashCode()
        return result
    }

    override fun toString(): String {
        return "MvpCreator(createPresenter=$createPresenter, createView=$createView)"
    }
}
