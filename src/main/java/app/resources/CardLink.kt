package app.resources

import action.ModifyCardLinkLineActionData
import action.MoveCardLinkLineEndPointAction
import app.layout.AnchorMap
import app.layout.Direction2
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.TopicLookup
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.computeBounds
import kotlin.math.abs
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import unnamed.StringFormats

@Serializable
@SerialName("com.dalneren.mind.data.CardLinkLine")
public class CardLink {

    /** Unique id for this link line */
    public var id: String = ""

    /** whether or not to show the arrow on this line */
    public var hasArrow: Boolean = false

    /** line shape: curve or straight line */
    public var style: CardLinkLineStyle = CardLinkLineStyle.curve

    public var boundPosition: Boolean = false

    /** id of the master card */
    public var master: String = ""

    /** id of the slave card */
    public var slave: String = ""

    /** connection direction */
    public var masterDirection: Direction2 = Direction2.NONE

    /** connection direction */
    public var slaveDirection: Direction2 = Direction2.NONE

    /** line color */
    public var color: Int = 0xFF69CC99.toInt()

    /** line offset x */
    public var offsetX: Float = 0f

    /** line offset y */
    public var offsetY: Float = 0f

    /** line type */
    public var lineType: LineStyle = LineStyle.solid

    /** geometry version; 0 uses the fixed middle anchor */
    public var version: Int = 0

    /** change counter, incremented when the line style changes */
    public var linkUsn: Int = 0

    /** fraction of the way in x from the master anchor to the slave anchor where the middle anchor sits */
    public var middleX: Float = 0.4f

    /** fraction of the way in y from the master anchor to the slave anchor where the middle anchor sits */
    public var middleY: Float = 0.6f

    /** associated card, may be null */
    public var card: Card? = null

    /** link line geometry: start point, end point, middle point */
    @Transient
    public var geometry: Connector? = null

    @Transient
    public var masterCard: Card? = null

    @Transient
    public var slaveCard: Card? = null


    /** The ends as Card.checkReady names them: from the master card to the slave card. */
    val fromId: String get() = master

    val toId: String get() = slave

    val enabled: Boolean get() = master.isNotEmpty() && slave.isNotEmpty()

    public fun generateId() {
        // Id combines a prefix, the current time and an 8-character UUID fragment; calling it
        // again replaces the existing id.
        id = StringFormats.format("L", Utils.currentTime(), Utils.getUUID(8))
    }

    public fun changeType(type: CardLinkLineStyle, mind: Mind) {
        run{
            val e = MoveCardLinkLineEndPointAction()

            // state before the change
            val beforeC = copy()
            // Bounds are taken from the old geometry; style changes but geometry is not recomputed
            // here, so the union may equal the old rectangle.
            val rect = getBounds()

            // modify
            style = type

            linkUsn += 1

            // set command
            e.linkData = ModifyCardLinkLineActionData(beforeC, this, null)
            // History is appended before the view update and listener notification, so listeners
            // see a state already recorded as undoable.
            mind.history.add(e)

            // affected area
            rect.union(getBounds())
            rect.outset(10F)
            mind.update(true)

            // notify listeners
            MindListenerHub.onLayoutChanged(mind, this)
        }
    }

    public fun getBounds(): Rect {
        val g = geometry
        val s = g?.start
        val e = g?.end

        // A link with no computed geometry reports an empty rectangle rather than failing.
        if (s == null || e == null)
            return Rect()

        // convenience
        val x1 = s.x
        val y1 = s.y
        val x2 = e.x
        val y2 = e.y

        // A straight line's bounds come straight from its end points and may have left greater
        // than right when the end lies left of the start.
        if (style == CardLinkLineStyle.line) {
            // straight line
            return Rect(x1, y1, x2, y2)
        } else {
            // curve line
            val path = geometry!!.toPath()
            val rect = Rect()
            path.computeBounds(rect, true)
            return rect
        }

    }

    /**
     * Updates geometry from the master and slave cards on the page and their directions
     */
    public fun updateGeometry(page: MapPage) {
        // Position
        val mp = page.maps
        // If either card id is not found on the page, geometry keeps its previous value instead of
        // being cleared.
        val m = TopicLookup.find(master, mp)?:return
        val s = TopicLookup.find(slave, mp)?:return

        val (mA, sA) = AnchorMap.anchorPair(m, s, masterDirection, slaveDirection)

        // anchors
        val mx = mA.x
        val my = mA.y
        val sx = sA.x
        val sy = sA.y

        // knot (geometry)
        val mf = if (style == CardLinkLineStyle.line) 0.5f else middleX
        val sf = if (style == CardLinkLineStyle.line) 0.5f else middleY
        // The factors place the knot between the anchors, from the master's toward the slave's:
        // anchors at x 100 and 300 give 100 + 0.5 * 200 = 200; the default 0.4 gives 180.
        val kX = mx + mf * (sx - mx)
        val kY = my + sf * (sy - my)
        var kP: PointF = PointF(kX, kY)
        // Version 0 discards the computed knot, so middleX and middleY have no effect on such
        // links.
        if (version == 0) {
            // previous, fixed middle anchor
            kP = Connector.defaultKnot(mA, sA, masterDirection, slaveDirection)
        }

        geometry = Connector(mA, sA, kP)
    }

