package navigation

/** A screen's view or presenter that can consume a back press. */
interface BackPressHandler {
    /** true when the press was consumed. */
    fun onBackPressed(): Boolean
}
