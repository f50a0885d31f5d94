/*
 * Loads and caches the fonts used for PDF text, and converts packed colors and Transformation
 * values to iText types. When an Android Context is present, each bundled font resource is copied
 * once into the app's root directory. It is then loaded with Identity-H encoding and forced
 * embedding. The loaded fonts are kept in file-level variables, so later calls reuse them.
 * getFontList returns the primary font first and the secondary font second, when that one is
 * available.
 */
package com.dalneren.utils.pdf

import android.content.Context
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.getBlue
import com.dalneren.utils.canvas.getGreen
import com.dalneren.utils.canvas.getRed
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRootDirectory
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.utils.generated.resources.Res
import com.itextpdf.io.font.PdfEncodings
import com.itextpdf.kernel.colors.Color
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.AffineTransform
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import kotlinx.coroutines.runBlocking
import unnamed.PathJoiner
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private var defaultFont: PdfFont? = null
private var defaultFont2: PdfFont? = null


/**
 * The primary font is always present, because toITextFont always assigns defaultFont. The
 * secondary font is included only if its file could be loaded; filterNotNull drops it otherwise.
 */
fun getFontList(): List<PdfFont> {
    if (defaultFont == null) {
        "".toITextFont()
    }
    if (defaultFont2 == null) {
        var fileName = "/base2.ttf"
        if (ComposeContext.context is Context) {

            val destPath = File.currentRootDirectory().absolutePath + fileName

            if (!fileExists(destPath)) {
                // Res.readBytes is a suspending call, so runBlocking blocks the calling thread
                // until the bytes have been written to disk.
                runBlocking {
                    val bytes = Res.readBytes("font/base2.ttf")
                    java.io.File(destPath).apply {
                        parentFile?.mkdirs()
                    }.writeBytes(bytes)
                }
            }
            fileName = destPath
            if (fileExists(fileName)) {
                defaultFont2 = PdfFontFactory.createFont(fileName, PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED)
            }
        }
        PdfFontFactory.createFont()
    }
    return listOf(defaultFont, defaultFont2).filterNotNull()
}


/**
 * Because each call post-multiplies, a point is rotated first, then scaled, then translated. For
 * example, with offset (10, 0), scale 2 and angle 0, the point (1, 1) becomes (12, 2).
 */
fun Transformation.itextMatrix(): AffineTransform {
    return AffineTransform().apply {
        translate(this@itextMatrix.offsetX, this@itextMatrix.offsetY)
        scale(this@itextMatrix.scaleX, this@itextMatrix.scaleY)
        rotate(this@itextMatrix.angle)
    }
}

/**
 * Rotates (px, py) by ang radians. When isChLen is set, it then rescales the result to length
 * newLen. For example, (1, 0) rotated by π/2 with newLen 3 gives (0, 3).
 */
private fun rotateVec(
    px: Float,
    py: Float,
    ang: Float,
    isChLen: Boolean,
    newLen: Float
): FloatArray {
    val resVec: FloatArray = FloatArray(2)
    val resX = px * cos(ang) - py * sin(ang)
    val resY = px * sin(ang) + py * cos(ang)
    if (isChLen) {
        val factor: Float = sqrt(resX * resX + resY * resY)
        resVec[0] = resX / factor * newLen
        resVec[1] = resY / factor * newLen
    }
    return resVec
}

/**
 * Writes a 300×400 single-page PDF with one diagonal stroke. It uses a raw PdfCanvas without a
 * flip, so (0, 0) is the bottom-left corner here.
 */
fun testPdfNative(){
    val val_path = PathJoiner.join(File.currentRootDirectory().absolutePath, "/a.pdf")
    XLog.dbg("path: $val_path")
    // The previous output is deleted first, so each run writes a fresh file.
    File(val_path).delete()
    checkAndCreateParent(val_path)

    val writer = PdfWriter(java.io.File(val_path))
    val pdfDoc = PdfDocument(writer)
    val pdfPage = pdfDoc.addNewPage(PageSize(300F, 400F))
    val pdfCanvas = PdfCanvas(pdfPage)
    pdfCanvas.moveTo(0.0, 0.0)
    pdfCanvas.lineTo(300.0, 300.0)
    pdfCanvas.setStrokeColor(0xFF00FF.toITextBaseColor())
    pdfCanvas.stroke()
    pdfDoc.close()
    writer.close()
}

fun Int.toITextBaseColor(): Color {
    // getRed, getGreen and getBlue split the packed Int into its channels, which DeviceRgb takes
    // in the 0–255 range.
    return DeviceRgb(this.getRed(), this.getGreen(), this.getBlue())
}

/**
 * Returns the cached primary font on every call after the first.
 */
fun String.toITextFont(): PdfFont {

    if (defaultFont != null) {
        return defaultFont!!
    }
    var fileName = "/base.ttf"
    if (ComposeContext.context is Context) {

        val destPath = File.currentRootDirectory().absolutePath + fileName

        if (!fileExists(destPath)) {
            runBlocking {
                val bytes = Res.readBytes("font/base.ttf")
                java.io.File(destPath).apply {
                    parentFile?.mkdirs()
                }.writeBytes(bytes)
            }
        }
        fileName = destPath
        if (fileExists(fileName)) {
            defaultFont = PdfFontFactory.createFont(fileName, PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED)
            return defaultFont!!
        }
    }
    // Reached when there is no Android Context or the copied file is missing; iText's built-in
    // default font is used instead.
    defaultFont = PdfFontFactory.createFont()
    return defaultFont!!
}
