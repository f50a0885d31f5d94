// Stand-in for com.itextpdf.kernel.font and com.itextpdf.io.font (iText may not be used): the
// called members only. A font is a TrueType file or PDFBox's standard Helvetica; PDFBox loads it
// into each document that draws with it.
package com.itextpdf.kernel.font

import java.io.File
import org.apache.fontbox.ttf.TTFParser
import org.apache.fontbox.ttf.TrueTypeFont
import org.apache.pdfbox.io.RandomAccessReadBufferedFile
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

class Glyph(val code: Int)

class PdfFont internal constructor(private val path: String?) {
    private val trueType: TrueTypeFont? by lazy {
        path?.let { TTFParser().parse(RandomAccessReadBufferedFile(File(it))) }
    }
    private val standard by lazy { PDType1Font(Standard14Fonts.FontName.HELVETICA) }
    private val loaded = HashMap<PDDocument, PDFont>()

    /** The glyph for a code point; its code is 0 when the font has none. */
    fun getGlyph(codePoint: Int): Glyph {
        val font = trueType
        if (font != null) return Glyph(font.getUnicodeCmapLookup()?.getGlyphId(codePoint) ?: 0)
        return Glyph(if (runCatching { standard.encode(String(Character.toChars(codePoint))) }.isSuccess) codePoint else 0)
    }

    internal fun pdFont(document: PDDocument): PDFont = loaded.getOrPut(document) {
        if (path != null) PDType0Font.load(document, File(path)) else standard
    }
}

object PdfFontFactory {
    enum class EmbeddingStrategy { FORCE_EMBEDDED }

    /** The standard font (Helvetica). */
    fun createFont(): PdfFont = PdfFont(null)

    /** A TrueType font file, embedded in each document that draws with it. */
    fun createFont(fontProgram: String, encoding: String, embeddingStrategy: EmbeddingStrategy): PdfFont = PdfFont(fontProgram)
}
