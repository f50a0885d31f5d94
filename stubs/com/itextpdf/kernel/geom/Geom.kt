// Stand-in for com.itextpdf.kernel.geom (iText may not be used): the called members only.
package com.itextpdf.kernel.geom

open class Rectangle(val x: Float, val y: Float, val width: Float, val height: Float)

class PageSize(width: Float, height: Float) : Rectangle(0f, 0f, width, height)

/** The affine transform of iText, kept in a java.awt one (same order of concatenation). */
class AffineTransform() {
    val transform = java.awt.geom.AffineTransform()

    constructor(m00: Double, m10: Double, m01: Double, m11: Double, m02: Double, m12: Double) : this() {
        transform.setTransform(m00, m10, m01, m11, m02, m12)
    }

    fun translate(tx: Double, ty: Double) = transform.translate(tx, ty)
    fun translate(tx: Float, ty: Float) = transform.translate(tx.toDouble(), ty.toDouble())
    fun scale(sx: Double, sy: Double) = transform.scale(sx, sy)
    fun scale(sx: Float, sy: Float) = transform.scale(sx.toDouble(), sy.toDouble())
    fun rotate(angle: Double) = transform.rotate(angle)
    fun rotate(angle: Float) = transform.rotate(angle.toDouble())
}
