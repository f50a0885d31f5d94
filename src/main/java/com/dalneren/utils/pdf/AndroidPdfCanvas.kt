/*
 * Adapts the drawing calls of XPdfCanvas onto an iText PdfCanvas held in nativeCanvas, converting
 * Float coordinates to the Double values iText takes. Nearly every method first casts nativeCanvas
 * to PdfCanvas and does nothing when that cast fails, so nativeCanvas must be assigned before
 * drawing. The path methods share currentX and currentY so that quadTo can rebuild a quadratic
 * curve as a cubic. setPaint stores its graphics state in extGState, and setFontAndSize records
 * the size that showText later passes to PdfTextEngine, so a font must be set before text is
 * shown. addPath replays a Path's recorded actions through these same methods or directly on the
 * PdfCanvas.
 */
package com.dalneren.utils.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import com.dalneren.utils.Rect
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.PathActionType
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.canvas.fullAlpha
import com.dalneren.utils.canvas.skewx
import com.dalneren.utils.canvas.skewy
import com.dalneren.utils.canvas.sx
import com.dalneren.utils.canvas.sy
import com.dalneren.utils.canvas.tx
import com.dalneren.utils.canvas.ty
import com.dalneren.utils.misc.safeList
import com.itextpdf.io.image.ImageData
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.geom.AffineTransform
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import java.io.IOException

/**
 * Owns no iText objects itself: the page supplies the size through getWidth and getHeight, and the
 * caller supplies the PdfCanvas.
 */
class AndroidPdfCanvas(page: XPdfPage) : XPdfCanvas {
    val page: XPdfPage = page
    /**
     * Replaced by a fresh PdfExtGState on every setPaint(XPaint) call; dashPathEffect only creates
     * one when none exists yet.
     */
    private var extGState: PdfExtGState? = null
    /**
     * Any value that is not a PdfCanvas, including null, turns the drawing calls into no-ops,
     * though the path methods still move currentX and currentY.
     */
    override var nativeCanvas: Any? = null
    /**
     * Starts at 12 and changes only when setFontAndSize reaches a PdfCanvas; showText uses it as
     * the size for every text run.
     */
    private var globalFontSize = 12f

    /**
     * The end of the last moveTo, lineTo, curveTo or quadTo, where the next quadratic curve starts.
     */
    private var currentX = 0f
    /**
     * Paired with currentX; both start at the origin until the first path call.
     */
    private var currentY = 0f

    /**
     * Draws one segment: the paint is applied first, then endPath discards any pending path so
     * that only this segment gets painted.
     */
    private fun drawLine(startX: Float, startY: Float, endX: Float, endY: Float, paint: Paint) {
        val cnv = nativeCanvas
        if (cnv is PdfCanvas) {
            val c = nativeCanvas as PdfCanvas
            setPaint(paint)
            newPath()
            c.moveTo(startX.toDouble(), startY.toDouble())
            c.lineTo(endX.toDouble(), endY.toDouble())
            // Only the Fill style fills; every other style strokes the line.
            when (paint.style) {
                PaintingStyle.Fill -> c.fill()
                else -> c.stroke()
            }
        }
    }

    /**
     * Works like drawLine but replays a whole Path through addPath between clearing the old path
     * and painting.
     */
    private fun drawPath(path: Path, paint: Paint) {
        val cnv = nativeCanvas
        if (cnv is PdfCanvas) {
            val c = nativeCanvas as PdfCanvas
            setPaint(paint)
            newPath()
            addPath(path)
            when (paint.style) {
                PaintingStyle.Fill -> c.fill()
                else -> c.stroke()
            }
        }
    }

    override fun addCircle(x: Float, y: Float, radius: Float) {
        (nativeCanvas as? PdfCanvas)?.circle(x.toDouble(), y.toDouble(), radius.toDouble())
    }

