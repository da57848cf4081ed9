/*
 * Builds the reroll screen over a real 3d6+2 roll. The formula is parsed, calculated, wrapped in a
 * value part and flattened the way the dice roller hands it over, then RerollPresenter and
 * RerollView show it in an AppCompatActivity. The router only records posted results in returned.
 * The test picks one die, rerolls it and checks that the other dice keep their faces and that the
 * total follows the new face.
 */
package app.dice

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.transaction.TransactionScope
import binding.BindingInflaterImpl
import com.talrera.charactersheet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import navigation.Router
import navigation.screens.RerollScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.coroutines.CoroutineContext

/** The reroll screen as its route builds it: presenter over the rolled formula, the view over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RerollScreenTest {
    /**
     * The theme is set before create() so the layout inflates with the app theme.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create()
    private val activity = controller.get()
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    /**
     * Every result the presenter posts, in order.
     */
    private val returned = ArrayList<Any?>()
    private val router = object : Router {
        override fun navigateTo(to: Screen) {}
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null
        override fun close(from: Screen) {}
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { returned.add(result) }
    }

    /**
     * Stops coroutines the presenter started on the scope.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theChosenDieIsRerolledAndTheOthersAreKept() {
        // A roll of 3d6 + 2, as the dice roller hands it over
        val rolled = CalculatorFormula(listOf(CalculatorFormula.Part.Value(
            Calculator().calculate(CalculatorFormula.Companion.parse("3d6+2", mapOf(), true), true)))).withFlag(false).flattenFormulas()
        // A second calculation with the extra flags sets the values on the dice term; single()
        // below requires exactly one dice term, the 3d6.
        Calculator().calculate(rolled, true, true, false)
        val faces = rolled.collectTerms().single().values!!

        val inflater = BindingInflaterImpl(activity.layoutInflater)
        // The view attaches itself to the presenter and the activity lifecycle, so no reference is
        // kept.
        RerollView(RerollPresenter(RerollScreen("Damage", rolled, "reroll"), router, scope), inflater, activity.lifecycle)
        activity.setContentView(inflater.root)
        // Starting, resuming and showing the activity lets the list lay out its rows.
        controller.start().resume().visible()
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        idle()
        val root = inflater.root
        val list = root.findViewById<RecyclerView>(R.id.list)!!
        val reroll = root.findViewById<View>(R.id.reroll)!!
        assertEquals("Damage", root.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // the formula row, then one row per die showing its face
        assertEquals(4, list.adapter!!.itemCount)
        // Children 1 to 3 are the dice rows, since child 0 is the formula row.
        assertEquals(faces.map { it.toString() }, (1..3).map { list.getChildAt(it).findViewById<TextView>(R.id.result)!!.text.toString() })
        // The reroll button stays hidden until a die is chosen.
        assertEquals(View.GONE, reroll.visibility)

        // Child 2 is the second die because child 0 is the formula row.
        list.getChildAt(2).performClick(); idle()        // choose the second die
        assertEquals(View.VISIBLE, reroll.visibility)
        reroll.performClick(); idle()

        // The posted formula keeps the same single dice term with one face replaced.
        val newFaces = (returned.single() as CalculatorFormula).collectTerms().single().values!!
        assertEquals(listOf(faces[0], faces[2]), listOf(newFaces[0], newFaces[2]))
        assertTrue(newFaces[1] in 1..6)
        // For faces 2, 5 and 4 with the second rerolled to 1: 11 + 2 - 5 + 1 = 9, which equals 2 +
        // 1 + 4 + 2.
        assertEquals(faces.sum() + 2 - faces[1] + newFaces[1],
            Calculator().calculate(returned.single() as CalculatorFormula, true, true, false).numericValue()!!.toInt())
    }
}
