/*
 * Bridges Compose Canvas and Paint to the Android framework through nativeCanvas and
 * asFrameworkPaint, covering bitmap drawing, blur mask filters, pixel tinting and StaticLayout
 * text drawing. Text drawing and scale measuring share androidDefaultTypeFace, which
 * initDefaultTypeface loads on first use by copying a bundled font to disk. defaultTypeface wraps
 * that font once for Compose. getTextPainterScale compares the Compose and Android widths of one
 * string and caches the ratio in textPainterScale, so later calls return the stored value without
 * measuring again.
 */
package com.dalneren.utils.canvas

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Rect
import com.dalneren.utils.XLog
import com.dalneren.utils.isValueEqual
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.fontSizeScale
import com.dalneren.utils.view.getUnit2sp
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

/**
 * Replaces the whole current transform with a new identity Matrix, so earlier translate or scale
 * calls are discarded rather than undone.
 */
fun Canvas._resetMatrix() {
    nativeCanvas.setMatrix(Matrix())
}

fun ImageBitmap.addCacheImage() {
}

fun ImageBitmap.freeCacheImage() {
}

/**
 * Rewrites every pixel in place, keeping its alpha and taking red, green and blue from color,
 * whose own alpha is ignored; e.g. pixel 0x80123456 with color 0xFFFF0000 becomes 0x80FF0000.
 * Bitmap.setPixels needs a mutable bitmap.
 */
private fun changeToKeepAlpha(bitmap: ImageBitmap, color: Int) {
    val nativeBitmap = bitmap.asAndroidBitmap()
    val width = nativeBitmap.width
    val height = nativeBitmap.height
    val size = width * height
    val pix = IntArray(size)
    nativeBitmap.getPixels(pix, 0, width, 0, 0, width, height)
    val r = color.red
    val g = color.green
    val b = color.blue
    var a: Int
    for (i in pix.indices) {
        a = pix[i]
        pix[i] = android.graphics.Color.argb(android.graphics.Color.alpha(a), r, g, b)
    }
    nativeBitmap.setPixels(pix, 0, width, 0, 0, width, height)
}

fun Canvas.clean() {
    nativeCanvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR)
}

fun Paint.clearMaskFilter() {
    asFrameworkPaint().maskFilter = null
}


/**
 * Tints the bitmap itself through changeToKeepAlpha; nothing is drawn on this canvas here.
 */
fun Canvas.drawBitmapColor(
    bitmap: ImageBitmap,
    color: Int
) {
    changeToKeepAlpha(bitmap, color)
}

fun Canvas.drawBitmapNative(
    bitmap: ImageBitmap,
    srcRect: Rect,
    dstRect: Rect,
    paint: Paint,
    saveCache: Boolean = false,
) {
    // The source rectangle is truncated to whole pixels by toInt (left 1.7 becomes 1), while the
    // destination keeps its float edges.
    nativeCanvas.drawBitmap(
        bitmap.asAndroidBitmap(),
        android.graphics.Rect(srcRect.left.toInt(), srcRect.top.toInt(), srcRect.right.toInt(), srcRect.bottom.toInt()),
        RectF(dstRect.left, dstRect.top, dstRect.right, dstRect.bottom),
        paint.asFrameworkPaint()
    )
}

fun Canvas.drawBitmapRect(bitmap: ImageBitmap, dstRect: Rect, paint: Paint) {
    // A null source rectangle makes the whole bitmap scale into dstRect.
    nativeCanvas.drawBitmap(
        bitmap.asAndroidBitmap(),
        null,
        RectF(dstRect.left, dstRect.top, dstRect.right, dstRect.bottom),
        paint.asFrameworkPaint()
    )
}

@Suppress("deprecation")
fun Canvas.drawColor(@ColorInt color: Int) {
    // Going through Int.color means that in a dark theme with inversion enabled the brightness is
    // inverted before filling.
    nativeCanvas.drawColor((color.color.toArgb()))
}

/**
 * Only the paint's color is carried over; size comes from textSize and the typeface from the
 * bundled font when it loaded. The layout is drawn with its top, not its baseline, at (x, y).
 */
fun Canvas.drawText(text: String, x: Float, y: Float, textSize: Float, paint: Paint) {
    val p = paint.asFrameworkPaint()
    val textPaint = TextPaint().apply {
        this.textSize = textSize * 1.0f
        textScaleX = 1.0f
        color = p.color
    }
    initDefaultTypeface()
    if (androidDefaultTypeFace != null) {
        textPaint.typeface = androidDefaultTypeFace!!
    }
    // A 10000-pixel layout width means text wraps only past that width.
    val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, 10000).build()
    // save and restore keep the translate from leaking into later drawing on this canvas.
    save()
    translate(x, y)
    staticLayout.draw(nativeCanvas)
    restore()
}


/**
 * Stays null until initDefaultTypeface succeeds; drawText and getTextPainterScale then apply it to
 * their TextPaint.
 */
var androidDefaultTypeFace: Typeface? = null
private var composeDefaultTypeface: androidx.compose.ui.text.font.Typeface? = null

fun dumpCanvas(canvas: Canvas) {
    XLog.dbg("canvas ha: ${canvas.nativeCanvas.isHardwareAccelerated}")
}



fun Canvas.setAlpha(alpha: Int) {
    TODO("not implemented Cavnas.setAlpha")
}

fun Paint.setMaskBlur(radius: Float) {
    // OUTER blurs only outside the drawn shape, leaving its inside untouched.
    asFrameworkPaint().maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER)
}

fun Paint.setMaskBlurNormal(radius: Float) {
    // NORMAL blurs both inside and outside the shape's edge.
    asFrameworkPaint().maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
}

