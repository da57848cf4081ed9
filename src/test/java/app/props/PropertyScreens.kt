package app.props

import db.SilentAnalytics
import db.freeAccount
import analytics.Analytics
import analytics.PlatformAnalytics
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.data.DataChangeListener
import app.elements.ElementsRepository
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.SheetTable
import app.transaction.TransactionScope
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import formula.FormulaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import navigation.Router
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the property screens' routes hand their presenters: the repositories on a fresh Robolectric
 * database with one sheet, a page and an element "Armor" on it, a screen scope and lifecycle, and
 * an activity to show the views in. The router records where the screens go.
 */
class PropertyScreens {
    val db = newDatabase()
    private val platform = SilentAnalytics
    val changes = DataChangeListener()
    val analytics = Analytics(db, platform)
    val calculator = Calculator()
    val properties = PropertiesRepository(calculator, db, analytics, changes)
    val elements = ElementsRepository(db, properties, freeAccount(), analytics, changes)
    val formulas = FormulaRepository(calculator, db, properties)
    val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val page = db.insert(PageTable.INSTANCE) {
        setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
    }
    val element = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), "Armor")
        setLong(it.orderKeyColumn(), 0); setLong(it.uiModeColumn(), 0); setLong(it.templateColumn(), page)
    })

    val scope: TransactionScope = object : TransactionScope, CoroutineScope by MainScope() {}
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create()
    val activity: AppCompatActivity = controller.get()
    val lifecycle = ScreenLifecycleImpl().also { it.observeLifecycle(activity) }
    val inflater = BindingInflaterImpl(activity.layoutInflater)
    val router = RecordingRouter()

    /** Creates a property with a formula, as the create dialog and the formula editor do. */
    fun property(name: String, formula: String, elementId: Id? = null): Id = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = elementId, asFlag = false, customization = false)
            .also { formulas.editPropertyFormula(id = sheet, elementId = elementId, propertyId = it, newFormula = formula) }
    }

    /** Shows the view made over the inflater, resumes the screen and lets its work finish. */
    fun show(): View {
        activity.setContentView(inflater.root)
        resume()
        return inflater.root
    }

    /** Resumes the screen (a presenter without its view) and lets its work finish. */
    fun resume() {
        controller.start().resume().visible()
        idle()
    }

    /** Ends the activity as leaving the screen does: a live one would be recreated in later tests (dark theme switch). */
    fun close() {
        idle()
        controller.pause().stop().destroy()
    }

    fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Records what the screens ask of the router; navigateForResult answers from [answers]. */
class RecordingRouter : Router {
    val opened = mutableListOf<Screen>()
    val closed = mutableListOf<Screen>()
    val results = mutableListOf<Pair<Screen, Any?>>()
    val answers = ArrayDeque<Any?>()

    override fun navigateTo(to: Screen) {
        opened += to
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
            where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
        opened += screen
        return answers.removeFirstOrNull() as TResult?
    }

    override fun close(from: Screen) {
        closed += from
    }

    override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
            where TScreen : Screen, TScreen : ResultScreen<TResult> {
        results += screen to result
    }
}
