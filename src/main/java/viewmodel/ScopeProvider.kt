package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transaction.TransactionScope
import kotlin.coroutines.CoroutineContext

object ScopeProvider {
    /** A scope that lives as long as the fragment's screen (cancelled when it is gone for good). */
    @JvmStatic
    fun transactionScope(fragment: Fragment): TransactionScope =
        ViewModelHelper.viewModel(fragment, ScreenScope::class.java, ScreenScope::class.java.name) { ScreenScope() }

    class ScreenScope : ViewModel(), TransactionScope {
        override val coroutineContext: CoroutineContext
            get() = viewModelScope.coroutineContext
    }
}
