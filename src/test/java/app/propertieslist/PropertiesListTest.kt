package app.propertieslist

import app.features.id.Id
import app.props.PropertyScreens
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The properties list as its route builds it. Its view (PropertiesListScreen) needs the
 * MaterialSearchView stand-in, not in the tree yet, so the states the view would show are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PropertiesListTest {
    private val s = PropertyScreens()

    private fun open(screen: PropertiesScreen): PropertiesListPresenter {
        val presenter = PropertiesListPresenter(screen, s.properties, s.router, s.activity.resources, s.formulas, s.lifecycle, s.scope)
        s.resume()
        return presenter
    }

    private fun PropertiesListPresenter.shown(): PropertiesListState {
        s.idle()
        return runOnMain { state.first() }
    }

    private fun uid(id: Id) = runOnMain { s.properties.getProperty(s.sheet, id) }!!.uid

    @Test
    fun listShowsTheElementsPropertiesFirstThenMostUsedAndOpensDetails() {
        val bonus = s.property("Bonus", "1")
        val level = s.property("Level", "3")
        s.property("Attack", "{${uid(level)}} + 2")
        s.property("Defense", "{${uid(level)}} + {${uid(bonus)}}")
        val guard = s.property("Guard", "1", s.element)
        val presenter = open(PropertiesScreen.ListScreen(s.sheet, s.element, null, 4, null))

        val state = presenter.shown()
        assertEquals("Properties", state.title)
        assertEquals(listOf("Guard", "Level", "Bonus", "Attack", "Defense"), state.options.map { it.name })

        state.onQueryChanged("de")
        assertEquals(listOf("Defense"), presenter.shown().options.map { it.name })

        state.onOptionClick(state.options.first())
        assertEquals(guard, (s.router.opened.single() as PropertyDetailsScreen).propertyId)
    }

    @Test
    fun flagChooserListsFlagsTogglesThemAndReturnsTheChosenId() {
        s.property("Level", "3")
        val raging = s.property("Raging", "false")
        val screen = PropertiesScreen.ChooseScreen(s.sheet, null, "Pick", PropertiesScreen.ChooseScreen.ChooseType.FLAG, null, 16, null)
        val presenter = open(screen)

        val state = presenter.shown()
        assertEquals("Pick", state.title)
        assertEquals(listOf("Raging"), state.options.map { it.name })

        state.onPropertyCheckedChanged(state.options.single(), true)
        s.idle()
        assertEquals(true, runOnMain { s.properties.getProperty(s.sheet, raging) }!!.resultFlag)
        assertEquals(true, presenter.shown().options.single().resultFlag)

        state.onOptionClick(state.options.single())
        assertEquals(listOf(screen to raging), s.router.results)
    }
}
