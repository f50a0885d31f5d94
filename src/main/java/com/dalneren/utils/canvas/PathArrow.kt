package com.dalneren.utils.canvas

import androidx.compose.ui.unit.Dp
import com.dalneren.utils.view.px
import kotlin.math.atan
import kotlin.math.sqrt

/**
 * The arrow Canvas.drawArrow draws, as two paths for a canvas that strokes and fills paths itself
 * (the PDF canvas): the shaft from (sx, sy) to the middle of the head's base, to stroke, and the
 * head with its tip at (ex, ey), to fill. The head's size follows strokeWidth as in drawArrow.
 */
fun Path.Companion.arrowLine(sx: Float, sy: Float, ex: Float, ey: Float, strokeWidth: Float): Pair<Path, Path> {
    val fullArrowLength = Dp(10f).px
    val fullArrowWidth = Dp(5f).px
    val baseStrokeWidth = Dp(3f).px
    val quarterStrokeWidth = baseStrokeWidth / 4
    // The base stroke width cancels out: half-width is strokeWidth × 5dp / 4 and length is
    // strokeWidth × 10dp / 4. At density 1 with strokeWidth 4 these are 5 and 10.
    val sinThetaHalf = strokeWidth * (fullArrowWidth * quarterStrokeWidth) / baseStrokeWidth
    val cosThetaHalf = strokeWidth * (fullArrowLength * quarterStrokeWidth) / baseStrokeWidth
    // Always atan(5/10), about 26.6°, whatever the stroke width; only the head's length scales. In
    // the example, arrowLength is √125 ≈ 11.18.
    val thetaHalf = atan(sinThetaHalf / cosThetaHalf)
    val arrowLength = sqrt(cosThetaHalf * cosThetaHalf + sinThetaHalf * sinThetaHalf)

    // Taking down and up from the tip gives the head's two base corners.
    val down = rotateVec(ex - sx, ey - sy, thetaHalf, true, newLen = arrowLength)
    val up = rotateVec(ex - sx, ey - sy, -thetaHalf, true, newLen = arrowLength)
    val leftX = ex - down[0]
    val leftY = ey - down[1]
    val rightX = ex - up[0]
    val rightY = ey - up[1]
    // When any corner is NaN, the shaft runs to (ex, ey) and the head path stays empty.
    val degenerate = leftX.isNaN() || leftY.isNaN() || rightX.isNaN() || rightY.isNaN()
    // The shaft stops at the middle of the head's base, so the stroke's end lies under the filled
    // head.
    val halfX = if (degenerate) ex else (leftX + rightX) / 2f
    val halfY = if (degenerate) ey else (leftY + rightY) / 2f

    val linePath = Path()
    linePath.moveTo(sx, sy)
    linePath.lineTo(halfX, halfY)
    val fillPath = Path()
    if (!degenerate) {
        fillPath.moveTo(ex, ey)
        fillPath.lineTo(leftX, leftY)
        fillPath.lineTo(rightX, rightY)
        fillPath.close()
    }
    return Pair(linePath, fillPath)
}
