package app.layout

import app.mindmap.ui.CardMap
import app.resources.Card
import app.resources.CardLink
import com.dalneren.utils.PointF

/** Link endpoints between cards. */
class AnchorMap(
    links: ArrayList<CardLink>,
    val maps: ArrayList<CardMap>,
) {
    /** The page's card maps the links are routed between. */
    val cards: ArrayList<CardMap> get() = maps

    companion object {
        /** Endpoints of a link, each on the given side of its card's bounds. */
        fun anchorPair(master: Card, slave: Card, masterDirection: AnchorSide, slaveDirection: AnchorSide): Pair<PointF, PointF> {
            val masterBounds = master.getBounds()
            val slaveBounds = slave.getBounds()
            // Sides by ordinal: left, right, top, bottom, centre.
            val masterPoint = when (masterDirection.ordinal) {
                0 -> PointF(masterBounds.left, masterBounds.centerY)
                1 -> PointF(masterBounds.right, masterBounds.centerY)
                2 -> PointF(masterBounds.centerX, masterBounds.top)
                3 -> PointF(masterBounds.centerX, masterBounds.bottom)
                4 -> PointF(masterBounds.centerX, masterBounds.centerY)
                else -> throw NoWhenBranchMatchedException()
            }
            val slavePoint = when (slaveDirection.ordinal) {
                0 -> PointF(slaveBounds.left, slaveBounds.centerY)
                1 -> PointF(slaveBounds.right, slaveBounds.centerY)
                2 -> PointF(slaveBounds.centerX, slaveBounds.top)
                3 -> PointF(slaveBounds.centerX, slaveBounds.bottom)
                4 -> PointF(slaveBounds.centerX, slaveBounds.centerY)
                else -> throw NoWhenBranchMatchedException()
            }
            // First is the master point and second is the slave point; they are computed
            // independently, so both may lie anywhere relative to each other.
            return Pair(masterPoint, slavePoint)
        }
    }
}
