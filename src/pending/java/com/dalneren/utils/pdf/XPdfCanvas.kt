package com.dalneren.utils.pdf

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint

import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.Path

import java.io.IOException

/**
 * Drawing surface with PDF-style path, clip, text and graphics-state operations.
 */
interface XPdfCanvas {
    var nativeCanvas: Any?

    // canvas 矩阵的操作
    fun concatMatrix(matrix: Transformation)
    fun concatMatrix(matrix: Matrix)
    fun transform(matrix: Transformation)
    fun scale(scaleX: Float, scaleY: Float)
    fun translate(offsetX: Float, offsetY: Float)
    fun setLineWidth(width: Float)
    fun setColorFill(color: Int)
    fun setColorStroke(color: Int)
    fun quadTo(controlX: Float, controlY: Float, toX: Float, toY: Float)
    fun fill()
    fun stroke()
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)
    fun moveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun closePath()
    fun clip(rect: Rect, radius: Float)
    fun eoClip(rect: Rect, radius: Float)
    /**
     * saveState and restoreState should be called in pairs around matrix and clip changes.
     */
    fun saveState()
    fun restoreState()
    fun addCircle(x: Float, y: Float, radius: Float)
    fun roundRectangle(left: Float, top: Float, width: Float, height: Float, radius: Float)
    @Throws(IOException::class)
    fun setFontAndSize(textFont: String, fontSize: Float)
    @Throws(IOException::class)
    fun showText(text: String)
    fun newPath()
    fun addPath(path: Path)
    fun drawImage(image: ImageBitmap, rect: Rect)
    fun drawImage(image: String, rect: Rect)
    /**
     * Text calls such as setTextMatrix and showText belong between beginText and endText.
     */
    fun beginText()
    fun endText()
    fun initTextMode()
    fun setTextMatrix(x: Float, y: Float)
    /**
     * A Compose Paint is converted to XPaint, so implementations only handle XPaint.
     */
    fun setPaint(paint: Paint) = setPaint(paint.toXPaint())
    fun setPaint(xpaint: XPaint)
    fun dashPathEffect(width: Float)
    fun getWidth(): Float
    fun getHeight(): Float
}
