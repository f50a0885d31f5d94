/*
 * Handles the selection tool's gestures on a mind map card and records moves of selected contents
 * for undo and redo. onLongPress, which onDrag also calls, receives every event of a touch stream.
 * It tries, in order: pen drawing in the focused card's editor, the shape tool, area selection,
 * card resize, drag start, rotation, dragging an edge of a summary card's frame, card touch and
 * content move. If none of these claims the event, it draws a lasso on the overlay canvas and
 * selects the contents, or a link, that the lasso covers or crosses. Gesture state lives in
 * mutable fields that the down event resets, so events must arrive in down, move, up order.
 * Assigning cardAction builds moveRecord, and perform and undo replay that record.
 */
package app.action

import app.mindmap.ui.Mind
import app.mindmap.ui.Palette
import app.mindmap.ui.ResizeEdge
import app.mindmap.ui.SelectionEvents
import app.mindmap.ui.SelectionManager2
import app.mindmap.ui.SelectionShape
import app.mindmap.ui.ShiftTopOutline
import app.mindmap.ui.CardArranger
import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import app.resources.Card
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.animator.AnimatorMisc
import com.dalneren.utils.animator.OvershootInterpolator
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.create
import com.dalneren.utils.canvas.quadTo
import com.dalneren.utils.canvas.toComposePath
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.matrix
import com.dalneren.utils.recycle
import com.dalneren.utils.toRect
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import d0.ShiftLeftOutline
import d0.ShiftRightOutline
import d0.ViewScale
import app.layout.Direction
import app.pen.Intersections
import app.pen.PenStroke
import app.pen.pointCount
import app.pen.SketchStroke
import action.AddContentAction
import action.CardAction
import action.ChangeSummaryCardsAction
import action.ChangeSummaryCardsActionData
import action.ScaleData
import unnamed.Logger2

/** Lasso selection of card content; also handles card taps, summary frame resizing and link hits. */
class CardView(val selectionManager: SelectionManager2) : CardAction() {

    val baseTool = BaseTool(selectionManager)

    /**
     * Dashed lasso stroke. Its color is set from the palette's select color on every lasso event,
     * and init replaces this initial instance.
     */
    var dashPaint = Paint()
    /**
     * Second dashed lasso stroke, painted in the theme's background color over the first. Because
     * its dash phase is shifted by one interval, its dashes fall into the first stroke's gaps.
     */
    var outlinePaint = Paint()
    /**
     * Lasso fill. init sets alpha 0.1, but the lasso branch overwrites the whole color with the
     * primary color at alpha 0.3 before each draw.
     */
    val fillPaint = Paint()
    /**
     * The dash length is the pen width squared, in pixels. For example, a 3 px pen width gives 9
     * px dashes and 9 px gaps, and the pattern repeats every 36 px.
     */
    val dashEffect: PathEffect = (penWidthPx() * penWidthPx()).let { length ->
        PathEffect.dashPathEffect(floatArrayOf(length, length, length, length), 0f)
    }
    /**
     * Same intervals as dashEffect, but the phase of one interval moves each dash onto the gap
     * next to it. With 9 px intervals, these dashes cover 9–18 and 27–36 while dashEffect covers
     * 0–9 and 18–27.
     */
    val dashEffect2: PathEffect = (penWidthPx() * penWidthPx()).let { length ->
        PathEffect.dashPathEffect(floatArrayOf(length, length, length, length), length)
    }

    /**
     * dashPaint and outlinePaint are vars, so init swaps in configured instances. fillPaint is a
     * val and is configured in place.
     */
    init {
        dashPaint = Paint().apply {
            strokeWidth = penWidthPx()
            style = PaintingStyle.Stroke
            strokeCap = StrokeCap.Round
            pathEffect = dashEffect
            isAntiAlias = true
        }
        outlinePaint = Paint().apply {
            strokeWidth = penWidthPx()
            style = PaintingStyle.Stroke
            strokeCap = StrokeCap.Round
            pathEffect = dashEffect2
            isAntiAlias = true
        }
        fillPaint.apply {
            color = defaultUITheme.primaryColor
            alpha = 0.1f
            style = PaintingStyle.Fill
        }
    }

    /**
     * The two strokes differ only by their boolean flag. During a lasso, sketchStroke takes raw
     * screen points and supplies the path drawn on the overlay. smoothStroke takes the card-local
     * document points and supplies the closed lasso and the points tested against links. A touch
     * down replaces both.
     */
    var sketchStroke = SketchStroke(penWidthPx(), false)
    var smoothStroke = SketchStroke(penWidthPx(), true)

    var penStartX = 0f
    /**
     * Set once the focused card's pen action accepted a touch down. It keeps the rest of that
     * stream going to the pen action without repeating the bounds test. It is cleared at every
     * down.
     */
    var penDown = false
    /**
     * Screen position at the touch down of a summary-frame edge drag. Later moves take their delta
     * from here.
     */
    var dragStartX = 0f
    var dragStartY = 0f

    /**
     * Reset on every touch down. While set, later events of the stream enter the card-gesture
     * branch of onLongPress.
     */
    var pendingClick = false

    var moveX = 0f
    var moveY = 0f
    var moved = false

    var scaleData: ScaleData? = null

    var downX = 0f
    var downY = 0f
    var prevX = 0f
    var prevY = 0f
    var deltaX = 0f
    var deltaY = 0f
    var touchX = 0f
    var touchY = 0f

