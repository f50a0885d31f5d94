package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.ImageBitmap
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

private val littleBitmapCacheDir by lazy {
    val path = File.currentRooPath() + "/little_bitmap_cache/"
    val dir = File(path)
    if (dir.exists()){
        // keep the cache directory below its size limit
        Utils.runInNewThread{
            // The limit is 500 shl 20 bytes, that is 500 * 1,048,576 = 524,288,000 bytes (500
            // MiB).
            FileUtils.checkDirSizeAndDelete(dir, 500 shl 20)
        }
    }else{
        dir.mkdirs()
    }
    path
}

internal fun File.getBitmapMin(minOutWidth: Int = 1024, minOutHeight: Int = 1024): ImageBitmap? {
    if (!exists()) {
        return null
    }
    val imageOptions = BitmapUtils.getImageOptions(absolutePath)
    var width = imageOptions.width
    var height = imageOptions.height
    // compare the image in the same orientation as the requested size
    if (minOutWidth > minOutHeight && width < height) {
        val tmp = width
        width = height
        height = tmp
    }
    var scale = 1
    var littleCachePath: String? = null
    var useLittleCache = false
    // large images requested at a small size go through the little bitmap cache
    if (width * height > 4.84E6f && minOutWidth * minOutHeight < 1048576) {
        // The cache file is keyed by the MD5 of the source path, so a changed image at the same
        // path still hits the old entry.
        littleCachePath = "$littleBitmapCacheDir/${Utils.getMD5(absolutePath)}"
        useLittleCache = true
    }
    var cacheFile: File? = null
    var cacheExists = false
    if (littleCachePath != null) {
        cacheFile = File(littleCachePath)
        cacheExists = cacheFile.exists()
    }
    if (useLittleCache && cacheExists && cacheFile != null) {
        // The recursive call uses the same size, and the cached file is small enough to skip this
        // branch, so recursion stops at one level.
        val cached = cacheFile.getBitmapMin(minOutWidth, minOutHeight)
        if (cached != null) {
            return cached
        }
    }
    val outWidth = minOutWidth.toFloat()
    val xScale = if (width > outWidth) width / outWidth else 1f
    val outHeight = minOutHeight.toFloat()
    val yScale = if (height > outHeight) height / outHeight else 1f
    // When both sides exceed the request, scale stays 1 and the bitmap keeps its decoded size.
    if (!(width > outWidth && height > minOutHeight)) {
        scale = floor(min(xScale, yScale)).toInt()
    }
    val bitmap = BitmapUtils.getBitmapFromFile(absolutePath) ?: return null
    val pixels = (bitmap.height * bitmap.width).toFloat()
    val requested = minOutWidth * minOutHeight
    // already close enough to the requested pixel count
    if (abs(pixels / requested - 1f) < 0.1f) {
        return bitmap
    }
    val scaledWidth = bitmap.width * scale
    val scaledHeight = bitmap.height * scale
    val scaled = BitmapUtils.scaleBitmap(bitmap, scaledWidth, scaledHeight)
    if (useLittleCache && !cacheExists) {
        // If the scaled size is at most 22500 pixels above the request, that bitmap is cached as
        // is; otherwise a copy at the exact requested size is saved in the background.
        if (scaledWidth * scaledHeight - requested < 22500) {
            BitmapUtils.saveBitmapToCache(scaled, littleCachePath)
            return scaled
        }
        val littleBitmap = BitmapUtils.scaleBitmap(scaled, minOutWidth, minOutHeight)
        Utils.runInIORoutineSuspend {
            BitmapUtils.saveBitmapToCache(littleBitmap, littleCachePath)
            // The background copy is recycled after saving, so it must never be returned to the
            // caller.
            littleBitmap.recycle()
        }
    }
    return scaled
}

internal fun File.getBitmapWithoutCheck(
    maxWidth: Int = BitmapCachePool.MAX_RAW_IMG_WIDTH,
    maxHeight: Int = BitmapCachePool.MAX_RAW_IMG_WIDTH
): ImageBitmap? {
    if (!exists()) {
        return null
    }
    val imageOptions = BitmapUtils.getImageOptions(absolutePath)
    val limitWidth = if (maxWidth > 0) maxWidth else BitmapCachePool.MAX_RAW_IMG_WIDTH
    val limitHeight = if (maxHeight > 0) maxHeight else BitmapCachePool.MAX_RAW_IMG_WIDTH
    val width = imageOptions.width
    val height = imageOptions.height
    val limitW = limitWidth.toFloat()
    val limitH = limitHeight.toFloat()
    // Unlike getBitmapMin this uses ceil of the larger ratio, e.g. 3000 wide against a 1024 limit
    // gives ceil(2.93) = 3.
    val scale = ceil(max(if (width > limitW) width / limitW else 1f, if (height > limitH) height / limitH else 1f)).toInt()
    val bitmap = BitmapUtils.getBitmapFromFile(absolutePath) ?: return null
    // This compares against the raw arguments, not the limits, so a zero or negative maximum never
    // matches here.
    if (bitmap.width == maxWidth && bitmap.height == maxHeight) {
        return bitmap
    }
    return BitmapUtils.scaleBitmap(bitmap, bitmap.width * scale, bitmap.height * scale)
}
