/*
 * Implements an eraser tool that removes or splits the contents of one card as the user drags. On
 * the down event it picks the target card, saves a copy of that card's items for undo and starts
 * two strokes. Each move converts the eraser position from screen to card-relative coordinates and
 * asks every unlocked Paragraph or Figure to erase itself, replacing it with the pieces it
 * returns. In pixel mode a stroke path is drawn on the overlay canvas, and on release any item
 * that hits the closed stroke is also removed; object mode uses the rectangles phi and psi and
 * draws a rounded cursor. On release a new EraseAction holding before and after snapshots goes
 * into the mind's history, and companion state (the erasing flag, semaphore, pending requests,
 * scratchRect and worker) links each gesture with the background thread.
 */
package app.action

import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences as Settings
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.resources.Card
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.Thread
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.PaintStyle
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.clearMaskFilter
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.isDither
import com.dalneren.utils.canvas.rectToPath
import com.dalneren.utils.canvas.setShadow
import com.dalneren.utils.canvas.toComposePath
import com.dalneren.utils.concurrent.Semaphore
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.isUp
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.toRect
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import java.util.ArrayList
import kotlin.math.max
import app.pen.EraseStroke
import app.pen.Paragraph
import action.CardAction as Action
import app.element.Content
import app.element.Figure

/**
 * One instance serves as the live tool that receives touch events. Another, created when a gesture
 * ends, serves as a history entry that only carries undoState and redoState.
 */
class EraseAction : Action() {

    override val name = "EraseAction"

    /**
     * Taps are only handled when finger input is enabled in mind.options and the event comes from
     * a finger; otherwise it returns false, leaving the event to other handlers.
     */
    override fun onTap(mind: Mind, event: MotionEvent): Boolean {
        if (!mind.options.fingerEnabled || !event.isFinger()) return false
        return ActionTouch.handleFinger(this, mind, event)
    }

    /**
     * Screen position of the last accepted event; it starts the history jump check and is the
     * centre of the _Delta rectangle.
     */
    var lastX = 0f
    var lastY = 0f

    /**
     * Copy of the card's items taken when a gesture starts; it is filled in again if it is still
     * null on a later event.
     */
    var savedContents: ArrayList<Content>? = null

    /**
     * Result of the latest erase call; reset before each entry is tried.
     */
    var consumed = false

    /**
     * Screen position of the down event.
     */
    var startX = 0f
    var startY = 0f

    /**
     * undoState holds the card's items before the gesture and redoState holds them after; both
     * move into the new history command on release and are then cleared here.
     */
    var undoState : EraseActionData? = null
    var redoState: EraseActionData? = null

    /**
     * card3 is the card being erased (the hit card, or mind.defaultCard()); startCard is the
     * mind's current card at down, used only for the bar and selection hit tests.
     */
    var card3: Card? = null
    var startCard: Card? = null

    /**
     * screenStroke collects screen points for drawing the trail, and contentStroke collects the
     * same points in card-relative coordinates for erasing; both are replaced on every down event.
     */
    var screenStroke: EraseStroke = EraseStroke(getDpToPixels(), false)
    var contentStroke: EraseStroke = EraseStroke(getDpToPixels(), false)

    /**
     * Every dash and gap is the square of getDpToPixels(), e.g. 3.6 px gives 12.96 px. The shifted
     * effect has a phase of one interval, so its dashes fall in the other's gaps.
     */
    val dashEffect  = PathEffect.dashPathEffect(floatArrayOf(getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels()), 0f)
    val dashEffectShifted  = PathEffect.dashPathEffect(floatArrayOf(getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels(), getDpToPixels() * getDpToPixels()), getDpToPixels() * getDpToPixels())
    /**
     * Dashed outline of the trail; it is given errorColor before each draw.
     */
    var paintDefault = Paint().apply {
        strokeWidth = getDpToPixels()
        style = PaintingStyle.Stroke
        strokeCap = StrokeCap.Round
        pathEffect = dashEffect
    }

    /**
     * Drawn on the same path as paintDefault with the shifted dashes, in baseBackgroundColor, so
     * the two colours alternate along the trail.
     */
    var backgroundPaint = Paint().apply {
        strokeWidth = getDpToPixels()
        style = PaintingStyle.Stroke
        strokeCap = StrokeCap.Round
        pathEffect = dashEffectShifted
    }
    /**
     * Translucent fill under the trail; onDrag resets its colour to primaryColor at alpha 0.3
     * before drawing.
     */
    val highlightPaint = Paint().apply {
        color = defaultUITheme.primaryColor
        alpha = 0.1f
        style = PaintingStyle.Fill
    }

