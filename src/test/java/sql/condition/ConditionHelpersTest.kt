/*
 * Checks the condition helpers in two ways: as SQL text and bound arguments built by SqlBuilder,
 * and by running them on SQLite. Numbers are written into the SQL inline, while strings are bound
 * as ? arguments in the order they appear. A null compared value becomes IS NULL, and each and/or
 * wraps its pair in parentheses.
 */
package sql.condition

import app.schema.PageTable
import app.schema.SheetTable
import db.newDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import query.whereSingle
import query2.SqlBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConditionHelpersTest {
    private val pages = PageTable.INSTANCE

    /**
     * Appends the condition to a fresh builder and returns the built query, which carries both sql
     * and args.
     */
    private fun sql(condition: Condition) = SqlBuilder().also { condition.appendTo(it) }.build()

    @Test
    fun helpersWriteNumbersInlineAndBindStrings() {
        // Infix calls have equal precedence in Kotlin and group left to right, so the chain of and
        // calls nests as ((((type) AND (name-or-icon)) AND order) AND like).
        val query = sql(
            EqualsKt.eqNumber(pages.typeColumn(), 3) and
                (pages.nameColumn() eqString "it's" or pages.iconColumn().isNull()) and
                (pages.orderKeyColumn() greaterThan 1) and
                (pages.nameColumn() like "B%")
        )
        assertEquals(
            "((((pages.type = 3) AND ((pages.name = ?) OR (pages.icon IS NULL))) AND (pages.order_key > 1)) AND (pages.name LIKE ?))",
            query.sql
        )
        // The apostrophe in "it's" travels only as a bound argument and never appears in the SQL
        // text.
        assertArrayEquals(arrayOf("it's", "B%"), query.args)
    }

    @Test
    fun nullValuesCompareWithIsNull() {
        // A null string gives IS NULL rather than "= ?" with a null argument.
        assertEquals("(pages.icon IS NULL)", sql(pages.iconColumn() eqString null).sql)
        assertEquals("(pages.type IS NULL)", sql(eqNumber(pages.typeColumn(), null)).sql)
    }

    @Test
    fun conditionsSelectTheRightRowsOnSqlite() {
        val db = newDatabase()
        val sheet = db.insert(SheetTable) { setString(it.name, "S"); setLong(it.template, 0) }
        // orderKey is the list index (Alpha 0 to Bravo 3), and only Beta has a null icon.
        listOf("Alpha" to "ROBE", "Beta" to null, "it's" to "WIZARD", "Bravo" to "ROBE").forEachIndexed { i, (name, icon) ->
            db.insert(pages) {
                setString(it.nameColumn(), name); setLong(it.pageIdColumn(), sheet)
                setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), i.toLong()); setString(it.iconColumn(), icon)
            }
        }
        // Sorted so that the asserts do not depend on the order in which rows are returned.
        fun names(where: (PageTable) -> Condition) =
            db.into(db.from(pages).whereSingle(where)) { readString(it.nameColumn()) }.sorted()

        assertEquals(listOf("Beta", "Bravo"), names { (it.nameColumn() like "B%") })
        assertEquals(listOf("Beta"), names { it.iconColumn().isNull() })
        assertEquals(listOf("it's"), names { it.nameColumn() eqString "it's" })
        // notEquals 3 drops Bravo, the only row at index 3.
        assertEquals(listOf("Alpha", "Beta", "it's"), names { (it.orderKeyColumn() notEquals 3) and (it.pageIdColumn() eqNumber sheet) })
        // orderKey >= 2 matches "it's" (2) and Bravo (3), and isNull adds Beta. The sort puts
        // "it's" last because lowercase letters sort after uppercase ones.
        assertEquals(listOf("Beta", "Bravo", "it's"), names { (it.orderKeyColumn() greaterOrEqual 2) or it.iconColumn().isNull() })
    }
}
