/*
 * Builds the property details presenter as its route does over PropertyScreens and checks the
 * states its view would show, each read as the state flow's first value after idling. One test
 * checks the shown value, the dependsOn and affects lists, the tags, and that editTags opens the
 * tags screen. The other steps a counter through the state's callbacks and waits for each new
 * value to show.
 */
package app.propertydetails

import app.expression.CalculationResult
import app.features.id.Id
import app.props.PropertyScreens
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyTagsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.PropertyTagsRepository

/**
 * Property details as its route builds the presenter. Its view needs the element details and menu
 * row holders and five bindings not in the tree yet, so the states the view would show are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertyDetailsTest {
    private val s = PropertyScreens()
    /**
     * Tags use the same database, change listener and properties repository as the presenter, so a
     * tag added here appears in its state.
     */
    private val tags = PropertyTagsRepository(s.db, s.changes, s.properties)

    private fun open(id: Id): Pair<PropertyDetailsPresenter, PropertyDetailsScreen> {
        val screen = PropertyDetailsScreen(s.sheet, id, null, null, 8, null)
        val presenter = PropertyDetailsPresenter(s.properties, s.formulas, s.router, screen, s.lifecycle, tags, s.scope)
        // Resumes only once the presenter exists; shown() then idles to let its work run.
        s.resume()
        return presenter to screen
    }

    private fun PropertyDetailsPresenter.shown(): PropertyDetailsState {
        s.idle()
        return runOnMain { state.first() }
    }

    /** The state once the shown result is [expected], as a write on the IO thread may still be running. */
    private fun PropertyDetailsPresenter.shownWith(expected: CalculationResult): PropertyDetailsState {
        // Up to 100 idle-and-read rounds; the first state showing the expected result is returned,
        // or else the last read, so the assertion reports what was shown.
        repeat(100) { shown().takeIf { it.property.result.primaryResult == expected }?.let { return it } }
        return shown()
    }

    private fun uid(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.uid

    @Test
    fun showsValueDependenciesAndTagsAndOpensTags() {
        val strength = s.property("Strength", "10 + 2")
        // 10 + 2 - 10 gives Mod 2.
        val mod = s.property("Mod", "{${uid(strength)}} - 10")
        runOnMain { tags.addTag(s.sheet, strength, "Physical") }

        val details = open(mod).first.shown()
        assertEquals(CalculationResult.NumberResult(2.0), details.property.result.primaryResult)
        assertEquals(listOf("Strength"), details.dependsOn.map { it.name })
        // Nothing refers to Mod, so it affects nothing.
        assertEquals(emptyList<Any>(), details.affects)

        val presenter = open(strength).first
        val state = presenter.shown()
        assertEquals(listOf("Mod"), state.affects.map { it.name })
        assertEquals(listOf("Physical"), state.tags.map { it.name })
        // editTags opens the tags screen for Strength.
        state.editTags.invoke()
        s.idle()
        assertEquals(strength, (s.router.opened.last() as PropertyTagsScreen).propertyId)
    }

    @Test
    fun counterStepsStoreTheNewValue() {
        val hp = s.property("Hit points", "5")
        // Counter support is switched on before opening, so the state carries counter callbacks.
        runOnMain { s.properties.changeSupportIncrement(hp, true) }
        val presenter = open(hp).first

        // Each step is taken from a state that already shows the previous value: 5 to 6, back to
        // 5, then 4.
        presenter.shown().counterCallbacks!!.incrementCounter.invoke()
        assertEquals(CalculationResult.NumberResult(6.0), presenter.shownWith(CalculationResult.NumberResult(6.0)).property.result.primaryResult)
        presenter.shown().counterCallbacks!!.decrementCounter.invoke()
        presenter.shownWith(CalculationResult.NumberResult(5.0)).counterCallbacks!!.decrementCounter.invoke()
        assertEquals(CalculationResult.NumberResult(4.0), presenter.shownWith(CalculationResult.NumberResult(4.0)).property.result.primaryResult)
    }
}
