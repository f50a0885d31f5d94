package app.resources

import androidx.compose.ui.graphics.Path
import app.layout.Direction2
import com.dalneren.utils.PointF

/**
 * The geometry of a link line: from start to end, bent through knot as a quadratic curve.
 */
class Connector(val start: PointF, val end: PointF, val knot: PointF) {

    fun toPath(): Path = Path().apply {
        moveTo(start.x, start.y)
        quadraticTo(knot.x, knot.y, end.x, end.y)
    }

    companion object {
        /**
         * The knot of a link whose ends sit on the given sides: it stays level with the end that
         * leaves sideways and in line with the end that leaves up or down.
         */
        fun defaultKnot(start: PointF, end: PointF, startSide: Direction2, endSide: Direction2): PointF {
            val startSideways = startSide == Direction2.LEFT || startSide == Direction2.RIGHT
            val endSideways = endSide == Direction2.LEFT || endSide == Direction2.RIGHT
            return when {
                startSideways && !endSideways -> PointF(end.x, start.y)
                !startSideways && endSideways -> PointF(start.x, end.y)
                else -> PointF((start.x + end.x) / 2, (start.y + end.y) / 2)
            }
        }
    }
}
