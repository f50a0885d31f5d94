package com.dalneren.utils.system

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog
import java.io.File

/**
 * Lets the user pick a file with the system's document picker and hands the picked file to a
 * callback as a local path (a content uri is first copied into the app's cache). The callback
 * gets a one-item list, or nothing when the picker is cancelled.
 */
object FilePicker {
    /** Picks one image. */
    fun showFilePickerForImage(callback: (List<String?>) -> Unit) = pick(arrayOf("image/*"), callback)

    /** Picks one file of the given extensions (".md"; "*" for any file). */
    fun showFilePickerForFiles(extensions: List<String>, callback: (List<String?>) -> Unit) =
        pick(extensions.map { mimeOf(it) }.distinct().toTypedArray(), callback)

    private fun mimeOf(extension: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.removePrefix(".")) ?: "*/*"

    private fun pick(types: Array<String>, callback: (List<String?>) -> Unit) {
        // Without a ComponentActivity this returns at once and the callback never runs.
        val activity = ComposeContext.native as? ComponentActivity ?: return
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so it must unregister itself, which the callback
        // does on the first result.
        launcher = activity.activityResultRegistry.register("file_picker", ActivityResultContracts.OpenDocument()) { uri ->
            launcher?.unregister()
            // A cancelled pick gives a null uri and no callback.
            if (uri != null) callback(listOf(toPath(activity, uri)))
        }
        launcher.launch(types)
    }

    private fun toPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        return try {
            // Named from the uri's last segment after its last '/': "primary:Download/a.png" gives
            // "a.png".
            val target = File(context.cacheDir, "picked/" + (uri.lastPathSegment ?: "file").substringAfterLast('/'))
            target.parentFile?.mkdirs()
            // A file already there under that name is overwritten.
            context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            // A failed copy is logged and gives null, so the callback gets a list holding null.
            XLog.errorCurrent(e)
            null
        }
    }
}
