// Stand-in for the iText 7 kernel (com.itextpdf.kernel.*), which may not be used here (AGPL): only
// the members that com.dalneren.utils.pdf calls, written from those calls; the drawing is handed
// on to Apache PDFBox, so a page drawn through them ends up in a real PDF file.
package com.itextpdf.kernel.pdf

import com.itextpdf.kernel.geom.PageSize
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle

/** Where the document is written when it is closed. */
class PdfWriter(val file: File) {
    /**
     * Does nothing, since PdfDocument.close writes the file, unlike iText, whose writer closes its
     * output here.
     */
    fun close() {}
}

class PdfDocument(writer: PdfWriter?) {
    private val writer = writer!!
    val document = PDDocument()
    internal val canvases = mutableListOf<com.itextpdf.kernel.pdf.canvas.PdfCanvas>()
    private var closed = false

    fun addNewPage(pageSize: PageSize): PdfPage {
        val page = PDPage(PDRectangle(pageSize.width, pageSize.height))
        document.addPage(page)
        return PdfPage(this, page, pageSize)
    }

    /** Ends the drawing on every page, writes the file and closes the document. */
    fun close() {
        if (closed) return
        closed = true
        canvases.forEach { it.release() }
        canvases.clear()
        writer.file.parentFile?.mkdirs()
        document.save(writer.file)
        document.close()
    }
}

class PdfPage(val document: PdfDocument, val page: PDPage, val pageSize: PageSize)
