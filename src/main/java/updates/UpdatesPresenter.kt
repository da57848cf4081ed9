package updates

import com.talrera.charactersheet.R
import presenter.BasePresenter

/** What's new (changelog) bottom sheet, opened by the sheet screen when due and from settings. */
class UpdatesPresenter : BasePresenter<UpdatesState>() {
    init {
        setState(UpdatesState(R.string.updates_title, R.string.updates_text))
    }
}