    /**
     * Area to redraw after the gesture; emptied on down, grown by erased items and object-mode
     * rectangles, and redrawn with a margin in finish.
     */
    val dirtyRect: Rect = Rect()

    /**
     * True selects stroke-path erasing; it is read from Settings on down only when the tool name
     * is "erase", otherwise the previous value stays.
     */
    var pixelMode = true

    /**
     * Redo replaces the card's items with redoState.afterContents, skipping nulls; a null list
     * leaves the card empty, and a null state or card changes nothing.
     */
    override fun perform(mind: Mind): Rect {
        redoState?.let { state ->
            state.card?.let { card ->
                card.content.items.clear()
                card.content.items.addAll(state.afterContents?.filterNotNull() ?: listOf())
            }
        }
        return Rect()
    }

    /**
     * Undo restores beforeContents the same way perform restores afterContents.
     */
    override fun undo(mind: Mind): Rect {
        undoState?.let { state ->
            state.card?.let { card ->
                card.content.items.clear()
                card.content.items.addAll(state.beforeContents?.filterNotNull() ?: listOf())
            }
        }
        return Rect()
    }

    /**
     * Passed as erasePath in object mode, where the rectangles phi and psi carry the eraser area.
     */
    val path = Path.create()

    /**
     * Background loop that waits for the shared semaphore and then takes the oldest entry of
     * pendingRequests; any exception is rethrown as IllegalStateException with the stack trace in
     * its message.
     */
    class EraseThread : Thread() {
        override fun run() {
            val rect = Rect()

            try {
                do {
                    // Blocks until a permit is released.
                    semaphore.acquire()
                    // Extra permits are taken so several releases count as one wake-up; the outer
                    // loop waits again while no request is queued.
                    while (semaphore.tryAcquire()) {
                        // drain surplus permits
                    }
                } while (pendingRequests.size <= 0)
                val request = pendingRequests.removeAt(0) as EraseRequest
                throw NullPointerException()
            } catch (e: Exception) {
                throw IllegalStateException("erase thread semaphore: " + Utils.getStackTrace(e))
            }
        }
    }

    /**
     * Set to true whenever an erase call reports that an entry was changed.
     */
    var changed: Boolean = false