fun Paint.setShadow(
    radius: Float,
    color: Int,
) {
    // The color passes through Int.color, so dark-theme inversion also applies to the shadow
    // color.
    this.color = color.color
    asFrameworkPaint().maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER)
}

fun Rect.toAndroidRect(): android.graphics.Rect {
    return android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

/**
 * Returns the distance from line top to baseline of "A" with the platform default typeface, so the
 * descent below the baseline is not included.
 */
fun getTextPainterHeight(fontSize: Float): Float {
    val paint = TextPaint()
    paint.textSize = fontSize
    paint.textScaleX = 1f
    val staticLayout = StaticLayout.Builder.obtain("A", 0, 1, paint, 10000).build()
    return (staticLayout.getLineBaseline(0) - staticLayout.getLineTop(0)).toFloat()
}

val defaultTypeface: androidx.compose.ui.text.font.Typeface?
    get() {
        // Wraps the Android typeface once and then reuses the cached Compose typeface; it stays
        // null while the font has not loaded.
        initDefaultTypeface()
        if (composeDefaultTypeface == null && androidDefaultTypeFace != null) {
            composeDefaultTypeface = androidx.compose.ui.text.font.Typeface(androidDefaultTypeFace!!)
        }
        return composeDefaultTypeface
    }

/**
 * Cache for getTextPainterScale; null until its first call.
 */
var textPainterScale: Float? = null

val textPainterScaleBase: Float?
    get() = textPainterScale

/**
 * Measures "中：X" with Compose at five times 16 sp and with a TextPaint at 160 px. When
 * fontSizeScale is near 2, it steps the Android size until both widths meet, and the scale becomes
 * size / 16 / 5. An end size of 150 gives 1.875.
 */
fun getTextPainterScale(textMeasurer: TextMeasurer): Float {
    if (textPainterScale == null) {
        val fs = 16f
        val textStyle = TextStyle.Default.let {
            it.merge(
                SpanStyle(
                    fontSize = getUnit2sp(fs) * 5,
                ))
        }.let {
            it.merge(SpanStyle(fontFamily = defaultFontFamily))
        }
        val constraints = Constraints(
            maxWidth = 1000,
        )
        val testTextLayoutResult = textMeasurer.measure(
            text = "中：X",  // one CJK character, a full-width colon and one ASCII character
            style = textStyle,
            overflow = TextOverflow.Clip,
            constraints = constraints,
            density = defaultUITheme.fontDensity,
            fontFamilyResolver = com.dalneren.utils.misc.TextUtils.createSystemFontFamilyResolver(ComposeContext.context),
        )
        val textPaint = TextPaint()
        initDefaultTypeface()
        if (androidDefaultTypeFace != null) {
            textPaint.typeface = androidDefaultTypeFace!!
        }
        val tempAndroidTestWidth = 160f
        textPaint.textSize = tempAndroidTestWidth
        textPaint.textScaleX = 1f
        var androidTestWidth = textPaint.measureText("中：X")
        var composeWidthTest = testTextLayoutResult.getLineRight(0) - testTextLayoutResult.getLineStart(0)
        XLog.dbg("composeWidth=$composeWidthTest, androidWidth=$androidTestWidth")
        // Treats fontSizeScale within 0.1 of 2 as 2.
        if (abs(fontSizeScale - 2f) < 0.1f) {
            // Step the Android text size until its width matches the Compose width
            if (androidTestWidth > composeWidthTest) {
                var size = tempAndroidTestWidth
                // Stops at the first size whose Android width is no longer larger than the Compose
                // width.
                while (androidTestWidth > composeWidthTest) {
                    size -= 0.2f
                    textPaint.textSize = size
                    androidTestWidth = textPaint.measureText("中：X")
                }
                XLog.dbg(" > size=$size")
                textPainterScale = size / fs / 5
            } else if (isValueEqual(androidTestWidth, composeWidthTest)) {
                textPainterScale = 2f
            } else {
                var size = tempAndroidTestWidth
                // Stops at the first size whose width reaches the Compose width; the width is
                // taken from textPaint.measureText.
                while (androidTestWidth < composeWidthTest) {
                    size += 0.2f
                    textPaint.textSize = size
                    androidTestWidth = StaticLayout.Builder.obtain("中：X", 0, "中：X".length, textPaint, 10000)
                        .build()
                        .run {
                            textPaint.measureText("中：X")
                        }
                }
                XLog.dbg(" < size=$size")
                textPainterScale = size / fs / 5
            }
            XLog.dbg("textPainterScale: $textPainterScale")
        } else {
            if (ComposeContext.compose.dpi > 3.0f) {
                textPainterScale = fontSizeScale
            } else {
                // A measured width of 448 gives a scale of 2.
                textPainterScale = androidTestWidth / 448f * 2
            }
            XLog.dbg("#textPainterScale: $textPainterScale")
            return textPainterScale ?: 2f
        }
    }

    return textPainterScale ?: 1f
}

/**
 * The first call blocks its caller with runBlocking while it reads and writes the font. Later
 * calls return at once once the typeface is set.
 */
private fun initDefaultTypeface() {
    if (androidDefaultTypeFace == null) {
        runBlocking {
            val bytes = Res.readBytes("font/base.ttf")
            // Typeface.createFromFile needs a real file, so the font resource is copied out first
            val location = "${File.currentRooPath()}/font/base.ttf"
            location.checkAndCreateParent()
            // createNewFile does nothing if the file exists; FileOutputStream then truncates it,
            // so the resource bytes overwrite any earlier copy.
            location.toFile().createNewFile()
            val fileOutputStream = FileOutputStream(location)
            fileOutputStream.write(bytes)
            fileOutputStream.flush()
            fileOutputStream.close()
            androidDefaultTypeFace = Typeface.createFromFile(location)
        }
    }
}
