package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap

// Canvas.kt's createCanvas in the call form `bitmap.createCanvas()` that callers use.

fun ImageBitmap.createCanvas(): Canvas = createCanvas(this)
