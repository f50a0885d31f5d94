package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

// Canvas.kt's createCanvas in the call form `bitmap.createCanvas()` that callers use.

fun ImageBitmap.createCanvas(): Canvas = createCanvas(this)

// drag: Canvas_android.kt's clean in the call form `clean(canvas)` that the drag tools use.
fun clean(canvas: Canvas) = canvas.clean()
