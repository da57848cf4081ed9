/*
 * Drives CalculatorViewModel without any UI against real property and formula repositories. Keys
 * are pressed by invoking the state's input callback with number and operator parts, or through
 * DiceAction, PropertyAction and BackspaceAction built on the current state. Each step re-reads
 * the state with now(), so it acts on the latest state and its callbacks. The Router answers the
 * property chooser with chosen and records posted results and closed screens. Back saves
 * asynchronously, so closes(n) waits for the nth close before the tests read the stored formula
 * text, the property value or the posted result.
 */
package calculator

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import app.data.DataChangeListener
import app.expression.CalculationResult
import app.expression.Calculator
import app.expression.CalculatorFormula.Part
import app.expression.Operator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.SheetTable
import app.transaction.TransactionScope
import db.newDatabase
import db.runOnMain
import dice.format.FormulaSerializer
import formula.FormulaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import navigation.Router
import navigation.screens.CalculatorInputScreen
import navigation.screens.FormulaEditorScreen
import navigation.screens.PropertiesScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.coroutines.CoroutineContext

/** The calculator screen's view model on a real database, driven through its keypad actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalculatorViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    private val analytics = Analytics(db, FileStore(context))
    private val properties = PropertiesRepository(Calculator(), db, analytics, DataChangeListener())
    private val formulas = FormulaRepository(Calculator(), db, properties)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    private var chosen: Id? = null
    private val results = ArrayList<Any?>()
    private val closed = ArrayList<Screen>()

    /** The property chooser answers [chosen]; results and closes are recorded. */
    private val router = object : Router {
        override fun navigateTo(to: Screen) {}
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> =
            (if (screen is PropertiesScreen.ChooseScreen) chosen else null) as TResult?
        override fun close(from: Screen) { closed.add(from) }
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { results.add(result); closed.add(screen) }
    }

    @After
    fun tearDown() = scope.cancel()

    private fun property(name: String, formula: String) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = false, customization = false)
            .also { formulas.editPropertyFormula(sheet, null, it, formula) }
    }

    private fun viewModel(screen: navigation.screens.CalculatorScreen) =
        CalculatorViewModel(properties, router, Calculator(), screen, formulas, scope, analytics)

    /**
     * Reads, on the main thread, the first value state gives on collection.
     */
    private fun CalculatorViewModel.now() = runOnMain { state.first() }
    /**
     * A digit press is a number value part; for example, digit(6) sends 6.0.
     */
    private fun CalculatorViewModel.digit(d: Int) = now().input.invoke(Part.Value(CalculationResult.NumberResult(d.toDouble())))
    private fun CalculatorViewModel.op(o: Operator) = now().input.invoke(Part.Operator(o))
    /**
     * The formula in the text form the repository stores, such as "2d66+{uid}-1".
     */
    private fun CalculatorViewModel.text() = now().formula.toFormulaString()
    private fun editor(id: Id) = viewModel(FormulaEditorScreen(sheet, id, "Attack", null, "i"))
    /**
     * Waits in 1 ms steps until n screens have closed. There is no timeout, so a save that never
     * closes hangs the test.
     */
    private fun closes(n: Int) = runOnMain { while (closed.size < n) kotlinx.coroutines.delay(1) }
    /**
     * The stored property's primary result, read after the save.
     */
    private fun value(id: Id) = runOnMain { properties.getProperty(sheet, id)!!.result.primaryResult }

    @Test
    fun formulaTypedOnTheKeypadWithAPropertyAndACursorEditIsSavedAsTypedAndGivesTheValue() {
        val strength = property("Strength", "3")
        val attack = property("Attack", "0")
        val uid = runOnMain { properties.getProperty(sheet, strength)!!.uid }
        chosen = strength
        val vm = editor(attack)
        assertEquals("Attack", vm.now().name)
        // The cursor starts at 1, after the existing 0.
        assertEquals(1, vm.now().cursorPosition)

        vm.digit(2)                  // "0" then 2 gives 2
        // The dice key makes the 2 a dice count, and the two 6s that follow give 2d66.
        DiceAction(vm.now()).invoke()
        vm.digit(6); vm.digit(6)
        vm.op(Operator.PLUS)
        // The chooser answers Strength, so its uid goes in braces after the plus.
        PropertyAction(vm.now()).invoke()
        vm.op(Operator.MINUS)
        vm.digit(1)
        assertEquals("2d66+{$uid}-1", vm.text())
        assertEquals(vm.text(), analytics.getUserProperty("Last formula input"))   // the new formula, not the one before
        // Live result: the dice stay symbolic, Strength's 3 and the -1 fold into the bonus
        assertEquals("2d66+2", FormulaSerializer.format(vm.now().result))

        vm.now().editPosition.invoke(3)   // just after 66
        BackspaceAction(vm.now()).invoke()   // the dice lose their last digit
        assertEquals("2d6+{$uid}-1", vm.text())
        assertEquals(3, vm.now().cursorPosition)

        // Back saves asynchronously; closes(1) waits for the screen to close before storage is
        // read.
        vm.now().backPressed.invoke()
        closes(1)
        assertEquals("2d6+{$uid}-1", runOnMain { formulas.getByProperty(attack).text })
        // The stored value keeps 2d6 symbolic and folds Strength's 3 and the −1 into +2.
        assertEquals("2d6+2", FormulaSerializer.format(value(attack)))
    }

    @Test
    fun formulaWithoutReferencesIsStoredCalculatedAndAnEmptyOneAsTyped() {
        // Strength is not used until the second editor, where the {Property} key inserts it.
        chosen = property("Strength", "3")
        val attack = property("Attack", "0")
        val vm = editor(attack)
        vm.digit(4); vm.op(Operator.MULTIPLY); vm.digit(5)
        assertEquals("4*5", vm.text())
        // With no references the live result is the number 20, and that number, not 4*5, is what
        // gets stored.
        assertEquals("20", FormulaSerializer.format(vm.now().result))
        vm.now().backPressed.invoke()
        closes(1)
        assertEquals("20", runOnMain { formulas.getByProperty(attack).text })

        // On an empty formula the {Property} key inserts at the cursor; saving an emptied formula keeps it empty
        val again = editor(attack)
        repeat(2) { BackspaceAction(again.now()).invoke() }   // one digit each
        assertEquals("", again.text())
        PropertyAction(again.now()).invoke()
        // The one part is the Strength reference, whose value 3 is the result.
        assertEquals(1, again.now().formula.parts.size)
        assertEquals(3.0, again.now().result!!.numericValue()!!, 0.0)
        BackspaceAction(again.now()).invoke()
        // With no parts left there is no result.
        assertNull(again.now().result)
        again.now().backPressed.invoke()
        closes(2)
        assertEquals("", runOnMain { formulas.getByProperty(attack).text })
        // An empty formula is stored as empty text and evaluates to 0.
        assertEquals(0.0, value(attack).numericValue()!!, 0.0)
    }

    @Test
    fun valueInputReturnsTheCalculatedValueAndAnUnchangedOneReturnsNothing() {
        // A fresh value input for Hits that starts from 3 with fractions off.
        fun input() = viewModel(CalculatorInputScreen("Hits", sheet, CalculationResult.NumberResult(3.0), null, false, null, 40, null))
        val vm = input()
        BackspaceAction(vm.now()).invoke()
        vm.digit(7)
        assertTrue(vm.now().decimal == null)   // fractions off: the "." key does nothing
        vm.now().backPressed.invoke()
        closes(1)
        assertEquals(listOf<Any?>(CalculationResult.NumberResult(7.0)), results)

        val unchanged = input()
        // Back without any edit closes the screen but posts no result, so results stays at one and
        // closed grows to two.
        unchanged.now().backPressed.invoke()
        assertEquals(1, results.size)
        assertEquals(2, closed.size)

        // With fractions a zero right after the point stays pending, also after a backspace: 1.05, back to 1.0, then 7
        val fraction = viewModel(CalculatorInputScreen("Hits", sheet, CalculationResult.NumberResult(3.0), null, true, null, 40, null))
        // With fractions on, backspace clears the 3, then 1, point, 0 and 5 make 1.05.
        BackspaceAction(fraction.now()).invoke()
        fraction.digit(1); fraction.now().decimal!!.invoke(); fraction.digit(0); fraction.digit(5)
        BackspaceAction(fraction.now()).invoke()
        // The value 1.0 keeps no trace of the typed zero, so suffix holds ".0", and the next 7
        // goes after it, giving 1.07 and not 1.7.
        assertEquals(".0", fraction.now().suffix)
        fraction.digit(7)
        fraction.now().backPressed.invoke()
        closes(3)
        assertEquals(CalculationResult.NumberResult(1.07), results.last())
    }
}
