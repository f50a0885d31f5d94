package app.layout

import app.resources.Card
import com.dalneren.utils.PointF

/** Link endpoints between cards. */
class AnchorMap(
    links: ArrayList<Link>,
    val maps: ArrayList<Pair<Card, Card>>,
) {
    companion object {
        /** Endpoints of a link, each on the given side of its card's bounds. */
        fun anchorPair(master: Card, slave: Card, masterDirection: AnchorSide, slaveDirection: AnchorSide): Pair<PointF, PointF> {
            val masterBounds = master.getBounds()
            val slaveBounds = slave.getBounds()
            // Sides by ordinal: left, right, top, bottom, centre.
            val masterPoint = when (masterDirection.ordinal) {
                0 -> PointF(masterBounds.getLeft(), masterBounds.getCenterY())
                1 -> PointF(masterBounds.getRight(), masterBounds.getCenterY())
                2 -> PointF(masterBounds.getCenterX(), masterBounds.getTop())
                3 -> PointF(masterBounds.getCenterX(), masterBounds.getBottom())
                4 -> PointF(masterBounds.getCenterX(), masterBounds.getCenterY())
                else -> throw NoWhenBranchMatchedException()
            }
            val slavePoint = when (slaveDirection.ordinal) {
                0 -> PointF(slaveBounds.getLeft(), slaveBounds.getCenterY())
                1 -> PointF(slaveBounds.getRight(), slaveBounds.getCenterY())
                2 -> PointF(slaveBounds.getCenterX(), slaveBounds.getTop())
                3 -> PointF(slaveBounds.getCenterX(), slaveBounds.getBottom())
                4 -> PointF(slaveBounds.getCenterX(), slaveBounds.getCenterY())
                else -> throw NoWhenBranchMatchedException()
            }
            // First is the master point and second is the slave point; they are computed
            // independently, so both may lie anywhere relative to each other.
            return Pair(masterPoint, slavePoint)
        }
    }
}
