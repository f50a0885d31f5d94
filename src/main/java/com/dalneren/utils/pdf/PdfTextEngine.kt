/*
 * Draws a string as one text block, splitting it into runs so that each code point uses the first
 * font in the list that has a glyph for it. When no font has the glyph, the first font is used.
 * Consecutive characters that share a font are shown together.
 */
package com.dalneren.utils.pdf

import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.pdf.canvas.PdfCanvas

object PdfTextEngine {
    fun drawText(
        canvas: PdfCanvas,
        text: String,
        x: Float,
        y: Float,
        fonts: List<PdfFont>,
        fontSize: Float
    ) {
        // With no text there is nothing to show, and with no fonts there is nothing to select a
        // run from.
        if (text.isEmpty() || fonts.isEmpty()) return
        canvas.beginText().moveText(x.toDouble(), y.toDouble())

        val sb = StringBuilder()
        var currentRun: PdfFont = fonts[0]
        canvas.setFontAndSize(currentRun, fontSize)
        // The −1 vertical scale mirrors the glyphs, which keeps them upright on a canvas whose Y
        // axis runs downward. It also places the text origin at (x, y).
        canvas.setTextMatrix(1f, 0f, 0f, -1f, x, y)

        var i = 0
        while (i < text.length) {
            // 1. 以 Int 處理程式碼點
            val codePoint = text.codePointAt(i)

            // 2. 找到支援該字元的字型
            // 使用 getGlyph(int) 確保能正確抓到 Unicode 字元
            val targetFont = fonts.find { font ->
                font.getGlyph(codePoint).code != 0
            } ?: fonts[0]

            // Pending text is flushed before switching fonts, so it is shown in the font it was
            // collected for.
            if (targetFont != currentRun) {
                if (sb.isNotEmpty()) {
                    canvas.showText(sb.toString())
                    sb.setLength(0)
                }
                currentRun = targetFont
                canvas.setFontAndSize(currentRun, fontSize)
            }

            // 3. 重要：將 Code Point (Int) 轉回字串再塞入 StringBuilder
            // 這裡能處理那些佔據兩個 Char 的 Emoji
            sb.append(Character.toChars(codePoint))

            // 4. 步位必須根據 Unicode 字元實際佔用的長度來增加
            i += Character.charCount(codePoint)
        }

        if (sb.isNotEmpty()) {
            canvas.showText(sb.toString())
        }
        canvas.endText()
    }

}
