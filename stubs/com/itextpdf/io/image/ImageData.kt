// Stand-in for com.itextpdf.io.image (iText may not be used): the called members only. The image
// bytes are decoded by PDFBox when a canvas draws them.
package com.itextpdf.io.image

import java.io.File

class ImageData internal constructor(val bytes: ByteArray)

object ImageDataFactory {
    fun create(bytes: ByteArray): ImageData = ImageData(bytes)

    /**
     * recoverImage is ignored and the bytes go unchecked until a canvas draws them, unlike iText,
     * which parses the image here.
     */
    fun create(filename: String, recoverImage: Boolean): ImageData = ImageData(File(filename).readBytes())
}
