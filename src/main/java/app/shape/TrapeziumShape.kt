/*
 * Draws a four-sided shape inside the box spanned by the shape's first two points, onto a PDF
 * canvas and onto a Compose canvas. The top and bottom edges each span three quarters of the box
 * width, the top one pushed to the right edge and the bottom one to the left, so both sides slant
 * the same way. Each draw method keeps the same order: choose the view transformation, combine it
 * with the shape's own matrix into documentMatrix, and map the point box and stroke width through
 * that matrix. It then builds the path, fills it when the fill alpha is visible, and strokes it
 * last.
 */
package app.shape

import androidx.compose.foundation.u_2
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.colorspace.b_2

import app.element.AlphaUtil
import app.element.Content
import app.element.ShapeContent
import app.mindmap.ui.Mind
import app.mindmap.ui.RenderConfig

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.OpacityByte
import com.dalneren.utils.Math
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.mapRadius
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.setAntiAlias
import com.dalneren.utils.canvas.setColor
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.XPdfCanvas
import com.dalneren.utils.pdf.drawPath

/**
 * Geometry comes from getPointAt(0) and getPointAt(1); if either is missing, neither draw method
 * draws anything.
 */
class TrapeziumShape : ShapeContent {

    /**
     * Both constructors only forward to ShapeContent, the second with the owning Mind.
     */
    constructor() : super()
    constructor(mind: Mind) : super(mind)

    override fun getLabel() = "TrapeziumShape"

    /**
     * PDF rendering; unlike RhombusShape, the paths here go to drawPath with only the path and the
     * paint.
     */
    override fun drawToPdf(mind: Mind, canvas: XPdfCanvas, scale: Float, transformation: Transformation, config: RenderConfig) {
        // A default Transformation stands in for the view one when the config asks to ignore
        // transformations.
        val usedTransformation = if (config.ignoreTransformation) Transformation() else transformation
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.strokeWidth = style.strokeWidth

        val start = getPointAt(0) ?: return
        val end = getPointAt(1) ?: return
        val diff = Math.abs(Math.abs(start.x - end.x) - Math.abs(start.y - end.y))

        val scaleX = usedTransformation.scaleX
        val scaleY = usedTransformation.scaleY

        val documentMatrix: Matrix = Matrix()
        val documentMatrixNotScaled: Matrix = Matrix()
        // The shape's own matrix comes first, and the view step is then folded onto it.
        documentMatrix *= getMatrix()

        documentMatrixNotScaled.reset()
        val transform = getTransformation()
        b_2.d(
            transform, documentMatrixNotScaled,
            u_2.a(transform, documentMatrixNotScaled, transform.offsetX), documentMatrix, documentMatrixNotScaled
        )
        // Reset so the view step starts from identity.
        documentMatrixNotScaled.reset()
        // Negated view offset and view scale, combined into documentMatrix so the mapped box lands
        // in canvas coordinates.
        documentMatrixNotScaled.setTranslate(-usedTransformation.offsetX, -usedTransformation.offsetY)
        documentMatrixNotScaled.preScale(scaleX, scaleY)
        documentMatrix *= documentMatrixNotScaled

        val documentMatrixNotTransformed: Matrix = Matrix()
        documentMatrixNotTransformed.preScale(u_2.a(transform, documentMatrixNotTransformed, transform.offsetX), transform.scaleY)
        val viewMatrix: Matrix = Matrix()
        viewMatrix.setTranslate(-usedTransformation.offsetX, -usedTransformation.offsetY)
        viewMatrix.preScale(scaleX, scaleY)
        documentMatrixNotTransformed *= viewMatrix

        Rect()
        // The stroke width is scaled by documentMatrix like the box, so the outline follows the
        // zoom.
        paint.strokeWidth = documentMatrix.mapRadius(style.strokeWidth)
        val rect = Rect(start.x, start.y, end.x, end.y)
        documentMatrix.mapRect(rect)
        // The slant is a quarter of the mapped width: with left 0 and right 100, size is 25.
        val size: Float = rect.width / 4

        val strokeColor = style.color

        paint.setColor(style.fillColor)

        val top = rect.top
        val bottom = rect.bottom
        val left = rect.left
        val right = rect.right

        val path = Path()
        // For that box the corners are (25, top), (100, top), (75, bottom), (0, bottom), so the
        // top and bottom edges are each 75 long and close() returns to the first corner.
        path.moveTo((left + size), top)
        path.lineTo(right, top)
        path.lineTo((right - size), bottom)
        path.lineTo(left, bottom)
        path.close()

        paint.setColor(strokeColor)

        // The fill happens only when AlphaUtil reports the fill alpha as visible; the stroke below
        // is drawn regardless.
        if (AlphaUtil.isVisible(style.fillAlpha)) {
            paint.style = PaintStyle.FILL
            paint.alpha = style.fillAlpha
            // Masks off the fill's top byte and puts the OpacityByte value there, e.g. 0xFF336699
            // with 0x80 becomes 0x80336699.
            val tempColor = style.fillColor and 0x00FFFFFF
            val tempAlpha = OpacityByte.of(style.fillAlpha)
            paint.color = (tempColor or (tempAlpha shl 24)).getColor()
            canvas.drawPath(path, paint)
        }

        // Stroked after the fill so the outline stays on top.
        paint.style = PaintStyle.STROKE
        paint.alpha = style.alpha
        paint.color = strokeColor.getColor()
        canvas.drawPath(path, paint)
    }

