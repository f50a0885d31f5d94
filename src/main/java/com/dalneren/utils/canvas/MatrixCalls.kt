package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.Matrix

// Matrix.kt's rotation in the call form `doRotate(matrix, angle)` that callers use.

fun doRotate(matrix: Matrix, angle: Float): Matrix = matrix.doRotate(angle)

/**
 * The same rotation, about the pivot (px, py).
 */
fun doRotate(matrix: Matrix, angle: Float, px: Float, py: Float): Matrix = matrix.doRotate(angle, px, py)
