package com.talrera.charactersheet.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.screens.files.SelectDirectoryActivity
import db.runOnMain
import kotlinx.coroutines.awaitCancellation
import navigation.screens.ExportSheetScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipFile

/** Issue 8's jobs from the app's start: sheet files out and in, and the review prompt. */
@RunWith(RobolectricTestRunner::class)
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class ExportImportFromStartTest {
    private val user = AppUser()
    private val context = RuntimeEnvironment.getApplication()

    init {
        // The progress dialogs spin forever and Robolectric's frames would never settle; window
        // recomposers refuse infinite animations, as Compose's own test rule has them do.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** A document the system's picker would hand back: a content Uri over a file of the test. */
    private fun document(file: File): Uri {
        val uri = Uri.parse("content://documents/${file.name}")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /** Runs the picker activity the app started, and picks [uri] in it as the system would; returns the request. */
    private fun pick(uri: Uri): Intent {
        var started: Intent? = null
        user.waitFor { shadowOf(user.activity).nextStartedActivity?.also { started = it } != null }
        val picker = Robolectric.buildActivity(Class.forName(started!!.component!!.className) as Class<Activity>, started).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        user.idle()
        return chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun exportASheetFromItsOptions() {
        runOnMain { user.container.createSyncRequest().createEmptySheet(false, "Aria") }
        user.start().waitForAll("Aria")
        user.hold("Aria")
        user.waitForAll("Save to file")
        user.tap("Save to file")
        user.waitForAll("Preparing sheet")
        val file = File(context.cacheDir, "aria.zip")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick(document(file)).action)
        user.waitFor { user.screens().none { it is ExportSheetScreen } }
        assertEquals(listOf("scheme"), ZipFile(file).use { zip -> zip.entries().toList().map { it.name } })
    }
}
