/*
 * Extension functions let Compose's 4x4 Matrix be driven with android.graphics.Matrix-style calls,
 * including 3x3 value import and export, pre and post scale, translate and rotate, concatenation,
 * and point, rect and radius mapping. `this *= m` applies `m` after the current transform, and `m
 * *= this` followed by `setMatrix(m)` applies `m` before it. Calls such as `setMatrix` and
 * `setValues` write in place and skip an all-zero source, leaving the receiver unchanged.
 */
package com.dalneren.utils.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.XLog
import com.dalneren.utils.isZero
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sqrt

// Indices of the 3x3 android.graphics.Matrix value layout
const val ANDROID_MSCALE_X = 0
const val ANDROID_MSKEW_X  = 1
const val ANDROID_MTRANS_X = 2
const val ANDROID_MSKEW_Y  = 3  // has sin
const val ANDROID_MSCALE_Y = 4
const val ANDROID_MTRANS_Y = 5
const val ANDROID_MPERSP_0 = 6
const val ANDROID_MPERSP_1 = 7
const val ANDROID_MPERSP_2 = 8


/**
 * Runs a fixed chain of operations on one matrix and logs translation and scale after each step,
 * so successive results build on each other.
 */
fun doTestMatrix() {
    val m = Matrix()
    val tmp = Matrix()
    m.setTranslate(2f,2f)
    tmp.setScale(1.5f,1.5f)
    m *= tmp
    XLog.dbg("postConcat: ${m.sx},${m.sy},${m.tx},${m.ty},")
    XLog.dbg("radius: r1: ${m.mapRadius(12.2f)}, r2: ${m.mapRadius(0.77f)}")

    m.postScale(.2f,.3f)
    XLog.dbg("postScale: ${m.simpleDump()}")
    m.postScale(.2f,.3f,2f,3f)
    XLog.dbg("postScale2: ${m.simpleDump()}")
    m.preScale(1.2f,1.5f)
    XLog.dbg("preScale: ${m.simpleDump()}")
    m.preScale(.2f,.3f,2f,3f)
    XLog.dbg("preScale2: ${m.simpleDump()}")
    m *= Matrix(tmp.values)
    XLog.dbg("preConcat: ${m.simpleDump()}")
    val identity = Matrix()
    XLog.dbg("identity: ${identity.simpleDump()}")
    identity.preRotate(30f)
    XLog.dbg("identity.preRotate: ${identity.simpleDump()}")
    m.preRotate(30f)
    XLog.dbg("preRotate: ${m.simpleDump()}")
    m.postRotate(30f)
    XLog.dbg("postRotate: ${m.simpleDump()}")
    m.preRotate(30f, 20f, 20f)
    XLog.dbg("preRotateP: ${m.simpleDump()}")
    m.postRotate(30f,20f,30f)
    XLog.dbg("postRotateP: ${m.simpleDump()}")


}

/**
 * Returns the degrees of atan2(values[1], values[0]); with values[0]=0.866 and values[1]=0.5 this
 * gives about 30.
 */
val Matrix.angle: Float get() {
    val sx = values[0]
    val skewx = values[4]
    val skewy = values[1]
    val sy = values[5]
    return Math.toDegrees(atan2(skewy, sx))
}

// An all-zero matrix is ignored
fun Matrix.setMatrix(matrix: Matrix): Matrix {
    // Stays true only if every element passes isZero, so the copy below happens only when at least
    // one element is non-zero.
    var z = true
    for (i in matrix.values.indices) {
        if (!isZero(matrix.values[i])) z = false
    }
    if (!z) {
        for (i in matrix.values.indices) {
            values[i] = matrix.values[i]
        }
    }
    return this
}

/**
 * Reads the Compose column-major slots; translation lives in elements 12 and 13, not 2 and 5 as in
 * the 3x3 layout.
 */
val Matrix.sx: Float get() {
    return values[0]
}

