/*
 * Moves character sheets between JSON and storage. Bundled asset templates are decoded directly as
 * JSON, while user files are zip archives that hold the sheet JSON in an entry named "scheme".
 * Every path wraps the decoded SheetDto in a SheetDtoHolder. writeToFile produces the same
 * single-entry layout that readFromFile scans for, so a written file reads back. Decoding and
 * encoding run on the IO dispatcher from AppDispatchers.
 */
package app.sheet.insert

import android.content.Context
import android.net.Uri
import app.util.AppDispatchers
import co.touchlab.kermit.Logger
import com.talrera.charactersheet.features.json.dto.SheetDto
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

class ExportImportFileHelper(
    private val context: Context
) {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun readAsset(fileName: String, categoryName: String): SheetDtoHolder {
        Logger.d { "Reading from asset $fileName" }
        // The asset name gets a ".json" suffix, and opening throws if no such asset exists.
        val input = context.assets.open("$fileName.json")
        input.use {
            val sheetDto = withContext(AppDispatchers.instance.ioDispatcher) {
                Json.decodeFromStream<SheetDto>(it)
            }
            // Marks the sheet as built from a template: fileName "knight" with categoryName
            // "fantasy" reads knight.json and sets fromTemplate to "fantasy/knight".
            return SheetDtoHolder(
                sheetDto.copy(
                    fromTemplate = "$categoryName/$fileName",
                )
            )
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Throws(IOException::class)
    suspend fun readFromFile(uri: Uri): SheetDtoHolder? {
        Logger.d { "Reading from file $uri" }
        // If the resolver returns a null stream, the scan is skipped and the result is null, as it
        // also is when no "scheme" entry exists.
        val fileInput = context.contentResolver.openInputStream(uri)
        // The whole archive is scanned; the last "scheme" entry wins
        var sheetDtoHolder: SheetDtoHolder? = null
        fileInput?.use { fileInputStream ->
            ZipInputStream(fileInputStream).use {
                while (true) {
                    val zipEntry = it.nextEntry ?: break
                    if (!(zipEntry.isDirectory)) {
                        when (zipEntry.name) {
                            "scheme" -> {
                                sheetDtoHolder = SheetDtoHolder(withContext(AppDispatchers.instance.ioDispatcher) {
                                    // Decoding from the ZipInputStream reads only the current
                                    // entry's bytes, because the stream reports end of data at the
                                    // entry boundary.
                                    Json.decodeFromStream<SheetDto>(it)
                                })
                            }
                        }
                    }
                }
            }
        }
        return sheetDtoHolder
    }

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun writeToFile(uri: Uri, sheetDto: SheetDtoHolder) {
        withContext(AppDispatchers.instance.ioDispatcher) {
            val fileOutput = context.contentResolver.openOutputStream(uri)
            // Truncating first keeps a shorter new archive from leaving trailing bytes of the old
            // file behind it.
            fileOutput?.use {
                (it as FileOutputStream).channel.truncate(0)
                // The archive is complete only once this zip stream closes and writes its central
                // directory.
                ZipOutputStream(fileOutput).use { zip ->
                    zip.putNextEntry(ZipEntry("scheme"))
                    Logger.d { "writing to file $uri" }
                    Json.encodeToStream(sheetDto.dto, zip)
                    Logger.d { "writing completed" }
                }
            }
        }
    }
}
