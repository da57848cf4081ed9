package viewmodel

import androidx.fragment.app.Fragment
import app.transaction.TransactionRunner
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl

object RunnerProvider {
    /** Runs blocks on every resume of the fragment, cancelled on pause. */
    @JvmStatic
    fun transactionRunner(fragment: Fragment): TransactionRunner =
        ViewModelHelper.viewModel(fragment, ScreenLifecycleImpl::class.java, ScreenLifecycleImpl::class.java.name) { ScreenLifecycleImpl() }
            .also { it.observeLifecycle(fragment) }
}