    /**
     * A new TrapeziumShape from the no-argument constructor; none of this instance's data is
     * passed to it.
     */
    override fun copy(): Content {
        return TrapeziumShape()
    }

    /**
     * Compose version of drawToPdf with the same matrix and corner steps; returns 0 when a point
     * is missing and 1 after drawing.
     */
    override fun drawOnCanvas(mind: Mind, canvas: Canvas, transformation: Transformation, config: RenderConfig) : Int {
        val usedTransformation = if (config.ignoreTransformation) Transformation() else transformation
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.strokeWidth = style.strokeWidth

        val start = getPointAt(0) ?: return 0
        val end = getPointAt(1) ?: return 0
        val diff = Math.abs(Math.abs(start.x - end.x) - Math.abs(start.y - end.y))

        val scaleX = usedTransformation.scaleX
        val scaleY = usedTransformation.scaleY

        val documentMatrix: Matrix = Matrix()
        val documentMatrixNotScaled: Matrix = Matrix()
        documentMatrix *= getMatrix()

        documentMatrixNotScaled.reset()
        val transform = getTransformation()
        b_2.d(
            transform, documentMatrixNotScaled,
            u_2.a(transform, documentMatrixNotScaled, transform.offsetX), documentMatrix, documentMatrixNotScaled
        )
        documentMatrixNotScaled.reset()
        documentMatrixNotScaled.setTranslate(-usedTransformation.offsetX, -usedTransformation.offsetY)
        documentMatrixNotScaled.preScale(scaleX, scaleY)
        documentMatrix *= documentMatrixNotScaled

        val documentMatrixNotTransformed: Matrix = Matrix()
        documentMatrixNotTransformed.preScale(u_2.a(transform, documentMatrixNotTransformed, transform.offsetX), transform.scaleY)
        val viewMatrix: Matrix = Matrix()
        viewMatrix.setTranslate(-usedTransformation.offsetX, -usedTransformation.offsetY)
        viewMatrix.preScale(scaleX, scaleY)
        documentMatrixNotTransformed *= viewMatrix

        paint.strokeWidth = documentMatrix.mapRadius(style.strokeWidth)
        val rect = Rect(start.x, start.y, end.x, end.y)
        documentMatrix.mapRect(rect)
        // Same quarter-width slant as the PDF path.
        val size: Float = rect.width / 4

        val strokeColor = style.color

        paint.setColor(style.fillColor)

        val top = rect.top
        val bottom = rect.bottom
        val left = rect.left
        val right = rect.right

        // A Compose Path, because the Compose canvas draws it.
        val path = androidx.compose.ui.graphics.Path()
        path.moveTo((left + size), top)
        path.lineTo(right, top)
        path.lineTo((right - size), bottom)
        path.lineTo(left, bottom)
        path.close()

        paint.setColor(strokeColor)

        if (AlphaUtil.isVisible(style.fillAlpha)) {
            paint.style = PaintStyle.FILL
            paint.alpha = style.fillAlpha
            val tempColor = style.fillColor and 0x00FFFFFF
            val tempAlpha = OpacityByte.of(style.fillAlpha)
            paint.color = (tempColor or (tempAlpha shl 24)).getColor()
            canvas.drawPath(path, paint)
        }

        paint.style = PaintStyle.STROKE
        paint.alpha = style.alpha
        paint.color = strokeColor.getColor()
        canvas.drawPath(path, paint)
        // 1 tells the caller the shape was drawn, unlike the 0 of the early returns.
        return 1
    }
}
