package navigation

/** A screen's view as its host sees it: whether the host covers it with a loading overlay. */
interface ScreenView {
    fun hasLoadingOverlay(): Boolean
}
