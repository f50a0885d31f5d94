package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Paint

/**
 * Builds a new Paint with the listed properties copied one by one; any property not listed keeps
 * the new Paint's default.
 */
fun createPaint(paint: Paint) = Paint().also {
    it.strokeJoin = paint.strokeJoin
    it.alpha = paint.alpha
    it.isAntiAlias = paint.isAntiAlias
    it.strokeCap = paint.strokeCap
    it.style = paint.style
    it.blendMode = paint.blendMode
    it.color = paint.color
    it.colorFilter = paint.colorFilter
    it.filterQuality = paint.filterQuality
    it.pathEffect = paint.pathEffect
    it.shader = paint.shader
    it.strokeWidth = paint.strokeWidth
    it.strokeMiterLimit = paint.strokeMiterLimit
}

/** A copy of this paint, as [createPaint] makes it. */
@JvmName("createPaintFrom")
fun Paint.createPaint() = createPaint(this)

fun Paint.setAntiAlias(antiAlias: Boolean) {
    this.isAntiAlias = antiAlias
}

fun Paint.setColor(color: Int) {
    // The Int is turned into a Compose Color via the color extension.
    this.color = color.color
}

fun Paint.setFullAlpha() {
    // Compose alpha runs from 0 to 1, so 1f is fully opaque, not 255.
    this.alpha = 1f
}

fun Paint.setDither(dither: Boolean) {
    // no-op: Compose Paint has no dither setting
}

/** The property form of setDither; Compose Paint keeps no dither setting, so it reads false. */
var Paint.isDither: Boolean
    get() = false
    @JvmName("assignDither") set(value) = setDither(value)