    var lastHitMissed = false
    var pressedCard: Card? = null
    /**
     * The focused card captured at the touch down. It is the card passed to drag start, rotation,
     * summary-frame editing and card touch, and at lasso end it is compared with the focused card
     * to decide whether to return to pen mode.
     */
    var summaryCard: Card? = null
    /**
     * Released and cleared when a lasso ends with nothing selected.
     */
    var dragBitmap: ImageBitmap? = null
    var dragging = false
    var pathX = 0f
    var pathY = 0f
    var stickyFlag = false
    /**
     * True while a summary-frame edge is being dragged, from the down on the edge until the up.
     * Being set, it routes moves back into the edge-drag code.
     */
    var rectFlag = false
    var linkFlag = false
    /**
     * Card whose contents the lasso works in, chosen at touch down. The order is: the already
     * selected card if the touch hits it, else the card under the touch, else the focused card,
     * else the root card.
     */
    var anchorCard: Card? = null
    /**
     * Set to anchorCard when a lasso finishes.
     */
    var activeCard: Card? = null
    /**
     * Whether anything was selected at the touch down. A pen-only canvas click counts only when
     * this was false.
     */
    var hadSelection = false
    /**
     * Built by the cardAction setter. While it is null, perform and undo do nothing and return
     * null.
     */
    var moveRecord: MoveRecord? = null

    var shapeKind: SelectionShape = SelectionShape.None
    var selectRect = Rect()
    val savedCards = ArrayList<Card>()
    val savedRects = ArrayList<Card>()

    var hitRect: Rect = Rect()
    /**
     * Holds the summary rect captured at the down on a frame edge. It is a field so the rect
     * survives to the move and up events that follow.
     */
    val tempRect = Rect()

    /**
     * Edge hit at the touch down of a summary-frame drag. Its ordinal picks the side that moves: 0
     * left, 1 right, 2 top, 3 bottom. Any other ordinal moves no side.
     */
    var resizeKind = ResizeEdge.None
    /**
     * Area selection handler. Once it claims a stream, lastHitMissed sends all later events of
     * that stream to it.
     */
    val resizeState = AreaSelectAction()
    val areaSelect: AreaSelectAction get() = resizeState

    val clipRect = Rect()
    val clipRect2 = Rect()

    // The selection manager's frame paints and its shape-point editing (SelectionManager2.drawSelection),
    // and the redraw the shape tool asks for after it selected its new shape
    val innerPaint = Paint().apply { style = PaintingStyle.Stroke; isAntiAlias = true }
    val outerPaint = Paint().apply { style = PaintingStyle.Stroke; isAntiAlias = true }
    val shapeEditor = MoveShapePointAction(selectionManager)
    /**
     * True only while the map's mode string is exactly "moveShapePoint".
     */
    val shapeEditMode: Boolean get() = selectionManager.mind.mode == "moveShapePoint"
    var needsRedraw = false

    override val name = "SelectAction"

