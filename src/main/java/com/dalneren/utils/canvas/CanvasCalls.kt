package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

// Canvas.kt's createCanvas in the call form `bitmap.createCanvas()` that callers use.

fun ImageBitmap.createCanvas(): Canvas = createCanvas(this)

// Canvas_android.kt's clean in the call form `clean(canvas)` that the drag tools use.
fun clean(canvas: Canvas) = canvas.clean()

// Canvas.kt's destory, clipRect, drawCircle and rect in the call forms `destory(canvas)`,
// `clipRect(canvas, rect)`, `drawCircle(canvas, x, y, radius, paint)` and `rect(bitmap)` that the pencil
// tool and its brush loader use.
fun destory(canvas: Canvas) = canvas.destory()

/**
 * Each wrapper only forwards, so its result and any failure are those of the extension it calls.
 */
fun clipRect(canvas: Canvas, rect: com.dalneren.utils.Rect) = canvas.clipRect(rect)

/**
 * The coordinates and the radius pass through unchanged.
 */
fun drawCircle(canvas: Canvas, x: Float, y: Float, radius: Float, paint: androidx.compose.ui.graphics.Paint) =
    canvas.drawCircle(x, y, radius, paint)

/**
 * Forwards to the ImageBitmap's rect() extension.
 */
fun rect(bitmap: ImageBitmap) = bitmap.rect()
