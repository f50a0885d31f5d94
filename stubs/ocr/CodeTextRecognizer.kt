// Stand-in for the text recognizer of images (the engine behind com.dalneren.ocr.OcrManager: no
// OCR engine that runs here is served). It does no character recognition: it reads the text of
// the QR codes and barcodes in the image, with ZXing.
package ocr

import androidx.compose.ui.graphics.ImageBitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

object CodeTextRecognizer {
    /** Each code's text with the corners of its box (x and y in turn, from the top left); none when the image holds no code. */
    fun recognize(image: ImageBitmap): List<Pair<String, List<Float>>> {
        val pixels = IntArray(image.width * image.height)
        image.readPixels(pixels)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
        val codes = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(bitmap)
        } catch (e: NotFoundException) {
            return emptyList()
        }
        return codes.map { code ->
            val xs = code.resultPoints.map { it.x }
            val ys = code.resultPoints.map { it.y }
            code.text to listOf(xs.min(), ys.min(), xs.max(), ys.min(), xs.max(), ys.max(), xs.min(), ys.max())
        }
    }
}
