package app.schema

/** Tables by the names change observers use. */
object SchemaColumns {
    val SHEET: SheetTable = SheetTable
}