    /**
     * Actions whose points are missing are skipped silently. moveTo, lineTo, curveTo and quadTo go
     * through this class so the current point is tracked, while the shape actions below call the
     * PdfCanvas directly and leave currentX and currentY unchanged.
     */
    override fun addPath(path: Path) {
        (nativeCanvas as? PdfCanvas)?.let { canvas ->
            path.actions.safeList().forEach { pathAction ->
                when (pathAction.type) {
                    PathActionType.moveTo -> {
                        // Only the first point is used; any extra points are ignored.
                        pathAction.points.firstOrNull()?.let { p ->
                            moveTo(p.x, p.y)
                        }
                    }
                    PathActionType.lineTo -> pathAction.points.firstOrNull()?.let { p ->
                        lineTo(p.x, p.y)
                    }
                    // Needs all three points (two control points and the end point); with fewer,
                    // the segment is dropped.
                    PathActionType.curveTo -> {
                        val p1 = pathAction.points.firstOrNull()
                        val p2 = pathAction.points.getOrNull(1)
                        val p3 = pathAction.points.getOrNull(2)
                        if (p1 != null && p2 != null && p3 != null) {
                            curveTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y)
                        }
                    }
                    PathActionType.quadTo -> {
                        val p1 = pathAction.points.firstOrNull()
                        val p2 = pathAction.points.getOrNull(1)
                        if (p1 != null && p2 != null) {
                            // Emitted as the equal cubic curve from the current point (see quadTo).
                            quadTo(p1.x, p1.y, p2.x, p2.y)
                        }
                    }
                    // The rectangle is passed as corner plus size, which is the form
                    // PdfCanvas.rectangle takes.
                    PathActionType.addRect -> {
                        val rect = pathAction.rect
                        if (rect != null) {
                            ((pathAction.reserve as? PathDirection) ?: PathDirection.CW)
                            canvas.rectangle(rect.left.toDouble(), rect.top.toDouble(), rect.width.toDouble(), rect.height.toDouble())
                        }
                    }
                    // The first point does not hold a position: its x is the start angle and its y
                    // the extent, both in degrees, and the arc is drawn inside the rectangle's two
                    // corners.
                    PathActionType.addArc -> {
                        val rect = pathAction.rect
                        if (rect != null) {
                            val angle = pathAction.points.firstOrNull()
                            if (angle != null) {
                                canvas.arc(
                                    rect.left.toDouble(), rect.top.toDouble(),
                                    rect.right.toDouble(), rect.bottom.toDouble(),
                                    angle.x.toDouble(), angle.y.toDouble()
                                )
                            }
                        }
                    }
                    PathActionType.addRoundRect -> {
                        val rect = pathAction.rect
                        if (rect != null) {
                            // A reserve value that is not a Float falls back to a corner radius of
                            // 1.
                            val radius = (pathAction.reserve as? Float) ?: 1f
                            canvas.roundRectangle(
                                rect.left.toDouble(), rect.top.toDouble(),
                                rect.width.toDouble(), rect.height.toDouble(),
                                radius.toDouble()
                            )
                        }
                    }
                    // The second point carries the radius in its x value; its y value is ignored.
                    PathActionType.addCircle -> {
                        val center = pathAction.points.firstOrNull()
                        val radius = pathAction.points.getOrNull(1)
                        if (center != null && radius != null) {
                            pathAction.reserve as? PathDirection ?: PathDirection.CW
                            canvas.circle(center.x.toDouble(), center.y.toDouble(), radius.x.toDouble())
                        }
                    }
                    PathActionType.close -> {
                        canvas.closePath()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun beginText() {
        (nativeCanvas as? PdfCanvas)?.beginText()
    }

    /**
     * A radius of 0 or less gives a plain rectangle. Under PDF rules the clip only takes effect
     * once the path is ended by a painting or endPath operator, such as newPath, so the caller
     * must end the path after this call.
     */
    override fun clip(rect: Rect, radius: Float) {
        (nativeCanvas as? PdfCanvas)?.let { canvas ->
            if (radius > 0f) {
                canvas.roundRectangle(rect.left.toDouble(), rect.top.toDouble(), rect.width.toDouble(), rect.height.toDouble(), radius.toDouble())
            } else {
                canvas.rectangle(rect.left.toDouble(), rect.top.toDouble(), rect.width.toDouble(), rect.height.toDouble())
            }
            canvas.clip()
        }
    }

    override fun closePath() {
        (nativeCanvas as? PdfCanvas)?.closePath()
    }

    override fun concatMatrix(matrix: Transformation) {
        (nativeCanvas as? PdfCanvas)?.concatMatrix(matrix.itextMatrix())
    }

    /**
     * Matrix values go in PDF order a, b, c, d, e, f: scale x, skew y, skew x, scale y, then the
     * translation.
     */
    override fun concatMatrix(matrix: Matrix) {
        (nativeCanvas as? PdfCanvas)?.let {
            val m: AffineTransform = AffineTransform(
                matrix.sx.toDouble(), matrix.skewy.toDouble(),
                matrix.skewx.toDouble(), matrix.sy.toDouble(),
                matrix.tx.toDouble(), matrix.ty.toDouble()
            )
            it.concatMatrix(m)
        }
    }

    /**
     * The end point becomes the current point that the next quadTo starts from.
     */
    override fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (nativeCanvas as? PdfCanvas)?.curveTo(x1.toDouble(), y1.toDouble(), x2.toDouble(), y2.toDouble(), x3.toDouble(), y3.toDouble())
        currentX = x3
        currentY = y3
    }

    override fun dashPathEffect(width: Float) {
        (nativeCanvas as? PdfCanvas)?.let { canvas ->
            var dashWidth: Float = 0f
            // Widths of 0.2 or less leave dashWidth at 0, so the whole dash pattern becomes
            // zero-length.
            if (width > 0.2) {
                dashWidth = width
            }
            val space: Float = 3f * dashWidth
            extGState = extGState ?: PdfExtGState()
            // Each dash and gap is 3 × width², for example a width of 2 gives a space of 6 and
            // dashes and gaps of 12 units.
            val dash = space * dashWidth
            canvas.setLineDash(floatArrayOf(dash, dash, dash, dash), 0f)
        }
    }

    /**
     * Any failure while loading or placing the image is logged through XLog and not thrown to the
     * caller.
     */
    override fun drawImage(image: String, rect: Rect) {
        try {
            (nativeCanvas as? PdfCanvas)?.let {
                val imageData: ImageData = ImageDataFactory.create(image, true)
                it.saveState()
                // Flip vertically inside the target rectangle
                val transForm = AffineTransform()
                transForm.translate(0.0, rect.height.toDouble())
                transForm.scale(1.0, -1.0)
                // The later concatMatrix acts on coordinates first: a point (x, y) is flipped to
                // (x, height − y), then moved by the rectangle's corner. With top 100 and height
                // 50, image row y = 0 lands at 150 and y = 50 at 100.
                val matrix = AffineTransform()
                matrix.translate(rect.left.toDouble(), rect.top.toDouble())
                it.concatMatrix(matrix)
                it.concatMatrix(transForm)
                // The image is fitted into the untransformed 0..width by 0..height box; the two
                // matrices above place it, and true embeds it inline in the content stream.
                it.addImageFittedIntoRectangle(imageData, com.itextpdf.kernel.geom.Rectangle(0f, 0f, rect.width, rect.height), true)
                it.restoreState()
            }
        } catch (ex: Exception) {
            XLog.errorCurrent(ex)
        }
    }

    override fun endText() {
        (nativeCanvas as? PdfCanvas)?.endText()
    }

    /**
     * Same shape as clip, but it uses the even-odd rule, which only differs from clip when the
     * path crosses itself or nests shapes.
     */
    override fun eoClip(rect: Rect, radius: Float) {
        (nativeCanvas as? PdfCanvas)?.let { canvas ->
            if (radius > 0f) {
                canvas.roundRectangle(rect.left.toDouble(), rect.top.toDouble(), rect.width.toDouble(), rect.height.toDouble(), radius.toDouble())
            } else {
                canvas.rectangle(rect.left.toDouble(), rect.top.toDouble(), rect.width.toDouble(), rect.height.toDouble())
            }
            canvas.eoClip()
        }
    }

    override fun fill() {
        (nativeCanvas as? PdfCanvas)?.fill()
    }

    override fun getHeight(): Float {
        return page.height.toFloat()
    }

    override fun getWidth(): Float {
        return page.width.toFloat()
    }

    /**
     * Sets text to be drawn filled, with no outline.
     */
    override fun initTextMode() {
        (nativeCanvas as? PdfCanvas)?.setTextRenderingMode(com.itextpdf.kernel.pdf.canvas.PdfCanvasConstants.TextRenderingMode.FILL)
    }

    override fun lineTo(x: Float, y: Float) {
        (nativeCanvas as? PdfCanvas)?.lineTo(x.toDouble(), y.toDouble())
        currentX = x
        currentY = y
    }

    override fun moveTo(x: Float, y: Float) {
        (nativeCanvas as? PdfCanvas)?.moveTo(x.toDouble(), y.toDouble())
        currentX = x
        currentY = y
    }

    override fun newPath() {
        (nativeCanvas as? PdfCanvas)?.endPath()
    }

    /**
     * Worked example: from (0, 0) with control (3, 3) to (6, 0), the cubic control points are (2,
     * 2) and (4, 2).
     */
    override fun quadTo(controlX: Float, controlY: Float, toX: Float, toY: Float) {
        // PDF has no quadratic curve: the same curve is the cubic whose control points lie two
        // thirds of the way from the current point and from the end point to the control point.
        (nativeCanvas as? PdfCanvas)?.curveTo(
            currentX + 2.0 / 3.0 * (controlX - currentX), currentY + 2.0 / 3.0 * (controlY - currentY),
            toX + 2.0 / 3.0 * (controlX - toX), toY + 2.0 / 3.0 * (controlY - toY),
            toX.toDouble(), toY.toDouble()
        )
        currentX = toX
        currentY = toY
    }

    override fun restoreState() {
        (nativeCanvas as? PdfCanvas)?.restoreState()
    }

    override fun roundRectangle(left: Float, top: Float, width: Float, height: Float, radius: Float) {
        (nativeCanvas as? PdfCanvas)?.roundRectangle(left.toDouble(), top.toDouble(), width.toDouble(), height.toDouble(), radius.toDouble())
    }

    override fun saveState() {
        (nativeCanvas as? PdfCanvas)?.saveState()
    }

    /**
     * Builds a Transformation with only the scale fields set and appends its iText matrix to the
     * current one.
     */
    override fun scale(scaleX: Float, scaleY: Float) {
        (nativeCanvas as? PdfCanvas)?.let {
            val transformation = Transformation()
            transformation.scaleX = scaleX
            transformation.scaleY = scaleY
            it.concatMatrix(transformation.itextMatrix())
        }
    }

    override fun setColorFill(color: Int) {
        (nativeCanvas as? PdfCanvas)?.setFillColor(color.toITextBaseColor())
    }

    override fun setColorStroke(color: Int) {
        (nativeCanvas as? PdfCanvas)?.setStrokeColor(color.toITextBaseColor())
    }

    /**
     * The font is resolved before the canvas check, so a font that cannot be loaded throws even
     * when there is no PdfCanvas.
     */
    @Throws(IOException::class)
    override fun setFontAndSize(textFont: String, fontSize: Float) {
        val font: PdfFont = textFont.toITextFont()
        (nativeCanvas as? PdfCanvas)?.let {
            it.setFontAndSize(font, fontSize)
            globalFontSize = fontSize
        }
    }

    override fun setLineWidth(width: Float) {
        (nativeCanvas as? PdfCanvas)?.setLineWidth(width)
    }

    override fun setPaint(paint: Paint) {
        super.setPaint(paint)
    }

    override fun setTextMatrix(x: Float, y: Float) {
        (nativeCanvas as? PdfCanvas)?.setTextMatrix(x, y)
    }

    /**
     * Text is drawn at the text origin (0, 0) set by setTextMatrix, using the font list and the
     * size stored by the last setFontAndSize.
     */
    @Throws(IOException::class)
    override fun showText(text: String) {
        (nativeCanvas as? PdfCanvas)?.let {
            PdfTextEngine.drawText(it, text, 0f, 0f, getFontList(), globalFontSize)
        }
    }

    override fun stroke() {
        (nativeCanvas as? PdfCanvas)?.stroke()
    }

    override fun transform(matrix: Transformation) {
        nativeCanvas as? PdfCanvas
    }

    /**
     * Builds a Transformation with only the offsets set, shifting every later coordinate by
     * offsetX and offsetY.
     */
    override fun translate(offsetX: Float, offsetY: Float) {
        (nativeCanvas as? PdfCanvas)?.let {
            val transformation = Transformation()
            transformation.offsetX = offsetX
            transformation.offsetY = offsetY
            it.concatMatrix(transformation.itextMatrix())
        }
    }

    /**
     * Does nothing when xpaint holds no Paint. The color is sent with full alpha, and transparency
     * is applied separately through the ExtGState fill and stroke opacity taken from the paint's
     * alpha.
     */
    override fun setPaint(xpaint: XPaint) {
        (xpaint.paint)?.let { p ->
            (nativeCanvas as? PdfCanvas)?.let { canvas ->
                val i = p.alpha
                val color = p.color.toArgb().fullAlpha.toITextBaseColor()
                canvas.setStrokeColor(color)
                val extState = PdfExtGState()
                extState.setFillOpacity(p.alpha)
                extState.setStrokeOpacity(p.alpha)
                canvas.setLineDash(0f)
                // Cap values follow PDF numbering: Butt 0, Round 1, Square 2.
                if (p.strokeCap == StrokeCap.Round) {
                    extState.setLineCapStyle(1)
                } else if (p.strokeCap == StrokeCap.Butt) {
                    extState.setLineCapStyle(0)
                } else if (p.strokeCap == StrokeCap.Square) {
                    extState.setLineCapStyle(2)
                }
                // Join values follow PDF numbering: Miter 0, Round 1, Bevel 2.
                if (p.strokeJoin == StrokeJoin.Round) {
                    extState.setLineJoinStyle(1)
                } else if (p.strokeJoin == StrokeJoin.Bevel) {
                    extState.setLineJoinStyle(2)
                } else if (p.strokeJoin == StrokeJoin.Miter) {
                    extState.setLineJoinStyle(0)
                }
                extGState = extState
                // The same opaque color is used for both stroke and fill, and the dash is reset to
                // solid so an earlier dashPathEffect does not carry over.
                canvas.setExtGState(extState).let { canvas.setFillColor(color) }
                canvas.setLineWidth(p.strokeWidth).let { canvas.setLineDash(0f) }
            }
        }
    }

    /**
     * Unlike the String overload, the vertical flip is done on the pixels with an Android Canvas
     * rather than with a PDF matrix, and the result is re-encoded as PNG before iText reads it.
     */
    override fun drawImage(image: ImageBitmap, rect: Rect) {
        (nativeCanvas as? PdfCanvas)?.let { canvas ->

            val bitmap: Bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val c: Canvas = android.graphics.Canvas(bitmap)
            // Draw the image flipped vertically for the PDF coordinate system
            c.translate(0f, image.height.toFloat())
            c.scale(1f, -1f)
            c.drawBitmap(image.asAndroidBitmap(), 0f, 0f, null)
            // The buffer starts at the raw ARGB size, four bytes per pixel, for example 20,000
            // bytes for a 100 × 50 image, so a compressed PNG usually fits without the buffer
            // growing.
            val outStream: java.io.ByteArrayOutputStream = java.io.ByteArrayOutputStream(image.width * image.height * 4)
            // PNG is lossless, so Android ignores the quality value of 80.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outStream)
            // The bitmap can be recycled here because the encoded bytes already sit in outStream.
            bitmap.recycle()
            // Rectangle takes the corner plus width and height, and true embeds the image inline.
            canvas.addImageFittedIntoRectangle(ImageDataFactory.create(outStream.toByteArray()), Rectangle(rect.left, rect.top, rect.width, rect.height), true)
        }
    }
}
