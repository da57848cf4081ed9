package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.appContainer
import navigation.screens.Screen
import viewmodel.RunnerProvider
import viewmodel.ScopeProvider

/**
 * The [ScreenViewModelProvider] of the fragment that hosts a screen: its scope and lifecycle runner
 * live in that fragment. The Compose renderers reach it under several names (all the same call).
 */
object ScreenViewModelProviders {
    /** For a fragment that keeps its own screen (SheetPageFragment). */
    @JvmStatic
    fun <F> from(fragment: F): ScreenViewModelProvider where F : Fragment, F : ScreenProvider<*> =
        forFragment(fragment, fragment.screen)

    private fun forFragment(fragment: Fragment, screen: Screen) = ScreenViewModelProvider(
        appContainer(fragment.requireContext()),
        screen,
        ScopeProvider.transactionScope(fragment),
        RunnerProvider.transactionRunner(fragment),
    )

    /** The provider of the fragment whose view shows this composition. */
    @Composable
    @JvmStatic
    fun providerFor(screen: Screen): ScreenViewModelProvider {
        val view = LocalView.current
        return remember(screen) { forFragment(FragmentManager.findFragment(view), screen) }
    }

    @Composable
    @JvmStatic
    fun get(screen: Screen): ScreenViewModelProvider = providerFor(screen)

    @Composable
    @JvmStatic
    fun provide(screen: Screen): ScreenViewModelProvider = providerFor(screen)

    @Composable
    @JvmStatic
    fun provider(screen: Screen): ScreenViewModelProvider = providerFor(screen)

    @Composable
    @JvmStatic
    fun rememberViewModelProvider(screen: Screen): ScreenViewModelProvider = providerFor(screen)
}
