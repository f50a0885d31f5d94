// Stand-in for com.itextpdf.kernel.pdf.extgstate (iText may not be used): the called members only.
package com.itextpdf.kernel.pdf.extgstate

import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState

/**
 * Holds the opacity and line settings in a PDFBox extended graphics state, read through state;
 * each setter returns this for chaining.
 */
class PdfExtGState {
    val state = PDExtendedGraphicsState()

    fun setFillOpacity(opacity: Float): PdfExtGState = apply { state.nonStrokingAlphaConstant = opacity }
    fun setStrokeOpacity(opacity: Float): PdfExtGState = apply { state.strokingAlphaConstant = opacity }
    fun setLineCapStyle(style: Int): PdfExtGState = apply { state.setLineCapStyle(style) }
    fun setLineJoinStyle(style: Int): PdfExtGState = apply { state.setLineJoinStyle(style) }
}
