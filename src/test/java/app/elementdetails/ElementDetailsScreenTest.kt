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

    private suspend fun property(name: String, formula: String, elementId: Id?) =
        properties.createProperty(sheet, name, elementId, false, false)
            .also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) } }

    private fun formula(id: Id) = db.into(db.from(PropertyTable.INSTANCE).where { PropertyTable.INSTANCE.id eqNumber id.value }) { readString(it.formulaText) }.single()

    @Test
    fun headerCounterStepsAndResetsShortInfoIsSavedBonusOpensAndTheScreenClosesWhenTheElementGoes() = runOnMain {
        val torch = elements.createFromTemplate(sheet, null, null, page)
        elements.renameElement(torch, "Torch")
        val fuel = property("Fuel", "3", torch)
        val max = property("Max fuel", "5", torch)
        val lit = property("Lit", "true", torch)
        val light = property("Light", "1", null)
        properties.setCounterMaxValue(fuel, max)
        properties.setCounterDefaultValue(fuel, ExtremeMode.MAX)
        properties.createBonus(torch, null, max, lit, light, sheet)
        elements.saveElement(torch)
        elements.updateElementPrimaryProperty(torch, fuel)
        elements.updatePrimaryPropertyAsHeader(torch, true)
        properties.resetCache()

        val router = RecordingRouter()
        val screen = ElementDetailsScreen(sheet, torch, false, "e")
        val presenter = ElementDetailsPresenter(elements, properties, formulas, router, screen, ScreenLifecycleImpl().apply { onResume() }, scope)
        suspend fun stateWhere(check: (ElementDetailsState) -> Boolean) = withTimeout(5000) { presenter.state.first(check) }
        fun ElementDetailsState.fuel() = (headerProperty!!.result.primaryResult as CalculationResult.NumberResult).value

        var state = stateWhere { true }
        assertEquals("Torch", state.info.name)
        assertEquals("Fuel", state.headerProperty!!.name)
        // The header property is left out of the list; the bonus has its section.
        assertEquals(listOf("Lit", "Max fuel"), state.properties.map { it.name }.sorted())
        assertEquals(listOf(light), state.bonuses.map { it.targetProperty.id })

        state.onIncrement(state.headerProperty!!)
        state = stateWhere { it.fuel() == 4.0 }
        assertEquals("4.0", formula(fuel))
        state.onDecrement(state.headerProperty!!)
        state = stateWhere { it.fuel() == 3.0 }
        state.resetHeaderProperty!!.invoke()
        state = stateWhere { it.fuel() == 5.0 }

        state.changeShortInfo("Burns an hour")
        state = stateWhere { it.info.shortInfo == "Burns an hour" }
        assertEquals("Burns an hour", elements.get(torch)!!.shortInfo)

        val bonus = state.bonuses.single()
        state.onBonusClick(bonus)
        val opened = router.opened.single() as BonusDetailsScreen.Existing
        assertEquals(torch to bonus.id, opened.elementId to opened.bonusId)

        elements.delete(torch)
        state.onCheckedChanged(state.properties.first { it.name == "Lit" }, false)
        withTimeout(5000) { while (router.closed.isEmpty()) kotlinx.coroutines.delay(1) }
        assertEquals(listOf<Screen>(screen), router.closed)
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }

    @Test
    fun descriptionEditorShowsTheTextAndBackSavesAndCloses() = runOnMain {
        val torch = elements.createFromTemplate(sheet, null, null, page)
        elements.renameElement(torch, "Torch")
        val router = RecordingRouter()
        val screen = ElementDescriptionScreen(torch, "d")
        val viewModel = ElementDescriptionViewModel(elements, router, screen, scope)
        val state = withTimeout(5000) { viewModel.state.filterNotNull().first() }
        assertEquals("Torch" to "", state.title to state.text)
        state.onTextChanged("Lights a 6 m radius.")
        assertEquals("Lights a 6 m radius.", viewModel.state.filterNotNull().first().text)
        viewModel.close()
        withTimeout(5000) { while (router.closed.isEmpty()) kotlinx.coroutines.delay(1) }
        assertEquals(listOf<Screen>(screen), router.closed)
        assertEquals("Lights a 6 m radius.", elements.get(torch)!!.description)
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }
}
