package navigation

import navigation.screens.ResultScreen
import navigation.screens.Screen

/** Navigation between screens; [com.talrera.charactersheet.navigation.RouterImpl] shows them. */
interface Router {
    fun navigateTo(to: Screen)

    /**
     * Shows [screen] and suspends until it posts its result; null when it is closed without one.
     * [from] is the waiting screen: the result is handed over while it is active.
     */
    suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
            where TResultScreen : Screen, TResultScreen : ResultScreen<TResult>

    fun close(from: Screen)

    fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
            where TScreen : Screen, TScreen : ResultScreen<TResult>
}
