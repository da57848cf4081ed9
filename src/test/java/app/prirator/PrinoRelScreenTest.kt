/*
 * Builds the roll history screen as its route does: a PrinoRelPresenter over the repository and a
 * PrinoRelView whose inflater root becomes the activity content. Before the view is built, rolls
 * are saved, each in its own group, with the group timestamp moved back a number of whole days.
 * The activity is then started, resumed and made visible, and the main looper is idled so the
 * presenter's work on Dispatchers.Main finishes. Only then is the RecyclerView measured and laid
 * out by hand, and the test reads the text of each row.
 */
package app.prirator

import analytics.Analytics
import analytics.FileStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.data.DataChangeListener
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.features.id.Id
import app.prinorel.PrinoRelRepository
import app.property.PropertiesRepository
import app.schema.RollGroupTable
import app.schema.SheetTable
import app.transaction.TransactionScope
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.screens.PrinoRelScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.util.Date
import kotlin.coroutines.CoroutineContext

/** The roll history as its route builds it: presenter over the repository, the view over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrinoRelScreenTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create()
    private val activity = controller.get()
    private val db = newDatabase()
    private val scope = object : TransactionScope {
        // SupervisorJob keeps one failing child from cancelling the others; tearDown cancels the
        // whole scope.
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    private val calculator = Calculator()
    private val properties = PropertiesRepository(calculator, db, Analytics(db, FileStore(activity)), DataChangeListener())
    private val repository = PrinoRelRepository(db)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    @After
    fun tearDown() = scope.cancel()

    /** Saves one roll of [property] as the dice roller does; [daysAgo] moves its group back. */
    private fun roll(property: Id, daysAgo: Int) = runOnMain {
        val toRoll = CalculatorFormula.Companion.parse("d6", mapOf(), true)
        // Calculating the flattened copy with these flags rolls the d6 and stores its face.
        val rolled = toRoll.withFlag(false).flattenFormulas().also { calculator.calculate(it, true, true, false) }
        // A null group makes each saved roll its own group.
        repository.saveRoll(null, sheet, null, property, rolled, toRoll)
    }.also { group ->
        db.sqlite.execSQL("UPDATE ${RollGroupTable.INSTANCE.tableName} SET timestamp = ? WHERE id = ?",
            arrayOf<Any>(System.currentTimeMillis() - daysAgo * 86_400_000L, group.value))
    }

    @Test
    fun savedRollsAreListedUnderOneHeaderPerDay() {
        val attack = runOnMain { properties.createProperty(sheetId = sheet, name = "Attack", elementId = null, asFlag = false, customization = false) }
        // Four groups: one three days back, two at two days back and one today.
        roll(attack, 3)
        roll(attack, 2)
        roll(attack, 2)
        roll(attack, 0)

        val inflater = BindingInflaterImpl(activity.layoutInflater)
        PrinoRelView(PrinoRelPresenter(repository, scope, PrinoRelScreen(sheet, "history")), activity.lifecycle, inflater, activity.resources)
        activity.setContentView(inflater.root)
        controller.start().resume().visible()
        // Runs the queued main-thread work, including the presenter's coroutines, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = inflater.root.findViewById<RecyclerView>(R.id.list)!!
        // An exact, very tall height lets the RecyclerView lay out every row as a child, not just
        // the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The expected header for older days uses the default locale's date format.
        fun day(daysAgo: Int) = DateFormat.getDateInstance().format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))
        // A header row shows the day, then each group its name row and its property's roll; a
        // day's second group gets no header (no empty row either). The rows on screen:
        assertEquals(listOf("Today", "Attack", "Attack", day(2), "Attack", "Attack", "Attack", "Attack", day(3)),
            rows.take(9).map { (it.findViewById<TextView>(R.id.header) ?: it.findViewById(R.id.title) ?: it as TextView).text.toString() })
        // 4 groups of 2 rows plus 3 day headers gives 11; the last group's two rows, under day(3),
        // fall outside the nine checked.
        assertEquals(11, list.adapter!!.itemCount)
    }
}
