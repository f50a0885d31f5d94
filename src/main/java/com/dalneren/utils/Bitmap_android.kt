/*
 * Android-backed implementations of the bitmap helpers. The recycle, recycled and mutability
 * checks unwrap the ImageBitmap into an android.graphics.Bitmap. loadFromUri decodes an image from
 * a content URI through MediaStore and wraps it back as an ImageBitmap. Loading needs
 * ComposeContext.context and the read permission, and every failure path returns null.
 */
package com.dalneren.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap

import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun freeBitmap(bitmap: ImageBitmap) {
    if (!bitmap.asAndroidBitmap().isRecycled) {
        bitmap.asAndroidBitmap().recycle()
    }
}

fun isBitmapRecycled(bitmap: ImageBitmap): Boolean {
    return bitmap.asAndroidBitmap().isRecycled
}

fun isImmutable(bitmap: ImageBitmap): Boolean {
    return bitmap.asAndroidBitmap().isMutable.not()
}

/** 从uri中获取图片，如果获取不了则弹框申请权限 */
fun ImageBitmap.Companion.loadFromUri(uri: String): ImageBitmap? {
    try {
        val ctx = ComposeContext.context
        // When the stored context is not an Android Context, nothing is loaded and null is
        // returned.
        if (ctx is Context) {
            // Check permission according to API level
            val permission =
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            // When permission is missing, it is requested with code 1230 only if native is an
            // Activity. Null comes back at once either way, so the caller must try again after the
            // user grants it.
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request permission to read media (images)
                (ComposeContext.native as? Activity)?.let{
                    ActivityCompat.requestPermissions(it, arrayOf(permission), 1230)
                }
                return null
            }
            val bitmap = MediaStore.Images.Media.getBitmap(
                ctx.contentResolver, Uri.parse(uri)
            )
            if (bitmap != null) {
                return bitmap.asImageBitmap()
            }
        }
        return null
    } catch (e: Exception) {
        XLog.errorCurrent(e)
        return null
    }
}
