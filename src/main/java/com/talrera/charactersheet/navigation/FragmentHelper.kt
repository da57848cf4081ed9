/*
 * Carries the MVP wiring a screen fragment delegates to: it reads a creator from the fragment
 * arguments, builds the presenter, then builds the view with an inflater and returns the inflated
 * root, and it can hook back presses and log the screen to analytics. createPresenter must run
 * before createView, since the view and the back callback read the lateinit presenter.
 * registerBackCallback needs the view and the fragment's view lifecycle, so it comes after
 * createView. The view reference is dropped when that view lifecycle is destroyed.
 */
package com.talrera.charactersheet.navigation

import binding.BindingInflaterImpl
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrera.mvp.state.StateView
import presenter.BasePresenter
import navigation.BackPressHandler
import navigation.ScreenProvider
import navigation.screens.Screen

internal class FragmentHelper<T>(
    private val fragment: T
) where T : Fragment, T : ScreenProvider<Screen> {

    /**
     * Read on first use; the arguments must hold a creator under this key, or the cast throws.
     */
    private val creator: Lazy<MvpCreator<*, *>> = lazy {
        fragment.requireArguments().getSerializable("mvp_creator_key") as MvpCreator<*, *>
    }

    private val mvpCreator: MvpCreator<*, *>
        get() = creator.value

    private lateinit var presenter: BasePresenter<*>
    private var view: StateView<*>? = null

    private val backCallback = object :OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val presenterHandler: BackPressHandler? = presenter as? BackPressHandler
            val viewHandler: BackPressHandler? = view as? BackPressHandler
            // The presenter is asked only when the view does not consume the press.
            if (viewHandler?.onBackPressed() == true ||
                presenterHandler?.onBackPressed() == true) {
                // back press already consumed by the view or the presenter
            } else {
                // Disabled while re-dispatching so the press does not loop back into this callback
                // and reaches other callbacks or the activity's default handling; it is then
                // re-enabled for the next press.
                isEnabled = false
                fragment.requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    fun createPresenter() {
        presenter = mvpCreator.createPresenter(fragment, fragment.screen)
    }

    fun createView(inflater: LayoutInflater): View {
        val bindingInflater = BindingInflaterImpl(inflater)
        val createdView = mvpCreator.createView(fragment, presenter, bindingInflater)
        view = createdView
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Only clears the view this observer was made for, in case a later createView
                    // has replaced it.
                    if (view === createdView) {
                        view = null
                    }
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
        return bindingInflater.root
    }

    fun logScreenView() {
        FirebaseAnalytics.getInstance(fragment.requireContext()).setCurrentScreen(
            fragment.requireActivity(),
            fragment.screen::class.java.simpleName,
            null
        )
    }

    fun registerBackCallback() {
        if (view is BackPressHandler || presenter is BackPressHandler) {
            fragment.requireActivity().onBackPressedDispatcher
                .addCallback(fragment.viewLifecycleOwner, backCallback)
        }
    }
}