    fun copy(): CardLink {
        var linkCopy: CardLink? = CardLink()

        val json =
            Utils.encodeJsonFormat.encodeToString(serializer(), this)
        // On a decoding failure a fresh default link is returned, so callers never receive null
        // but may lose all fields including id.
        try {
            linkCopy = Utils.decodeJsonFormat.decodeFromString(serializer(), json)
        } catch (e: Exception) {
            XLog.error("$linkCopy, ${e.message}")
            linkCopy = null
        }

        return linkCopy ?: CardLink()
    }

    /**
     * Id, version and card are not copied, so the target keeps its identity and geometry version.
     */
    fun copyFrom(link: CardLink) {
        this.hasArrow = link.hasArrow
        this.style = link.style
        this.boundPosition = link.boundPosition
        this.master = link.master
        this.slave = link.slave
        this.masterDirection = link.masterDirection
        this.slaveDirection = link.slaveDirection
        this.color = link.color

        if (link.offsetX != offsetX)
            offsetX = link.offsetX

        this.offsetY = link.offsetY
        this.lineType = link.lineType

        this.linkUsn = link.linkUsn

        this.middleX = link.middleX
        this.middleY = link.middleY
    }


    public companion object {

        /**
         * Determines "facing-ness" of two cards
         *
         * @param cardA  first card
         * @param cardB  second card
         * @return directions for the first and the second card
         */
        fun getFacingDirections( cardA: Card, cardB: Card ): Pair<Direction2, Direction2> {
            // Gaps are positive only when the cards are separated on that axis; the largest
            // positive gap picks the facing sides.
            val ma: Rect = cardA.getBounds()
            val sa: Rect = cardB.getBounds()
            var md: Direction2 = Direction2.NONE
            var sd: Direction2 = Direction2.NONE

            // handling with top-down
            val topToBottom = ma.top - sa.bottom
            val bottomToTop = sa.top - ma.bottom
            val leftToRight = ma.left - sa.right
            val rightToLeft = sa.left - ma.right

            val maxValue = maxOf(topToBottom, bottomToTop, leftToRight, rightToLeft)

            // Ties between equal gaps resolve in this order: vertical before horizontal, then left
            // before right.
            if (maxValue == topToBottom && topToBottom > 0) {
                // easy for top-down transition
                md = Direction2.UP
                sd = Direction2.DOWN
            } else if (maxValue == bottomToTop && bottomToTop > 0) {
                // easy for bottom-top transition
                md = Direction2.DOWN
                sd = Direction2.UP
            } else if (maxValue == leftToRight && leftToRight > 0) {
                // easy for left-right transition
                md = Direction2.LEFT
                sd = Direction2.RIGHT
            } else if (maxValue == rightToLeft && rightToLeft > 0) {
                // easy for right-left transition
                md = Direction2.RIGHT
                sd = Direction2.LEFT
            } else {
                // hard, the cards overlap on every side
                val dw = abs(sa.centerX - ma.centerX).toDouble()
                val dh = abs(sa.centerY - ma.centerY).toDouble()

                if (dw > dh) {
                    if (sa.centerX > ma.centerX) {
                        md = Direction2.RIGHT
                        sd = Direction2.LEFT
                    } else {
                        md = Direction2.LEFT
                        sd = Direction2.RIGHT
                    }
                } else {
                    // dw <= dh
                    if (sa.centerY > ma.centerY) {
                        md = Direction2.DOWN
                        sd = Direction2.UP
                    } else {
                        md = Direction2.UP
                        sd = Direction2.DOWN
                    }
                }
            }

            return Pair(md, sd)
        }


        /**
         * Compares the point with the midpoints of the four sides rather than the sides
         * themselves, so a point near a corner picks whichever midpoint is closer.
         */
        fun nearestSide(card: Card, x: Float, y: Float): Direction2 {
            var direction = Direction2.NONE

            // fix target point
            val r = card.getBounds()

            // sides (midpoints)
            val n = PointF(r.centerX, r.top)
            val s = PointF(r.centerX, r.bottom)
            val w = PointF(r.left, r.centerY)
            val e = PointF(r.right, r.centerY)

            // distances to desired point
            val nd = Utils.pointDistance(n, PointF(x, y)).toInt()
            val sd = Utils.pointDistance(s, PointF(x, y)).toInt()
            val wd = Utils.pointDistance(w, PointF(x, y)).toInt()
            val ed = Utils.pointDistance(e, PointF(x, y)).toInt()

            val minValue = minOf(nd, sd, wd, ed)

            if (minValue == nd) {
                direction = Direction2.UP
            } else if (minValue == sd) {
                direction = Direction2.DOWN
            } else if (minValue == wd) {
                direction = Direction2.LEFT
            } else if (minValue == ed) {
                direction = Direction2.RIGHT
            }

            return direction
        }
    }

    // The names the selection tool (app.action.CardView) reads a link line by
    /** The line's shape; the lasso tests its halves by it. */
    val type: CardLinkLineStyle get() = style

    /** Where the line runs on the page, once laid out. */
    val line: Connector? get() = geometry
}
