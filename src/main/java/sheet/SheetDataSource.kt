package sheet

import sheet.repository.SheetItem

/**
 * The sheets' storage outside the database rows: deleting here removes a soft-deleted sheet for
 * good, in the background ([LocalSource] hands it to DeleteSheetWorker). SheetRepository takes it
 * as its background delete.
 */
interface SheetDataSource : SheetItem
