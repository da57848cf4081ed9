package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * The screen's view model (a plain class built by [factory]), kept in the ViewModelStore of the
 * fragment (or activity) that shows this composition, so a configuration change gets the same
 * instance back instead of building (and running) a second one. Java renderers call it as
 * `ViewModelKt.viewModel(SomeViewModel.class, null, factory, composer, 8, 0)`.
 */
@Composable
fun <T : Any> viewModel(modelClass: Class<T>, key: String? = null, factory: () -> T): T {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()
        ?: return remember(modelClass, key) { factory() }
    return remember(owner, modelClass, key) {
        val holders = ViewModelProvider(owner)[ScreenViewModels::class.java]
        modelClass.cast(holders.values.getOrPut(key ?: modelClass.name) { factory() })
    }
}

/** Holds the screen view models of one ViewModelStore. */
class ScreenViewModels : ViewModel() {
    val values = HashMap<String, Any>()
}
