// Stand-in for com.itextpdf.kernel.pdf.canvas.PdfCanvas (iText may not be used): the members that
// com.dalneren.utils.pdf calls, each written as the matching PDF operator(s) into a PDFBox content
// stream of the page. The stream is ended when the document is closed.
package com.itextpdf.kernel.pdf.canvas

import com.itextpdf.io.image.ImageData
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.geom.AffineTransform
import com.itextpdf.kernel.geom.Rectangle
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode
import org.apache.pdfbox.util.Matrix

object PdfCanvasConstants {
    object TextRenderingMode {
        const val FILL = 0
    }
}

class PdfCanvas(page: PdfPage?) {
    private val page = page!!
    private val document: PDDocument = this.page.document.document
    private val stream = PDPageContentStream(document, this.page.page, PDPageContentStream.AppendMode.APPEND, true, true)

    init {
        this.page.document.canvases += this
    }

    internal fun release() = stream.close()

    fun moveTo(x: Double, y: Double) = apply { stream.moveTo(x.toFloat(), y.toFloat()) }
    fun lineTo(x: Double, y: Double) = apply { stream.lineTo(x.toFloat(), y.toFloat()) }

    fun curveTo(x1: Double, y1: Double, x2: Double, y2: Double, x3: Double, y3: Double) = apply {
        stream.curveTo(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat(), x3.toFloat(), y3.toFloat())
    }

    /** A Bézier curve whose second control point is its end point (operator "y"). */
    fun curveFromTo(x1: Double, y1: Double, x3: Double, y3: Double) = apply {
        stream.curveTo1(x1.toFloat(), y1.toFloat(), x3.toFloat(), y3.toFloat())
    }

    fun rectangle(x: Double, y: Double, width: Double, height: Double) = apply {
        stream.addRect(x.toFloat(), y.toFloat(), width.toFloat(), height.toFloat())
    }

    fun roundRectangle(x: Double, y: Double, width: Double, height: Double, radius: Double) = apply {
        var w = width; var h = height; var px = x; var py = y
        if (w < 0) { px += w; w = -w }
        if (h < 0) { py += h; h = -h }
        val r = minOf(abs(radius), w / 2, h / 2)
        val c = r * (1 - KAPPA)
        moveTo(px + r, py)
        lineTo(px + w - r, py)
        curveTo(px + w - c, py, px + w, py + c, px + w, py + r)
        lineTo(px + w, py + h - r)
        curveTo(px + w, py + h - c, px + w - c, py + h, px + w - r, py + h)
        lineTo(px + r, py + h)
        curveTo(px + c, py + h, px, py + h - c, px, py + h - r)
        lineTo(px, py + r)
        curveTo(px, py + c, px + c, py, px + r, py)
        closePath()
    }

    fun circle(x: Double, y: Double, r: Double) = apply {
        val k = r * KAPPA
        moveTo(x + r, y)
        curveTo(x + r, y + k, x + k, y + r, x, y + r)
        curveTo(x - k, y + r, x - r, y + k, x - r, y)
        curveTo(x - r, y - k, x - k, y - r, x, y - r)
        curveTo(x + k, y - r, x + r, y - k, x + r, y)
    }

    /**
     * The part of the ellipse in the box (x1, y1)-(x2, y2) from [startAng] over [extent] degrees
     * (counter-clockwise), as Bézier pieces of at most 90 degrees.
     */
    fun arc(x1: Double, y1: Double, x2: Double, y2: Double, startAng: Double, extent: Double) = apply {
        if (extent == 0.0) return@apply
        val cx = (x1 + x2) / 2; val cy = (y1 + y2) / 2
        val rx = abs(x2 - x1) / 2; val ry = abs(y2 - y1) / 2
        val pieces = ceil(abs(extent) / 90.0).toInt()
        val step = Math.toRadians(extent / pieces)
        val k = 4.0 / 3.0 * kotlin.math.tan(step / 4)
        var a = Math.toRadians(startAng)
        moveTo(cx + rx * cos(a), cy + ry * sin(a))
        repeat(pieces) {
            val b = a + step
            curveTo(
                cx + rx * (cos(a) - k * sin(a)), cy + ry * (sin(a) + k * cos(a)),
                cx + rx * (cos(b) + k * sin(b)), cy + ry * (sin(b) - k * cos(b)),
                cx + rx * cos(b), cy + ry * sin(b),
            )
            a = b
        }
    }

    fun closePath() = apply { stream.closePath() }
    /** The path-ending operator "n", which PDFBox writes only as part of clip(). */
    fun endPath() = apply { writeOperator.invoke(stream, "n") }
    fun fill() = apply { stream.fill() }
    fun stroke() = apply { stream.stroke() }
    fun clip() = apply { stream.clip() }
    fun eoClip() = apply { stream.clipEvenOdd() }
    fun saveState() = apply { stream.saveGraphicsState() }
    fun restoreState() = apply { stream.restoreGraphicsState() }

    fun concatMatrix(transform: AffineTransform) = apply { stream.transform(Matrix(transform.transform)) }

    fun setFillColor(color: Color) = apply { stream.setNonStrokingColor(color.red, color.green, color.blue) }
    fun setStrokeColor(color: Color) = apply { stream.setStrokingColor(color.red, color.green, color.blue) }
    fun setLineWidth(width: Float) = apply { stream.setLineWidth(width) }
    fun setLineDash(array: FloatArray, phase: Float) = apply { stream.setLineDashPattern(array, phase) }

    /** A solid line. */
    fun setLineDash(phase: Float) = apply { stream.setLineDashPattern(floatArrayOf(), phase) }
    fun setExtGState(state: PdfExtGState) = apply { stream.setGraphicsStateParameters(state.state) }

    fun beginText() = apply { stream.beginText() }
    fun endText() = apply { stream.endText() }
    fun moveText(x: Double, y: Double) = apply { stream.newLineAtOffset(x.toFloat(), y.toFloat()) }
    fun setFontAndSize(font: PdfFont, size: Float) = apply { stream.setFont(font.pdFont(document), size) }
    fun setTextMatrix(x: Float, y: Float) = apply { stream.setTextMatrix(Matrix.getTranslateInstance(x, y)) }
    fun setTextMatrix(a: Float, b: Float, c: Float, d: Float, x: Float, y: Float) = apply {
        stream.setTextMatrix(Matrix(a, b, c, d, x, y))
    }
    fun setTextRenderingMode(mode: Int) = apply { stream.setRenderingMode(RenderingMode.fromInt(mode)) }
    fun showText(text: String) = apply { stream.showText(text) }

    /** Draws the image stretched over [rect]. */
    fun addImageFittedIntoRectangle(image: ImageData, rect: Rectangle, asInline: Boolean) = apply {
        // asInline is ignored here, and the image is always added as an image XObject resource of
        // the page. iText, when it is true, writes the image inline into the content stream
        // instead.
        val xObject = PDImageXObject.createFromByteArray(document, image.bytes, null)
        stream.drawImage(xObject, rect.x, rect.y, rect.width, rect.height)
    }

    private companion object {
        val writeOperator = PDPageContentStream::class.java.superclass
            .getDeclaredMethod("writeOperator", String::class.java).apply { isAccessible = true }

        /** Control point distance of a quarter circle as Bézier curve, for radius 1. */
        const val KAPPA = 0.5522847498
    }
}
