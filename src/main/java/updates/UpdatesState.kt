package updates

import androidx.annotation.StringRes

/** What's new: the title and text resources shown in the bottom sheet. */
data class UpdatesState(
    @StringRes val title: Int,
    @StringRes val text: Int,
)
