package app.elementdetails

import db.SilentAnalytics
import db.freeAccount
import analytics.Analytics
import analytics.PlatformAnalytics
import android.app.Application
import app.data.DataChangeListener
import app.elements.ElementsRepository
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.property.ExtremeMode
import app.property.PropertiesRepository
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.SheetTable
import app.transaction.TransactionScope
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.sheet.editor.ElementDescriptionRenderer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.DialogController
import app.props.PropertyScreens
import com.talrera.charactersheet.R
import navigation.screens.DiceRollerScreen
import navigation.screens.PelraViaScreen
import org.robolectric.shadows.ShadowDialog
import app.sheet.editor.ElementDescriptionViewModel
import formula.FormulaRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import navigation.Router
import navigation.screens.BonusDetailsScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

/** The element details presenter as its route builds it, on the real database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementDetailsScreenTest {
    private class RecordingRouter : Router {
        val opened = mutableListOf<Screen>()
        val closed = mutableListOf<Screen>()
        override fun navigateTo(to: Screen) { opened += to }
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null
        override fun close(from: Screen) { closed += from }
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> = Unit
    }

    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val analytics = Analytics(db, SilentAnalytics)
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    private val elements = ElementsRepository(db, properties, freeAccount(), analytics, changes)
    private val formulas = FormulaRepository(Calculator(), db, properties)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val page = Id(db.insert(PageTable.INSTANCE) {
        setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
    })
    private val scope = object : TransactionScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main
    }

    @Test
    fun viewShowsSectionsStepsTheHeaderCounterRollsEditsShortInfoOpensLinksAndClosesWhenTheElementGoes() {
        val s = PropertyScreens()
        val page = Id(s.db.insert(PageTable.INSTANCE) {
            setText(it.nameColumn(), "Gear"); setLong(it.pageIdColumn(), s.sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 1)
        })
        val armor = runOnMain { s.elements.createFromTemplate(s.sheet, null, null, page).also { s.elements.renameElement(it, "Armor"); s.elements.saveElement(it) } }
        val fuel = s.property("Fuel", "3", armor)
        val max = s.property("Max fuel", "5", armor)
        val lit = s.property("Lit", "true", armor)
        val light = s.property("Light", "1")
        val dice = s.property("Dice", "1d6", armor)
        runOnMain {
            s.properties.setCounterMaxValue(fuel, max)
            s.properties.setCounterDefaultValue(fuel, ExtremeMode.MAX)
            s.properties.createBonus(armor, null, max, lit, light, s.sheet)
            s.elements.updateElementPrimaryProperty(armor, fuel)
            s.elements.updatePrimaryPropertyAsHeader(armor, true)
            s.elements.updateShortInfo(armor, "Heavy")
            s.properties.resetCache()
        }
        val screen = ElementDetailsScreen(s.sheet, armor, false, "e")
        val presenter = ElementDetailsPresenter(s.elements, s.properties, s.formulas, s.router, screen, s.lifecycle, s.scope)
        ElementDetailsView(s.inflater, presenter, s.activity, s.activity.resources, s.activity.lifecycle, DialogController(s.activity, s.activity))
        val root = s.show()
        fun rows(): List<View> {
            s.idle()
            val list = root.findViewById<RecyclerView>(R.id.list)!!
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
        fun click(id: Int) { root.findViewById<View>(id)!!.performClick(); s.idle() }
        fun stored(id: Id) = s.db.into(s.db.from(PropertyTable.INSTANCE).where { PropertyTable.INSTANCE.id eqNumber id.value }) { readString(it.formulaText) }.single()

        repeat(100) { if (root.text(R.id.title).isNullOrEmpty()) s.idle() }
        assertEquals("Armor", root.text(R.id.title))
        assertEquals("Fuel", root.text(R.id.subtitle))
        assertEquals(listOf("Properties", "Dice", "Max fuel", "Lit", "Bonuses", "Light", "Short info", null),
            rows().map { it.text(R.id.header) ?: it.text(R.id.title) })
        fun settle(check: () -> Boolean) = repeat(100) { if (!check()) s.idle() }
        fun step(id: Int): String {
            val before = root.text(R.id.value)
            click(id)
            settle { root.text(R.id.value) != before }
            return stored(fuel)
        }
        assertEquals(listOf("4.0", "3.0", "5.0"), listOf(R.id.add, R.id.subtract, R.id.reset).map(::step))

        click(R.id.rollAppBar)
        assertEquals(listOf(dice), (s.router.opened.removeLast() as DiceRollerScreen).propertiesIds.filter { it == dice })
        rows().first { it.text(R.id.description) == "Heavy" }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input)!!.setText("Burns an hour")
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { runOnMain { s.elements.get(armor) }!!.shortInfo == "Burns an hour" }
        assertEquals("Burns an hour", runOnMain { s.elements.get(armor) }!!.shortInfo)
        rows().first { it.text(R.id.title) == "Light" }.performClick()
        val bonus = s.router.opened.removeLast() as BonusDetailsScreen.Existing
        assertEquals(armor, bonus.elementId)
        click(R.id.settings)
        assertEquals(armor, (s.router.opened.removeLast() as PelraViaScreen.Existing).elementId)

        runOnMain { s.elements.delete(armor) }
        rows().first { it.text(R.id.title) == "Lit" }.findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        repeat(100) { if (s.router.closed.isEmpty()) s.idle() }
        assertEquals(listOf<Screen>(screen), s.router.closed)
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    @Test
    fun descriptionEditorShowsTheTextAndBackSavesAndCloses() {
        val torch = runOnMain { elements.createFromTemplate(sheet, null, null, page).also { elements.renameElement(it, "Torch") } }
        val router = RecordingRouter()
        val screen = ElementDescriptionScreen(torch, "d")
        val viewModel = ElementDescriptionViewModel(elements, router, screen, scope)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { ElementDescriptionRenderer(viewModel) }
        fun root(): SemanticsNode {
            repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun field() = root().all().single { it.config.getOrNull(SemanticsProperties.EditableText) != null }

        assertTrue(root().all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Torch" } == true })
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lights a 6 m radius."))
        assertEquals("Lights a 6 m radius.", field().config[SemanticsProperties.EditableText].text)
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(100) { if (router.closed.isEmpty()) root() }
        assertEquals(listOf<Screen>(screen), router.closed)
        assertEquals("Lights a 6 m radius.", runOnMain { elements.get(torch) }!!.description)
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        controller.pause().stop().destroy()
    }
}
