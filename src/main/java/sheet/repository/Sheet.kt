package sheet.repository

import app.features.id.Id

/**
 * One sheet as SheetRepository.getSheet reads it. A NULL sync flag reads as false.
 */
data class Sheet(
    val identifier: Id,
    val name: String,
    val templateCategory: String?,
    val template: Boolean,
    val backupFile: String?,
    val requiresSync: Boolean,
    val hasSyncError: Boolean,
    val lastSyncTime: Long?,
    val createdAt: Long? = null
) {
    val id: Id get() = identifier
    val category: String? get() = templateCategory
    val backupError: Boolean get() = hasSyncError
}

/** A sheet as the sheet lists show it. */
data class PropertyRef(
    val reference: Id,
    val name: String,
    val category: String?,
    val template: Boolean
) {
    val id: Id get() = reference
}

typealias ShortSheet = PropertyRef

/** Deletes a soft-deleted sheet's rows and files in the background. */
fun interface SheetItem {
    fun delete(id: Id)
}
