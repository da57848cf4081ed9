/*
 * Stores and reads a sheet's pages in the page table. It creates, renames, deletes and reorders
 * pages and sets their icons, then calls notifyChanged on the page table after each write so that
 * observers of the table can react. Reads turn rows into PageShort values. Most methods switch to
 * the main dispatcher with withContext, while isFirstPageOrder and setPageIcon go through runOnIo.
 */
package app.pages

import app.db.DataChangeListener
import app.db.runOnIo
import app.features.id.Id
import app.pages.pageShort as PageShort
import app.schema.PageTable
import app.schema.PageTable.INSTANCE as PageTable
import app.util.AppDispatchers
import database.schema.Database
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import query.orderByList
import query.whereSingle
import sql.condition.Condition
import sql.condition.eqNumber

class PagesRepository(
    private val database: Database,
    private val onDataChanged: DataChangeListener
) {
    private val changes: Flow<Unit> = onDataChanged.observe(PageTable)

    /**
     * Walks the list in the given sequence inside one transaction and rewrites only rows whose
     * stored order falls behind a running counter. Listeners are notified after the transaction
     * block returns.
     */
    suspend fun applyNewOrder(list: List<PageShort>) {
        database.inTransaction {
            var nextOrder = 0L

            // Example: stored orders 3, 1, 5 in that sequence. 3 is kept and the counter becomes
            // 4. 1 is below 4, so it is rewritten to 4 and the counter becomes 5. 5 is not below
            // 5, so it is kept. The final orders are 3, 4, 5.
            list.forEach { page ->
                // Pages whose order is behind the running counter get renumbered to keep orders strictly increasing
                val order = if (nextOrder > page.order) {
                    this.update(
                        PageTable,
                        condition = {
                            it.idColumn() eqNumber page.id.value
                        },
                        set = { table ->
                            setLong(table.orderKeyColumn(), nextOrder)
                        }
                    )

                    nextOrder
                } else {
                    page.order
                }

                nextOrder = order + 1
            }
        }
        onDataChanged.notifyChanged(PageTable)
    }

    suspend fun create(sheetId: Id, title: String) {
        withContext(AppDispatchers.instance.mainDispatcher) {
            // Takes the highest order among this sheet's pages, or 0 when the sheet has none, so
            // the new page lands last. For an empty sheet it gets order 1.
            val maxOrder = database.into(
                database.from(PageTable)
                    .whereSingle {
                        it.pageIdColumn() eqNumber sheetId.value
                    }
            ) { readLongOrNull(it.orderKeyColumn().max()) ?: 0L }.singleOrNull() ?: 0L

            database.insert(PageTable) { table ->
                setString(table.nameColumn(), title)
                setLong(table.pageIdColumn(), sheetId.value)
                setLong(table.orderKeyColumn(), maxOrder + 1)
                setLong(table.typeColumn(), 0L)
            }

            onDataChanged.notifyChanged(PageTable)
        }
    }

    suspend fun delete(pageId: Id) {
        withContext(AppDispatchers.instance.mainDispatcher) {
            database.delete(PageTable) {
                it.idColumn() eqNumber pageId.value
            }

            onDataChanged.notifyChanged(PageTable)
        }
    }

    /**
     * Returns null when no row has this id.
     */
    suspend fun get(pageId: Id): PageShort? = withContext(AppDispatchers.instance.mainDispatcher) {
        database.into(
            database.from(PageTable)
                .whereSingle { it.idColumn() eqNumber pageId.value }
        ) {
            PageShort(
                id = Id(readId(it.idColumn())),
                sheetId = Id(readLong(it.pageIdColumn())),
                title = readString(it.nameColumn()),
                order = readLong(it.orderKeyColumn()),
                icon = runCatching {
                    // A null icon name becomes an empty string. Any name that is not a SheetIcon
                    // constant makes valueOf throw, and runCatching then falls back to
                    // BATTLE_GEAR.
                    SheetIcon.valueOf(readNullableString(it.iconColumn()).orEmpty())
                }.getOrElse { SheetIcon.BATTLE_GEAR }
            )
        }.firstOrNull()
    }

    suspend fun getPages(sheetId: Id): List<PageShort> = getPagesInternal {
        it.pageIdColumn() eqNumber sheetId.value
    }

    /**
     * The caller supplies the row filter. Rows come back sorted by ascending order, the same
     * sequence that applyNewOrder expects to receive.
     */
    private suspend fun getPagesInternal(where: (PageTable) -> Condition): List<PageShort> =
        withContext(AppDispatchers.instance.mainDispatcher) {
            database.into(
                database.from(PageTable)
                    .whereSingle(where)
                    .orderByList {
                        listOf(
                            it.orderKeyColumn().ascending()
                        )
                    }
            ) {
                PageShort(
                    id = Id(readId(it.idColumn())),
                    sheetId = Id(readLong(it.pageIdColumn())),
                    title = readString(it.nameColumn()),
                    order = readLong(it.orderKeyColumn()),
                    icon = runCatching {
                        SheetIcon.valueOf(readNullableString(it.iconColumn()).orEmpty())
                    }.getOrElse { SheetIcon.BATTLE_GEAR }
                )
            }
        }

    /**
     * Compares the page's order with the smallest order in the sheet. It returns false when the
     * sheet has no pages or when the page id is not found. If two pages share the minimum order,
     * both count as first.
     */
    suspend fun isFirstPageOrder(sheetId: Id, pageId: Id): Boolean {
        val minOrder = runOnIo(database) {
            into(
                from(PageTable)
                    .whereSingle {
                        it.pageIdColumn() eqNumber sheetId.value
                    }
            ) { readLongOrNull(it.orderKeyColumn().min()) }.firstOrNull()
        } ?: return false
        return minOrder == get(pageId)?.order
    }

    /**
     * Only the id of the passed page is used to pick the row. Its current title is ignored.
     */
    suspend fun rename(page: PageShort, title: String) {
        withContext(AppDispatchers.instance.mainDispatcher) {
            database.update(
                PageTable,
                condition = { it.idColumn() eqNumber page.id.value },
                set = {
                    setString(it.nameColumn(), title)
                }
            )
            onDataChanged.notifyChanged(PageTable)
        }
    }

    suspend fun setPageIcon(pageId: Id, icon: SheetIcon) {
        runOnIo(database) {
            update(
                PageTable,
                condition = { it.idColumn() eqNumber pageId.value },
                set = {
                    setEnumName(it.iconColumn(), icon.name)
                }
            )
            // Unlike the other writers, this one notifies from inside the runOnIo block.
            onDataChanged.notifyChanged(PageTable)
        }
    }
}
