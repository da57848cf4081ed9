/*
 * Creates real properties through PropertiesRepository on a fresh database and checks the text and
 * spans DescriptionFormatter builds, both for a single property row and for an element's summary.
 * The property helper creates a property and then writes its formula text directly into the table,
 * outside the repository. It calls resetCache afterwards, so later reads are not answered from
 * what the repository held before that direct write. Every repository call goes through runOnMain
 * because the repository's calls are suspend functions.
 */
package dice.format

import db.SilentAnalytics
import android.app.Application
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import analytics.Analytics
import analytics.PlatformAnalytics
import app.data.DataChangeListener
import app.elements.DisplayStyle
import app.elements.ElementAdditionalInfo
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DescriptionFormatterTest {
    private val db = newDatabase()
    private val platform = SilentAnalytics
    private val properties = PropertiesRepository(Calculator(), db, Analytics(db, platform), DataChangeListener())
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val formatter = DescriptionFormatter.instance

    private fun property(name: String, formula: String, asFlag: Boolean = false, elementId: Id? = null) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = elementId, asFlag = asFlag, customization = false)
    }.also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) }; runOnMain { properties.resetCache() } }

    private fun get(id: Id, elementId: Id? = null) = runOnMain { properties.getProperty(sheet, id, elementId) }!!

    // As the list rows call it (forceDotsMode true, no forced sign)
    private fun row(id: Id) = formatter.formatProperty(get(id), true, false)

    @Test
    fun propertiesShowAsTheirDisplayStyleSays() {
        // "10/3" shows as 3 until fractions are allowed, then as 3.33. WITH_SIGN adds a leading
        // "+" to that, giving "+3.33".
        val strength = property("Strength", "10/3")
        assertEquals("3", row(strength).toString())
        runOnMain { properties.updateSupportFraction(strength, true) }
        assertEquals("3.33", row(strength).toString())
        runOnMain { properties.updateUiMode(strength, DisplayStyle.WITH_SIGN) }
        assertEquals("+3.33", row(strength).toString())

        val max = property("Max HP", "5")
        val hp = property("HP", "3")
        runOnMain { properties.setCounterMaxValue(hp, max) }
        // HP is 3 with a maximum of 5. The non-breaking spaces around the slash keep "3 / 5" on
        // one line.
        assertEquals("3\u00a0/\u00a05", row(hp).toString())
        runOnMain { properties.updateUiMode(hp, DisplayStyle.DOTS) }
        // In DOTS style the same counter is drawn as three filled and two empty circles, one for
        // each point of the maximum.
        assertEquals("●\u00a0●\u00a0●\u00a0○\u00a0○", row(hp).toString())
        // Above its maximum a counter shows red
        runOnMain { properties.updateUiMode(hp, DisplayStyle.NORMAL); properties.incrementDecrement(hp, 6.0) }
        // After the change HP reads 6 against a maximum of 5, which is the case the existing
        // comment says is drawn red.
        val over = row(hp) as Spanned
        assertEquals("6\u00a0/\u00a05", over.toString())
        // single() also asserts that the red span is the row's only colour span.
        assertEquals(Color.RED, over.getSpans(0, over.length, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun elementRowsListPropertiesThenBonusesThenShortInfo() {
        val page = db.insert(PageTable.INSTANCE) {
            setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
        }
        // The ring element is stored on the sheet, with the page id in its template column.
        val ring = Id(db.insert(ElementTable.INSTANCE) {
            setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), "Ring")
            setLong(it.orderKeyColumn(), 0); setLong(it.uiModeColumn(), 0); setLong(it.templateColumn(), page)
        })
        val one = property("One", "1")
        val ac = property("AC", "10")
        // Charges and Worn belong to the ring, while One and AC are sheet-level.
        val charges = property("Charges", "3", elementId = ring)
        val worn = property("Worn", "true", asFlag = true, elementId = ring)
        // Creates a ring bonus that adds One to AC, which formatBonus shows as "+1".
        runOnMain { properties.createBonus(ring, null, one, null, ac, sheet) }
        val bonus = runOnMain { properties.getElementBonuses(sheet, ring) }.single()
        assertEquals("+1", formatter.formatBonus(bonus).toString())

        // ElementAdditionalInfo is given the properties, bonuses, an empty list and the short
        // info, in that order. The expected text shows a flag as its bare name, a number as "name:
        // value", the bonus as its target and signed amount, and the short info on its own line.
        val info = ElementAdditionalInfo(ring, listOf(get(worn, ring), get(charges, ring)), listOf(bonus), emptyList(), "Worn on the left hand", null)
        assertEquals("Worn, Charges:\u00a03, AC:\u00a0+1\nWorn on the left hand", formatter.formatInfo(info).toString())
    }
}
