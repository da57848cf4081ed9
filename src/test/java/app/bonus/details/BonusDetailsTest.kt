/*
 * Robolectric test of the bonus details screen over the PropertyScreens fixture, which supplies
 * the database, the repositories, a router that records screens and answers them from a queue, and
 * the activity. Creating a bonus is driven by clicks on the real view. The saved bonus is then
 * reopened as an Existing screen and changed through the state's callbacks alone. Each step is
 * checked through the computed property values, which rise when the bonus is saved and fall back
 * when it is deleted.
 */
package app.bonus.details

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.bonuses.BonusTypesRepository
import com.talrera.charactersheet.R
import app.expression.CalculationResult
import app.features.id.Id
import app.property.OverrideSelection
import app.props.PropertyScreens
import bonusdetails.BonusDetailsState
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.BonusDetailsScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.SelectBonusTypeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bonus details as its route builds it: presenter and view for a new bonus, the presenter's states for an existing one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BonusDetailsTest {
    private val s = PropertyScreens()
    /**
     * The types repository shares the fixture's database and properties, so a type it inserts is
     * seen by the presenter and by the calculations.
     */
    private val types = BonusTypesRepository(s.db, s.properties)

    /**
     * With resume false, the create flow attaches its view first and then calls s.show().
     */
    private fun open(screen: BonusDetailsScreen, resume: Boolean = true): BonusDetailsPresenter {
        val presenter = BonusDetailsPresenter(s.properties, s.elements, screen, s.router, s.activity.resources, s.lifecycle, s.scope, types)
        if (resume) s.resume()
        return presenter
    }

    /**
     * Polls up to 50 rounds: each round idles the fixture, reads the presenter's current state and
     * returns it as soon as done accepts it. After the last round it returns the latest state
     * without failing, so a wait that never ends shows up in the assertions that follow.
     */
    private fun BonusDetailsPresenter.shownWhen(done: (BonusDetailsState) -> Boolean = { true }): BonusDetailsState {
        repeat(50) {
            s.idle()
            runOnMain { state.first() }.let { if (done(it)) return it }
        }
        return runOnMain { state.first() }
    }

    /**
     * Reads the property's computed primary result. The !! fails the test if the property is
     * missing.
     */
    private fun value(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.result.primaryResult
    private fun uid(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.uid

    @Test
    fun createsATypedBonusThenChangesItsRuleAndDeletesIt() {
        // Mod's formula names Strength by its uid in braces, so Mod is Strength - 10. Strength is
        // 10 + 2 = 12, so Mod starts at 2.
        val one = s.property("One", "1")
        val strength = s.property("Strength", "10 + 2")
        val mod = s.property("Mod", "{${uid(strength)}} - 10")
        val magic = runOnMain { types.insertBonusType(s.sheet, "Magic") }

        val create = BonusDetailsScreen.Create(s.sheet, s.element, null, 4, null)
        val presenter = open(create, resume = false)
        BonusDetailsView(presenter, s.inflater, s.activity, s.activity.resources, s.activity.lifecycle)
        val root = s.show()
        fun text(id: Int) = root.findViewById<TextView>(id)!!.text.toString()
        // Waits for the title to load before checking the toolbar. Right after opening, with
        // nothing picked, save is hidden.
        var state = presenter.shownWhen { it.title != null }
        s.idle()
        assertEquals("Armor", root.findViewById<Toolbar>(R.id.toolbar)!!.title)
        assertEquals(View.GONE, root.findViewById<View>(R.id.save)!!.visibility)
        // The router answers the next three opened screens in click order: Strength as the target,
        // One as the value, and Magic, given as its id with its name, as the type.
        s.router.answers.addAll(listOf(strength, one, magic to "Magic"))
        root.findViewById<View>(R.id.targetEdit)!!.performClick()
        presenter.shownWhen { it.targetProperty != null }
        root.findViewById<View>(R.id.valueEdit)!!.performClick()
        presenter.shownWhen { it.valueProperty != null }
        root.findViewById<View>(R.id.type)!!.performClick()
        state = presenter.shownWhen { it.type != null }
        s.idle()
        // The type row prefixes the chosen type's name with "Type: ".
        assertEquals(listOf("Strength", "One", "Type: Magic"), listOf(text(R.id.target), text(R.id.value), text(R.id.type)))
        assertTrue(s.router.opened.last() is SelectBonusTypeScreen)
        assertTrue(state.isCreatePropertiesSelected)
        // Saving closes the Create screen. A bonus of One on Strength gives 12 + 1 = 13, and Mod
        // becomes 13 - 10 = 3.
        root.findViewById<View>(R.id.save)!!.performClick()
        presenter.shownWhen { s.router.closed.isNotEmpty() }
        assertEquals(listOf<Any>(create), s.router.closed)
        assertEquals(CalculationResult.NumberResult(13.0), value(strength))
        assertEquals(CalculationResult.NumberResult(3.0), value(mod))

        // single() fails the test unless exactly one bonus of this element targets Strength.
        val bonus = runOnMain { s.properties.getPropertyBonuses(s.sheet, strength, s.element) }.single()
        val details = open(BonusDetailsScreen.Existing(s.sheet, s.element, bonus.id, s.element, null, 16, null))
        state = details.shownWhen { it.targetProperty != null }
        // No on-matching rule has been saved yet, and this reads as USE_GREATEST. goToElement is
        // null here, where both element arguments are the same element.
        assertEquals(OverrideSelection.USE_GREATEST, state.matchingBonusType)
        assertNull(state.goToElement)
        // The state's callback is invoked directly, as the view would do. The repository then
        // reports the new rule for Strength and Magic.
        state.onMatchingBonusTypeChange!!(OverrideSelection.USE_LOWEST)
        state = details.shownWhen { it.matchingBonusType == OverrideSelection.USE_LOWEST }
        assertEquals(OverrideSelection.USE_LOWEST, runOnMain { types.getBonusType(s.sheet, strength, magic) })

        // A queued positive answer confirms the delete. Removing the only bonus puts Strength back
        // to 12.
        s.router.answers += DeleteConfirmationScreen.Answer.POSITIVE
        state.onDeleteClick!!()
        // Two closed screens: the Create screen from before and now this Existing one.
        details.shownWhen { s.router.closed.size == 2 }
        assertEquals(CalculationResult.NumberResult(12.0), value(strength))
    }
}
