/*
 * Turns a press-drag-release gesture on the mind-map canvas into either a drag of an existing area
 * selection or a new rubber-band selection. If selectionRect is non-empty and the press lands
 * inside it, the selected cards are dragged as a half-transparent bitmap snapshot. Each move
 * searches the page's maps for a drop target through hitTestResize, hitTestCard and hitTestList,
 * which return a parent card, side and insertion index. On release the cards are reparented under
 * that target, or moved or detached as top-level maps, and an undo entry is pushed. Otherwise the
 * gesture draws a rectangle, collects the cards inside it, widens it on release and notifies
 * MindListenerHub. Fields such as selectedCards, selectionRect, movingRect, ignoredCards, moved
 * and the start and last points carry state between events, so a down event must come before the
 * moves and the up that use them.
 */
package app.action

import action.CardAction
import action.MoveMultiCardAction
import action.MoveMultiCardActionData
import action.MoveMultiCardActionItemData
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.mindmap.ui.CardInfo
import app.mindmap.ui.CardMap
import app.mindmap.ui.CollectionUtils
import app.mindmap.ui.MindClickHelper
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.Mind
import app.mindmap.ui.SelectionState
import app.element.Content
import app.resources.Card
import app.resources.CardKind
import app.layout.ArrowRouter
import app.layout.Direction
import app.element.TextBox
import geometry.BoundsUtils
import geometry.DpToPixels
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.drawShawdow
import com.dalneren.utils.canvas.lightShadowRadius
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.createBitmap
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.px

/// Area Selection tool. Selects the cards under a dragged rectangle and moves them.
class AreaSelectAction : CardAction() {

    override val name = "AreaSelectAction"

    /**
     * True only while a drag that began inside selectionRect is running; every down event resets
     * it, and it is set again only when the press hits the current selection.
     */
    var selecting = false
    /**
     * startX/startY hold the page coordinates of the press that began the drag and are used for
     * the total displacement on release; lastX/lastY hold the previous event's page point so
     * movingRect can be moved by per-event deltas.
     */
    var startX = 0f
    var startY = 0f
    var lastX = 0f
    var lastY = 0f
    /**
     * Snapshot of the selection's on-screen pixels, taken when the drag starts and drawn at
     * movingRect on every move; a new drag start replaces it.
     */
    var dragBitmap : ImageBitmap? = null

    /**
     * Copies of every map on the page, taken at the drag-start down; the undo entry pushed on
     * release uses them as its undo state. It is only set when selectedCards is non-empty.
     */
    var undoCommand: MoveMultiCardActionData ?= null

    /**
     * Reset on every down; the page-space distance is converted to pixels before it is compared
     * with dragSlop.
     */
    var moved = false // set once the pointer travelled farther than dragSlop
    /**
     * Page coordinates where the rubber-band rectangle is anchored; a drag released without
     * movement also sets it to the drag's start point.
     */
    var downPoint = PointF()
    var currentPoint = PointF()

    /**
     * Its colour, style and alpha are set again on every rubber-band move, so only the stroke
     * width set here persists.
     */
    val strokePaint = Paint().apply {
        strokeWidth = 1.dp.px
    }

    /**
     * Cards picked by the last rubber-band pass or by setCards; the drag phase moves these cards
     * and hit tests refuse them as drop targets.
     */
    var selectedCards: List<Card> = listOf()
    /**
     * Selection area in page coordinates. It is replaced by a fresh Rect in some paths, so callers
     * should read it through the getters rather than keep a reference; listeners always get a
     * clone.
     */
    var selectionRect = Rect()
    /**
     * Text boxes of the active card that the rubber band touched on release; cleared on each down
     * and again before it is refilled on release.
     */
    val hitList = ArrayList<TextBox>()

    /**
     * Copy of selectionRect, in page coordinates, that follows the pointer during a drag; the
     * ghost bitmap and the drop-indicator arrow are placed from it.
     */
    val movingRect = Rect()

    /**
     * edgeMargin is the pixel distance from a view edge that triggers auto-scroll during a drag,
     * and edgeStep is the distance scrolled per event. dragSlop is the pixel distance the pointer
     * must travel before a gesture counts as moved.
     */
    val edgeMargin = 10.dp.px
    val edgeStep = 5.dp.px
    val dragSlop = 3.dp.px

