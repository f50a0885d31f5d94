/*
 * Declares what common code expects each platform to provide: device and OS details, string
 * comparison, hashing, dates, QR bitmaps, threading, resource lookups and window insets; each
 * platform's actual declarations give the behaviour.
 */
package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The expected side of the Android actuals in Utils.android.kt, Extends_android.kt,
// ResExtend_android.kt, WindowInsetsListener.kt and WindowInsetsState.kt.

/** Called with an exception that nothing caught. */
typealias HandleException = (Throwable) -> Unit

expect fun getResourcesPath(): String

expect fun platformCompareString(s1: String, s2: String): Int

expect fun getDeviceModel(): String

expect fun getOsName(): String

expect fun getOsVersion(): String

expect fun getPlatformName(): String

expect fun initCaughtException(handle: HandleException)

@Composable
internal expect fun rememberQr(text: String): Painter

/**
 * Inline with a crossinline lambda: the block may be run from another lambda or posted, but cannot
 * return from its caller.
 */
expect inline fun runInNativeUIThread(crossinline function: () -> Unit)

/**
 * Overloaded: the String form of _getMD5 is declared beside _getFileMD5.
 */
expect fun _getMD5(bytes: ByteArray): String

expect fun dateStringToTimeStamp(date: String): Long

expect fun dateToStringFormat(time: Long, format: String): String

expect fun _hmacSHA1(data: String, key: String): ByteArray

expect fun filtrationString(str: String): String

expect suspend fun createQRCodeBitmap(
    content: String,
    width: Int,
    height: Int,
    character_set: String?,
    error_correction: String?,
    margin: String,
    color_black: Color,
    color_white: Color,
): ImageBitmap

expect fun runInThread(function: () -> Unit)

/**
 * Runs block while holding lock and returns block's result.
 */
expect fun <R> synchronized2(lock: Any, block: () -> R): R

expect fun _getFileMD5(path: String): String?

expect fun _getMD5(content: String): String

expect fun checkPhoneNumber(mobile: String): Boolean

@Composable
expect fun DrawableResource.mpainter(): Painter

@Composable
expect fun StringResource.stringOrNull(): String?

expect suspend fun StringResource.stringSuspendOrNull(): String?

expect open class WindowInsetsListener() {
    // Open, so a subclass overrides it to receive each inset type with its rect.
    open fun onInsetsChanged(type: InsetsType, rect: Rect)
}

expect class WindowInsetsState() {
    companion object {
        /**
         * Shared across instances through the companion, while imeHeight belongs to each instance
         * and can change.
         */
        val defaultImeHeight: Float
    }

    var imeHeight: Float
}
