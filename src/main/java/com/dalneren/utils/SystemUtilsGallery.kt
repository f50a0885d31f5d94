package com.dalneren.utils

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

/**
 * Copies the PNG at [path] into the device's photo gallery (the shared Pictures collection) as
 * "[title].png"; false when there is no context or the copy fails.
 */
fun SystemUtils.Companion.saveToGallery(context: ComposeContext, path: String, title: String): Boolean {
    // Returns false without an Android Context; the context parameter is not read.
    val resolver = (ComposeContext.context as? Context)?.contentResolver ?: return false
    return try {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$title.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // insert gives null when the provider refuses the entry.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // True only when an output stream opened and the copy ran to the end; a missing source
        // file throws into the catch.
        resolver.openOutputStream(uri)?.use { out -> File(path).inputStream().use { it.copyTo(out) } } != null
    } catch (e: Exception) {
        XLog.errorCurrent(e)
        false
    }
}
