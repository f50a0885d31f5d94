/*
 * Compose ImageBitmap helpers. Recycle and mutability checks delegate to the Android-side
 * functions. Bitmap creation clamps the requested size. The Canvas.drawBitmap overloads draw
 * either through drawBitmapNative or through Compose's drawImage and drawImageRect. The
 * nullable-bitmap overloads return without drawing when the bitmap is null, and a null source rect
 * or paint falls back to the whole bitmap and a new Paint. Several draw paths catch exceptions and
 * log them through XLog.errorCurrent instead of throwing, so those callers get no failure signal.
 */
package com.dalneren.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.rect

import kotlin.math.max
import kotlin.math.min

/**
 * The isRecycled check prevents a second recycle, and freeBitmap checks the recycled state again
 * before recycling.
 */
fun ImageBitmap.recycle() {
    if (!isRecycled()) {
        freeBitmap(this)
    }
}

fun ImageBitmap.isRecycled(): Boolean {
    return isBitmapRecycled(this)
}

/** [isRecycled] in the property form. */
val ImageBitmap.isRecycled: Boolean
    @JvmName("isRecycledValue") get() = isRecycled()

fun ImageBitmap.isImmutable(): Boolean {
    return isImmutable(this);
}

fun ImageBitmap.saveToFile(
    path: String, type: String = "png"
) {
    BitmapUtils.saveBitmapToFile(this, path, type)
}

/** 清除图片 */
fun ImageBitmap.clean() {
    // Runs clean on a canvas created over this bitmap, then releases that canvas through destory
    // so it is not kept.
    this.createCanvas().apply {
        clean()
        this.destory()
    }
}

/** 创建图片,如果设置[tryLittleSize]为true，会优先创建大图，若创建不成功，则会尝试创建一张小的图片 */
fun createBitmap(
    width: Int, height: Int, config: ImageBitmapConfig = ImageBitmapConfig.Argb8888, tryLittleSize: Boolean = false
): ImageBitmap {
    // Each side is clamped into 1..maxWh, so a width of 0 or below becomes 1 and a width of 60000
    // becomes 55000.
    val maxWh = 55000
    val max = max(1, min(width, maxWh))
    val may = max(1, min(height, maxWh))
    val imageBitmap: ImageBitmap = ImageBitmap(max, may, config)
    // Without tryLittleSize, the clamped bitmap is returned as it is.
    if (!tryLittleSize) {
        return imageBitmap
    }
    var w1 = max
    var h1 = may
    var imageBitmap1 = imageBitmap
    // Retries only while the created bitmap reports a non-positive side. Each pass shrinks both
    // sides by 10%, so 1000x800 becomes 900x720 and then 810x648. The loop stops once both sides
    // drop below 100 and returns the last bitmap made.
    while (imageBitmap1.width <= 0 || imageBitmap1.height <= 0) {
        w1 = (w1 * 0.9f).toInt()
        h1 = (h1 * 0.9f).toInt()
        if (w1 < 100 && h1 < 100) {
            break
        }
        imageBitmap1 = ImageBitmap(w1, h1, config)
    }
    return imageBitmap1
}

/**创建图片*/
fun createBitmap(
    rect: Rect,
    config: ImageBitmapConfig = ImageBitmapConfig.Argb8888,
): ImageBitmap {
    // Rect sizes are truncated to Int, so a rect 99.9 wide asks for 99, and the shrinking retry is
    // always enabled here.
    return createBitmap(rect.width.toInt(), rect.height.toInt(), config, true)
}

/**
 * Draws the whole bitmap at the canvas origin at its own size, and logs failures instead of
 * throwing them.
 */
fun Canvas.drawBitmap(bitmap: ImageBitmap) {
    try {
        drawBitmapNative(
            bitmap,
            bitmap.rect(),
            Rect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            Paint()
        )
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}

/**
 * This overload has no try/catch, so exceptions from drawBitmapNative reach the caller.
 */
fun Canvas.drawBitmap(
    bitmap: ImageBitmap?,
    src: Rect?,
    dst: Rect,
    paint: Paint?
) {
    if (bitmap == null) {
        return
    }
    drawBitmapNative(bitmap, src ?: bitmap.rect(), dst, paint ?: Paint())
}

/**
 * Draws the bitmap unscaled with its top-left corner at (x, y).
 */
fun Canvas.drawBitmap(
    bitmap: ImageBitmap?,
    x: Float,
    y: Float,
    paint: Paint?
) {
    if (bitmap == null) {
        return
    }
    try {
        drawImage(
            bitmap,
            Offset(x, y),
            paint ?: Paint()
        )
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}

fun Canvas.drawBitmap(
    bitmap: ImageBitmap?,
    matrix: Matrix,
    paint: Paint?
) {
    bitmap ?: return
    val src = Rect(
        0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
    )
    // The destination starts as the bitmap bounds and is changed in place by the matrix's mapRect,
    // so the result of that mapping sets where the bitmap lands.
    val dst = Rect(
        0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
    ).apply {
        matrix.mapRect(this)
    }
    try {
        // Draws once, through drawBitmapNative, with the source and mapped destination.
        drawBitmapNative(bitmap,
            Rect.makeXYWH(src.left, src.top, src.width, src.height),
            Rect.makeXYWH(dst.left, dst.top, dst.width, dst.height),
            paint ?: Paint())
    } catch (e: Exception) {
        XLog.errorCurrent(e)
    }
}

fun Canvas.drawBitmapImage(
    bitmap: ImageBitmap?,
    src: Rect?,
    dst: Rect,
    useNative: Boolean,
    paint: Paint?
) {
    if (bitmap == null) {
        return
    }
    // useNative picks the float-rect native path. The other path truncates rects to Int offsets
    // and sizes, so a src left of 10.7 becomes 10.
    if (useNative) {
        drawBitmapNative(
            bitmap,
            src ?: bitmap.rect(), dst, paint ?: Paint()
        )
    } else {
        // The source size stays the full bitmap unless a src rect is given.
        var srcSize = IntSize(bitmap.width, bitmap.height)
        val sr = src ?: Rect(0f, 0f, srcSize.width.toFloat(), srcSize.height.toFloat())
        IntSize(dst.width.toInt(), dst.height.toInt())
        if (src != null) {
            srcSize = IntSize(src.width.toInt(), src.height.toInt())
        }
        val dstSize = IntSize(dst.width.toInt(), dst.height.toInt())
        try {
            drawImageRect(
                bitmap,
                IntOffset(sr.left.toInt(), sr.top.toInt()),
                srcSize,
                IntOffset(dst.left.toInt(), dst.top.toInt()),
                dstSize,
                paint ?: Paint()
            )
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }

    }
}

// The receiver form the pencil stroke calls
/** A bitmap the size of this rect (see [createBitmap]). */
fun Rect.createBitmap(): ImageBitmap = createBitmap(this)
