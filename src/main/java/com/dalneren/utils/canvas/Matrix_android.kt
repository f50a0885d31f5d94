/*
 * Bridges Compose Matrix and android.graphics.Matrix by copying the nine 2D entries (scale, skew,
 * translate, perspective) between the Compose 4x4 layout and the Android 3x3 layout. AndroidMatrix
 * and setAndroidMatrix are mirror copies, and doRotate runs through both to borrow Android's
 * postRotate. Path.transform and transformPath apply a Compose matrix to a Compose path by way of
 * the platform path.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

/**
 * Starts from a new Android matrix and overwrites all nine of its values, so the Compose matrix's
 * z row and column are not carried.
 */
fun AndroidMatrix(mat: Matrix) = android.graphics.Matrix().also {
    val v = it.values()
    v[android.graphics.Matrix.MSCALE_X] = mat.values[Matrix.ScaleX]
    v[android.graphics.Matrix.MSKEW_X] = mat.values[Matrix.SkewX]
    v[android.graphics.Matrix.MTRANS_X] = mat.values[Matrix.TranslateX]
    v[android.graphics.Matrix.MSKEW_Y] = mat.values[Matrix.SkewY]
    v[android.graphics.Matrix.MSCALE_Y] = mat.values[Matrix.ScaleY]
    v[android.graphics.Matrix.MTRANS_Y] = mat.values[Matrix.TranslateY]
    v[android.graphics.Matrix.MPERSP_0] = mat.values[Matrix.Perspective0]
    v[android.graphics.Matrix.MPERSP_1] = mat.values[Matrix.Perspective1]
    v[android.graphics.Matrix.MPERSP_2] = mat.values[Matrix.Perspective2]
    it.setValues(v)
}

/**
 * Copies the receiver before multiplying, so the receiver is left unchanged and a new matrix is
 * returned.
 */
fun Matrix._concat(matrix: Matrix): Matrix {
    val mat = Matrix()
    mat.setMatrix(this)
    mat *= matrix
    return mat
}

/**
 * The rotation is in degrees about (px, py) and is applied after the receiver's transform; the
 * result is rebuilt from nine values, so z entries return to identity.
 */
fun Matrix.doRotate(angle: Float, px: Float, py: Float): Matrix {
    val m = AndroidMatrix(this)
    m.postRotate(angle, px, py)
    return m.toComposeMatrix()
}
fun Matrix.doRotate(angle: Float): Matrix {
    val m = AndroidMatrix(this)
    m.postRotate(angle)
    return m.toComposeMatrix()
}

/**
 * Writes into the receiver in place and returns it; the other seven Compose entries keep their
 * values.
 */
fun Matrix.setAndroidMatrix(matrix: android.graphics.Matrix): Matrix {
    val v = matrix.values()
    val mat = this

    mat.values[Matrix.ScaleX] = v[android.graphics.Matrix.MSCALE_X]
    mat.values[Matrix.SkewX] = v[android.graphics.Matrix.MSKEW_X]
    mat.values[Matrix.TranslateX] = v[android.graphics.Matrix.MTRANS_X]
    mat.values[Matrix.SkewY] = v[android.graphics.Matrix.MSKEW_Y]
    mat.values[Matrix.ScaleY] = v[android.graphics.Matrix.MSCALE_Y]
    mat.values[Matrix.TranslateY] = v[android.graphics.Matrix.MTRANS_Y]
    mat.values[Matrix.Perspective0] = v[android.graphics.Matrix.MPERSP_0]
    mat.values[Matrix.Perspective1] = v[android.graphics.Matrix.MPERSP_1]
    mat.values[Matrix.Perspective2] = v[android.graphics.Matrix.MPERSP_2]
    return mat
}


fun android.graphics.Matrix.toComposeMatrix(): Matrix {
    val mat = Matrix()
    mat.setAndroidMatrix(this)
    return mat
}

/**
 * Relies on transformPath changing dstPath's platform path in place, since its returned wrapper is
 * ignored.
 */
fun Path.transform(matrix: Matrix, dstPath: Path): Path {
    dstPath.reset()
    dstPath.addPath(this)
    dstPath.transformPath(matrix)
    return dstPath
}

fun Path.transformPath(matrix: Matrix): Path {
    val androidMatrix = AndroidMatrix(matrix)
    // apply transforms the underlying platform path itself, so the receiver changes too and the
    // returned wrapper shares it.
    return AndroidPath(asAndroidPath().apply { transform(androidMatrix) })
}

private inline fun android.graphics.Matrix.values(): FloatArray {
    val v = FloatArray(9)
    this.getValues(v)
    return v
}
