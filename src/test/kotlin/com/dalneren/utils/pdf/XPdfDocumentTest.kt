package com.dalneren.utils.pdf

import com.dalneren.utils.ComposeContext
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A page drawn through the library's PDF canvas is written as a real PDF file. */
@RunWith(RobolectricTestRunner::class)
class XPdfDocumentTest {
    @Test
    fun drawnPageEndsUpInPdfFile() {
        ComposeContext.context = RuntimeEnvironment.getApplication() // the log goes under the app's files
        val file = File.createTempFile("page", ".pdf")
        val document = createXPdfDocument()
        document.open(file.absolutePath)
        val page = document.addPage(300, 400)
        page.canvas.apply {
            setColorStroke(0xFF0000)
            setLineWidth(8f)
            moveTo(20f, 50f)
            lineTo(280f, 50f)
            stroke()
            moveTo(20f, 350f)
            quadTo(150f, 50f, 280f, 350f)
            stroke()
        }
        document.close()

        Loader.loadPDF(file).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            assertEquals(300f, pdf.getPage(0).mediaBox.width)
            // the canvas has its origin at the top left, so y = 50 is 50 points below the top edge
            val image = PDFRenderer(pdf).renderImage(0)
            val rgb = image.getRGB(150, 50)
            assertTrue("red line at (150, 50): %06x".format(rgb and 0xFFFFFF), (rgb shr 16 and 0xFF) > 200 && (rgb and 0xFF) < 60)
            // the quadratic curve's apex lies halfway between its control point and its ends' middle
            val apex = image.getRGB(150, 200)
            assertTrue("red curve at (150, 200): %06x".format(apex and 0xFFFFFF), (apex shr 16 and 0xFF) > 200 && (apex and 0xFF) < 60)
        }
    }
}
