/*
 * Draws a new shape on the board with one pointer drag and turns it into card content on release.
 * A down event picks the target card, may hand the gesture to drag or selection handling, and
 * otherwise builds a fresh shape whose kind comes from type and whose style comes from shapeStyle.
 * Each later event maps the pointer into board coordinates, moves the shape's active point and
 * redraws it on the area's canvas. The up event drops shapes below minSize, draws the rest into
 * the front bitmap, makes their points card-relative and adds them through AddContentAction.
 * currentShape, startCard and pointerId carry one gesture from down to up.
 */
package action

import app.action.handleDragStart
import androidx.compose.ui.input.pointer.PointerId
import app.element.Content
import app.element.PointAngleComparator
import app.element.ShapeContent
import app.element.ShapeInfo
import app.mindmap.ui.HitResult
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.RenderConfig
import app.resources.Card
import app.shape.AxisShape
import app.shape.BezierShape
import app.shape.CircleShape
import app.shape.EllipseShape
import app.shape.PolylineShape
import app.shape.RhombusShape
import app.shape.TrapeziumShape
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Math
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.clipRect
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import kotlin.math.atan2

class ShapeAction : CardAction() {
    /**
     * Shape under construction; kept across the events of one gesture and replaced on every down
     * event.
     */
    var currentShape: ShapeContent? = null
    /**
     * Id of pointer 0 at the down event; while several pointers are down, non-up events whose
     * action pointer has another id are consumed without drawing.
     */
    var pointerId: PointerId = PointerId(0)
    /**
     * Card the finished shape is added to: the card under the down event, or w() when none is hit.
     * onLongPress returns false while this is null.
     */
    var startCard: Card? = null
    /**
     * Value of u() captured at the down event, passed to handleDragStart and handleSelect.
     */
    var originalCard: Card? = null
    /**
     * Cleared on each down event and set only when the finished shape gets selected.
     */
    var changed: Boolean = false
    /**
     * Threshold compared with the released shape's bounds; the shape is dropped only when both
     * width and height fall below it.
     */
    val minSize by lazy { xxxminShapeSize(ComposeContext.compose) }
    /**
     * Picks the kind of shape built on each down event; kinds without their own branch get a plain
     * four-point shape.
     */
    var type: ColorPickerMode = ColorPickerMode.LINE
    /**
     * Colour, fill, alpha values and stroke width copied onto each new shape.
     */
    var shapeStyle: ShapeInfo = ShapeInfo()

    /**
     * Only down events do anything; n0 is skipped when no card is hit or the hit card already
     * equals u().
     */
    override fun onPress(nrc: Mind, event: MotionEvent) {
        if (event.isDown) {
            nrc.v0("shape")
            val card = nrc.o(event)
            if (card != null && card != nrc.u()) nrc.n0(card)
        }
    }

    override val name: String get() = "ShapeAction"

    /** The board's gesture handler hands each event of the "shape" status (a drag with the shape tool) to onDrag. */
    override fun onDrag(mind: Mind, event: MotionEvent): Boolean = onLongPress(mind, event)

