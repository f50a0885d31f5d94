/*
 * Adapts an iText PdfPage to XPdfPage. Width and height are read from the page size and truncated
 * to Int. The canvas is built lazily, once per page, with a transform that puts the origin at the
 * top-left corner.
 */
package com.dalneren.utils.pdf

import com.itextpdf.kernel.geom.AffineTransform
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.canvas.PdfCanvas

class AndroidPdfPage : XPdfPage {
    private var pdfCanvas: XPdfCanvas? = null

    /**
     * This must be set before width, height or canvas is read, because each of them dereferences
     * it with !!.
     */
    var page: PdfPage? = null

    override val width: Int
        get() = page!!.pageSize.width.toInt()

    override val height: Int
        get() = page!!.pageSize.height.toInt()

    override val canvas: XPdfCanvas
        get() {
            // Caching matters because a second concatMatrix call would apply the flip twice and
            // undo it.
            if (pdfCanvas == null) {
                pdfCanvas = AndroidPdfCanvas(this).apply {
                    val c = PdfCanvas(this@AndroidPdfPage.page)
                    nativeCanvas = c
                    // Y=0 is top
                    val at = AffineTransform()
                    at.translate(0.0, this@AndroidPdfPage.page!!.pageSize.height.toDouble())
                    // The combined transform maps (x, y) to (x, height − y); with a height of 400,
                    // the point (10, 50) lands at PDF (10, 350).
                    at.scale(1.0, -1.0)
                    c.concatMatrix(at)
                }
            }
            return pdfCanvas!!
        }
}
