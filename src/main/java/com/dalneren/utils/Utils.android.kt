/*
 * Android versions of shared helpers for storage paths, Chinese collation, device info, QR
 * painters, main-thread dispatch, MD5 and HMAC digests, and dates. The helpers share no state;
 * getResourcesPath needs ComposeContext to hold a Context, and both formatters use a fixed GMT+08
 * zone.
 */
package com.dalneren.utils

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import digest.Direction
import hmac.Hmac.KeySource
import java.math.BigInteger
import java.security.MessageDigest
import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import mac.HmacSigner
import qrgenerator.qrkitpainter.rememberQrKitPainter

/**
 * Falls back to the relative path "resource" when no context is held, it is not a Context, or
 * getExternalFilesDir returns null because external storage is unavailable.
 */
actual fun getResourcesPath() = ComposeContext.context?.let {
    if (it is Context){ it.getExternalFilesDir("resource")?.absolutePath ?: "resource" }
    else {"resource"}
} ?: "resource"

/**
 * Orders by Chinese-locale collation rules, not char codes; only the sign of the result matters.
 */
actual fun platformCompareString(s1:String, s2:String) = Collator.getInstance(Locale.CHINA).compare(s1,s2)

actual fun getDeviceModel(): String = Build.MODEL

actual fun getOsName(): String = getPlatformName()

actual fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

actual fun getPlatformName(): String = "Android"

actual fun initCaughtException(handle: HandleException) {}

@Composable
internal actual fun rememberQr(text: String): Painter = rememberQrKitPainter(text)
/**
 * Returns before function runs, since Dispatchers.Main posts the block to the main looper even
 * when called from the main thread.
 */
actual inline fun runInNativeUIThread(crossinline function: () -> Unit) {
    // This runs on the main thread, and the launch is never joined or
    // cancelled.
    GlobalScope.launch (Dispatchers.Main){
        function()
    }
}
actual fun _getMD5(bytes: ByteArray):String{
    // Signum 1 keeps the digest positive, and %032x restores leading zeros BigInteger drops, so
    // the result is always 32 lowercase hex digits.
    return String.format(
        "%032x",
        BigInteger(
            1,
            MessageDigest.getInstance("MD5").run {
                update(bytes)
                digest()
            }
        )
    )
}

fun Long.dateFormat():String {
    // Takes epoch milliseconds: 0L gives "1970-01-01 08:00:00" because the zone is GMT+08.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
        timeZone = TimeZone.getTimeZone("GMT+08")
        format(Date(this@dateFormat))
    }

}

actual fun dateStringToTimeStamp(date: String):Long{
    if (Build.VERSION.SDK_INT > 24 ){
        val localDate = try {
            LocalDate.parse(date)
        }catch (e:Exception){
            return 0L
        }
        // Epoch days times 86400 gives seconds at UTC midnight, so "1970-01-02" yields 86400;
        // unparsable input and API level 24 or lower return 0.
        return localDate.toEpochDays() * 24 * 60 * 60L
    }
    return 0L
}

actual fun dateToStringFormat(time: Long,format:String): String{
    val date =  SimpleDateFormat(format).run {
        timeZone = TimeZone.getTimeZone("GMT+08")
        format(Date(time))
    }
    return date
}

actual fun _hmacSHA1(
    data: String,
    key: String,
): ByteArray {
    val signSpec =
        KeySource(
            key.bytes(),
            Direction(),
        )
    val signer = HmacSigner(signSpec)
    return signer.doFinal(data.bytes())
}

actual fun filtrationString(str: String):String{
    TODO("Not yet implemented")
}

actual suspend fun createQRCodeBitmap(
    content: String,
    width: Int,
    height: Int,
    character_set: String?,
    error_correction: String?,
    margin: String,
    color_black: Color,
    color_white: Color
): ImageBitmap = TODO("android createQRCodeBitmap not implement")
