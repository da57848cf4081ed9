package app.schema

import database.schema.Table

/**
 * Table sheets: one row per character sheet or sheet template. The other tables reference it
 * (elements, pages, properties, tags, bonus types, roll groups). Soft-deleted rows keep deleted = 1.
 */
object SheetTable : Table("sheets") {
    @JvmField
    val instance: SheetTable = this

    @JvmStatic val name = textColumn("name")
    @JvmStatic val template = integerColumn("template")
    @JvmStatic val templateCategory = nullableTextColumn("template_category")
    @JvmStatic val backupFile = nullableTextColumn("backup_file")
    @JvmStatic val requiresSync = nullableIntegerColumn("requires_sync")
    @JvmStatic val hasSyncError = nullableIntegerColumn("has_sync_error")
    @JvmStatic val createdTimestamp = nullableIntegerColumn("created_timestamp")
    @JvmStatic val deleted = nullableIntegerColumn("deleted")
    @JvmStatic val lastSyncTime = nullableIntegerColumn("last_sync_time")
    @JvmStatic val imported = nullableIntegerColumn("imported")
    @JvmStatic val appVersion = nullableIntegerColumn("app_version")
    @JvmStatic val createdFromTemplate = nullableTextColumn("created_from_template")
}
