/*
 * Tests the dice roller screen over a real database. Properties and their formulas are written
 * through the repositories; open then builds DiceRollerPresenter and DiceRollerScreen in an
 * AppCompatActivity and waits for one row per property. The router records every screen it is
 * asked to open in opened, and answers every result request with the current value of answer. The
 * tests cover rolling and saving on opening, pool counts per face band, the premium-only history
 * menu, an editable roll that waits for a value, and a reroll that takes the reroll screen's
 * answer.
 */
package app.dice.roller

import analytics.Analytics
import analytics.FileStore
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.DataChangeListener
import app.elements.ElementsRepository
import app.elements.PremiumAccount
import app.expression.CalculationResult
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.features.id.Id
import app.prinorel.PrinoRelRepository
import app.property.PropertiesRepository
import app.property.RollType
import app.property.ScoringRule
import app.schema.SheetTable
import app.transaction.TransactionScope
import app.util.TrackerImpl
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import db.newDatabase
import db.runOnMain
import formula.FormulaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.Router
import navigation.screens.CalculatorInputScreen
import navigation.screens.PrinoRelScreen
import navigation.screens.RerollScreen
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.PrefsStore
import kotlin.coroutines.CoroutineContext

/** The dice roller as its route builds it: presenter on a real database, the screen's view over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiceRollerTest {
    /**
     * The theme is set before create() so the layout inflates with the app theme.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create()
    private val activity = controller.get()
    private val db = newDatabase()
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    private val analytics = Analytics(db, FileStore(activity))
    private val changes = DataChangeListener()
    /**
     * Properties, formulas and elements share one database, analytics and change listener, so
     * formulas set here are what the presenter rolls.
     */
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    private val formulas = FormulaRepository(Calculator(), db, properties)
    /**
     * Premium state lives in the app's preferences; the first test turns it on partway through.
     */
    private val premium = PremiumAccount(PrefsStore(activity.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)), TrackerImpl())
    private val history = PrinoRelRepository(db)
    /**
     * The sheet row is written straight into the sheet table, with the name "Hero" and a template
     * flag of 0.
     */
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    /** What the screens opened from the roller answer: the value input and the reroll screen. */
    private var answer: Any? = null
    /**
     * Screens in the order they were opened, from both navigateTo and navigateForResult.
     */
    private val opened = ArrayList<Screen>()
    private val router = object : Router {
        override fun navigateTo(to: Screen) { opened.add(to) }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = (answer as TResult?).also { opened.add(screen) }
        override fun close(from: Screen) {}
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> {}
    }

    /**
     * Stops the presenter's coroutines after each test.
     */
    @After
    fun tearDown() = scope.cancel()

    /**
     * Creates a plain property, sets its formula and then runs setUp on its id, all before
     * returning the id.
     */
    private fun property(name: String, formula: String, setUp: suspend (Id) -> Unit = {}) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = false, customization = false)
            .also { formulas.editPropertyFormula(sheet, null, it, formula); setUp(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every call builds a new presenter and view and replaces the activity's content, so the
     * second open in a test shows only its own rows.
     */
    private fun open(vararg ids: Id): View {
        val screen = navigation.screens.DiceRollerScreen(sheet, ids.toList(), null, "roller")
        val presenter = DiceRollerPresenter(screen, properties, Calculator(), router, activity.resources, scope, history, premium,
            ElementsRepository(db, properties, premium, analytics, changes))
        val inflater = BindingInflaterImpl(activity.layoutInflater)
        DiceRollerScreen(presenter, inflater, activity, activity.lifecycle)
        activity.setContentView(inflater.root)
        controller.start().resume().visible()
        // The rolls load on the IO dispatcher: the main looper runs until each has its row.
        val end = System.currentTimeMillis() + 10_000
        // Idles and sleeps in a loop until there is a row per property or 10 seconds pass; on
        // timeout it returns anyway and the row checks fail.
        do { idle(); Thread.sleep(2) } while (inflater.root.rows().size < ids.size && System.currentTimeMillis() < end)
        return inflater.root
    }

    /**
     * Only the list's existing child views are returned.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.list)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * The history action is the toolbar's first menu item.
     */
    private fun View.historyItem() = findViewById<Toolbar>(R.id.toolbar)!!.menu.getItem(0)

    @Test
    fun openingRollsEveryRollAndSavesIt_poolsAreCountedPerFaceColumn_historyIsPremiumOnly() {
        val attack = property("Attack", "d20+5")
        // A pool of four d6 whose score counts dice per face band.
        val hits = property("Hits", "4") {
            properties.changeDiceMode(it, null, RollType.POOL)
            properties.changePoolDiceSize(it, 6)
            properties.changePoolCalculation(it, ScoringRule.COUNT_CATEGORIES)
        }
        val root = open(attack, hits)
        val (attackRow, hitsRow) = root.rows()

        val total = attackRow.text(R.id.result).toInt()
        // The attack formula text shows the rolled face as "d20(n)", and the total is that face
        // plus 5.
        val face = Regex("""d20\((\d+)\)""").find(attackRow.text(R.id.formula))!!.groupValues[1].toInt()
        assertEquals(face + 5, total)
        assertTrue(total in 6..25)

        // Four d6: ones, 2-3, 4-5 and sixes, each column under its heading
        val faces = Regex("""\(([\d,]+)\)""").find(hitsRow.text(R.id.formula))!!.groupValues[1].split(",").map { it.toInt() }
        assertEquals(4, faces.size)
        // Only the headings of columns 2 to 4 are checked.
        assertEquals(listOf("2-3", "4-5", "6"), listOf(R.id.resultTitle2, R.id.resultTitle3, R.id.resultTitle4).map { hitsRow.text(it) })
        // For faces 1, 3, 6 and 6 the columns read 1, 1, 0 and 2.
        assertEquals(
            listOf(faces.count { it == 1 }, faces.count { it in 2..3 }, faces.count { it in 4..5 }, faces.count { it == 6 }),
            listOf(R.id.result1, R.id.result2, R.id.result3, R.id.result4).map { hitsRow.text(it).toInt() },
        )
        // Every roll was made on opening, so there is nothing left for the roll-all button to do
        // and it is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.rollAll)!!.visibility)

        // Opening saves a single history entry with one group per property, in the order the ids
        // were passed.
        val saved = runOnMain { history.getPrinoRel(sheet) }.single().groups
        assertEquals(listOf("Attack", "Hits"), saved.map { it.title })
        assertEquals(listOf(listOf(face)), saved[0].results.single().collectTerms().map { it.values })

        // Without premium the history action is hidden.
        assertFalse(root.historyItem().isVisible)
        premium.setPremium(true)
        val premiumRoot = open(attack)
        assertTrue(premiumRoot.historyItem().isVisible)
        // The history action opens its screen through navigateTo.
        premiumRoot.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(premiumRoot.historyItem().itemId, 0)
        assertTrue(opened.last() is PrinoRelScreen)
    }

    @Test
    fun editableRollWaitsForItsRoll_plusMinusAndEditChangeTheValue_rerollKeepsWhatTheRerollScreenAnswers() {
        // An editable roll is not rolled on opening; it waits until it is rolled by hand.
        val damage = property("Damage", "2d6") { properties.changeAllowRollEdit(it, true); properties.changeAllowReroll(it, true) }
        val root = open(damage)
        fun row() = root.rows().single()
        // "?" stands for a roll not yet made.
        assertEquals("?", row().text(R.id.result))
        assertEquals(activity.getString(R.string.roll), root.text(R.id.rollAll))

        row().findViewById<View>(R.id.increase)!!.performClick(); idle()
        // Plus appends "+1" to the formula; spaces, including no-break ones, are removed before
        // comparing.
        assertEquals("2d6+1", row().text(R.id.formula).replace("\u00a0", "").replace(" ", ""))
        answer = CalculationResult.NumberResult(7.0)           // the value input answers 7
        row().findViewById<View>(R.id.formula)!!.performClick(); idle()
        // Clicking the formula opens the value input, and its answer of 7 replaces the formula.
        assertTrue(opened.last() is CalculatorInputScreen)
        assertEquals("7", row().text(R.id.formula))
        row().findViewById<View>(R.id.decrease)!!.performClick(); idle()
        // Minus takes the fixed value from 7 down to 6.
        assertEquals("6", row().text(R.id.formula))

        root.findViewById<View>(R.id.rollAll)!!.performClick(); idle()
        // Rolling now yields the fixed value, and the button hides once nothing is left to roll.
        assertEquals("6", row().text(R.id.result))
        assertEquals(View.GONE, root.findViewById<View>(R.id.rollAll)!!.visibility)
    }

    @Test
    fun rerollTakesTheFormulaTheRerollScreenReturns() {
        // Without editing allowed, the roll is made on opening and the row's button offers a
        // reroll.
        val damage = property("Damage", "2d6") { properties.changeAllowReroll(it, true) }
        val root = open(damage)
        fun row() = root.rows().single()
        assertEquals(activity.getString(R.string.reroll), row().text(R.id.button))
        val rolled = CalculatorFormula.Companion.parse("2d6", mapOf(), true)
        // The answer is a 2d6 term whose rolls are forced to 6 and 6, so the reroll must total 12.
        answer = CalculatorFormula(listOf(CalculatorFormula.Part.Value(CalculationResult.DiceResult(
            rolled.collectTerms().single().copy(rolls = listOf(6, 6))))))
        row().findViewById<View>(R.id.button)!!.performClick(); idle()
        assertTrue(opened.last() is RerollScreen)
        assertEquals("12", row().text(R.id.result))
        assertTrue(row().text(R.id.formula).contains("1"))   // "rerolled 1 time"
        // The reroll adds a second result to the single saved group instead of creating a new
        // entry.
        assertEquals(2, runOnMain { history.getPrinoRel(sheet) }.single().groups.single().results.size)
    }
}