    /**
     * Handles every event of the gesture. It returns false when a press on empty canvas switches
     * to "move" mode, when a finger touches in pen mode, and when a rubber-band release did not
     * move; every other path returns true.
     */
    override fun onLongPress(mind: Mind, me: MotionEvent): Boolean {
        val drawer = mind.renderer
        val controller = mind.cardController
        setMind(mind)

        // Each down clears selecting first, so a stale drag flag never survives into a new
        // gesture.
        if (me.isDown) {
            selecting = false

            // A press inside the view that hits no card hands the gesture to "move" mode and skips
            // both phases.
            if (mind.isInside(me) && mind.cardAt(me) == null) {
                mind.mode = "move"
                return false
            }

        }
        // The labelled run block is the drag phase; return@selection leaves it and falls through
        // to the rubber-band code below, so a failed drag start becomes a new selection.
        if (!selectionRect.isEmpty()) run selection@{
            val page = mind.currentPage() ?: return@selection

            val maps = page.maps

            val dragController = mind.dragController

            val downX = me.x
            val downY = me.y

            // Screen to page coordinates: with offsetX 100, scaleX 2 and me.x 300, x = (300 + 100)
            // / 2 = 200.
            val x = (downX + mind.transformation.offsetX) / mind.transformation.scaleX
            val y = (downY + mind.transformation.offsetY) / mind.transformation.scaleY


            if (me.isDown) {
                moved = false
                // A selection area with no cards cannot be dragged, so the press starts a rubber
                // band instead.
                if(selectedCards.isEmpty()) {
                    return@selection
                }

                movingRect.set(selectionRect)

                // save undo data
                if (!selectedCards.isEmpty()) {
                    val undoMaps =
                        ArrayList<CardMap>(maps.map { it.copy() })
                    undoCommand = MoveMultiCardActionData(page, undoMaps)
                }

                // Only a press inside the current selection starts a drag. A press outside runs on
                // through the code below with selecting false and then resets the selection in the
                // rubber-band down branch.
                if(selectionRect.contains(x, y )) {

                    // Every selected card and all of its descendants, de-duplicated by cardId; the
                    // hit tests skip these so the dragged subtree is never offered as its own drop
                    // target.
                    ignoredCards = selectedCards.flatMap {
                        it.descendantsIncludingSelf()
                    }.distinctBy { it.cardId }


                    selecting = true
                    startX = x
                    startY = y
                    lastX = startX
                    lastY = startY

                    this.currentPoint.x = x
                    this.currentPoint.y = y

                    // Get selection bounds in PIXELS
                    val rect = selectionRect.clone()
                    // Page to screen is the inverse of the conversion above: with left 200, scaleX
                    // 2 and offsetX 100, the screen left is 200 * 2 - 100 = 300.
                    rect.set(
                        rect.left * mind.transformation.scaleX - mind.transformation.offsetX,
                        rect.top    * mind.transformation.scaleY - mind.transformation.offsetY,
                        rect.right  * mind.transformation.scaleX - mind.transformation.offsetX,
                        rect.bottom * mind.transformation.scaleY - mind.transformation.offsetY
                    )
                    mind.drawer.refresh()

                    // copy the selected area of the cached map image into a bitmap
                    val bitmap = createBitmap(rect)
                    val canvas = bitmap.createCanvas()

                    mind.transformation

                    drawer.cacheBitmap?.let { mindcache ->
                        canvas.drawBitmapNative(mindcache, rect, bitmap.rect(), Paint())
                    }
                    // store bitmap because it will be drawn repeatedly during drag

                    canvas.destory()
                    dragBitmap = bitmap
                    return true
                }
            }


            // The moved flag latches: once the pointer has been farther than dragSlop from the
            // drag start, later events do not clear it until the next down.
            if (!moved) {
                if (DpToPixels.toPixels(mind, Utils.pointDistance(x, y, startX, startY)) > dragSlop)
                    moved = true
            }

            // Released without moving: drop the selection and continue as a plain area selection
            if (me.isUp && !moved) {
                selectedCards = listOf()
                selectionRect = Rect()
                downPoint = PointF(startX, startY)
                return@selection
            }

            // canvasChanged records that this event auto-scrolled the view; changeMoved records
            // that at least one card was reparented or moved, and undo is recorded only when it is
            // set.
            var canvasChanged  = false
            var changeMoved = false

            // Moves that follow a down outside the selection have selecting false and skip
            // straight to the rubber-band phase.
            if (selecting) {
                // movingRect moves by the delta since the last event: with lastX 200 and x 210 it
                // shifts 10 page units right.
                movingRect.offsetBy(x - lastX, y - lastY)

                // Each test uses the raw screen point, so a pointer held within edgeMargin of an
                // edge keeps scrolling edgeStep per incoming event; more than one edge can apply
                // at a corner.
                if (mind.viewWidth() - downX < edgeMargin) {
                    mind.scrollBy(edgeStep, 0F)
                    canvasChanged = true
                }

                if (downX < edgeMargin) {
                    mind.scrollBy(-edgeStep, 0F)
                    canvasChanged = true
                }

                if (downY < edgeMargin) {
                    mind.scrollBy(0F, -edgeStep)
                    canvasChanged = true
                }

                if (mind.viewHeight() - downY < edgeMargin) {
                    mind.scrollBy(0F, edgeStep)
                    canvasChanged = true
                }

                // The view is redrawn once after all scroll calls rather than once per edge.
                if (canvasChanged) {
                    mind.redraw(false)
                }



                // clear the temporary canvas
                drawer.tempCanvas()?.let { tempCanvas ->
                    clean(tempCanvas)
                }
                // Holds the first drop candidate found; the maps are scanned in page order and the
                // first hit stops the scan.
                var targetMap: SelectionState? = null

                // hitTestCard fills overlapRect only when a gap between stacked children matches,
                // so it is cleared on every event.
                overlapRect.setEmpty()
                val pageMaps = mind.currentPage()?.maps?.safeList() ?: emptyList()
                for (it in pageMaps) {
                    // Maps whose card is bound take no part in drop targeting.
                    if (it.card.bound)
                        continue // Skip bound card logic

                    // resize to child or parent
                    var tm = hitTestResize(mind, it.card,me)
                    val child = tm?.node
                    if (tm == null || (child != null && ignoredCards.contains(child))) {
                        tm = hitTestCard(mind, it.card,me)
                        if (tm != null) {
                            val node = tm.node
                            // The side normally follows the node's direction. A Horizontal root
                            // card has children on both sides, so the side is chosen by whether
                            // the pointer is left or right of the card's centre, converted to
                            // screen x.
                            tm.side = if (node != null) node.direction else Direction.Right
                            if (node != null && node.parents.isEmpty() && node.direction == Direction.Horizontal) {
                                if (me.x < node.bounds.centerX * mind.transformation.scaleX - mind.transformation.offsetX) {
                                    tm.side = Direction.Left
                                } else {
                                    tm.side = Direction.Right
                                }
                            }
                        }
                    } else if (child != null) {
                        // hitTestResize reports the card's own direction as the side, so a
                        // Horizontal root is split into Left or Right here in the same way as
                        // above.
                        tm.side = child.direction
                        if (child.parents.isEmpty() && child.direction == Direction.Horizontal) {
                            if (me.x < child.bounds.centerX * mind.transformation.scaleX - mind.transformation.offsetX)
                                tm.side = Direction.Left
                            else
                                tm.side = Direction.Right
                        }
                    }

                    // Ensure we don't drop onto one of the moved cards
                    if (tm != null && !ignoredCards.contains(tm.node)) {
                        targetMap = tm
                        break
                    }
                }

                // Becomes true once a target has been found and its indicator drawn; it stops the
                // free-move branch below from running on this event.
                var dropped = false
                val target = targetMap?.node
                if (targetMap != null && target != null) {
                    val layout = target.textModel
                    val layoutRect = layout.bounds().clone()
                    val anchor = layout.card.anchorOffset()
                    // Anchor on the target in page coordinates: its right edge at anchor height
                    // for Right, its left edge for Left, and its bottom centre for any other side.
                    // It is then converted to screen coordinates.
                    val targetRect = if (targetMap.side == Direction.Right) {
                        PointF(layoutRect.right, layoutRect.top + anchor)
                    } else if (targetMap.side == Direction.Left) {
                        PointF(layoutRect.left, layoutRect.top + anchor)
                    } else {
                        PointF(layoutRect.centerX, layoutRect.bottom)
                    }
                    targetRect.x = targetRect.x * mind.transformation.scaleX - mind.transformation.offsetX
                    targetRect.y = targetRect.y * mind.transformation.scaleY - mind.transformation.offsetY

                    // The moving rectangle in screen coordinates, so the arrow can end at its
                    // edge.
                    val modifyRect = movingRect.clone()
                    modifyRect.set(
                        modifyRect.left * mind.transformation.scaleX - mind.transformation.offsetX,
                        modifyRect.top * mind.transformation.scaleY - mind.transformation.offsetY,
                        modifyRect.right * mind.transformation.scaleX - mind.transformation.offsetX,
                        modifyRect.bottom * mind.transformation.scaleY - mind.transformation.offsetY
                    )
                    val offset = DpToPixels.toPixels(mind, target.anchorOffset())
                    // Ordinal 0 ends the arrow at the left edge and ordinal 1 at the right edge,
                    // both offset down by the target's anchor; any other ordinal uses the top
                    // centre. Which Direction values these are depends on the enum's declaration
                    // order.
                    val targetPoint = when (targetMap.side.ordinal) {
                        0 -> PointF(modifyRect.left, modifyRect.top + offset)
                        1 -> PointF(modifyRect.right, modifyRect.top + offset)
                        else -> PointF(modifyRect.centerX, modifyRect.top)
                    }

                    // Each path is stroked twice, first in the target's colour and then with
                    // whitePaint.
                    dragController.colorPaint.color = target.color.color
                    dragController.whitePaint.color = (-1).color
                    // The last selected card decides the insertion point and whether the Line
                    // outline shift applies.
                    val lastCard = selectedCards.last()

                    val canvas = drawer.tempCanvas()
                    if (canvas != null) {
                        val path = Path()
                        val router = MindClickHelper.arrowRouter
                        router.drawArrow(
                            mind,
                            targetMap.side,
                            targetRect,
                            targetPoint,
                            path
                        )
                        canvas.drawPath(path, dragController.colorPaint)
                        canvas.drawPath(path, dragController.whitePaint)

                        // Indicator size: 12 dp high, 1.618 times as wide, with 3 dp corner
                        // radius; at a density where 12 dp is 12 px, the width is 19.416 px.
                        val arrowHeight = Utils.dpiTopixel(ComposeContext.compose, 12f)
                        val arrowWidth = arrowHeight * 1.618f
                        val circleRadius = Utils.dpiTopixel(ComposeContext.compose, 3f)

                        val arrowPaint = Paint()
                        arrowPaint.strokeWidth = Utils.dpiTopixel(ComposeContext.compose, 3.5f)
                        val side = targetMap.side
                        // ArrowRouter.insertPoint is given the side's sibling list: the left or
                        // right list for a Horizontal target, all children otherwise. It also gets
                        // the hit index; a null result falls back to the origin point.
                        val f = ArrowRouter.insertPoint(mind, targetRect, side, lastCard, target,
                            if (target.direction == Direction.Horizontal) {
                                (if (side == Direction.Left) {
                                    target.getLeftList()
                                } else {
                                    target.getRightList()
                                })
                            } else {
                                target.children
                            }, targetMap.index
                        )

                        val outPosition = f ?: PointF()
                        // For Line-outlined cards the insertion point is shifted by half the
                        // target's width when the side is Down and by half its height otherwise;
                        // both shifts are scaled by scaleX.
                        if (lastCard.outline == CardKind.Line) {
                            if (side == Direction.Down) {
                                outPosition.x += mind.transformation.scaleX * (target.width / 2)
                            } else {
                                outPosition.y += mind.transformation.scaleX * (target.height / 2)
                            }
                        }

                        // By default the indicator extends rightward from the insertion point,
                        // centred vertically. Left makes it extend leftward, and Down makes it
                        // hang below the point, centred horizontally.
                        var indecatorRect = Rect(
                            outPosition.x,
                            outPosition.y - arrowHeight / 2,
                            outPosition.x + arrowWidth,
                            outPosition.y + arrowHeight / 2
                        )
                        if (side == Direction.Left) {
                            indecatorRect = Rect(
                                outPosition.x - arrowWidth,
                                outPosition.y - arrowHeight / 2,
                                outPosition.x,
                                outPosition.y + arrowHeight / 2
                            )
                        } else if (side == Direction.Down) {
                            indecatorRect = Rect(
                                outPosition.x - arrowWidth / 2,
                                outPosition.y,
                                outPosition.x + arrowWidth / 2,
                                outPosition.y + arrowHeight
                            )
                        }
                        arrowPaint.style = PaintingStyle.Fill
                        arrowPaint.color = target.color.color
                        canvas.drawRoundRect(
                            indecatorRect,
                            circleRadius ,
                            circleRadius ,
                            arrowPaint
                        )
                        canvas.drawShawdow(indecatorRect, shadowRadius = lightShadowRadius)

                        // The path is reused for a second arrow, this one from the target anchor
                        // to the insertion point.
                        path.reset()
                        router.drawArrow(
                            mind,
                            targetMap.side,
                            targetRect,
                            outPosition,
                            path
                        )
                        canvas.drawPath(path, dragController.colorPaint)
                        canvas.drawPath(path, dragController.whitePaint)

                        // The cards are reparented only on release; earlier events just draw the
                        // indicator.
                        if (me.isUp) {

                            // Did move card under another card or another card's children
                            val dragList = mutableListOf<Card>()
                            // dragList keeps each selected root, plus each non-root card whose
                            // root is not selected. With A selected as a root and its child B also
                            // selected, only A is moved and B travels with it. A card under an
                            // unselected root enters the list even if its parent is selected;
                            // isInsideSelection filters it out below.
                            for (f in selectedCards) {
                                val root = f.getRoot()
                                if (f.parents.isEmpty()) {
                                    dragList += f
                                }

                                if (!selectedCards.contains(root)) {
                                    if (f != root) {
                                        dragList += f
                                    }
                                }
                            }
                            XLog.dbg("area up: ${dragList.size}, ${targetMap.index}, ${targetMap.side}, card=${target.direction}")
                            // move into new parent

                            var lastF : Card? = null


                            var lastParent : Card? = null
                            // lastF and lastParent remember the previous card moved and its old
                            // parent, so siblings moved together keep their relative order.
                            for (f in dragList) {

                                val oldParents = f.parents
                                // A top-level card becomes a child. For a Horizontal target's Left
                                // side, index 0 makes it the new left-start id and the index is
                                // offset past the right list within children. The index is then
                                // clamped to 0..children.size.
                                if (oldParents.isEmpty()) {
                                    var insertion = targetMap.index
                                    if (target.direction == Direction.Horizontal && targetMap.side == Direction.Left) {
                                        if (insertion == 0) {
                                            target.updateLeftId(f.cardId)
                                        }
                                        insertion += target.getRightList().size
                                    }
                                    if (insertion < 0) insertion = 0
                                    if (insertion > target.children.size) {
                                        insertion = target.children.size
                                    }
                                    target.children.add(insertion, f)
                                    // oldParents is the card's own parents list, so adding to it
                                    // links the card to the target.
                                    oldParents.add(target)
                                    f.setDirection(targetMap.side)
                                    // the card is no longer a top-level map
                                    mind.currentPage()?.let { page ->
                                        for (map in page.maps) {
                                            if (map.card == f) {
                                                map.card = target
                                                page.maps.remove(map)
                                                break
                                            }
                                        }
                                    }
                                } else if (!isInsideSelection(f)) {
                                    var insertion = targetMap.index
                                    val parent =  oldParents.firstOrNull()
                                    if (parent != null)  {
                                        val oI = parent.children.indexOf(f)
                                        parent.children.remove(f)
                                        if (parent.direction == Direction.Horizontal && parent.leftId == f.cardId) {
                                            parent.leftId = ""
                                            parent.children.getOrNull(oI)?.let {
                                                parent.updateLeftId(it.cardId)
                                            }
                                        }
                                        // A second card from the same old parent goes right after
                                        // the previous one, at lastF's sibling index + 1; two
                                        // siblings dropped at index 2 land at 2 and 3.
                                        if (lastParent == parent) {
                                            lastF?.let {
                                                insertion = it.getSiblingIndex() + 1
                                            }
                                        }
                                    }
                                    lastParent = oldParents.firstOrNull()

                                    if (target.direction == Direction.Horizontal && targetMap.side == Direction.Left) {
                                        if (insertion == 0) {
                                            target.updateLeftId(f.cardId)
                                        }
                                        insertion += target.getRightList().size
                                    }
                                    if (insertion < 0) insertion = 0
                                    if (insertion > target.children.size) {
                                        insertion = target.children.size
                                    }
                                    target.children.add(insertion, f)

                                    // The old parents are cleared before the target is added, so
                                    // the card ends up with exactly one parent.
                                    oldParents.clear()
                                    oldParents.add(target)
                                    f.setDirection(targetMap.side)

                                    lastF = f
                                }
                                // Set for every card in dragList, including those skipped because
                                // an ancestor is selected.
                                changeMoved = true
                            }



                            // The selection area is rebuilt from the cards' bounds after
                            // refreshFirstPage, without the 16-unit margin used on rubber-band
                            // release.
                            selectionRect.setEmpty()
                            controller.currentMap.refreshFirstPage()

                            for (f in selectedCards) {
                                selectionRect.union(f.bounds)
                            }

                        }
                        // Set on every event that found a target, not just on release, so the
                        // free-move branch stays off while the indicator is shown.
                        dropped = true
                    }
                }

                // No target: the stale indicator is wiped and, on release, the cards are moved
                // freely instead of being reparented.
                if (!dropped) {
                    drawer.tempCanvas()?.let { tempCanvas ->
                        clean(tempCanvas)
                    }
                    if (me.isUp && !selectedCards.isEmpty()) {
                        // no drop target: move the cards freely
                        val dragList = mutableListOf<Card>()
                        val dragBounds = Rect()
                        // Only roots and cards with no selected ancestor are moved; descendants
                        // move with them.
                        for (f in selectedCards) {
                            f.getRoot()
                            dragBounds.union(f.bounds)
                            if (f.parents.isEmpty()) {
                                dragList += f
                                continue
                            }
                            if (!isInsideSelection(f)) {
                                dragList += f
                            }
                        }
                        // Total page displacement over the whole drag: a start at 200 and a
                        // release at 260 give dx = 60.
                        val dx = x - startX
                        val dy = y - startY
                        XLog.dbg("other area up: " + dragList.size)
                        for (f in dragList) {
                            val oldParents = f.parents
                            // Root cards only shift position. A child is unlinked from its first
                            // parent and wrapped in a new CardMap, with an id and name from
                            // CardInfo.IdGenerator, added to the page, and shifted by the same
                            // delta.
                            if (oldParents.isEmpty()) {
                                f.posX += dx
                                f.posY += dy
                            } else {
                                val parent = oldParents.firstOrNull()
                                if (parent != null) {
                                    // detach the card and make it a top-level map
                                    parent.children.remove(f)
                                    oldParents.clear()
                                    val info = CardInfo()
                                    info.assignId(CardInfo.IdGenerator.nextId())
                                    info.name = CardInfo.IdGenerator.nextName()
                                    val newMap = CardMap(info, f)
                                    f.posX += dx
                                    f.posY += dy
                                    page.addMap(newMap)
                                }
                            }
                            changeMoved = true
                        }
                        selectionRect.setEmpty()
                        controller.currentMap.refreshFirstPage()
                        for (f in selectedCards) {
                            selectionRect.union(f.bounds)
                        }
                    }
                }
                // record undo
                if (me.isUp) {
                    if (changeMoved && !selectedCards.isEmpty()) {
                        val commands = mutableListOf<MoveMultiCardActionItemData>()

                        // snapshot of the moved cards
                        for (f in selectedCards) {
                            val originPosX = f.posX
                            val originPosY = f.posY
                            val originParent = f.parents.firstOrNull()
                            val offsetIndex = f.indexOnMap()
                            val path = maps.safeList().firstOrNull { it.card == f }
                            commands.add(
                                MoveMultiCardActionItemData(
                                    page,
                                    f,
                                    originParent,
                                    originPosX,
                                    originPosY,
                                    path,
                                    offsetIndex
                                )
                            )
                        }

                        // Each map's card goes through detachCard before the redo snapshot is
                        // taken.
                        for (m in maps) {
                            mind.actionHandler.detachCard(m.card, false)
                        }

                        // build undo
                        val moveCardAction = MoveMultiCardAction().apply {
                            this.page = page
                            this.undoMaps = undoCommand
                            this.redoMaps = MoveMultiCardActionData(
                                page,
                                ArrayList<CardMap>(maps.map { it.copy() })
                            )
                        }

                        mind.history.push(moveCardAction)
                    }

                }
                // Release ends the drag: the dragging flag is cleared, the view updated, and
                // listeners get a copy of the final area plus whether it is non-empty.
                if (me.isUp) {
                    // finish dragging
                    drawer.dragging = false
                    mind.updateView()

                    MindListenerHub.onAreaSelected(mind, selectionRect.clone(),selectionRect.isNotEmpty())
                } else {
                    // While moving, the drag snapshot is drawn at half alpha at movingRect's
                    // screen top-left, at the size it was captured.
                    drawer.tempCanvas()?.let { tempCanvas ->
                        // Create a transparency effect (Ghosting)
                        val paint = Paint().apply {
                            alpha = 0.5f
                        }
                        val left = movingRect.left * mind.transformation.scaleX - mind.transformation.offsetX
                        val top = movingRect.top * mind.transformation.scaleY - mind.transformation.offsetY
                        // Draw the bitmap at the new location
                        dragBitmap?.let { bitmap ->
                            tempCanvas.drawBitmapNative(
                                bitmap,
                                bitmap.rect(),
                                Rect(left, top, bitmap.width + left, bitmap.height + top),
                                paint
                            )
                        }
                    }
                }

                // lastX/lastY are updated only after every use above, so the next event's delta is
                // measured from this one.
                mind.invalidate()
                lastX = x
                lastY = y

                this.currentPoint.x = x
                this.currentPoint.y = y
                return true
            }

            // Reached when no drag is active; currentPoint is updated and control falls to the
            // rubber-band phase.
            this.currentPoint.x = x
            this.currentPoint.y = y

        }

        // Raw screen coordinates; the edge tests below use them before any conversion.
        val downX = me.x
        val downY = me.y
        val isDown = me.isDown
        val list = hitList

        // Initial touch
        if (isDown) {
            moved = false

            // Calculate logical coordinates once
            val x = (downX + mind.transformation.offsetX) / mind.transformation.scaleX
            val y = (downY + mind.transformation.offsetY) / mind.transformation.scaleY

            list.clear()

            currentPoint = PointF(x, y)
            downPoint = PointF(x, y)

            selectedCards = emptyList()
            selectionRect.setEmpty()

            MindListenerHub.onAreaSelected(mind, selectionRect.clone(), false)
        } else {
            // In pen mode finger input is ignored
            if (mind.input.penMode && me.isFinger) {
                return false
            }

            strokePaint.color = getDefaultUITheme().primaryColor

            // Rubber-band auto-scroll starts 15 dp from an edge and scrolls 5 dp per event, wider
            // than the drag phase's edgeMargin.
            val borderStart = 15f.dp.px
            val scrollStep = 5f.dp.px

            var needsRedraw = false

            if (downX < borderStart) {
                mind.scrollBy(-scrollStep, 0f)
                needsRedraw = true
            }
            if (downY < borderStart) {
                mind.scrollBy(0f, -scrollStep)
                needsRedraw = true
            }
            if (downX > mind.viewWidth() - borderStart) {
                mind.scrollBy(scrollStep, 0f)
                needsRedraw = true
            }
            if (downY > mind.viewHeight() - borderStart) {
                mind.scrollBy(0f, scrollStep)
                needsRedraw = true
            }

            // The page point is computed after the scroll calls above.
            val x = (downX + mind.transformation.offsetX) / mind.transformation.scaleX
            val y = (downY + mind.transformation.offsetY) / mind.transformation.scaleY

            if (!moved) {
                if (DpToPixels.toPixels(mind, Utils.pointDistance(x, y, downPoint.x , downPoint.y )) > dragSlop)
                    moved = true
            }

            currentPoint = PointF(x, y)


            // The rectangle runs from the anchor to the pointer, so dragging up or left produces
            // an inverted rectangle until it is sorted.
            val rect = Rect(downPoint.x, downPoint.y, currentPoint.x, currentPoint.y)

            // selection box paint
            strokePaint.style = PaintingStyle.Fill
            strokePaint.alpha = 0.2f

            val paintingBounds = rect.clone()

            paintingBounds.set(
                paintingBounds.left * mind.transformation.scaleX - mind.transformation.offsetX,
                paintingBounds.top * mind.transformation.scaleY - mind.transformation.offsetY,
                paintingBounds.right * mind.transformation.scaleX - mind.transformation.offsetX,
                paintingBounds.bottom * mind.transformation.scaleY - mind.transformation.offsetY
            )
            mind.invalidate()

            // Logic: Get all cards currently in the selection area (sorts the rect in place)
            val sortedRect = rect.clone()
            selectedCards = controller.currentMap.getCardsInRect(sortedRect)

            // When any card is caught, the active card is cleared and the mode switches to
            // "selection", unless it is already "selection" or "area_selection".
            if (!selectedCards.isEmpty()) {
                mind.setActiveCard(null)

                if (mind.mode != "area_selection" && mind.mode != "selection") {
                    mind.switchMode("selection")
                }
            }

            // During the drag the area follows the sorted rubber band exactly; the extra margins
            // are added only on release.
            this.selectionRect.set(sortedRect)

            // on release grow the selection by the card bounds and the hit text boxes
            if (me.isUp) {

                // Each caught card's bounds, outset by 16, are added to the area: a card spanning
                // 100..200 widens it to at least 84..216.
                for (f in selectedCards) {
                    val bds = f.bounds
                    val  bdsExtended = bds.outset(16f)
                    this.selectionRect.union(bdsExtended)
                }

                list.clear()


                // Text boxes of the active card are tested separately. Each box's rectangle is
                // aligned with the card's matrix, and its bottom is recomputed from the padding
                // and the spacing below. Any box that meets the rubber band joins hitList and
                // widens the area.
                mind.activeCard()?.let {
                    val model = it.textModel
                    if (!model.textBoxes.isEmpty()) {
                        val items: List<TextBox> = model.textBoxes.safeList()
                        val len = items.size
                        for (index in 0 ..< len) {
                            val item2 = items.getOrNull(index) ?: continue
                            val boxRect = item2.bounds()

                            val card = model.card
                            val alignedX = BoundsUtils.alignedX(
                                card.matrix,
                                boxRect.left + card.posX,
                                boxRect
                            )
                            val alignedY = DpToPixels.alignedY(
                                card.matrix,
                                alignedX + card.posX,
                                boxRect
                            )
                            val yTop = CollectionUtils.spacingBelow(card.matrix, model.padding + alignedY, boxRect)
                            boxRect.bottom = card.matrix.offsetY + (model.padding + yTop)

                            val intersection = sortedRect.isIntersectOrContains(boxRect)
                            if (intersection != null) {
                                this.selectionRect.union(boxRect)
                                list.add(item2)
                            }
                        }
                    }
                }
            }

            // Release ends the rubber band. A release within dragSlop counts as a tap: the
            // selection is cleared and false is returned before listeners are called.
            if (me.isUp) {
                drawer.dragging = false

                if (!moved) {
                    selectedCards = emptyList()
                    selectionRect = Rect()
                    return false
                }

                // A non-empty area clears the active card so the area selection, not a single
                // card, is what is shown.
                if (selectionRect.isNotEmpty()) {
                    mind.setActiveCard(null)

                }

                MindListenerHub.onAreaSelected(mind, selectionRect.clone(),selectionRect.isNotEmpty())

            }

            // redraw after auto-scrolling
            if (needsRedraw) {
                mind.redraw(false)
            }

        }
        return true
    }



