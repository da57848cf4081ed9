/*
 * Drives the property override presenter through creating, editing and deleting an override on the
 * fixture's "Armor" element, checking the states it emits instead of a view. Properties and flags
 * come from the shared PropertyScreens fixture. Before each select or delete click the test queues
 * the router's answers, and navigateForResult hands them back in order. The test then polls the
 * presenter's state until the choice appears. After saving, it checks the target's computed value
 * with the flag off and on, then reopens the saved override in details mode, changes its condition
 * and deletes it.
 */
package app.propertyoverride

import app.expression.CalculationResult
import app.features.id.Id
import app.props.PropertyScreens
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PropertyOverrideScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The override screen as its route builds the presenter. Its view needs the dialog controller and
 * the element details' bonus row, not in the build yet, so the states the view would show are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertyOverrideTest {
    /**
     * Each test instance gets its own fixture: a fresh database, repositories, lifecycle, scope
     * and recording router.
     */
    private val s = PropertyScreens()

    /**
     * The presenter is built before resume, so it sees the lifecycle become resumed, and resume
     * idles the main looper so its first load has run.
     */
    private fun open(screen: PropertyOverrideScreen): PropertyOverridePresenter {
        val presenter = PropertyOverridePresenter(s.properties, screen, s.router, s.lifecycle, s.scope, s.activity.resources, s.elements)
        s.resume()
        return presenter
    }

    /**
     * Tries up to 50 times to idle the main looper and read the latest state, returning the first
     * state that satisfies done. After 50 misses it returns whatever state is current, so a wait
     * that never succeeds fails at the next assertion.
     */
    private fun PropertyOverridePresenter.shownWhen(done: (PropertyOverrideState) -> Boolean = { true }): PropertyOverrideState {
        repeat(50) {
            s.idle()
            runOnMain { state.first() }.let { if (done(it)) return it }
        }
        return runOnMain { state.first() }
    }

    /**
     * The !! makes a missing property fail the test.
     */
    private fun value(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.result.primaryResult
    /**
     * The Mod formula refers to Strength through this uid in braces.
     */
    private fun uid(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.uid

    @Test
    fun createsAnOverrideThatAppliesUnderItsFlagThenEditsAndDeletesIt() {
        // Without an override, Mod is 12 - 10 = 2.
        val strength = s.property("Strength", "12")
        val mod = s.property("Mod", "{${uid(strength)}} - 10")
        val raging = runOnMain { s.properties.createProperty(s.sheet, "Raging", null, asFlag = true, customization = false) }
        val rageMod = s.property("Rage mod", "5")
        val calm = runOnMain { s.properties.createProperty(s.sheet, "Calm", null, asFlag = true, customization = false) }

        val screen = PropertyOverrideScreen.CreateOverride(s.sheet, s.element, null, 4, null)
        val presenter = open(screen)
        var state = presenter.shownWhen()
        assertEquals("Armor", state.elementName)
        // Nothing is chosen yet, so no save callback is offered.
        assertNull(state.saveClick)
        // The router answers in first-in, first-out order, so the original, replacement and
        // condition clicks must come in that order to receive mod, rageMod and raging.
        s.router.answers.addAll(listOf(mod, rageMod, raging))
        state.originalSelectClick()
        state = presenter.shownWhen { it.properties.original != null }
        state.replacementSelectClick()
        state = presenter.shownWhen { it.properties.replacement != null }
        state.conditionSelectClick()
        state = presenter.shownWhen { it.properties.condition != null }
        assertEquals(listOf("Mod", "Rage mod", "Raging"), with(state.properties) { listOf(original, replacement, condition) }.map { it!!.name })
        assertTrue(state.hasUnsavedChanges)
        state.saveClick!!()
        presenter.shownWhen { s.router.closed.isNotEmpty() }
        assertEquals(listOf<Any>(screen), s.router.closed)

        // While the Raging flag is off the override does not apply and Mod stays 2; once the flag
        // is on, Mod reads Rage mod's 5.
        assertEquals(CalculationResult.NumberResult(2.0), value(mod))
        runOnMain { s.formulas.changeFlagValue(s.sheet, s.properties.getProperty(s.sheet, raging)!!, true) }
        assertEquals(CalculationResult.NumberResult(5.0), value(mod))

        // An edit writes only the part chosen; the target and replacement stay.
        val saved = runOnMain { s.properties.getOverridesByElement(s.sheet, s.element) }.single()
        // The single() call also checks that exactly one override was saved.
        val details = open(PropertyOverrideScreen.OverrideDetails(s.sheet, s.element, saved.id, false, null, 16, null))
        s.router.answers += calm
        details.shownWhen().conditionSelectClick()
        state = details.shownWhen { it.properties.condition?.name == "Calm" }
        assertEquals(listOf("Mod", "Rage mod", "Calm"), with(state.properties) { listOf(original, replacement, condition) }.map { it!!.name })
        assertNotNull(state.elementInfoClick)

        // The delete confirmation asked through navigateForResult will get POSITIVE.
        s.router.answers += DeleteConfirmationScreen.Answer.POSITIVE
        state.deleteClick!!()
        // The second closed screen is the details screen, after the create screen.
        details.shownWhen { s.router.closed.size == 2 }
        assertEquals(emptyList<Any>(), runOnMain { s.properties.getOverridesByElement(s.sheet, s.element) })
        // With the override gone, Mod is back to 2 even though Raging is still on.
        assertEquals(CalculationResult.NumberResult(2.0), value(mod))
    }
}
