package com.dalneren.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** The request the share sheet is started under, so that [dismissShare] can close it. */
private const val SHARE_REQUEST = 0x5EA2

/**
 * Offers the file at [path] to the apps that take a shared file (the system's share sheet), as the
 * bookshelf's export does with the map it wrote. [context] is the call form's; the app's Android
 * context is the one the intent starts from (from an activity, for a result, so it can be closed).
 * The file goes out as a content URI of the app's file provider (a file URI throws on Android 7+).
 */
fun SystemUtils.Companion.shareFile(context: ComposeContext, path: String) {
    val android = ComposeContext.context as? Context ?: return
    try {
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/octet-stream")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(android, android.packageName + ".fileprovider", File(path)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, null)
        if (android is Activity) android.startActivityForResult(chooser, SHARE_REQUEST)
        else android.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        XLog.error("shareFile: $path", e)
    }
}

/** Closes the share sheet [shareFile] opened from the current activity, if it is still open. */
fun SystemUtils.Companion.dismissShare() {
    (ComposeContext.context as? Activity)?.finishActivity(SHARE_REQUEST)
}