val Matrix.sy: Float get() {
    return values[5]
}

val Matrix.tx: Float get() {
    return values[12]
}

val Matrix.ty: Float get() {
    return values[13]
}

val Matrix.skewx: Float get() {
    return values[4]
}

val Matrix.skewy: Float get() {
    return values[1]
}

fun Matrix.setScale(x: Float, y:Float) {
    scale(x, y)
}

/**
 * Delegates to translate on the current contents and returns the receiver for chaining.
 */
fun Matrix.setTranslate(x: Float, y: Float): Matrix {
    translate(x, y)
    return this
}

// Copies from the 3x3 android layout into the 4x4 column-major compose layout; all-zero values are ignored
fun Matrix.setValues(values: FloatArray) {
    // Any array not of length 9 is ignored, leaving the receiver unchanged.
    if (values.size != 9) return
    var z = true
    for (v in values) {
        if (!isZero(v)) z = false
    }
    if (!z) {
        // Each 3x3 slot moves to its 4x4 counterpart, for example android index 2 (MTRANS_X) goes
        // to compose index 12; slots not listed keep their old values.
        this.values[0]  = values[ANDROID_MSCALE_X]
        this.values[4]  = values[ANDROID_MSKEW_X]
        this.values[12] = values[ANDROID_MTRANS_X]
        this.values[1]  = values[ANDROID_MSKEW_Y]
        this.values[5]  = values[ANDROID_MSCALE_Y]
        this.values[13] = values[ANDROID_MTRANS_Y]
        this.values[3]  = values[ANDROID_MPERSP_0]
        this.values[7]  = values[ANDROID_MPERSP_1]
        this.values[15] = values[ANDROID_MPERSP_2]
    }
}

// Copies from the 4x4 column-major compose layout into the 3x3 android layout
fun Matrix.getValues(values: FloatArray) {
    // Writes nothing unless the destination holds exactly 9 floats.
    if (values.size != 9) return
    values[ANDROID_MSCALE_X] = this.values[0]
    values[ANDROID_MSKEW_X] = this.values[4]
    values[ANDROID_MTRANS_X] = this.values[12]
    values[ANDROID_MSKEW_Y] = this.values[1]
    values[ANDROID_MSCALE_Y] = this.values[5]
    values[ANDROID_MTRANS_Y] = this.values[13]
    values[ANDROID_MPERSP_0] = this.values[3]
    values[ANDROID_MPERSP_1] = this.values[7]
    values[ANDROID_MPERSP_2] = this.values[15]
}

fun Matrix.scaleBy(scaleX: Float, scaleY: Float, px: Float, py: Float): Matrix {
    // Translating by p - p*s after scaling keeps (px, py) fixed: with scale 2 and px = 10, x = 10
    // becomes 20, then 20 - 10 = 10.
    translate(px  - px*scaleX, py - py*scaleY)
    scale(scaleX, scaleY)
    return this
}

fun Matrix.preScale(x: Float, y: Float): Matrix {
    // The scale is built first, then the receiver is appended after it, so the scale acts on
    // points before the existing transform.
    val m = Matrix()
    m.scale(x, y)
    m *= this
    return this.setMatrix(m)
}

fun Matrix.postScale(x: Float, y: Float): Matrix {
    val m = Matrix()
    m.scale(x, y)
    this *= m
    return this
}

fun Matrix.preScale(x: Float, y:Float, centerX: Float, centerY: Float): Matrix {
    val m = Matrix()
    m.scaleBy(x, y, centerX, centerY)
    m *= this
    setMatrix(m)
    return this
}

fun Matrix.postScale(scaleX: Float, scaleY: Float, px: Float, py: Float): Matrix {
    val m = Matrix()
    m.scaleBy(scaleX, scaleY, px, py)
    this *= m
    return this
}

