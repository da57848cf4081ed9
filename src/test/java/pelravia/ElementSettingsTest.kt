package pelravia

import android.app.Application
import app.features.id.Id
import app.props.PropertyScreens
import app.schema.PageTable
import db.freeAccount
import db.runOnMain
import kotlinx.coroutines.flow.first
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.PelraViaScreen
import navigation.screens.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Element settings as its route builds the presenter, on the real database. Its view is not in
 * the build (it was written for another state), so the states the view would show are read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementSettingsTest {
    private val s = PropertyScreens()

    private fun open(screen: PelraViaScreen) = PelraViaPresenter(
        s.elements, screen, s.router, s.properties, s.lifecycle, s.scope, s.formulas, freeAccount(), s.activity.resources
    ).also { s.resume() }

    private fun PelraViaPresenter.shown(check: (PelraViaState) -> Boolean = { true }): PelraViaState {
        repeat(100) {
            s.idle()
            runOnMain { state.first() }.takeIf(check)?.let { return it }
        }
        return runOnMain { state.first() }
    }

    @Test
    fun createTakesThePrimaryPropertysNameAndSavesThenEditRenamesAndDeletes() {
        val page = Id(s.db.insert(PageTable.INSTANCE) {
            setText(it.nameColumn(), "Gear"); setLong(it.pageIdColumn(), s.sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 1)
        })
        val light = s.property("Light", "3")
        val create = PelraViaScreen.Create(s.sheet, page, null, null, "c")
        val creating = open(create)
        assertEquals("New Element", creating.shown().pageElement.title)
        // Showing it in the app bar is premium: a free account is not offered the choice.
        assertNull(creating.shown().changeShowInAppBar)

        s.router.answers += light
        creating.shown().selectPrimaryProperty.invoke()
        val created = creating.shown { it.pageElement.title == "Light" }
        assertEquals("Light" to light, created.pageElement.title to created.primaryProperty!!.id)
        created.onSaveClick!!.invoke()
        repeat(100) { if (s.router.closed.isEmpty()) s.idle() }
        assertEquals(listOf<Screen>(create), s.router.closed)
        val id = runOnMain { s.elements.getElements(s.sheet, page) }.single().itemId

        val editing = open(PelraViaScreen.Existing(s.sheet, id, "e"))
        editing.shown().rename.invoke("Lantern")
        assertEquals("Lantern", editing.shown { it.pageElement.title == "Lantern" }.pageElement.title)
        assertEquals("Lantern", runOnMain { s.elements.get(id) }!!.name)

        s.router.answers += DeleteConfirmationScreen.Answer.POSITIVE
        editing.shown().delete!!.invoke()
        repeat(100) { if (s.router.closed.size < 2) s.idle() }
        assertNull(runOnMain { s.elements.get(id) })
    }
}
