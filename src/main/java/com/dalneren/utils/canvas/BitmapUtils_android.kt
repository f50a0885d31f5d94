/*
 * Moves images between Compose ImageBitmap and Android Bitmap so they can be copied, decoded,
 * measured and written to disk. Decoding goes through BitmapFactory. Size queries read only the
 * bounds into a Rect. The writers create any missing parent directories and then compress to JPEG
 * or PNG. The PNG overloads wrap a private helper and swallow every exception.
 */
package com.dalneren.utils.canvas

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.isRecycled
import java.io.File

/**
 * Default quality passed to compress for JPEG, and for PNG when no quality is given.
 */
private val imageQuality = 90

/**
 * Copies into a new mutable ARGB_8888 bitmap, so edits to the clone leave the source untouched.
 */
fun cloneBitmap(bitmap: ImageBitmap) = bitmap
    .asAndroidBitmap()
    .copy(Bitmap.Config.ARGB_8888, true)
    .asImageBitmap()


/**
 * Returns null when the file is missing or BitmapFactory cannot decode it; inMutable lets callers
 * draw onto the result.
 */
fun getBitmapFromImageFile(path: String): ImageBitmap? {
    if (!File(path).exists()) return null
    val options = BitmapFactory.Options()
    options.inMutable = true
    return BitmapFactory.decodeFile(path, options)?.asImageBitmap()
}

/**
 * A missing file yields an empty Rect; otherwise the width goes into right and the height into
 * bottom.
 */
fun getImageSizeFromFile(path: String): Rect {
    val rect = Rect()
    if (!File(path).exists()) return Rect()
    // Only the bounds are decoded, no pixel data is allocated
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    return rect.apply {
        right = options.outWidth.toFloat(); bottom = options.outHeight.toFloat()
    }
}

fun loadPartImage(path: String, x: Int, y: Int, w: Int, h: Int): ImageBitmap {
    TODO("${Utils.getLineInfo()} not implement")
}

/**
 * Returns false if the bitmap is recycled or the parent directories can't be created; stream
 * exceptions propagate to the caller.
 */
private fun nativeSaveBitmapToPngFile(bm: Bitmap, path: String, quality: Int = imageQuality): Boolean {
    if (bm.isRecycled) return false
    val file = File(path)
    val parent = file.parentFile
    if (parent != null && !parent.exists()) {
        val ok = parent.mkdirs()
        if (!ok) return false
    }
    val stream = file.outputStream()
    bm.compress(Bitmap.CompressFormat.PNG, quality, stream)
    stream.close()
    stream.flush()
    return true
}

/**
 * Follows the PNG helper's steps but encodes JPEG and lets exceptions reach the caller.
 */
fun saveBitmapToJpg(bitmap: ImageBitmap, path: String): Boolean {
    if (bitmap.isRecycled()) return false
    val bm = bitmap.asAndroidBitmap()
    val file = File(path)
    val parent = file.parentFile
    if (parent != null && !parent.exists()) {
        val ok = parent.mkdirs()
        if (!ok) return false
    }
    val stream = file.outputStream()
    bm.compress(Bitmap.CompressFormat.JPEG, imageQuality, stream)
    stream.close()
    stream.flush()
    return true
}

/**
 * Exceptions are swallowed and nothing is returned, so callers can't tell whether the file was
 * written.
 */
fun saveBitmapToPng(bitmap: ImageBitmap, path: String) {
    val bm = bitmap.asAndroidBitmap()
    try {
        nativeSaveBitmapToPngFile(bm, path)
    } catch (_: Exception) {
    }
}

fun saveBitmapToPng(bitmap: ImageBitmap, path: String, quality: Int) {
    val bm = bitmap.asAndroidBitmap()
    try {
        nativeSaveBitmapToPngFile(bm, path, quality)
    } catch (_: Exception) {
    }
}
