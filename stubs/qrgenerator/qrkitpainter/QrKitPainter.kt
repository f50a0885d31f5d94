// Stand-in for the QR painter of the QRKit library (qrgenerator.qrkitpainter, not served here): the
// QR code of a text as a Compose painter, one black square per dark module on white. ZXing encodes.
package qrgenerator.qrkitpainter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

@Composable
fun rememberQrKitPainter(text: String): Painter = remember(text) {
    // ZXing encodes no empty text: that one (the pay screen's, before it has a link) is a blank square
    QrPainter(if (text.isEmpty()) BitMatrix(1) else QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0))
}

private class QrPainter(private val matrix: BitMatrix) : Painter() {
    override val intrinsicSize = Size(matrix.width.toFloat(), matrix.height.toFloat())

    override fun DrawScope.onDraw() {
        val cell = Size(size.width / matrix.width, size.height / matrix.height)
        drawRect(Color.White)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell.width, y * cell.height), cell)
        }
    }
}
