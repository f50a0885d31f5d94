package app.dialog

import app.mindmap.ui.Mind
import com.dalneren.utils.ComposeContext
import java.io.File
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfExporterTest {
    /** Exporting the open map writes a PDF with one page for its page, as wide as its cards plus the margins. */
    @Test
    fun mapExportedAsPdfPage() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val mind = Mind().apply { setup() }
        val root = mind.addCard(0f, 0f, "Trip")!!
        mind.addCard(parent = root, name = "Tickets")
        val file = File.createTempFile("map", ".pdf")

        assertTrue(PdfExporter.exportMindMapToPdf(mind, mind.map, file.path))
        val bounds = mind.currentPage()!!.getBounds()
        Loader.loadPDF(file).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            assertEquals((bounds.width + 20f).toInt().toFloat(), pdf.getPage(0).mediaBox.width)
        }
    }
}
