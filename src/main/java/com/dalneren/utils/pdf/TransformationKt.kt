/*
 * Builds a fresh Compose Matrix from a Transformation on every access: translation, then scale,
 * then rotation by angle, either about the origin or, when rotateRect is set, about that
 * rectangle's center.
 */
@file:JvmName("TransformationKt")

package com.dalneren.utils.pdf

import androidx.compose.ui.graphics.Matrix

import com.dalneren.utils.canvas.postRotate
import com.dalneren.utils.canvas.preRotate
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.preTranslate

val Transformation.matrix: Matrix
    get() = Matrix().apply {
        preTranslate(offsetX, offsetY)
        preScale(scaleX, scaleY)
        if (rotateRect == null) {
            preRotate(angle)
        } else {
            rotateRect?.run {
                postRotate(angle, centerX, centerY)
            }
        }
    }
