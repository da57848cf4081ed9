package navigation

import androidx.lifecycle.ViewModel

/**
 * Kept by a fragment that shows a result screen: when the fragment is gone for good (the
 * ViewModel is cleared), a result that was never posted is cancelled.
 */
class ScreenViewModel : ViewModel() {
    private var screenId: String? = null

    fun setScreenId(id: String) {
        screenId = id
    }

    override fun onCleared() {
        screenId?.let { NavigationCore.cancelResult(it) }
    }
}