    /**
     * Main gesture handler. A move gesture hands over to the move tool; otherwise down sets up the
     * card and strokes, every event erases along the path, and release commits the result to
     * history.
     */
    override fun onDrag(mind: Mind, event: MotionEvent): Boolean {
        if (mind.isMoveGesture(event)) {
            mind.switchTool("move")
            return false
        }
        val actionMasked = event.actionMasked
        val cont = mind.controller
        val bar = mind.bar
        val conf = mind.config
        val canvasData = mind.canvasHolder

        // prepare must run before the overlay canvas is fetched; without that canvas the event is
        // not handled.
        prepare(mind)
        val canvas = canvasData.overlayCanvas() ?: return false
        mind.transformation().clone()

        // The worker is stopped on every drag event and started again on release or in finish.
        worker.stop()

        if (event.isDown()) {

            // Cleared first so that, if no card is hit, the fallback to defaultCard applies.
            card3 = null
            startCard = mind.currentCard()

            val hitCard = ActionTouch.findCard(this, mind, event, null)
            card3 = hitCard ?: mind.defaultCard()
            val downCard = startCard

            // the touch landed on the bar or on the selection
            if (BarHitTest.isOverBar(mind, downCard, event, conf.area)) {
                // Touches on the bar only hide it and are consumed without erasing.
                bar.hide()
                return true
            }
            // A touch on the selection hides the bar and switches to the select tool.
            if (SelectionHitTest.isOverSelection(mind, downCard, event, conf.area)) {
                bar.hide()
                mind.switchTool("select")
                return true
            }

            if (mind.toolName == "erase") {
                pixelMode = Settings.current().pixelEraser
            }

            // The target card becomes active before its items are copied.
            mind.setActiveCard(card3)

            // Copies card3's items, or mind.contents() if card3 is null, into a new list so later
            // removals do not change the undo snapshot.
            undoState =
                EraseActionData(card3, mind.page(), cont.document, ArrayList(card3?.content?.items ?: mind.contents()))
            startX = event.getX()
            startY = event.getY()

            val card = card3

            if (card != null) {
                val p = card.content
                val r = (p?.bounds() ?: Rect())
                r.top = r.top + p.headerHeight()
            }
            // Each gesture starts with empty strokes whose width comes from getDpToPixels().
            screenStroke = EraseStroke(getDpToPixels(), false)
            contentStroke = EraseStroke(getDpToPixels(), false)

            val px = getDpToPixels()
            val eventX = event.getX()
            val eventY = event.getY()
            val matrix = mind.transformation()
            // Screen to content: (screen + offset) / scale, e.g. eventX 100, offsetX 50, scaleX 2
            // gives 75.
            var contentX = (eventX + matrix.getOffsetX()) / matrix.getScaleX()
            var contentY = (eventY + matrix.getOffsetY()) / matrix.getScaleY()
            // convert to coordinates relative to the card
            if (card != null) {
                val p = card.content
                val owner = p.card
                // X drops the card's left and its own offset; Y drops the content top and the
                // offset, e.g. 75 − 20 − 5 = 50.
                contentX = contentX - owner.left - owner.transformation.getOffsetX()
                contentY = contentY - p.top() - p.card.transformation.getOffsetY()
            }

            when {
                // Each branch adds the down point to both strokes: screen coordinates to
                // screenStroke and card-relative ones to contentStroke.
                px < 10f -> {
                    screenStroke.addPoint(eventX, eventY, actionMasked)
                    contentStroke.addPoint(
                        contentX,
                        contentY,
                        actionMasked
                    )
                }

                px < 20f -> {
                    screenStroke.addPoint(eventX, eventY, actionMasked)
                    contentStroke.addPoint(
                        contentX,
                        contentY,
                        actionMasked
                    )
                }

                else -> {
                    screenStroke.addPoint(eventX, eventY, actionMasked)
                    contentStroke.addPoint(
                        contentX,
                        contentY,
                        actionMasked
                    )
                }
            }
        }

        // Without a target card there is nothing to erase.
        val card = card3 ?: return false
        val contents = card.content

        // Runs on down, or on the first event of a gesture that arrives without one. It stops
        // scroll and fling and syncs the transformation so the later conversions use a settled
        // matrix.
        if (!erasing || event.isDown()) {
            erasing = true
            mind.cancelScroll()
            mind.syncTransformation()
            mind.cancelFling()
            mind.syncTransformation()
            lastX = event.getX()
            lastY = event.getY()
            savedContents = ArrayList(contents.items)
            dirtyRect.setEmpty()
        }

        erasing = true
        // Keeps a snapshot even if the reset block above did not run.
        if (savedContents == null) {
            savedContents = ArrayList(contents.items)
        }

        // Copy of the cursor rectangle from the previous event, added to the invalidated area so
        // the old cursor is cleared.
        val _Start = Rect(scratchRect)

        // The current position is taken from the last pointer.
        val pointerIndex = event.getPointerCount() - 1
        val x = event.getX(pointerIndex)

        val y = event.getY(pointerIndex)

        mind.syncTransformation()
        val matrix = mind.transformation()
        val scaleX = matrix.getScaleX()
        val scaleY = matrix.getScaleY()
        val downTime = event.getEventTime()
        val slop = Utils.dpiTopixel(
            ComposeContext.compose,
            MotionEvent.MAX_MOVE_DISTANCE
        )
        val count = event.getHistorySize()
        // With fewer than two history samples, the limit is the larger of the mind's width and
        // height (e.g. 1080 and 1920 give 1920); otherwise it is the slop distance.
        val canvasIntSlop = if (count < 2) max(
            mind.width(),
            mind.height()
        ) else slop
        var eventX = lastX
        var eventY = lastY
        // reject jumps between historical points that are too far apart
        if (!actionMasked.isUp()) {
            // Walks the history samples of pointer 0, starting from lastX/lastY. Any single step
            // longer than the limit rejects the whole event and leaves lastX unchanged.
            for (i in 0 until count) {

                val historicalX = event.getHistoricalX(i, 0)
                val historicalY = event.getHistoricalY(i, 0)

                val cumulativeMove = Utils.pointDistance(
                    eventX, eventY, historicalX, historicalY
                )
                if (cumulativeMove > canvasIntSlop) return false

                eventX = historicalX
                eventY = historicalY
            }
        }
        val saveX: Float = getEraseSize()
        // The previous position is kept before lastX and lastY are overwritten, because _Delta is
        // centred on it.
        val prevX = lastX
        val prevY = lastY
        this.lastX = x
        this.lastY = y

        // The down event only clears the overlay, draws the cursor and invalidates _Start; erasing
        // begins with the next move.
        if (event.isDown()) {
            consumed = false
            val canvas1 = canvasData.overlayCanvas()
            canvas1?.clean()
            scratchRect.set(drawCursor(canvas1, x, y))
            scratchRect.setEmpty()
            dirtyRect.setEmpty()
            val invalidator = mind.invalidator
            invalidator?.let { it.invoke(_Start) }
            return true
        }

        // Half the eraser size on each side, e.g. a size of 30 gives a 30×30 square around the
        // point.
        val buffer = 2f
        val size = getEraseSize() / buffer
        val h = getEraseSize() / buffer

        /** Eraser bounds at the previous point */
        val _Delta = Rect(
            prevX - size,
            prevY - h,
            prevX + size,
            prevY + h
        )

        /** Eraser bounds at the current point */
        val _New = Rect(
            x - size,
            y - h,
            size + x,
            h + y
        )

        // the same bounds in content coordinates
        val phi = _Delta.copy()

        val psi = _New.copy()

        // Same screen-to-content formula as for the down point, applied to each edge.
        phi.set(
            (phi.left + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
            (phi.top + mind.transformation().getOffsetY()) / mind.transformation().getScaleY(),
            (phi.right + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
            (phi.bottom + mind.transformation().getOffsetY()) / mind.transformation().getScaleY()
        )

        psi.set(
            (psi.left + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
            (psi.top + mind.transformation().getOffsetY()) / mind.transformation().getScaleY(),
            (psi.right + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
            (psi.bottom + mind.transformation().getOffsetY()) / mind.transformation().getScaleY()
        )

        // Making phi and psi card-relative must match the contentStroke conversion and the reverse
        // shift applied to erased bounds below.
        val owner = contents.card
        phi.left = phi.left - owner.left - owner.transformation.getOffsetX()
        phi.right = phi.right - owner.left - owner.transformation.getOffsetX()
        phi.top = phi.top - contents.top() - owner.transformation.getOffsetY()
        phi.bottom = phi.bottom - contents.top() - owner.transformation.getOffsetY()

        psi.left = psi.left - owner.left - owner.transformation.getOffsetX()
        psi.right = psi.right - owner.left - owner.transformation.getOffsetX()
        psi.top = psi.top - contents.top() - owner.transformation.getOffsetY()
        psi.bottom = psi.bottom - contents.top() - owner.transformation.getOffsetY()

        val ePixelX = event.getX()
        val ePixelY = event.getY()
        // Recomputed from the current event, replacing the last history sample left in eventX.
        eventX = (mind.transformation().getOffsetX() + ePixelX) / mind.transformation().getScaleX()
        eventY = (mind.transformation().getOffsetY() + ePixelY) / mind.transformation().getScaleY()
        val px = getDpToPixels()
        val cardInset = card3
        val erasePath: Path

        if (pixelMode) {
            if (cardInset != null) {
                val p0 = cardInset.content
                val inset = p0.card
                eventX = eventX - inset.left - inset.transformation.getOffsetX()
                eventY = eventY - p0.top() - p0.card.transformation.getOffsetY()
            }

            if (event.isDown()) {
            }

            when {
                // Each branch appends the current point to both strokes.
                px < 10f -> {
                    screenStroke.addPoint(ePixelX, ePixelY, actionMasked)
                    contentStroke.addPoint(eventX, eventY, actionMasked)
                }

                px < 20f -> {
                    screenStroke.addPoint(ePixelX, ePixelY, actionMasked)
                    contentStroke.addPoint(eventX, eventY, actionMasked)
                }

                else -> {
                    screenStroke.addPoint(ePixelX, ePixelY, actionMasked)
                    contentStroke.addPoint(eventX, eventY, actionMasked)
                }
            }

            // draw the eraser trail on the overlay
            val path = screenStroke.path.toComposePath()
            // The overlay is cleared and the whole trail is redrawn every event: the translucent
            // fill first, then the two interleaved dashed outlines.
            canvas.clean()
            highlightPaint.color = defaultUITheme.primaryColor.copy(alpha = 0.3f)
            canvas.drawPath(path, highlightPaint)
            paintDefault.color = defaultUITheme.errorColor
            canvas.drawPath(path, paintDefault)
            backgroundPaint.color = defaultUITheme.baseBackgroundColor
            canvas.drawPath(path, backgroundPaint)
            // Pixel mode erases along the accumulated card-relative stroke.
            erasePath = contentStroke.path
        } else {
            // Object mode only grows the redraw area by the two eraser rectangles.
            dirtyRect.union(phi)
            dirtyRect.union(psi)
            erasePath = this.path
        }

        val eventToUse = MotionEvent.obtain(event)
        var dt = Utils.currentTime()

        // Screen area touched by this event: previous and current eraser squares plus the old
        // cursor.
        val erase = Rect(_Delta).also { v ->
            v.union(_New)
            v.union(_Start)
        }

        // The same area converted to content coordinates; object mode redraws it while the pointer
        // is down.
        val destroyEvent = Rect(erase).also { d ->
            d.set(
                (d.left + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
                (d.top + mind.transformation().getOffsetY()) / mind.transformation().getScaleY(),
                (d.right + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
                (d.bottom + mind.transformation().getOffsetY()) / mind.transformation().getScaleY()
            )
        }
        Paint().apply {
            blendMode = BlendMode.Clear
        }
        // Erasing needs the canvas bitmap; without it the event is not handled.
        val stamp = canvasData.bitmap ?: return false
        val copy = stamp.createCanvas()
        // The erasing pass only runs for events that are not clickable.
        if (!event.getClickable()) {
            val myStatusRect = Rect()
            // Union of both card-relative eraser rectangles, used for the intersection test.
            val atomic = Rect(phi)
                .also { v -> v.union(psi) }
            val phiPath = Rect(phi)
            val psiPath = Rect(psi)
            phiPath.outset(1f)
            psiPath.outset(1f)
            val _Full = Rect()
            _Full.union(phi)
            _Full.union(psi)
            Path.rectToPath(phiPath, psiPath)

            myStatusRect.union(atomic)

            val cont2 = card3?.content?.items ?: mind.contents()
            val paragraphs = cont2.size

            // visible area in content coordinates
            val newRect = Rect(
                0f,
                0f,
                mind.width(),
                mind.height()
            )
            newRect.set(
                (newRect.left + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
                (newRect.top + mind.transformation().getOffsetY()) / mind.transformation().getScaleY(),
                (newRect.right + mind.transformation().getOffsetX()) / mind.transformation().getScaleX(),
                (newRect.bottom + mind.transformation().getOffsetY()) / mind.transformation().getScaleY()
            )

            // Runs from last to first, so removing entry j and appending its pieces at the end
            // never shifts an index still to be visited. The bound check keeps j inside the list
            // as it shrinks.
            var j = paragraphs - 1
            while (j > -1 && j < cont2.size) {
                val entry = cont2[j]
                // Locked entries are never erased.
                if (!entry.isLocked()) {
                    val isParagraph = entry is Paragraph
                    if (isParagraph || entry is Figure) {
                        val rect1 = entry.bounds()
                        // with many entries, skip those outside the visible area
                        if (paragraphs <= 10000 || !(rect1.bottom < newRect.top) &&
                            !(rect1.top > newRect.bottom) &&
                            !(rect1.right < newRect.left) &&
                            !(rect1.left > newRect.right)
                        ) {
                            // Receives the replacement pieces an entry produces when partly
                            // erased.
                            val newEntries: MutableList<Content> = ArrayList()

                            consumed = false
                            // Pixel mode passes every entry to erase and leaves the geometry to
                            // erasePath; object mode only passes entries that meet the eraser
                            // rectangles.
                            if (Rect.intersects(rect1, atomic) || rect1.contains(atomic) || pixelMode) {
                                if (isParagraph) {
                                    // An exception leaves consumed false, so the entry stays as it
                                    // was.
                                    try {
                                        consumed = (entry as Paragraph).erase(
                                            mind,
                                            erasePath,
                                            phi,
                                            psi,
                                            pixelMode,
                                            newEntries
                                        )
                                    } catch (_: Exception) {
                                    }
                                } else if (entry is Figure) {
                                    try {
                                        consumed = entry.erase(
                                            mind,
                                            erasePath,
                                            phi,
                                            psi,
                                            pixelMode,
                                            newEntries
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }

                            // A consumed entry is removed. In pixel mode its bounds are shifted
                            // back out of card-relative coordinates into dirtyRect, and its pieces
                            // are appended.
                            if (consumed) {
                                changed = true
                                try {
                                    cont2.remove(entry)
                                    if (pixelMode) {
                                        val r = entry.bounds()
                                        r.left = r.left + contents.card.left + contents.card.transformation.getOffsetX()
                                        r.right = r.right + contents.card.left + contents.card.transformation.getOffsetX()
                                        r.top = r.top + contents.top() + contents.card.transformation.getOffsetY()
                                        r.bottom = r.bottom + contents.top() + contents.card.transformation.getOffsetY()

                                        dirtyRect.union(r)
                                    }
                                } catch (_: Exception) {
                                }

                                // Null pieces are skipped.
                                for (i in 0..<newEntries.size) {
                                    val newEntry: Content? = newEntries.getOrNull(i)
                                    if (newEntry != null) {
                                        contents.items.add(newEntry)
                                    }
                                }
                            }
                        }
                    }
                }
                j--
            }
        }

        // While the pointer is down, only object mode redraws at once; pixel mode relies on the
        // overlay trail and the later redraw of dirtyRect.
        if (!event.isUp()) {
            val next = Rect(destroyEvent)
            if (!pixelMode) {
                mind.redraw(next)
            }
            Utils.currentTime()
        }
        copy.destory()
        val c2 = canvasData.overlayCanvas() ?: return false
        // Object mode clears the overlay so only the cursor shows; pixel mode keeps the trail
        // drawn above.
        if (!pixelMode) {
            c2.clean()
        }
        // The cursor rectangle is stored so the next event can invalidate it as _Start.
        if (!actionMasked.isUp()) {
            scratchRect.set(drawCursor(c2, x, y))
        }

        // Grown by 3 so the cursor's edges and shadow are included in the invalidation.
        erase.outset(3f)
        val b = mind.invalidator
        if (b != null) {
            b.invoke(erase)
        }

        // Release ends the gesture and commits the change.
        if (event.isUp()) {

            canvasData.overlayMode = 0
            erasing = false
            worker.start()

            // wait a little for pending requests
            var retries = 30
            while (pendingRequests.size > 0) {
                try {
                    Utils.sleep(20L)
                    if (--retries < 0) break
                } catch (_: Exception) {
                }
            }
            pendingRequests.clear()

            if (pixelMode) {

                Utils.pointDistance(
                    startX,
                    startY, event.getX(), event.getY()
                )

                // The content stroke is closed into a shape; any unlocked item whose hitTest
                // matches it and its bounds is removed whole.
                val strokePath = contentStroke.path
                strokePath.close()
                val strokeBounds = strokePath.getBounds().toRect()
                Utils.pointDistance(
                    strokeBounds.left,
                    strokeBounds.top,
                    strokeBounds.right,
                    strokeBounds.bottom
                )

                val cardInset2 = card3

                if (cardInset2 != null) {
                    val p0 = cardInset2.content
                    for (entry in p0.items.safeList()) {
                        if (!entry.isLocked() && entry.hitTest(strokePath, strokeBounds)) {
                            p0.items.remove(entry)

                            // Bounds are shifted from card-relative back to content coordinates
                            // before joining dirtyRect.
                            val bounds = entry.bounds()
                            val inset = p0.card
                            bounds.left = bounds.left + inset.left + inset.transformation.getOffsetX()
                            bounds.right = bounds.right + inset.left + inset.transformation.getOffsetX()
                            bounds.top = bounds.top + p0.top() + inset.transformation.getOffsetY()
                            bounds.bottom = bounds.bottom + p0.top() + inset.transformation.getOffsetY()
                            dirtyRect.union(bounds)
                        }
                    }
                }
            }

            Rect(dirtyRect).outset(10.dp.px / mind.transformation().getScaleX())

            // Snapshot of the items after erasing, for redo.
            redoState = EraseActionData(card3, mind.page(), cont.document, afterContents = ArrayList(card3?.content?.items ?: mind.contents()))
            // The snapshots move to a new EraseAction stored in history, so this tool instance
            // starts the next gesture with empty state.
            val command = EraseAction()
            command.undoState = undoState
            command.redoState = redoState
            undoState = null
            redoState = null
            command.card = card3
            command.page = mind.page()
            val history = mind.history
            history.add(command)

            // Content listeners are notified before finish clears the overlay and redraws.
            mind.onContentChanged()
            finish(mind)
        }

        return true
    }

    /**
     * Created on first use by drawCursor and reused; its colour, style and mask filter change on
     * every call.
     */
    var shadowPaint: Paint? = null

    /**
     * Returns the eraser square centred on the point, e.g. centre (200, 300) with size 30 gives
     * (185, 285, 215, 315). It returns this even in pixel mode, where nothing is drawn, and
     * returns an empty Rect for a null canvas.
     */
    fun drawCursor(canvas: Canvas?, eraseCenterX: Float, eraseCenterY: Float): Rect {
        if (canvas == null) return Rect()

        val size = getEraseSize()
        val halfw = size / 2
        val halfh = getEraseSize() / 2
        // Corner radius and shadow radius: one tenth of the eraser size, converted to pixels.
        val size2 = Utils.dpiTopixel(ComposeContext.compose, size / 10f)

        if (shadowPaint == null) {
            shadowPaint = Paint().apply {
                style = PaintStyle.FILL
                color = 0xCFCCCCCC.toInt().getColor()
                isAntiAlias = true
                isDither = true
            }
        }

        val canvasRect = Rect()
        canvasRect.set(eraseCenterX - halfw, eraseCenterY - halfh, eraseCenterX + halfw, eraseCenterY + halfh)
        val shadowRect = Rect(canvasRect.left, canvasRect.top, canvasRect.right, canvasRect.bottom)
        // The shadow and white fill are set first; after the mask filter is cleared, the same
        // rectangle is outlined in primaryColor.
        shadowPaint?.setShadow(size2, defaultUITheme.shadowColor.toArgb())
        shadowPaint?.color = Color.White
        shadowPaint?.style = PaintingStyle.Fill
        // the rectangle cursor is only drawn in object mode
        if (!pixelMode) {
            canvas.drawRoundRect(shadowRect, size2, size2, shadowPaint)
            shadowPaint?.clearMaskFilter()
            shadowPaint?.color = defaultUITheme.primaryColor
            shadowPaint?.style = PaintingStyle.Stroke
            canvas.drawRoundRect(shadowRect, size2, size2, shadowPaint)
        }

        return canvasRect
    }

    /**
     * Clears the erasing flag, the overlay and overlayMode, and redraws a clone of dirtyRect grown
     * by 30 dp divided by the scale, a margin that looks the same at any zoom; it then restarts
     * the worker.
     */
    fun finish(mind: Mind) {
        erasing = false
        val canvas = mind.canvasHolder.overlayCanvas()
        if (canvas != null) {
            canvas.clean()
        }
        mind.canvasHolder.overlayMode = 0
        val dirty = dirtyRect.clone()
        dirty.outset(30.dp.px / mind.transformation().getScaleX())
        mind.redraw(dirty)
        worker.start()
    }

    companion object {
        /**
         * Shared by every instance; true while a gesture is in progress.
         */
        @JvmField
        var erasing = false

        /**
         * One permit; EraseThread blocks on it.
         */
        @JvmField
        val semaphore = Semaphore(1)

        /**
         * Read by EraseThread and by the wait loop on release.
         */
        @JvmField
        val pendingRequests = ArrayList<Any>()

        /**
         * Cursor rectangle from the latest event, shared across instances.
         */
        @JvmField
        val scratchRect = Rect()

        /**
         * Worker with a 1000 ms delay whose platform implementation is an EraseThread.
         */
        @JvmField
        val worker = Worker(
            delay = 1000L,
            platformImpl = ::EraseThread
        )

        /**
         * One EraseThread is started when the companion object is first initialised.
         */
        init {
            EraseThread().start()
        }

        /**
         * Looks up eraserSizes at eraserSizeIndex; an index out of range gives 30f.
         */
        @JvmStatic
        fun getEraseSize(): Float {
            return Settings.current().eraserSizes
                .getOrNull(Settings.current().eraserSizeIndex) ?: 30f
        }

        /**
         * 1.8 dp converted to pixels; it sets the stroke widths and, squared, the dash lengths.
         */
        @JvmStatic
        fun getDpToPixels(): Float {
            return Utils.dpiTopixel(ComposeContext.compose, 1.8f)
        }
    }

    // The map the erasing runs on, which a long press finishes
    fun getOwner(): Mind? = getMind()
}
