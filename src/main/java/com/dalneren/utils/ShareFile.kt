package com.dalneren.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Offers the file at [path] to the apps that take a shared file (the system's share sheet), as the
 * bookshelf's export does with the map it wrote. [context] is the call form's; the app's Android
 * context is the one the intent starts from.
 */
fun SystemUtils.Companion.shareFile(context: ComposeContext, path: String) {
    val android = ComposeContext.context as? Context ?: return
    try {
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/octet-stream")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        android.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        XLog.error("shareFile: $path", e)
    }
}