    /**
     * Handles every event of a shape drag and returns true when the event was consumed. Returns
     * false when no start card exists, when U(event) holds (status becomes "move"), or when the
     * area has no canvas.
     */
    @Suppress("LocalVariableName")
override fun onLongPress(nrc: Mind, event: MotionEvent): Boolean {
        event.actionMasked
        val actionIndex = event.actionIndex
        // startCard and originalCard are refreshed only on down, so later events keep the card
        // chosen at the start.
        if (event.isDown) {
            originalCard = nrc.u()
            val card = nrc.o(event)
            startCard = card ?: nrc.w()
        }
        val rootCard = startCard ?: return false
        val layoutAlgorithm = rootCard.textModel


        val id = event.getPointerId(actionIndex)
        if (nrc.U(event)) {
            nrc.v0("move")
            return false
        }

        val selector = nrc.d

        // On down, drag and selection win over drawing: handleDragStart may consume the event, and
        // handleSelect or any hit other than None passes the gesture to the selector controller
        // under the "select" status.
        if (event.isDown) {
            changed = false
            val rc = originalCard
            pointerId = event.getPointerId(0)
            val controller = selector.controller
            val selectorController = selector.controller
            if (handleDragStart(nrc, rc, event, controller))
                return true

            if (layoutAlgorithm.handleSelect(nrc, rc, event)) {
                nrc.v0("select")
                return selectorController.onLongPress(nrc, event)
            } else {

                val hit = layoutAlgorithm.hitTest(nrc, event)

                if (hit != HitResult.None) {
                    nrc.v0("select")
                    return selectorController.onLongPress(nrc, event)
                } else {

                    nrc.n0(startCard)
                }
            }
        } else {
            // Moves from a second finger are consumed without drawing, so only the first pointer
            // shapes the outline.
            if (event.pointerCount > 1 && id != pointerId && !event.isUp) {
                return true
            }
        }

        val area = nrc.b
        val x = event.getX(actionIndex)
        val trans = nrc.L()
        // Screen to board coordinates: (x + offsetX) / scaleX. Example: x 100, offsetX 20, scaleX
        // 2 gives tx 60; the rect code below inverts it, 60 × 2 − 20 = 100.
        val tx = (x + trans.offsetX) / trans.scaleX
        val y = event.getY(actionIndex)
        val ty = (y + trans.offsetY) / trans.scaleY

        val canvas = area.ensureCanvas() ?: return false
        val shapeType = type
        // Every down event builds a new shape. Each branch seeds (0,0) placeholder points whose
        // count fits the kind: two for lines, arrows, trapezium, rhombus, axes and polylines,
        // three for ellipse, triangles and Bezier, ten for the closed polygon.
        if (currentShape == null || event.isDown) {
            XLog.dbg("createPolygon: $shapeType")
            val shape = when (shapeType) {
                ColorPickerMode.LINE -> {
                    val shape = ShapeContent(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.ELLIPSE -> {
                    val shape = EllipseShape(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.EQUILATERAL_TRIANGLE, ColorPickerMode.ISOSCELES_TRIANGLE -> {
                    val shape = ShapeContent(nrc)
                    // Equilateral sets isMirrored true, isosceles sets it false; both get three
                    // points.
                    shape.isMirrored = shapeType == ColorPickerMode.EQUILATERAL_TRIANGLE
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.DOTTED_LINE -> {
                    val shape = ShapeContent(nrc)
                    shape.style.dotted = true
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.ARROW_RIGHT -> {
                    val shape = ShapeContent(nrc)
                    shape.style.arrow = 1
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.ARROW_LEFT -> {
                    val shape = ShapeContent(nrc)
                    shape.style.arrow = 2
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.TRAPEZIUM -> {
                    val shape = TrapeziumShape(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.RHOMBUS -> {
                    val shape = RhombusShape(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.POLYGON -> {
                    val shape = ShapeContent(nrc)
                    repeat(10) { shape.addPoint(0f, 0f) }
                    shape.style.closePath = true
                    shape
                }

                ColorPickerMode.BEZIER -> {
                    val shape = BezierShape(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.HORIZONTAL_AXIS -> {
                    val shape = AxisShape(nrc)
                    shape.centered = true
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.VERTICAL_AXIS -> {
                    val shape = AxisShape(nrc)
                    shape.centered = false
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                ColorPickerMode.POLYLINE -> {
                    val shape = PolylineShape(nrc)
                    shape.addPoint(0f, 0f)
                    shape.addPoint(0f, 0f)
                    shape
                }

                else -> {
                    val shape = ShapeContent(nrc)
                    shape.addPoint(0f, 0f) // 0
                    shape.addPoint(0f, 0f) // 1
                    shape.addPoint(0f, 0f) // 2
                    shape.addPoint(0f, 0f)
                    shape
                }
            }

            currentShape = shape
            // The gesture's item list starts empty and receives the shape on release.
            items = mutableListOf()
            currentShape?.apply {
                isSquare = true
                owner = WeakReference(nrc)

                setColor(shapeStyle.color)
                generateName()
                setLayer(shapeStyle.fillColor)
                style.alpha = shapeStyle.alpha
                dirty = true
                style.fillAlpha = shapeStyle.fillAlpha
                // Both calls get the down position; later events only call movePointWithSnap.
                setEndPoint(tx, ty)
                movePointWithSnap(tx, ty)
                style.strokeWidth = shapeStyle.strokeWidth
            }
        }
        val shape = currentShape ?: return false

        val points = shape.getPoints()
        val rect = shape.getBounds()
        // Bounds before this event's move, converted back to screen coordinates; united below with
        // the bounds after the move.
        val r = Rect(rect)
        r.set(
            r.left.times(trans.scaleX).minus(trans.offsetX),
            r.top.times(trans.scaleY).minus(trans.offsetY),
            r.right.times(trans.scaleX).minus(trans.offsetX),
            r.bottom.times(trans.scaleY).minus(trans.offsetY)
        )
        // On up the shape keeps the position from the last move; the release coordinates are not
        // applied.
        if (!event.isUp) {
            shape.movePointWithSnap(tx, ty)
        }
        // The overlay canvas is wiped on every event, so it shows only the outline drawn below.
        canvas.save()
        canvas.clean()
        canvas.clipRect(r)
        canvas.restore()

        if (event.isUp) {
            shape.isSquare = false
            val bounds = shape.getBounds()
            val width = bounds.width
            val height = bounds.height
            val min = minSize.toFloat()
            // Dropped only when both sides are under minSize: the selection is cleared and nothing
            // is added. Example: with minSize 10, a 4 by 6 box is dropped while a 4 by 60 line is
            // kept.
            if (width < min && height < min) {
                for (value: Content in selector.selected) {
                    value.onSelectedChanged(false)
                }
                nrc.c0()
                return true
            }
            val isSelected = selector.hasSelection()
            if (isSelected) {
                MindListenerHub.onRectSelected(nrc, bounds, event)
            }
            // An ellipse whose width and height differ by less than 5 dp, converted to pixels,
            // makes currentShape a CircleShape with the bounds' centre and right-edge midpoint as
            // its points; the ellipse held in shape is then restyled from shapeStyle.
            if (shape is EllipseShape) {
                val diff = Utils.dpiTopixel(ComposeContext.compose, 5f)
                val absDiff = Math.abs(width - height)
                if (absDiff < diff) {
                    val circle = CircleShape(nrc)
                    circle.addPoint(bounds.centerX, bounds.centerY)
                    circle.addPoint(bounds.right, bounds.centerY)
                    currentShape = circle
                }
                shape.setColor(shapeStyle.color)
                shape.setLayer(shapeStyle.fillColor)
                shape.style.alpha = shapeStyle.alpha
                shape.dirty = true
                shape.style.fillAlpha = shapeStyle.fillAlpha
                shape.style.strokeWidth = shapeStyle.strokeWidth
            }
            // The shape is drawn into the front bitmap while its points are still in board
            // coordinates, before the loop below rewrites them.
            area.fullReady = 0
            area.frontBitmap?.let { frontBitmap ->
                val bitmapCanvas = frontBitmap.createCanvas()
                shape.drawOnCanvas(
                    nrc,
                    bitmapCanvas,
                    nrc.L(),
                    RenderConfig().apply { ignoreTransformation = false }
                )
                bitmapCanvas.destory()
            }
            items = items.orEmpty() + shape
            // Make the points relative to the card that holds the layout
            for (p in points) {
                // Example: x 300 with posX 100 and matrix offsetX 20 becomes 180; y subtracts
                // getLayoutTop() and offsetY the same way.
                p.x = p.x - layoutAlgorithm.card.posX - layoutAlgorithm.card.matrix.offsetX
                p.y = p.y - layoutAlgorithm.getLayoutTop() - layoutAlgorithm.card.matrix.offsetY
            }

            // The shape is added to rootCard, together with x(), in a single-item list.
            AddContentAction.AddContentCreator.create(
                nrc,
                nrc.x(),
                rootCard,

                listOf(shape)
            )
            // Shapes with exactly two points are added but not selected; all others are selected,
            // flagged for redraw and mark changed.
            if (points.size != 2) {
                selector.select(shape)
                selector.controller.needsRedraw = true
                changed = true
                nrc.c0()
            }
        } else {
            // Before release the shape is drawn only on the overlay canvas.
            shape.drawOnCanvas(nrc, canvas, nrc.L(), RenderConfig().apply { ignoreTransformation = false })
        }


        // Order the four corners by their angle around the centre
        if (shape.getLabel() == "ShapeContent" && points.size == 4) {
            val size = points.size
            val sorted: List<PointF> = if (size <= 1) {
                points
            } else {
                // Example: corners (0,0), (10,0), (10,10), (0,10) give centre (5,5) and atan2 keys
                // of −135°, −45°, 45° and 135°, by which the comparator orders the points. This
                // runs on every event, not only on release.
                val center = PointF(
                    points.map { it.x }.average().toFloat(),
                    points.map { it.y }.average().toFloat(),
                )
                val comparator = PointAngleComparator { point -> atan2(point.y - center.y, point.x - center.x) }
                points.sortedWith(comparator)
            }
            points.clear()
            points.addAll(sorted)
        }



        // Bounds after this event, converted to screen coordinates the same way as r and merged
        // into it.
        val boundsChanged = shape.getBounds()
        val left = boundsChanged.left.times(trans.scaleX).minus(trans.offsetX)
        val top = boundsChanged.top.times(trans.scaleY).minus(trans.offsetY)
        val right = boundsChanged.right.times(trans.scaleX).minus(trans.offsetX)
        val bottom = boundsChanged.bottom.times(trans.scaleY).minus(trans.offsetY)
        boundsChanged.set(
            left, top, right, bottom
        )
        r.union(boundsChanged)
        nrc.c0()


        // On release with a selection present, onRectSelected runs again with the shape's current
        // bounds.
        if (event.isUp) {
            if (selector.hasSelection()) {
                MindListenerHub.onRectSelected(nrc, shape.getBounds(), event)
            }
        }

        return true
    }

    // Whether a fresh press on the board draws a shape (the tool row's shape button set the map's draw mode)
    val enabled: Boolean get() = getMind()?.drawMode == "shape"
}