    /** In read mode opens the link of the touched card, otherwise starts editing the focused card at the touch. */
    fun onDoubleTap(mind: Mind, event: MotionEvent): Boolean {
        val mode = mind.mode
        val history = mind.history
        if (mode == "readmode") {
            findCard(mind, event, null)?.let { card ->
                card.link?.let { link ->
                    mind.openLink(link)
                    return true
                }
            }
        } else {
            val card = mind.focusedCard()
            if (card != null) {
                val content = card.content
                val tCard = mind.transformation()
                // Screen to document: add the view offset, then divide by the scale. With offsetX
                // 100, event.x 300 and scaleX 2, x is 200.
                val x = (tCard.offsetX + event.x) / tCard.scaleX
                val y = (tCard.offsetY + event.y) / tCard.scaleY
                val rect = card.bounds()
                // The hit rect keeps the card's full height only for a finger in pen-only mode.
                // Otherwise bottom is moved up to top plus the text height: a 200-high card with
                // 50 of text accepts taps only in its top 50.
                if (!mind.settings.penOnly || !event.isFinger()) {
                    rect.bottom = rect.bottom - (rect.height - content.textHeight)
                }
                if (rect.contains(x, y)) {
                    // Position relative to the card's origin, less a 16-unit inset, as passed to
                    // the text layout. A missing layout gives offset -1.
                    val textX = x - card.x - 16f
                    val textY = y - card.y - 16f
                    val result = content.textLayout()
                    val offset = if (result == null) -1 else result.getOffsetForPosition(Offset(textX, textY))
                    // Editing starts at once, except when a stylus double-taps in pen mode on a
                    // card that already has drawn elements.
                    if (mind.mode != "pen" || !event.isStylus || content.elements.isEmpty()) {
                        if (mind.mode == "pen") {
                            // In pen mode the taps themselves may have added short strokes.
                            // undoTapStroke removes up to two of them before editing starts.
                            undoTapStroke(x, y, mind, card)
                        }
                        mind.editCard(card, offset)
                        return true
                    }
                    // Checks the history action three from the end. If it is an AddContentAction
                    // whose last item is also the content's third-from-last element, edit is false
                    // and the double tap is ignored. Any other case, including empty history or
                    // fewer than three elements (getOrNull gives null), edits.
                    val actionCount = history.actions.size
                    val edit = if (actionCount > 0) {
                        val lastDrawn = (history.actions.getOrNull(actionCount - 3) as? AddContentAction)
                            ?.items?.lastOrNull()
                        if (lastDrawn != null) {
                            val elements = content.elements
                            elements.getOrNull(elements.size - 3) != lastDrawn
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                    if (edit) {
                        if (mind.mode == "pen") {
                            undoTapStroke(x, y, mind, card)
                        }
                        mind.editCard(card, offset)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Replays the recorded move forward. Each element is translated by the offset and marked
     * dirty. Elements move from the source card's list to the target card's list only when the
     * target is another card. Both cards then take their recorded after geometry, including
     * minimum sizes.
     */
    override fun perform(mind: Mind): Rect? {
        val record = moveRecord ?: return null
        val source = record.sourceBefore
        val elements = record.elements
        val target = record.targetBefore
        val rect = Rect()
        for (element in elements) {
            rect.union(element.bounds())
            element.translate(record.offset, false)
            rect.union(element.bounds())
            element.dirty = true
        }
        val sourceCard = source.card
        // targetBefore is non-null only when the contents were dropped into a different card. When
        // it is null, the elements stay in the source list.
        if (sourceCard != target?.card && target?.card != null) {
            sourceCard.content.elements.removeAll(elements)
            target?.card?.content?.elements?.addAll(elements)
        }
        val after = record.sourceAfter
        val afterCard = after.card
        afterCard.x = after.x
        afterCard.y = after.y
        afterCard.width = after.width
        afterCard.height = after.height
        afterCard.setMinWidth(after.minWidth)
        afterCard.setMinHeight(after.minHeight)
        val targetAfter = record.targetAfter
        if (targetAfter != null) {
            val card = targetAfter.card
            card.x = targetAfter.x
            card.y = targetAfter.y
            card.width = targetAfter.width
            card.height = targetAfter.height
            card.setMinWidth(targetAfter.minWidth)
            card.setMinHeight(targetAfter.minHeight)
        }
        sourceCard.dirty = true
        target?.card?.dirty = true
        record.state.changed = true
        // Once a record exists, the result is always an empty rect, never null.
        return Rect()
    }

    /**
     * Reverse of perform. It translates with the flag perform passes as false, moves the elements
     * from the target's list back to the source's, and restores both cards' before geometry.
     */
    override fun undo(mind: Mind): Rect? {
        val record = moveRecord ?: return null
        val elements = record.elements
        val source = record.sourceBefore
        val target = record.targetBefore
        val rect = Rect()
        for (element in elements) {
            rect.union(element.bounds())
            element.translate(record.offset, true)
            rect.union(element.bounds())
            element.dirty = true
        }
        val sourceCard = source.card
        if (sourceCard != target?.card && target?.card != null) {
            sourceCard.content.elements.addAll(elements)
            target?.card?.content?.elements?.removeAll(elements)
        }
        sourceCard.x = source.x
        sourceCard.y = source.y
        sourceCard.width = source.width
        sourceCard.height = source.height
        sourceCard.setMinWidth(source.minWidth)
        sourceCard.setMinHeight(source.minHeight)
        // Restores the target from targetBefore. perform reads targetAfter, which the setter sets
        // exactly when targetBefore is set.
        if (target != null) {
            val card = target.card
            card.x = target.x
            card.y = target.y
            card.width = target.width
            card.height = target.height
            card.setMinWidth(target.minWidth)
            card.setMinHeight(target.minHeight)
        }
        sourceCard.dirty = true
        target?.card?.dirty = true
        record.state.changed = true
        return Rect()
    }

    override fun onLongPress(mind: Mind, event: MotionEvent): Boolean {

        val actions = mind.actions

        // A new stream forgets the pen routing of the previous one and captures the focused card,
        // which the later branches work on.
        if (event.isDown()) {
            penDown = false
            summaryCard = mind.focusedCard()
        }

        // pen drawing inside the focused card
        val down = event.isDown()
        val selection = selectionManager
        // Reached on the down, or on later events once the pen action took the down. The card
        // editor must be active and allow drawing.
        if ((down || penDown) && selection.cardEditor.active && selection.canDraw() && selection.canDraw()) {
            mind.focusedCard()?.let { card ->
                val tCard = mind.transformation()
                val x = (tCard.offsetX + event.x) / tCard.scaleX
                val y = (tCard.offsetY + event.y) / tCard.scaleY
                // The 8 dp margin is converted to document units so the pen may start slightly
                // outside the content bounds. Later events skip this test because penDown is set.
                val margin = ViewScale.toDocument(mind, Dp(8f).px)
                if ((penDown || card.content.bounds().outset(margin).contains(x, y)) &&
                    selection.cardEditor.penAction.onLongPress(mind, event)
                ) {
                    penDown = true
                    return true
                }
            }
        }

        // With the shape tool enabled, a down that the pen did not take switches the mode to
        // "shape", remembering it as the previous mode. It clears the selection and hands the
        // event to the shape action.
        if (event.isDown() && !penDown && actions.shapeAction.enabled) {
            mind.setPreviousMode("shape")
            mind.setMode("shape")
            mind.clearSelection()
            return actions.shapeAction.onLongPress(mind, event)
        }

        prepare(mind)

        val areaSelect = resizeState
        // The card-gesture branch runs on the down, or while a flag left by an earlier event of
        // the stream is set. Otherwise the event goes straight to the area-selection or lasso
        // handling below.
        if (event.isDown() || pendingClick || dragging || moved || stickyFlag || rectFlag) {
            if (event.isDown()) {
                lastHitMissed = false
                pendingClick = false
                moved = false
                dragging = false
                stickyFlag = false
                rectFlag = false

                // The anchor must be chosen before the hit tests below, because the lasso later
                // converts its points into this card's coordinates.
                hadSelection = selection.hasSelection()
                anchorCard = null
                if (hadSelection) {
                    val selected = selection.cardEditor.card
                    if (hitTestCard(selected, event)) {
                        anchorCard = selected
                    }
                }
                anchorCard = anchorCard ?: findCard(mind, event, null)
                    ?: mind.focusedCard() ?: mind.rootCard()
            }

            // Only a non-empty area can claim the touch, and the test uses the touch in document
            // coordinates.
            val inArea: Boolean = if (areaSelect.area.isEmpty()) {
                false
            } else {
                val tCard = mind.transformation()
                val x = (tCard.offsetX + event.x) / tCard.scaleX
                val y = (tCard.offsetY + event.y) / tCard.scaleY
                areaSelect.area.contains(x, y)
            }

            if (inArea && areaSelect.onLongPress(mind, event)) {
                // Marks the stream as area selection, so every later event is handed to areaSelect
                // at the check further down.
                lastHitMissed = true
                return true
            }

            if (handleResize(event)) {
                actions.cancelPending()
                return true
            }

            val card = summaryCard
            // A drag start is tried only on the down. Rotation is tried on the down or while
            // stickyFlag is set.
            if (event.isDown() && handleDragStart(mind, card, event, this)) {
                return true
            }
            if ((event.isDown() || stickyFlag) && handleRotate(card, event)) {
                actions.cancelPending()
                return true
            }

            // dragging an edge of a summary card's frame
            val attached = getMind()
            if (attached != null && card != null) {
                val page = attached.currentPage()
                if (page != null) {
                    val summary = card.summary()
                    if (summary != null) {
                        val ids = summary.ids
                        val summaryCards = summary.cards
                        // A frame edge can only be dragged when the summary covers at least one
                        // card and has a non-empty rect.
                        if (ids.isNotEmpty() && !card.summaryRect().isEmpty()) {
                            val startRect = tempRect
                            if (event.isDown()) {
                                // A down on an edge starts the drag. It stores the edge, the
                                // screen start and the frame rect, cancels pending actions and
                                // claims the event.
                                val edge = card.content.hitResizeEdge(attached, event)
                                resizeKind = edge
                                if (edge != ResizeEdge.None) {
                                    rectFlag = true
                                    dragStartX = event.x
                                    dragStartY = event.y
                                    attached.actions.cancelPending()
                                    startRect.set(card.summaryRect())
                                    attached.refresh()
                                    actions.cancelPending()
                                    return true
                                }
                            }
                            if (rectFlag) {
                                // The delta is measured from the down each time, and the new rect
                                // is built from startRect, so moves do not accumulate. After a
                                // 15-unit drag of the left edge of a frame at left 100, left is
                                // 115 no matter how many moves came in between.
                                val dx = ViewScale.toDocument(attached, event.x - dragStartX)
                                val dy = ViewScale.toDocument(attached, event.y - dragStartY)
                                val newRect = startRect.clone()
                                when (resizeKind.ordinal) {
                                    0 -> newRect.left = startRect.left + dx
                                    1 -> newRect.right = startRect.right + dx
                                    2 -> newRect.top = startRect.top + dy
                                    3 -> newRect.bottom = startRect.bottom + dy
                                }
                                // The frame follows the finger live. The cards it summarizes are
                                // only recomputed on the up.
                                card.summaryRect().set(newRect)
                                if (event.isUp()) {
                                    val finalRect = card.summaryRect().clone()
                                    finalRect.sort()
                                    rectFlag = false
                                    val newCards = ArrayList<Card>()
                                    val union = Rect()
                                    Logger2.debug("Up summary: ", summaryCards.values.size, ", ", ids.size, XLog.Companion)
                                    // Right is the fallback direction when the summary currently
                                    // has no cards.
                                    val direction = summaryCards.values.firstOrNull()?.direction ?: Direction.Right
                                    val oldCards = summaryCards.values.toList()
                                    // siblings covered by the new frame
                                    val parent = summaryCards.values.firstOrNull()?.parents?.firstOrNull()
                                    if (parent != null) {
                                        // When the parent lays out horizontally, the siblings
                                        // whose bounds, shrunk by 5 on each side, lie within the
                                        // frame's left-right span are covered. Otherwise only
                                        // siblings with the same direction are tested, against the
                                        // frame's top-bottom span. A sibling spanning 100–200
                                        // becomes 105–195, so a frame from 100 to 300 covers it.
                                        if (parent.direction.isHorizontal()) {
                                            for (child in parent.children) {
                                                val bounds = child.bounds()
                                                bounds.inset(5f, 5f)
                                                if (finalRect.left <= bounds.left && finalRect.right >= bounds.right) {
                                                    newCards.add(child)
                                                    union.union(child.area)
                                                }
                                            }
                                        } else {
                                            for (child in parent.children) {
                                                if (child.direction == direction) {
                                                    val bounds = child.bounds()
                                                    bounds.inset(5f, 5f)
                                                    if (finalRect.top <= bounds.top && finalRect.bottom >= bounds.bottom) {
                                                        newCards.add(child)
                                                        union.union(child.area)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    val covered = newCards.safeList()
                                    // one level up: prefer whole parents when they hold all covered cards
                                    if (parent != null) {
                                        newCards.clear()
                                        val grandParent = parent.parents.firstOrNull()
                                        if (grandParent != null) {
                                            val padding = defaultUITheme.padding.px
                                            if (grandParent.direction.isHorizontal()) {
                                                for (child in grandParent.children) {
                                                    val bounds = child.bounds()
                                                    bounds.inset(padding, padding)
                                                    if (finalRect.left <= bounds.left && finalRect.right >= bounds.right) {
                                                        newCards.add(child)
                                                        union.union(child.area)
                                                    }
                                                }
                                            } else {
                                                for (child in grandParent.children) {
                                                    if (child.direction == direction) {
                                                        val bounds = child.bounds()
                                                        bounds.inset(padding, padding)
                                                        if (finalRect.top <= bounds.top && finalRect.bottom >= bounds.bottom) {
                                                            newCards.add(child)
                                                            union.union(child.area)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (newCards.size > 1) {
                                            val grandChildren = ArrayList<Card>()
                                            for (parentCard in newCards) {
                                                grandChildren.addAll(parentCard.children)
                                            }
                                            if (!grandChildren.containsAll(covered)) {
                                                newCards.clear()
                                                newCards.addAll(covered)
                                            }
                                        } else {
                                            newCards.clear()
                                            newCards.addAll(covered)
                                        }
                                    }
                                    // The membership counts as unchanged only if the same ids come
                                    // in the same order.
                                    val unchanged = newCards.size == oldCards.size &&
                                        newCards.indices.all { newCards[it].id == oldCards[it].id }
                                    // Records a history entry only for a real, non-empty change.
                                    // undoData must capture the old cards before
                                    // CardArranger.arrange rewrites the membership, and redoData
                                    // is taken after it.
                                    if (!unchanged && newCards.isNotEmpty()) {
                                        val previous = summaryCards.values.toList()
                                        val change = ChangeSummaryCardsAction()
                                        change.undoData = ChangeSummaryCardsActionData(card, previous)
                                        change.page = page
                                        CardArranger.arrange(page, card, newCards)
                                        change.redoData = ChangeSummaryCardsActionData(card, newCards)
                                        attached.history.add(change)
                                    }
                                    // Layout and render run before current is read, so current is
                                    // the frame's rect after layout. The frame is then snapped
                                    // back to the dragged rect, and the deltas lead from it to the
                                    // laid-out rect.
                                    attached.currentPage()?.layout()
                                    attached.render(false)
                                    val current = card.summaryRect().clone()
                                    card.summaryRect().set(finalRect)
                                    // Each delta is laid-out minus dragged. If the drag ended with
                                    // top 120 and layout gives 100, dTop is -20.
                                    val dTop = current.top - finalRect.top
                                    val dLeft = current.left - finalRect.left
                                    val dRight = current.right - finalRect.right
                                    val dBottom = current.bottom - finalRect.bottom
                                    // animate the frame into place
                                    val misc = AnimatorMisc(ComposeContext.compose)
                                    misc.setInterpolator(OvershootInterpolator(0.45f))
                                    misc.setDuration((defaultUITheme.defaultAnimatedDuration * 0.8f).toLong())
                                    misc.addUpdateListener(
                                        CardRectAnimator(finalRect, dLeft, dRight, dTop, dBottom, card, attached)
                                    )
                                    misc.start()
                                } else {
                                    // While the edge drag is still moving, only a redraw is
                                    // requested.
                                    attached.onInvalidate?.invoke(null)
                                }
                                actions.cancelPending()
                                return true
                            }
                        }
                    }
                }
            }

            if (onCardTouch(mind, card, event)) {
                actions.cancelPending()
                return true
            }
            // In "area_selection" mode the stream goes to area selection, and lastHitMissed keeps
            // it there for the remaining events.
            if (mind.mode == "area_selection") {
                lastHitMissed = true
                areaSelect.onLongPress(mind, event)
                return true
            }
            // A down moves the focus to the anchor card if it is not focused yet.
            if (event.isDown() && anchorCard != mind.focusedCard()) {
                mind.setFocusedCard(anchorCard)
                mind.onInvalidate?.invoke(null)
            }
            if (handleMove(event)) {
                return true
            }
        }

        // Set by area selection earlier in this stream. These events skip the flag branch and go
        // directly to it.
        if (lastHitMissed) {
            return areaSelect.onLongPress(mind, event)
        }

        // lasso selection
        val settings = mind.settings
        val layers = mind.layers
        // No lasso for a finger in pen-only mode.
        if (!settings.penOnly || !event.isFinger()) {
            val canvas = layers.overlayCanvas()
            if (canvas != null) {
                // A new lasso discards the previous selection and both strokes, and wipes the
                // overlay.
                if (event.isDown()) {
                    selection.clear()
                    sketchStroke = SketchStroke(penWidthPx(), false)
                    smoothStroke = SketchStroke(penWidthPx(), true)
                    canvas.clean()
                }
                val width = penWidthPx()
                val screenX = event.x
                val screenY = event.y
                val action = event.actionMasked
                val tCard = mind.transformation()
                var x = (tCard.offsetX + screenX) / tCard.scaleX
                var y = (tCard.offsetY + screenY) / tCard.scaleY
                // The point becomes local to the anchor card's content. Its x and that card's
                // transformation offset x are subtracted from x, and its content top offset and
                // transformation offset y from y.
                anchorCard?.let { card ->
                    val content = card.content
                    val owner = content.card
                    x = x - owner.x - owner.transformation.offsetX
                    y = y - content.topOffset() - content.card.transformation.offsetY
                }
                val target = anchorCard
                if (target != null) {
                    val content = target.content
                    if (event.isDown()) {
                        pathX = x
                        pathY = y
                    }
                    if (width < 10f) {
                        sketchStroke.add(screenX, screenY, action)
                        smoothStroke.add(x, y, action)
                    } else if (width < 20f) {
                        sketchStroke.add(screenX, screenY, action)
                        smoothStroke.add(x, y, action)
                    } else {
                        sketchStroke.add(screenX, screenY, action)
                        smoothStroke.add(x, y, action)
                    }
                    // The live lasso is redrawn from scratch each event: the translucent fill, the
                    // dashes in the select color, then the phase-shifted dashes in the background
                    // color over the gaps.
                    val strokePath = sketchStroke.livePath
                    val color = Palette.current().selectColor.color
                    dashPaint.color = color
                    val path = strokePath.toComposePath()
                    canvas.clean()
                    fillPaint.color = defaultUITheme.primaryColor.copy(alpha = 0.3f)
                    canvas.drawPath(path, fillPaint)
                    canvas.drawPath(path, dashPaint)
                    outlinePaint.color = defaultUITheme.baseBackgroundColor
                    canvas.drawPath(path, outlinePaint)
                    mind.onInvalidate?.invoke(null)

                    val rect = path.getBounds().toRect()
                    rect.copy()
                    val tRect = mind.transformation()
                    rect.set(
                        (tRect.offsetX + rect.left) / tRect.scaleX,
                        (tRect.offsetY + rect.top) / tRect.scaleY,
                        (tRect.offsetX + rect.right) / tRect.scaleX,
                        (tRect.offsetY + rect.bottom) / tRect.scaleY
                    )
                    anchorCard?.let { card ->
                        val cardContent = card.content
                        val owner = cardContent.card
                        rect.left = rect.left - owner.x - owner.transformation.offsetX
                        rect.right = rect.right - owner.x - owner.transformation.offsetX
                        rect.top = rect.top - cardContent.topOffset() - owner.transformation.offsetY
                        rect.bottom = rect.bottom - cardContent.topOffset() - owner.transformation.offsetY
                    }
                    val matrix = mind.transformation().matrix
                    anchorCard?.let { card ->
                        val owner = card.content.card
                        val dx = -(0f - owner.x - owner.transformation.offsetX)
                        val dy = -(0f - card.content.card.x - card.content.card.transformation.offsetX)
                        val translation = Matrix()
                        translation.translate(dx, dy)
                        matrix.timesAssign(translation)
                    }
                    val outline = Path.create()
                    val smooth = smoothStroke
                    outline.moveTo(smooth.prevX, smooth.prevY)
                    if (Math.abs((smooth.prevX - smooth.ctrlX).toDouble()) < smooth.minDistance &&
                        Math.abs((smooth.prevY - smooth.ctrlY).toDouble()) < smooth.minDistance ||
                        Math.abs((smooth.ctrlX - smooth.endX).toDouble()) < smooth.minDistance &&
                        Math.abs((smooth.ctrlY - smooth.endY).toDouble()) < smooth.minDistance
                    ) {
                        outline.lineTo(smooth.endX, smooth.endY)
                    } else {
                        outline.quadTo(smooth.ctrlX, smooth.ctrlY, smooth.endX, smooth.endY)
                    }

                    // On every non-down event, unlocked visible elements that isInside reports for
                    // the segment from (pathX, pathY) to the current point are added to the
                    // selection.
                    if (!event.isDown()) {
                        for (element in content.elements.safeList()) {
                            if (!element.isLocked() && !element.hidden && element.isInside(pathX, pathY, x, y)) {
                                selection.add(element)
                            }
                        }
                    }
                    // The segment start advances only once the point is more than 8 units away, so
                    // shorter steps are tested from the same start. With pathX 0 and x 5 it stays
                    // at 0; at x 9 it moves to 9.
                    if (Utils.pointDistance(pathX, pathY, x, y) > 8f) {
                        pathX = x
                        pathY = y
                    }

                    // On the up, the lasso is closed and the overlay is cleared and switched back
                    // to mode 0. The lasso bounds are then taken to screen pixels, the inverse of
                    // the document conversion: scale times value minus offset.
                    if (event.isUp()) {
                        val lasso = smoothStroke.livePath
                        lasso.close()
                        canvas.clean()
                        layers.overlayMode = 0
                        activeCard = anchorCard
                        val lassoBounds = lasso.getBounds().toRect()
                        val screenRect = lassoBounds.copy()
                        val tScreen = mind.transformation()
                        screenRect.set(
                            tScreen.scaleX * screenRect.left - tScreen.offsetX,
                            tScreen.scaleY * screenRect.top - tScreen.offsetY,
                            tScreen.scaleX * screenRect.right - tScreen.offsetX,
                            tScreen.scaleY * screenRect.bottom - tScreen.offsetY
                        )
                        val tapSize = Utils.dpiTopixel(ComposeContext.compose, 10f)
                        // A lasso under 10 dp in both directions is a tap. If the segment checks
                        // selected nothing, the element highest in the list whose bounds contain
                        // the up point is selected; the list is searched in reverse.
                        if (screenRect.width < tapSize && screenRect.height < tapSize) {
                            // a tap selects the topmost element under it
                            if (!selection.hasSelection()) {
                                anchorCard?.content?.let { tapped ->
                                    tapped.elements.safeList().reversed()
                                        .firstOrNull { it.bounds().contains(x, y) }
                                        ?.let { selection.add(it) }
                                }
                            }
                        } else {
                            // A real lasso selects the unlocked visible elements it intersects.
                            for (element in content.elements.safeList()) {
                                if (!element.isLocked() && !element.hidden && element.intersects(lasso, lassoBounds)) {
                                    selection.add(element)
                                }
                            }
                            // nothing selected: a lasso crossing a link selects the link
                            if (!selection.hasSelection() && smoothStroke.points.isNotEmpty()) {
                                val links = mind.currentPage()?.links
                                if (links != null) {
                                    val size = links.size
                                    for (i in 0 until size) {
                                        val link = links.getOrNull(i) ?: continue
                                        val points = smoothStroke.points
                                        // Link types 0 and 3 are tested as two segments, start to
                                        // control and control to end, and type 2 the same way; any
                                        // hit counts. Type 1 is tested as one segment from start
                                        // to end. The first crossed link is selected in "link"
                                        // mode with no focused card, and the stream ends there.
                                        val crossed = when (link.type.ordinal) {
                                            0, 3 -> {
                                                val line = link.line
                                                if (line == null) {
                                                    false
                                                } else {
                                                    val control = line.control
                                                    !(Intersections.find(points, line.start, control).hits.isEmpty() &&
                                                        Intersections.find(points, control, line.end).hits.isEmpty())
                                                }
                                            }
                                            1 -> {
                                                val line = link.line
                                                if (line != null) {
                                                    !Intersections.find(points, line.start, line.end).hits.isEmpty()
                                                } else {
                                                    false
                                                }
                                            }
                                            2 -> {
                                                val line = link.line
                                                if (line != null) {
                                                    val control = line.control
                                                    !Intersections.find(points, line.start, control).hits.isEmpty() ||
                                                        !Intersections.find(points, control, line.end).hits.isEmpty()
                                                } else {
                                                    false
                                                }
                                            }
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        if (crossed) {
                                            mind.setFocusedCard(null)
                                            actions.linkAction.select(link)
                                            mind.setMode("link")
                                            mind.refresh()
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        // With nothing selected, the drag bitmap is dropped. A clickable event in
                        // pen-only mode, with no selection at the down, counts as a canvas click:
                        // pen mode comes back if the captured card is still focused, and every
                        // SelectionEvents listener is told.
                        if (!selection.hasSelection()) {
                            dragBitmap?.recycle()
                            dragBitmap = null
                            if (mind.settings.penOnly && event.clickable && !hadSelection) {
                                if (summaryCard == mind.focusedCard()) {
                                    mind.setMode("pen")
                                }
                                for (listener in SelectionEvents.listeners.safeList()) {
                                    listener.onCanvasClick(mind, event)
                                }
                                return true
                            }
                        } else {
                            val bounds = selection.bounds.clone()
                            anchorCard?.content?.let { selectedContent ->
                                val owner = selectedContent.card
                                val transformation = owner.transformation
                                val shiftedRight = ShiftRightOutline.shift(
                                    transformation,
                                    ShiftLeftOutline.shift(transformation, bounds.left + owner.x, bounds) + owner.x,
                                    bounds
                                )
                                val shiftedTop = ShiftTopOutline.shift(
                                    transformation, selectedContent.topOffset() + shiftedRight, bounds
                                )
                                e1_2.i(owner.transformation, selectedContent.topOffset() + shiftedTop, bounds)
                            }
                            // With a selection, the menu is shown at a clone of the selection
                            // bounds and the mode is set to "selection" if it is not already.
                            SelectionEvents.showMenu(mind, bounds, event)
                            if (mind.mode != "selection") {
                                mind.setMode("selection")
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /** The board's gesture handler hands each event of the "select" status (a drag with the selection tool) to onDrag. */
    override fun onDrag(mind: Mind, event: MotionEvent): Boolean = onLongPress(mind, event)

    override fun onTap(mind: Mind, event: MotionEvent): Boolean {
        return handleTap(mind, event)
    }

    override fun onRelease(mind: Mind, event: MotionEvent): Boolean {
        // A stylus in pen mode is left to the pen, and locked cards or touches outside any card
        // are not handled.
        if (event.isStylus && mind.mode == "pen") return false
        val card = findCard(mind, event, null)
        card ?: return false
        if (card.locked) return false

        // The card is focused even when the checks below decide not to open it.
        mind.setFocusedCard(card)

        // card bounds in screen coordinates
        val rect = card.bounds()
        val tCard = mind.transformation()
        rect.set(
            tCard.scaleX * rect.left - tCard.offsetX,
            tCard.scaleY * rect.top - tCard.offsetY,
            tCard.scaleX * rect.right - tCard.offsetX,
            tCard.scaleY * rect.bottom - tCard.offsetY
        )

        // Release after the modes "select", "moveShapePoint", "paint" or "erase" never opens a
        // card. Otherwise a card is opened only if its screen size is at most half the view in
        // both directions: in a 1000-wide view, a card 600 wide is not opened.
        return when (mind.previousMode) {
            "select", "moveShapePoint", "paint", "erase" -> false
            else -> {
                // cards larger than half the view are not opened
                if (rect.width > mind.viewWidth() * 0.5 || rect.height > mind.viewHeight() * 0.5)
                    false
                else mind.openCard(card)
            }
        }
    }

    companion object {

        /**
         * The 1.5 dp pen width in pixels, for example 3 px at density 2. All lasso strokes and
         * dash lengths derive from it.
         */
        @JvmStatic
        fun penWidthPx(): Float = Dp(1.5f).px

        /** The width of the selection frame's strokes. */
        @JvmStatic
        fun selectionStrokeWidth(): Float = penWidthPx()

        /** Undoes the last drawing if it is a short pen stroke under the given point. */
        @JvmStatic
        fun undoTapStroke(x: Float, y: Float, mind: Mind, card: Card) {
            // Checks at most two strokes. The last element must be a PenStroke with at most 10
            // points, and its bounds, grown by 2 with the bottom recomputed through the outline
            // shifts, must contain the point. The last history action must also be an
            // AddContentAction. If so, it is undone and the new last element gets the same test
            // once.
            val history = mind.history
            val content = card.content
            val last = content.elements.lastOrNull()
            if (last is PenStroke) {
                val rect = last.bounds()
                rect.outset(2f)
                val owner = content.card
                val shiftedLeft = ShiftLeftOutline.shift(owner.transformation, rect.left + owner.x, rect)
                val transformation = owner.transformation
                val shiftedRight = ShiftRightOutline.shift(transformation, shiftedLeft + owner.x, rect)
                val shiftedTop = ShiftTopOutline.shift(transformation, content.topOffset() + shiftedRight, rect)
                // The bottom is replaced by the shifted top plus the content top offset and the
                // transformation offset y. The other three sides keep the 2-unit outset.
                rect.bottom = transformation.offsetY + (content.topOffset() + shiftedTop)
                if (last.pointCount() <= 10 && rect.contains(x, y) && history.lastAction() is AddContentAction) {
                    mind.undo()
                    val next = content.elements.lastOrNull()
                    if (next is PenStroke) {
                        val nextRect = next.bounds()
                        nextRect.outset(2f)
                        val nextOwner = content.card
                        val nextLeft = ShiftLeftOutline.shift(nextOwner.transformation, nextRect.left + nextOwner.x, nextRect)
                        val nextTransformation = nextOwner.transformation
                        val nextRight = ShiftRightOutline.shift(nextTransformation, nextLeft + nextOwner.x, nextRect)
                        val nextTop = ShiftTopOutline.shift(nextTransformation, content.topOffset() + nextRight, nextRect)
                        nextRect.bottom = nextTransformation.offsetY + (content.topOffset() + nextTop)
                        if (next.pointCount() <= 10 && nextRect.contains(x, y) && history.lastAction() is AddContentAction) {
                            mind.undo()
                        }
                    }
                }
            }
        }
    }

    // State the card gestures keep on the view
    /** The selection manager under the name the selection gestures (CardGesture) read it by. */
    val selection: SelectionManager2 get() = selectionManager

    /** The map the selection belongs to. */
    fun currentMind(): Mind? = selectionManager.mind

    /** The card whose contents are selected. */
    val selectedCard: Card? get() = selectionManager.mind.selectedCard()

    /** Set while a selection move, scale or rotation draws its snapshot instead of the contents. */
    var showingSnapshot = false
    /** The selected contents drawn alone at the touch down of a selection gesture. */
    var snapshot: ImageBitmap? = null
    /** The map card that grows when the contents are dropped near its edge. */
    var slotCard: Card? = null
    /** The selection bounds at the touch down, on screen. */
    val startScreenBounds = Rect()
    /** The selection bounds at the touch down in the card; the bound padding at a resize start. */
    var startBounds = Rect()
    var resizing = false
    var rotating = false

    /** The move, scale or rotation of contents this view records for undo and redo. */
    var cardAction: SelectActionData? = null
        set(value) {
            // The record is rebuilt on every assignment, and assigning null clears it, so perform
            // and undo then return null. The map passed as state has its changed flag set by
            // perform and undo.
            field = value
            moveRecord = value?.let { data ->
                fun geometry(c: SelectActionCardData) =
                    MoveRecord.CardGeometry(c.card, x = c.x, y = c.y, width = c.width, height = c.height)
                // card2Before/card2After are set only when the contents moved into another card:
                // card1After is then that card's after state and card2After the source's.
                MoveRecord(
                    elements = data.contents,
                    offset = data.transformation,
                    sourceBefore = geometry(data.card1Before),
                    sourceAfter = geometry(data.card2After ?: data.card1After),
                    targetBefore = data.card2Before?.let { geometry(it) },
                    targetAfter = if (data.card2Before != null) geometry(data.card1After) else null,
                    state = selectionManager.mind
                )
            }
        }

    // card resize (CardDragHandler): the card's geometry at the touch down
    var handle: app.mindmap.ui.ResizeHandle = app.mindmap.ui.ResizeHandle.None
    var dragCard: Card? = null
    var startPosX = 0f
    var startPosY = 0f
    var startOffsetX = 0f
    var startOffsetY = 0f
    var startWidth = 0f
    var startHeight = 0f
    var startPadding = 0f
    var selectionRect = Rect()
    var startData: action.ScaleCardSizeActionData? = null
    /** The images scaled along with the card, and their rects before the resize. */
    val selectedBlocks = ArrayList<app.element.BoardState>()
    val selectedRects = ArrayList<Rect>()
    /** The guide line to a sibling the card's size snaps to. */
    val paint: Paint get() = dashPaint
}
