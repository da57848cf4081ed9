package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelHelper {
    /** The fragment's ViewModel of [type] (under [key] when given), built by [create] the first time. */
    @JvmStatic
    fun <VM : ViewModel> viewModel(fragment: Fragment, type: Class<in VM>, key: String?, create: () -> VM): VM {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
        val provider = ViewModelProvider(fragment, factory)
        @Suppress("UNCHECKED_CAST")
        return (if (key != null) provider.get(key, type as Class<ViewModel>) else provider.get(type as Class<ViewModel>)) as VM
    }
}