fun Matrix.preTranslate(tx: Float, ty: Float) {
    val m = Matrix()
    m.setTranslate(tx, ty)
    m *= this
    setMatrix(m)
}

fun Matrix.postTranslate(x: Float, y: Float): Matrix {
    val m = Matrix()
    m.translate(x, y)
    this *= m
    return this
}

fun Matrix.preRotate(angle: Float): Matrix {
    // Values from doRotate on a fresh matrix are copied into m, so m, not the result of doRotate,
    // is multiplied by the receiver.
    val m = Matrix(doRotate(Matrix(), angle).values.copyOf())
    m *= this
    return this.setMatrix(m)
}

fun Matrix.preRotate(angle: Float, px: Float, py: Float): Matrix {
    val m = Matrix(doRotate(Matrix(), angle, px, py).values.copyOf())
    m *= this
    return this.setMatrix(m)
}

fun Matrix.postRotate(angle: Float): Matrix {
    // The doRotate result is appended after the current transform.
    this *= doRotate(Matrix(), angle)
    return this
}

fun Matrix.postRotate(angle: Float, px: Float, py: Float): Matrix {
    this *= doRotate(Matrix(), angle, px, py)
    return this
}

fun Matrix.preConcat(matrix: Matrix): Matrix {
    // A copy of the argument is multiplied, so the caller's matrix is not changed.
    val m = Matrix(matrix.values.copyOf())
    m *= this
    return this.setMatrix(m)
}

fun Matrix.postConcat(matrix: Matrix): Matrix {
    this *= matrix
    return this
}

fun Matrix.mapRadius(r: Float): Float {
    val v1 = Offset(0f,r)
    val v2 = Offset(r, 0f)
    // tmp2 starts as identity and stays so if the receiver is all zero, because setMatrix skips
    // all-zero input.
    val tmp2 = Matrix()
    tmp2.setMatrix(this)
    val tmp = Matrix()
    tmp.translate(-tx, -ty)
    // Appending a translation by (-tx, -ty) cancels the receiver's own offset, so only the linear
    // part acts on the two axis vectors.
    tmp2 *= tmp
    val p1 = tmp2.map(v1)
    val p2 = tmp2.map(v2)
    // The geometric mean of the mapped lengths of (0, r) and (r, 0) is returned; translate(2,2)
    // then scale 1.5 maps r = 12.2 to 1.5 * 12.2 = 18.3.
    return (sqrt(hypot(p1.x, p1.y) * hypot(p2.x, p2.y)))
}

/**
 * Shows translation then scale; skew and perspective are left out.
 */
fun Matrix.simpleDump(): String = "[$tx, $ty, $sx, $sy]"

fun Matrix.map(point: PointF): PointF {
    val p = map(Offset(point.x, point.y))
    return PointF(p.x, p.y)
}

fun Matrix.mapPoints(points: FloatArray) {
    // Arrays of even length are mapped as x,y pairs in place; odd-length arrays are left
    // unchanged.
    if (points.size == 2) {
        val p = map(Offset(points[0], points[1]))
        points[0] = p.x
        points[1] = p.y
    } else if (points.size % 2 == 0) {
        val N = points.size/2
        for (i in 0..< N) {
            val p = map(Offset(points[2*i], points[2*i+1]))
            points[2*i]   = p.x
            points[2*i+1] = p.y
        }
    }
}

fun Matrix.mapRect(dst: Rect, src: Rect): Rect {
    // Compose maps the rect to the bounds of its transformed corners, so rotation enlarges the
    // result.
    val r = map(androidx.compose.ui.geometry.Rect(src.left, src.top, src.right, src.bottom))
    dst.set(r.left, r.top, r.right, r.bottom)
    return dst
}

fun Matrix.mapRect(rect: Rect): Rect {
    // The rect is overwritten in place with the mapped bounds and returned.
    val r = map(androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom))
    rect.set(r.left, r.top, r.right, r.bottom)
    return rect
}
