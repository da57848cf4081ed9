/*
 * Draws CalculatorRenderer over a real CalculatorViewModel inside a Robolectric ComponentActivity
 * and drives it only through the Compose semantics tree: it collects nodes, reads their texts and
 * invokes the OnClick actions of keys found by label or by position. Robolectric's main looper is
 * paused, so every step calls idle() to apply snapshot changes and run frames, and waitFor repeats
 * that until a condition holds. A fake Router answers the property chooser with chosen and records
 * opened, returned and closed screens, which tell the tests when saving has finished.
 */
package calculator

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.DataChangeListener
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.SheetTable
import app.transaction.TransactionScope
import db.newDatabase
import db.runOnMain
import formula.FormulaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.Router
import navigation.screens.CalculatorInputScreen
import navigation.screens.CalculatorScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertiesScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.coroutines.CoroutineContext

/** The calculator screen drawn over its real view model on a real database, used through its keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalculatorRendererTest {
    private val db = newDatabase()
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    private val analytics = Analytics(db, FileStore(RuntimeEnvironment.getApplication()))
    private val properties = PropertiesRepository(Calculator(), db, analytics, DataChangeListener())
    private val formulas = FormulaRepository(Calculator(), db, properties)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    private var chosen: Id? = null
    private val opened = ArrayList<Screen>()
    private val results = ArrayList<Any?>()
    private val closed = ArrayList<Screen>()

    /** The property chooser answers [chosen]; what is opened, returned and closed is recorded. */
    private val router = object : Router {
        override fun navigateTo(to: Screen) {}
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
            opened.add(screen)
            // Only the property chooser answers, with the Id in chosen; any other screen opened
            // for a result gets null.
            return (if (screen is PropertiesScreen.ChooseScreen) chosen else null) as TResult?
        }
        override fun close(from: Screen) { closed.add(from) }
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { results.add(result); closed.add(screen) }
    }

    private lateinit var root: ViewRootForTest
    /**
     * Installs a process-wide default handler that collects exceptions thrown on any thread, so
     * waitFor can give the first one as the cause of its failure.
     */
    private val uncaught = ArrayList<Throwable>().also { list -> Thread.setDefaultUncaughtExceptionHandler { _, e -> list.add(e) } }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    /**
     * The screen goes away with its activity, and the last frames run, so that no frame is left
     * pending on the main thread for the next test's composition.
     */
    @After
    fun tearDown() {
        scope.cancel()
        activity.pause().stop().destroy()
        idle()
    }

    private fun property(name: String, formula: String) = runOnMain {
        // Creates the property, sets its formula text and returns what createProperty returned,
        // which the tests use as the property's Id.
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = false, customization = false)
            .also { formulas.editPropertyFormula(sheet, null, it, formula) }
    }

    private fun show(screen: CalculatorScreen) {
        val vm = CalculatorViewModel(properties, router, Calculator(), screen, formulas, scope, analytics)
        val activity = activity.setup().get()
        activity.setContent { CalculatorRenderer.render(vm) }
        // The ComposeView added by setContent holds the Compose root view as its first child, and
        // that root exposes the semantics tree every lookup below walks.
        root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        waitFor { texts().isNotEmpty() }
    }

    private fun editor(id: Id) = show(FormulaEditorScreen(sheet, id, "Attack", null, "i"))

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 seconds: each round idles the main looper, checks, then sleeps 2 ms
        // so work on other threads can proceed. On timeout it fails with the texts on screen.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(2)
        }
        throw AssertionError("still showing ${texts()}", uncaught.firstOrNull())
    }

    /**
     * Pre-order walk: a node comes before its children and children keep their order, and
     * backspace and back rely on that order to find unlabeled keys by position.
     */
    private fun nodes(node: SemanticsNode = root.semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }
    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text.replace('\u00a0', ' ') }
    private fun texts() = nodes().mapNotNull { text(it) }
    private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }
    /**
     * Calls the click action directly instead of sending touch events, then idles so the resulting
     * state is drawn.
     */
    private fun click(node: SemanticsNode) { node.config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    /**
     * Compose applies state written outside composition through a manager started once per
     * process, on the first test's main thread; as Compose's own test rule does, it is sent here.
     */
    private fun idle() = repeat(2) {
        // Two rounds, so state written while the first round's frames run is also applied and
        // drawn; idleFor advances the paused looper's clock 20 ms so callbacks posted with a delay
        // run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    private fun press(vararg labels: String) = labels.forEach { label -> click(clickables().first { text(it) == label }) }
    /**
     * The backspace key has no text, so it is taken as the clickable right after "XdY" in tree
     * order.
     */
    private fun backspace() = clickables().let { keys -> click(keys[keys.indexOfFirst { text(it) == "XdY" } + 1]) }
    private fun back() = clickables().let { keys -> click(keys[keys.indexOfFirst { text(it) == "/" } + 1]) }   // the top bar comes after the body

    /** Formula and result lines: the texts that are not keys. */
    private fun formulaAndResult() = nodes().filter { SemanticsActions.OnClick !in it.config }.mapNotNull { text(it) }
        .filter { it.isNotEmpty() && it !in setOf("Attack", "Hits", "more options", "less options") }

    @Test
    fun keypadWithDiceAndThePropertyKeyShowsTheLiveResultAndSaves() {
        val strength = property("Strength", "3")
        val attack = property("Attack", "0")
        // Stored formulas name a property by this uid in braces, as the saved text checked at the
        // end shows.
        val uid = runOnMain { properties.getProperty(sheet, strength)!!.uid }
        chosen = strength
        editor(attack)
        assertTrue(texts().containsAll(listOf("Attack", "{Property}", "XdY", "0", "+", "-", "*", "/", "(", ")")))

        press("2", "XdY", "6", "+", "{Property}")
        // The property goes in only after the chooser's suspend call returns, so the test waits
        // for the formula line to end with it.
        waitFor { formulaAndResult().first().endsWith("Strength}") }
        assertTrue(opened.single() is PropertiesScreen.ChooseScreen)
        press("-", "1")
        // The formula line shows spaced operators and − for minus. The result keeps 2d6 symbolic
        // and folds Strength's 3 and the − 1 into + 2.
        assertEquals(listOf("2d6 + {Strength} − 1", "= 2d6 + 2"), formulaAndResult())

        back()
        waitFor { closed.isNotEmpty() }
        // Saved text has no spaces, an ASCII minus and the uid in place of the name.
        assertEquals("2d6+{$uid}-1", runOnMain { formulas.getByProperty(attack).text })
    }

    @Test
    fun extraOperatorsFoldOutAndIn() {
        editor(property("Attack", "0"))
        assertFalse("at least X" in texts())
        press("more options")
        // One key's label holds a line break, so it is matched with the newline in it.
        assertTrue(texts().containsAll(listOf("at least X", "up to X", "drop\nhighest X", "=", "!=", "and", "true", "log", "^", "less options")))
        press("3", "at least X", "5")
        assertEquals(listOf("3 at least 5", "= 5"), formulaAndResult())
        press("less options")
        assertFalse("at least X" in texts())
    }

    @Test
    fun valueInputReturnsTheCalculatedValue() {
        show(CalculatorInputScreen("Hits", sheet, CalculationResult.NumberResult(3.0), null, false, null, 40, null))
        assertEquals(listOf("3"), formulaAndResult())
        assertFalse("." in texts())   // fractions off: the "." key shows nothing
        // Backspace removes the 3, so 7 + 2 starts from an empty formula and gives 9, which back
        // posts as the result.
        backspace()
        press("7", "+", "2")
        assertEquals("= 9", formulaAndResult()[1])
        back()
        waitFor { closed.isNotEmpty() }
        assertEquals(listOf<Any?>(CalculationResult.NumberResult(9.0)), results)
    }
}
