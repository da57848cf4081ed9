/*
 * Exercises the property settings presenter on a fixture database: renaming, display and counter
 * options, roll modes and deletion. Each test opens the presenter on a property made by the
 * fixture and invokes a callback taken from the latest state. It then polls with shownWhen until
 * the write comes back in a reloaded state, because the change lands only after the database
 * thread has run. Dialogs and navigation go through the fixture's recording router. Its queued
 * answers are what the confirmations return, and its lists record the screens opened and the
 * results posted.
 */
package app.propertysettings

import app.elements.DisplayStyle
import app.features.id.Id
import app.property.ExtremeMode
import app.property.RollMode
import app.property.RollType
import app.property.ScoringRule
import app.props.PropertyScreens
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertySettingsScreen
import navigation.screens.PropertyTagsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tags.PropertyTagsRepository

/**
 * Property settings as its route builds the presenter. Its view needs the dialog controller, which
 * is not in the build yet, so the states the view would show are read and their callbacks run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertySettingsTest {
    private val s = PropertyScreens()
    /**
     * The tags repository shares the fixture's database, change listener and properties, so tag
     * edits see the same property rows.
     */
    private val tags = PropertyTagsRepository(s.db, s.changes, s.properties)

    /**
     * The screen is returned as well so a test can compare posted results with it.
     */
    private fun open(id: Id): Pair<PropertySettingsPresenter, PropertySettingsScreen> {
        val screen = PropertySettingsScreen(s.sheet, id, null, null, 8, null)
        val presenter = PropertySettingsPresenter(screen, s.router, s.properties, s.activity.resources, s.lifecycle, tags, s.scope)
        s.resume()
        return presenter to screen
    }

    /**
     * Makes one idle pass of the main looper, then takes the current state.
     */
    private fun PropertySettingsPresenter.shown(): PropertySettingsState {
        s.idle()
        return runOnMain { state.first() }
    }

    /** The state once [done] holds for it: each edit writes on the database thread, then reloads. */
    private fun PropertySettingsPresenter.shownWhen(done: (PropertySettingsState) -> Boolean): PropertySettingsState {
        // After 50 misses it returns the last state anyway, and the caller's assertion reports the
        // failure.
        repeat(50) { shown().let { if (done(it)) return it } }
        return shown()
    }

    /**
     * Reads straight from the repository, bypassing the presenter; the !! fails the test if the
     * property was deleted.
     */
    private fun stored(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!

    @Test
    fun renamesAndChangesDisplayAndCounterOptions() {
        val strength = s.property("Strength", "10 + 2")
        val presenter = open(strength).first
        // Each callback comes from a state that already shows the previous write, so no step acts
        // on a stale property.
        presenter.shown().rename.invoke("Might")
        presenter.shownWhen { it.property.name == "Might" }.changeUiMode.invoke(DisplayStyle.DOTS)
        presenter.shownWhen { it.property.uiMode == DisplayStyle.DOTS }.changeSupportFraction.invoke(true)
        presenter.shownWhen { it.property.isSupportFraction }.setDefaultValue.invoke(ExtremeMode.MIN)
        val state = presenter.shownWhen { it.counterDefaultValue == ExtremeMode.MIN }
        assertEquals("Might", state.property.name)
        assertEquals(DisplayStyle.DOTS, state.property.uiMode)
        assertTrue(state.property.isSupportFraction)
        assertEquals(ExtremeMode.MIN, state.counterDefaultValue)

        // Edit tags navigates with navigateTo, so the last opened screen must carry this
        // property's id.
        state.editTags.invoke()
        assertEquals(strength, (s.router.opened.last() as PropertyTagsScreen).propertyId)
    }

    @Test
    fun poolRollWithDiceSizeScoringAndReroll() {
        val strength = s.property("Strength", "3")
        val presenter = open(strength).first
        // A base roll asks for its base; closing the chooser leaves none. A pool asks for nothing
        // and starts with d6 counted by ranges.
        presenter.shown().changeRollMode.invoke(RollType.BASE_ROLL)
        // The base chooser goes through navigateForResult, and with no queued answer it returns
        // null, leaving no base set.
        presenter.shownWhen { s.router.opened.isNotEmpty() }
        assertEquals(PropertiesScreen.ChooseScreen.ChooseType.ROLLS_ONLY, (s.router.opened.last() as PropertiesScreen.ChooseScreen).type)
        presenter.shown().changeRollMode.invoke(RollType.POOL)
        presenter.shownWhen { it.property.rollMode == RollMode.Pool(6L, ScoringRule.COUNT_CATEGORIES) }
        // Still one opened screen: switching to a pool opened no chooser.
        assertEquals(1, s.router.opened.size)
        // Both calls use states read before either write has landed; the wait below covers them.
        presenter.shown().setDiceSize.invoke(6L)
        presenter.shown().setPoolCalculation.invoke(ScoringRule.TAKE_BEST)
        presenter.shownWhen { (it.property.rollMode as? RollMode.Pool)?.poolCalculationStrategy == ScoringRule.TAKE_BEST }.changeAllowReroll.invoke(true)
        val state = presenter.shownWhen { it.property.isSupportReroll }
        val pool = state.property.rollMode as RollMode.Pool
        assertEquals(6L, pool.diceSize)
        assertEquals(ScoringRule.TAKE_BEST, pool.poolCalculationStrategy)
        assertTrue(state.property.isSupportReroll)
        // Exploding dice are not offered for a pool.
        assertNull(state.onChangeExplodingDice)
        // Only the stored mode's class is compared with the pool.
        assertEquals(RollMode.Pool::class, stored(strength).rollMode!!::class)
    }

    @Test
    fun deletesOnlyAfterConfirmation() {
        val strength = s.property("Strength", "3")
        val (presenter, screen) = open(strength)
        // The first confirmation returns NEGATIVE, so the property must survive.
        s.router.answers += DeleteConfirmationScreen.Answer.NEGATIVE
        presenter.shown().onDeleteClick.invoke()
        // An empty answer queue shows that the confirmation was asked.
        presenter.shownWhen { s.router.answers.isEmpty() }
        assertEquals("Strength", stored(strength).name)

        s.router.answers += DeleteConfirmationScreen.Answer.POSITIVE
        presenter.shown().onDeleteClick.invoke()
        // The POSITIVE answer leads the presenter to post its result, and the test waits for that.
        presenter.shownWhen { s.router.results.isNotEmpty() }
        assertNull(runOnMain { s.properties.getProperty(s.sheet, strength) })
        // The posted result is Key.INSTANCE, paired with the settings screen.
        assertEquals(listOf<Pair<Any, Any?>>(screen to PropertySettingsScreen.Key.INSTANCE), s.router.results)
    }
}
