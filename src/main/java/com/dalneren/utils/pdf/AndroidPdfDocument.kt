/*
 * Wraps an iText PdfDocument that writes to a file path, behind the XPdfDocument interface. open
 * must run first, because it creates the writer and the document that addPage and close depend on.
 * Each addPage call adds a page of the given size and hands it back wrapped in an AndroidPdfPage.
 * close then finishes the document before releasing the writer.
 */
package com.dalneren.utils.pdf

import com.dalneren.utils.XLog
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.PdfWriter
import java.io.File

class AndroidPdfDocument: XPdfDocument {

    private var pdfWriter: PdfWriter? = null
    private var pdfDocument: PdfDocument? = null
    private var path: String = ""

    override fun open(path: String) {
        this.path = path
        pdfWriter = PdfWriter(File(path))
        pdfDocument = PdfDocument(pdfWriter)
    }

    override fun addPage(width: Int, height: Int): XPdfPage {
        // If open has not been called, pdfDocument is null, so the returned wrapper holds a null
        // page.
        val p: PdfPage? = pdfDocument?.addNewPage(PageSize(width.toFloat(), height.toFloat()))
        return AndroidPdfPage().apply { page = p }
    }

    override fun endPage() {
    }

    override fun save() {
    }

    override fun close() {
        XLog.dbg("close XPdfDocument: ${pdfDocument != null}, ${pdfWriter != null}")
        // The document is closed before the writer so that its remaining content is flushed
        // through the still-open writer.
        pdfDocument?.close()
        pdfWriter?.close()
    }
}