    /**
     * Empties cards and area and tells listeners the selection is gone, if a mind is attached.
     * hitList and ignoredCards are left as they are.
     */
    fun clearSelection() {
        if (!selectedCards.isEmpty()) {
            this.selectedCards = emptyList()
        }
        selectionRect.setEmpty()

        getMind()?.let {
            MindListenerHub.onAreaSelected(it, Rect(),false)
        }
    }


    /**
     * Depth-first search for the first card, this card before its children, whose screen bounds
     * plus a margin on its growing side contain the pointer. Selected and ignored cards are
     * refused. The result names that card as parent, with the index of the first child whose
     * centre lies past the pointer.
     */
    fun hitTestResize(
        map: Mind,
        card: Card,
        e: MotionEvent
    ): SelectionState? {

        val x = e.x
        val y = e.y

        // apply matrix
        val boundingPegs = card.bounds
        val side = card.direction
        if (ignoredCards.contains(card))
            return null
        // Right and Horizontal cards grow rightward by nextMargin in page units before the screen
        // conversion. A leaf that is not shrunk grows again by nextMargin dp, and a Horizontal
        // leaf also grows leftward.
        if (side == Direction.Right || side ==  Direction.Horizontal) {
            boundingPegs.right += card.nextMargin
            boundingPegs.set(
                boundingPegs.left * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.top * map.transformation.scaleY - map.transformation.offsetY,
                boundingPegs.right * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.bottom * map.transformation.scaleY - map.transformation.offsetY
            )
            val levelMargin = DpToPixels.toPixels( map, card.levelMargin)


            if (!(card.hasChildren() || card.shrink)) {
                boundingPegs.right += Utils.dpiTopixel(ComposeContext.compose, card.nextMargin * 1)
                if (side == Direction.Horizontal) {
                    boundingPegs.left -= Utils.dpiTopixel(ComposeContext.compose, card.nextMargin * 1)
                }
            }

            // Tall boxes are trimmed so neighbouring cards keep room, and medium ones are padded.
            // With levelMargin 10 px, a height of 120 shrinks to 100 and a height of 60 grows to
            // 70; 50 or less is unchanged.
            if (boundingPegs.height > 9 * levelMargin) {
                boundingPegs.top += levelMargin
                boundingPegs.bottom -= levelMargin
            } else if (boundingPegs.height > 5 * levelMargin) {
                boundingPegs.top -= levelMargin/2
                boundingPegs.bottom += levelMargin/2
            }
        } else if (side == Direction.Left) {
            // Mirror of the Right case: the box grows leftward by nextMargin, and again for an
            // unshrunk leaf, with the same vertical trimming or padding.
            boundingPegs.left -= card.nextMargin
            boundingPegs.set(
                boundingPegs.left * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.top * map.transformation.scaleY - map.transformation.offsetY,
                boundingPegs.right * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.bottom * map.transformation.scaleY - map.transformation.offsetY
            )

            val levelMargin = DpToPixels.toPixels( map, card.levelMargin)
            if (!(card.hasChildren() || card.shrink)) {
                boundingPegs.left -= Utils.dpiTopixel(ComposeContext.compose, card.nextMargin * 1)
            }

            if (boundingPegs.height > 9 * levelMargin) {
                boundingPegs.top += levelMargin
                boundingPegs.bottom -= levelMargin
            } else if (boundingPegs.height > 5 * levelMargin) {
                boundingPegs.top -= levelMargin/2
                boundingPegs.bottom += levelMargin/2
            }
        } else if (side == Direction.Down) {
            // Down cards grow downward, and boxes wider than 9 level margins lose one level margin
            // from each side.
            boundingPegs.bottom += card.nextMargin
            boundingPegs.set(
                boundingPegs.left * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.top * map.transformation.scaleY - map.transformation.offsetY,
                boundingPegs.right * map.transformation.scaleX - map.transformation.offsetX,
                boundingPegs.bottom * map.transformation.scaleY - map.transformation.offsetY
            )
            val levelMargin = DpToPixels.toPixels( map, card.levelMargin)
            if (!(card.hasChildren() || card.shrink)) {
                boundingPegs.bottom += Utils.dpiTopixel(ComposeContext.compose, card.nextMargin * 1)
            }

            if (boundingPegs.width > 9 * levelMargin) {
                boundingPegs.left += levelMargin
                boundingPegs.right -= levelMargin
            }
        }
        // Selected cards never become the parent, even when the pointer is over them.
        if (!selectedCards.contains(card) && boundingPegs.contains(
                x,
                y
            )
        ) {
            val res = SelectionState()
            res.node = card
            val xLocal = e.x
            val yLocal = e.y

            val side = card.direction
            // index of the first child whose centre lies past the pointer, 0 if there is none
            var childIndex = 0
            // Children are stacked vertically, so the index comes from y: with child centres at
            // 100 and 200, a pointer at 150 gives index 1.
            if (side == Direction.Right || side == Direction.Left) {

                for (i in 0 ..< card.children.size) {
                    val rect =  card.children[i].textModel.bounds()
                    rect.set(
                        rect.left * map.transformation.scaleX - map.transformation.offsetX,
                        rect.top * map.transformation.scaleY - map.transformation.offsetY,
                        rect.right * map.transformation.scaleX - map.transformation.offsetX,
                        rect.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    if (yLocal < rect.centerY) {
                        childIndex = i
                        break
                    }
                }
            } else if (side == Direction.Down) {
                // Down cards lay out children horizontally, so the same search compares the
                // pointer's x with child centres.
                for (i in 0 ..< card.children.size) {

                    val rect =  card.children[i].textModel.bounds()
                    rect.set(
                        rect.left * map.transformation.scaleX - map.transformation.offsetX,
                        rect.top * map.transformation.scaleY - map.transformation.offsetY,
                        rect.right * map.transformation.scaleX - map.transformation.offsetX,
                        rect.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    if (xLocal < rect.centerX) {
                        childIndex = i
                        break
                    }
                }
            } else if (side == Direction.Horizontal) {

                var lists: List<Card>

                val bdsPad = card.bounds
                bdsPad.set(
                    bdsPad.left * map.transformation.scaleX - map.transformation.offsetX,
                    bdsPad.top * map.transformation.scaleY - map.transformation.offsetY,
                    bdsPad.right * map.transformation.scaleX - map.transformation.offsetX,
                    bdsPad.bottom * map.transformation.scaleY - map.transformation.offsetY
                )

                // A Horizontal card keeps separate left and right lists. The pointer's side of the
                // card's screen centre picks the list, and the index is relative to that list.
                if (xLocal > bdsPad.centerX) {
                    // right of center
                    lists = card.getRightList()
                    for (i in 0 ..< lists.size) {
                        val rect =  lists[i].textModel.bounds()
                        rect.set(
                            rect.left * map.transformation.scaleX - map.transformation.offsetX,
                            rect.top * map.transformation.scaleY - map.transformation.offsetY,
                            rect.right * map.transformation.scaleX - map.transformation.offsetX,
                            rect.bottom * map.transformation.scaleY - map.transformation.offsetY
                        )
                        if (yLocal < rect.centerY) {
                            childIndex = i
                            break
                        }
                    }
                } else {
                    // left of center
                    lists = card.getLeftList()
                    for (k in 0 ..< lists.size) {
                        val rect =  lists[k].textModel.bounds()
                        rect.set(
                            rect.left * map.transformation.scaleX - map.transformation.offsetX,
                            rect.top * map.transformation.scaleY - map.transformation.offsetY,
                            rect.right * map.transformation.scaleX - map.transformation.offsetX,
                            rect.bottom * map.transformation.scaleY - map.transformation.offsetY
                        )
                        if (yLocal < rect.centerY) {
                            childIndex = k
                            break
                        }
                    }
                }

            }
            res.index = childIndex

            // For a Horizontal card the side is reported as Horizontal; the caller decides Left or
            // Right from the pointer.
            res.side = card.direction
            return res
        }

        // Leaves and folded cards end the search; otherwise the children are searched and the
        // first hit is returned.
        if (card.children.isEmpty() || card.isFolded())
            return null

        // For a Horizontal card the right list is searched unless shrink is set, and the left list
        // unless shrink2 is set.
        if(card.direction == Direction.Horizontal) {
            if(!card.shrink) {
                for (c in card.getRightList().safeList()) {
                    hitTestResize(map, c, e )?.let { return it}
                }
            }

            if(!card.shrink2) {
                for (c in card.getLeftList().safeList()) {
                    hitTestResize(map, c, e )?.let { return it}
                }
            }
        } else {
            for (c in card.children.safeList()) {
                hitTestResize(map, c, e)?.let { return it}
            }
        }

        return null
    }

    // finds the gap between children of card where the pointer is
    fun hitTestCard(
        map: Mind,
        card: Card,

        e: MotionEvent
    ): SelectionState? {
        // Gap hit test: finds which slot between a card's children the pointer is in, so a drop
        // inserts at that index, and recurses into the children when no slot of this card matches.
        val x = e.x
        val y = e.y


        // apply matrix
        val bdsPeg = card.bounds
        bdsPeg.set(
            bdsPeg.left * map.transformation.scaleX - map.transformation.offsetX,
            bdsPeg.top * map.transformation.scaleY - map.transformation.offsetY,
            bdsPeg.right * map.transformation.scaleX - map.transformation.offsetX,
            bdsPeg.bottom * map.transformation.scaleY - map.transformation.offsetY
        )

        // hslop is a 20 dp tolerance added around the slots before and after the children.
        val hslop = Utils.dpiTopixel(ComposeContext.compose, 20f)
        val side = card.direction
        // Moved cards and their subtrees are never targets or searched.
        if (ignoredCards.contains(card))
            return null

        // Down cards have children side by side, so slots are vertical strips. The slot before the
        // first child is a strip left of it, reaching levelMargin above it and outset by hslop,
        // and it gives index 0.
        if (side == Direction.Down) {
            val levelMargin = DpToPixels.toPixels(map, card.nextMargin)
            if (!card.children.isEmpty() && !card.shrink) {
                // find the rect between the bottom of the node and the middle of its subnodes
                val rect = Rect()
                var firstChild: Card? = null

                var child: Card? = card.children.firstOrNull()
                if (child != null ) {
                    val cb: Rect = child.bounds
                    cb.set(
                        cb.left * map.transformation.scaleX - map.transformation.offsetX,
                        cb.top * map.transformation.scaleY - map.transformation.offsetY,
                        cb.right * map.transformation.scaleX - map.transformation.offsetX,
                        cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    rect.set(cb)

                    val b = Rect(cb.left - hslop, cb.top - levelMargin, cb.left, cb.bottom )
                    b.outset(hslop)
                    if (b.contains(x, y)) {
                        val cluster =  SelectionState()
                        cluster.node = card
                        cluster.index = 0
                        return cluster
                    }
                    firstChild = child
                }


                // The slot between child i-1 and child i runs from the previous child's right edge
                // to this child's left edge and gives index i. It widens into a neighbour by
                // levelMargin when that neighbour is wider than 4 level margins.
                for (i in 1..<card.children.size) {
                    val child = card.children.getOrNull(i) ?: continue
                    val cb: Rect = child.bounds
                    cb.set(
                        cb.left * map.transformation.scaleX - map.transformation.offsetX,
                        cb.top * map.transformation.scaleY - map.transformation.offsetY,
                        cb.right * map.transformation.scaleX - map.transformation.offsetX,
                        cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    val rect2 = Rect(
                        rect.right,
                        cb.top - levelMargin, cb.left, Math.max(cb.bottom, rect.bottom)
                    )

                    // This shadows the outer levelMargin, which came from nextMargin, with the
                    // card's levelMargin for the widening only.
                    val levelMargin = DpToPixels.toPixels(map, card.levelMargin)
                    val margin1 = levelMargin
                    if (rect.width > 4 * margin1) {
                        rect2.left -= margin1
                    }
                    if (cb.width > 4 * margin1) {
                        rect2.right += margin1
                    }
                    if (rect2.contains(x, y)) {
                        val cluster =  SelectionState()
                        cluster.node = card
                        cluster.index = i
                        return cluster
                    }

                    rect.set(cb)
                }
                child =  card.children.lastOrNull()
                if (child != null) {
                    // With a single child, the slot after it is still tested, because the size
                    // check fails when the size is 1.
                    if (child == firstChild && card.children.size > 1) {
                        // the first child was already checked above
                    } else {
                        val cb = child.bounds
                        cb.set(
                            cb.left * map.transformation.scaleX - map.transformation.offsetX,
                            cb.top * map.transformation.scaleY - map.transformation.offsetY,
                            cb.right * map.transformation.scaleX - map.transformation.offsetX,
                            cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                        )
                        // The slot after the last child extends hslop past its right edge and is
                        // outset by hslop; it appends at children.size.
                        val b = Rect(cb.left, cb.top - levelMargin, cb.right + hslop, cb.bottom)
                        b.outset(hslop)
                        if (b.contains(x, y)) {
                            val cluster = SelectionState()
                            cluster.node = card
                            cluster.index =
                                card.children.size // appended to the end
                            return cluster
                        }
                    }
                }

                // No slot of this card matched, so each child is searched in turn.
                for (c in card.children.safeList()) {
                    if (c == card)
                        continue
                    hitTestCard(map,  c, e )?.let { return it }
                }
            }
        } else if (side ==  Direction.Horizontal) {

            // Horizontal cards test their right list and then their left list as separate stacks,
            // each index counted within its list.
            var list: List<Card>
            if (!card.shrink) {
                list = card.getRightList()
                hitTestList(map, card, list, e)?.let { return it }
            }
            if(!card.shrink2) {
                list = card.getLeftList()
                hitTestList(map, card, list, e)?.let { return it }
            }
        }
        else if (!card.children.isEmpty() && !card.shrink) {
            // find the rect between the bottom of the node and the middle of its subnodes
            val rect = Rect()
            var firstChild: Card? = null

            var child: Card? = card.children.firstOrNull()
            if (child != null ) {
                val cb: Rect = child.bounds
                cb.set(
                    cb.left * map.transformation.scaleX - map.transformation.offsetX,
                    cb.top * map.transformation.scaleY - map.transformation.offsetY,
                    cb.right * map.transformation.scaleX - map.transformation.offsetX,
                    cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                )
                rect.set(cb)
                // Vertical stack: the slot above the first child is hslop tall and outset by
                // hslop, and it gives index 0.
                val b = Rect(cb.left, cb.top - hslop, cb.right, cb.top)
                b.outset(hslop)
                if (b.contains(x, y)) {
                    val cluster =  SelectionState()
                    cluster.node = card
                    cluster.index = 0
                    return cluster
                }
                firstChild = child
            }

            // Index of the first selected child at position 1 or later, or -1 if there is none;
            // since that child will leave the list, later slots must shift down by one.
            var selectedIndex = -1 // support for currently moving card

            for (i in 1..<card.children.size) {
                val child = card.children.getOrNull(i) ?: continue

                if (selectedCards.contains(child))
                    if (selectedIndex < 0) {
                        selectedIndex = i
                    }
                val cb: Rect = child.bounds
                cb.set(
                    cb.left * map.transformation.scaleX - map.transformation.offsetX,
                    cb.top * map.transformation.scaleY - map.transformation.offsetY,
                    cb.right * map.transformation.scaleX - map.transformation.offsetX,
                    cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                )
                // The slot between the previous child's bottom and this child's top. If this child
                // is selected, the slot also covers both children, so the pointer over the moving
                // card maps to its own slot.
                val rect2 = Rect(
                    cb.left, rect.bottom, Math.max(
                        cb.right,
                        rect.right
                    ), cb.top
                )
                if (selectedCards.contains(child)) {
                    rect2.union(rect)
                    rect2.union(cb)
                }

                val levelMargin = DpToPixels.toPixels(map, card.levelMargin)
                val margin1 = levelMargin
                // A tall neighbour, more than 4 level margins, lends one level margin to the slot
                // on that side.
                if (rect.height > 4 * margin1) {
                    rect2.top -= margin1
                }
                if (cb.height > 4 * margin1) {
                    rect2.bottom += margin1
                }
                if (rect2.contains(x, y)) {
                    val cluster =  SelectionState()
                    cluster.node = card

                    // Index for a selected child is selectedIndex. After a selected child it is i
                    // - 1: with children [a, b (selected), c], the slot between b and c gives 1.
                    if (selectedCards.contains(child)) {
                        cluster.index = selectedIndex
                    } else if (selectedIndex >= 0) {
                        cluster.index = i - 1
                    } else {
                        cluster.index = i
                    }
                    // overlapRect records the matched slot; only this branch sets it.
                    overlapRect.set(rect2)
                    return cluster
                }

                rect.set(cb)
            }
            child =  card.children.lastOrNull()
            if (child != null) {
                if (child == firstChild && card.children.size > 1) {
                    // the first child was already checked above
                } else {
                    val cb = child.bounds
                    cb.set(
                        cb.left * map.transformation.scaleX - map.transformation.offsetX,
                        cb.top * map.transformation.scaleY - map.transformation.offsetY,
                        cb.right * map.transformation.scaleX - map.transformation.offsetX,
                        cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    // The slot below the last child appends at the end, one less when a selected
                    // child will be removed first.
                    val b = Rect(cb.left, cb.bottom, cb.right, cb.bottom + hslop)
                    b.outset(hslop)
                    if (b.contains(x, y)) {
                        val cluster =  SelectionState()
                        cluster.node = card
                        cluster.index = card.children.size
                        if (selectedIndex >= 0) {
                            cluster.index -= 1
                        }
                        return cluster
                    }
                }
            }

            // Recursion skips selected children, so the moving subtrees are not searched.
            for (c in card.children.safeList()) {
                if (selectedCards.contains(c))
                    continue
                hitTestCard(map, c, e )?.let { return it }
            }
        }

        return null
    }


    /**
     * The last matched slot between stacked children, in screen coordinates; the drag loop clears
     * it on each event.
     */
    val overlapRect = Rect()
    /**
     * Slot test over one side list of a Horizontal card, with indexes relative to that list.
     * Unlike the vertical branch of hitTestCard, the first and last slots stretch to the parent
     * card's own top and bottom, so the pointer beside a short list still hits them.
     */
    fun hitTestList(
        map: Mind,
        card: Card,
        list: List<Card>,
        e: MotionEvent
    ): SelectionState? {
        val x = e.x
        val y = e.y

        // apply matrix
        val bdsPeg = card.bounds
        bdsPeg.set(
            bdsPeg.left * map.transformation.scaleX - map.transformation.offsetX,
            bdsPeg.top * map.transformation.scaleY - map.transformation.offsetY,
            bdsPeg.right * map.transformation.scaleX - map.transformation.offsetX,
            bdsPeg.bottom * map.transformation.scaleY - map.transformation.offsetY
        )

        val hslop = Utils.dpiTopixel(ComposeContext.compose, 20f)
        if (!list.isEmpty() && !card.shrink) {
            // find the rect between the bottom of the node and the middle of its subnodes
            val rect = Rect()
            var firstChild: Card? = null

            var child: Card? = list.firstOrNull()
            if (child != null ) {
                val cb: Rect = child.bounds
                cb.set(
                    cb.left * map.transformation.scaleX - map.transformation.offsetX,
                    cb.top * map.transformation.scaleY - map.transformation.offsetY,
                    cb.right * map.transformation.scaleX - map.transformation.offsetX,
                    cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                )
                rect.set(cb)

                // The slot above the first child reaches up to whichever is higher, the parent's
                // top or the child's top, minus hslop, and is then outset by hslop.
                val b = Rect(
                    cb.left,
                    minOf(bdsPeg.top, cb.top) - hslop,
                    cb.right,
                    cb.top
                )

                b.outset(hslop)

                if (b.contains(x, y)) {
                    val cluster =  SelectionState()
                    cluster.node = card
                    cluster.index = 0
                    XLog.dbg("find in 0")
                    return cluster
                }
                firstChild = child
            }

            for (i in 1..<list.size) {
                val child = list.getOrNull(i) ?: continue

                val cb: Rect = child.bounds
                cb.set(
                    cb.left * map.transformation.scaleX - map.transformation.offsetX,
                    cb.top * map.transformation.scaleY - map.transformation.offsetY,
                    cb.right * map.transformation.scaleX - map.transformation.offsetX,
                    cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                )
                // Between-slots work as in hitTestCard's vertical branch, without the
                // selected-child adjustment.
                val rect2 = Rect(
                    cb.left, rect.bottom, Math.max(
                        cb.right,
                        rect.right
                    ), cb.top
                )

                val levelMargin = DpToPixels.toPixels(map, card.levelMargin)
                val margin1 = levelMargin
                if (rect.height > 4 * margin1) {
                    rect2.top -= margin1
                }
                if (cb.height > 4 * margin1) {
                    rect2.bottom += margin1
                }
                if (rect2.contains(x, y)) {
                    val cluster =  SelectionState()
                    cluster.node = card
                    cluster.index = i
                    return cluster
                }

                rect.set(cb)
            }
            child =  list.lastOrNull()
            if (child != null) {
                if (child == firstChild && list.size > 1) {
                    // the first child was already checked above
                } else {
                    val cb = child.bounds
                    cb.set(
                        cb.left * map.transformation.scaleX - map.transformation.offsetX,
                        cb.top * map.transformation.scaleY - map.transformation.offsetY,
                        cb.right * map.transformation.scaleX - map.transformation.offsetX,
                        cb.bottom * map.transformation.scaleY - map.transformation.offsetY
                    )
                    // The slot after the last child reaches down to whichever is lower, the
                    // parent's bottom or the child's bottom, plus hslop.
                    val b = Rect(
                        cb.left,
                        cb.bottom,
                        cb.right,
                        Math.max(bdsPeg.bottom, cb.bottom) + hslop
                    )
                    b.outset(hslop)
                    if (b.contains(x, y)) {
                        val cluster =  SelectionState()
                        cluster.node = card
                        cluster.index = list.size
                        return cluster
                    }
                }
            }

            // No slot of this list matched; each child is searched through hitTestCard.
            for (c in list.safeList()) {
                if (c == card)
                    continue
                hitTestCard(map, c, e )?.let { return it }
            }
        }

        return null
    }

    // true if an ancestor of the card is selected
    fun isInsideSelection(f: Card): Boolean {
        // Walks the first-parent chain upward. For a chain C, B, A, it is true for C when B or A
        // is selected, and false when no ancestor is selected or nothing is selected at all.
        if (!selectedCards.isEmpty()) {
            val parent = f.parents.firstOrNull()
            if (parent != null) {
                if (selectedCards.contains(parent))
                    return true
                return isInsideSelection(parent)
            }
        }

        return false
    }
    /**
     * Set at drag start to the selected cards and all their descendants; the hit tests refuse
     * these as drop targets.
     */
    var ignoredCards: List<Card> = listOf()

    /**
     * Sets the area to the plain union of the selected cards' bounds, with no margin; with no
     * cards it stays empty.
     */
    fun updateBounds() {
        selectionRect.setEmpty()
        for (f in selectedCards) {
            selectionRect.union(f.bounds)
        }
    }

    // The names the selection manager (SelectionManager2) and the selection tool (CardView)
    // read the area selection by
    /** The area picked, in page coordinates. */
    val area: Rect get() = selectionRect
    /**
     * area and bounds both return the live selectionRect, not a copy, so changes made through them
     * change the selection.
     */
    val bounds: Rect get() = selectionRect
    val cards: List<Card> get() = selectedCards

    /** The contents a stick card made from the area (SelectionManager2.addStickCard) takes with it. */
    val selectedContents = ArrayList<Content>()

    /**
     * Same as clearSelection, including the listener notification.
     */
    fun reset() = clearSelection()

    /** Picks [cards] and sets the area to their bounds. */
    fun setCards(cards: List<Card>) {
        // Replaces the selection and refits the area to the new cards without notifying listeners.
        selectedCards = cards
        updateBounds()
    }

    /** Ends a drag of the picked cards. */
    fun endDrag() {
        // Only clears the renderer's dragging flag; it does nothing when no mind is attached.
        getMind()?.renderer?.dragging = false
    }
}
