package compose

import app.transaction.TransactionScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.Router
import navigation.screens.ResultScreen
import navigation.screens.Screen
import kotlin.coroutines.CoroutineContext

/**
 * A router standing in for RouterImpl: records the screens shown and closed, and answers each
 * screen asked for a result with the next of [answers] (what the user picks there).
 */
class TestRouter : Router {
    val answers = ArrayDeque<Any?>()
    val shown = ArrayList<Screen>()
    val closed = ArrayList<Screen>()
    val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }

    fun cancel() = scope.cancel()

    override fun navigateTo(to: Screen) { shown.add(to) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
            where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
        shown.add(screen)
        return answers.removeFirst() as TResult?
    }

    override fun close(from: Screen) { closed.add(from) }

    override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
            where TScreen : Screen, TScreen : ResultScreen<TResult> { closed.add(screen) }
}
