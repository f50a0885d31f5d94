/*
 * Turns touch events on a mind-map canvas into card gestures: taps on the buttons around a card,
 * dragging a card by its handle, and moving, scaling or rotating the selected contents of a card.
 * The three selection gestures share one shape. On the down event each maps the selection bounds
 * to the screen, stores the start bounds and the down point in CardView fields, and takes a
 * renderer snapshot. Later events draw a preview on the overlay canvas. On release the transform
 * is applied to the items, the card is grown to fit them, a layout is requested and a compound
 * action is pushed to history. The resizing, rotating and showingSnapshot flags decide which later
 * events a gesture still accepts, and computeEdgeScroll gives the per-edge scroll steps used while
 * moving.
 */
package app.action

import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.graphics.Paint
import app.resources.Res
import app.resources.toggle_handwrite_failed
import geometry.BoundsUtils
import geometry.DpToPixels
import geometry.RectEdges
import app.mindmap.ui.CardButton as CardAction
import app.mindmap.ui.CardLayout
import app.mindmap.ui.CardMap
import app.mindmap.ui.CardOps
import app.mindmap.ui.EdgeMapper
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.resources.Card
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.recycle
import com.dalneren.utils.stringBlock
import kotlin.jvm.internal.Ref
import kotlin.math.PI

// Hit-tests the card's buttons and runs the action of the touched one.
internal fun CardView.handleTap(mind: Mind, card: Card, event: MotionEvent): Boolean {
    // found stays null when no button is hit, and then the function returns false so the caller
    // can try other handlers.
    var found: CardAction? = null
    val layout = card.layout
    val c = layout.card

    // bound cards and link-line cards have no buttons
    if (!c.bound && !c.hasLinkLine()) {
        val gap          = CardLayout.buttonGap()
        // Both margin and touchPadding are divided by the zoom so they keep a fixed on-screen
        // size; for example, if buttonGap() were 8 at scale 2, margin would be 12 and touchPadding
        // 4 in card space.
        val margin       = CardLayout.buttonGap() * 3 / mind.scale()
        val touchPadding = CardLayout.buttonGap() / mind.scale()

        // Maps the raw screen point into canvas space by adding the view offset and then dividing
        // by the view scale. For example, x 100 with offsetX 20 and scaleX 2 gives 60. hitOnScreen
        // below uses the inverse mapping.
        val tx = (event.x + mind.viewTransform().offsetX) / mind.viewTransform().scaleX
        val ty = (event.y + mind.viewTransform().offsetY) / mind.viewTransform().scaleY
        // The button size is divided by the zoom in the same way as the margin and padding above.
        val buttonSize = CardLayout.BUTTON_SIZE / mind.scale()

        // helper to build a padded rect at (ox,oy) and test hit
        fun hit(ox: Float, oy: Float): Boolean {
            // Builds a square of buttonSize in card space at (ox, oy), widens it by touchPadding
            // on every side, and tests it against the canvas-space point.
            val r = Rect(ox, oy, ox + buttonSize, oy + buttonSize)
            r.outset(touchPadding)
            return r.contains(tx, ty)
        }

        // ---- NEXT ----
        if (hit(c.posX + layout.nextButtonX(mind), c.posY + layout.nextButtonY(mind))) {
            found = CardAction.addNext
        }
        // ---- SAME ----
        else if (hit(c.posX + layout.sameButtonX(mind), c.posY + layout.sameButtonY(mind))) {
            found = CardAction.addSame
        }
        // ---- buttons above the card ----
        else {
            // The buttons above the card are tested in screen space: the rect is mapped forward
            // and compared with the raw event point, instead of mapping the point back.
            val x = event.x
            val y = event.y

            // padded rect mapped to screen coordinates, tested against the raw event
            fun hitOnScreen(ox: Float, oy: Float): Boolean {
                val r = Rect(ox, oy, ox + buttonSize, oy + buttonSize)
                r.outset(touchPadding)
                // This is the forward mapping, scale times value minus offset. A left edge of 60
                // at scaleX 2 and offsetX 20 lands on 100, which matches the inverse example in
                // the first hit test.
                val left = mind.viewTransform().scaleX * r.left - mind.viewTransform().offsetX
                val top = mind.viewTransform().scaleY * r.top - mind.viewTransform().offsetY
                val right = mind.viewTransform().scaleX * r.right - mind.viewTransform().offsetX
                val bottom = mind.viewTransform().scaleY * r.bottom - mind.viewTransform().offsetY
                r.set(left, top, right, bottom)
                return r.contains(x, y)
            }

            // base position for the top-right button
            val baseX = c.posX + c.width - buttonSize - 16.0F - buttonSize - margin -
                        CardLayout.buttonGap() * 1 / mind.scale()
            // baseX, above, starts at the card's right edge and steps left by two button widths,
            // the 16-unit inset, one margin and one gap divided by the zoom. baseY puts the whole
            // row one button plus a gap above the card's top.
            val baseY = c.posY - buttonSize - gap

            // Each further button sits one margin plus one button width to the left of the
            // previous one. The order from the right is handwrite toggle, style, then link.
            val styleX = baseX - margin - buttonSize
            if (hitOnScreen(baseX, baseY)) {
                found = CardAction.hideShowHandwrite
            } else if (hitOnScreen(styleX, c.posY - buttonSize - gap)) {
                found = CardAction.cardStyle
            } else if (c.link != null) {
                val linkX = styleX - margin - buttonSize
                val linkY = c.posY - buttonSize - gap
                // The link button is mapped to the screen before it is tested against the raw screen
                // point.
                if (hitOnScreen(linkX, linkY)) {
                    found = CardAction.Hyperlink
                }
            }
        }
    }

    val factory = mind.cardFactory
    val touch = mind.touch

    // The busy flag is raised before the action runs, and finally lowers it even when the action
    // throws. The exception is logged and swallowed, so a found button still returns true.
    if (found != null) {
        try {
            mind.setBusy(true)
            when (found) {
                CardAction.addNext -> {
                    // The touch state is reset after adding the child, so the rest of this touch
                    // sequence is not read as a further gesture on the card.
                    factory.addChild(card)
                    touch.reset()
                    mind.changed = true
                }
                CardAction.addSame -> {
                    factory.addSibling(card = card)
                    touch.reset()
                    mind.changed = true
                }
                else -> {
                    // The three non-add buttons share one tail after their own action: touch mode
                    // "ignore", a touch reset and a debug log.
                    when (found) {
                        CardAction.hideShowHandwrite -> {
                            // The handwrite toggle hides handwriting when it is visible and
                            // otherwise tries to show it. A failed show only raises a toast; the
                            // relayout, update and changed flag below still run.
                            if (card.layout.isHandwriteVisible()) {
                                CardOps.hideHandwrite(mind, card, false)
                            } else if (!CardOps.showHandwrite(mind, card, false)) {
                                showToasthadIcon(stringBlock(Res.string.toggle_handwrite_failed))
                            }
                            // The page is laid out again before the card is updated, and changed
                            // is set whether the show succeeded or not.
                            mind.currentPage()?.layout()
                            mind.updateCard(card)
                            mind.changed = true
                        }
                        CardAction.Hyperlink -> {
                            val href = card.link
                            // The link is read again from the card. When it is null, nothing is
                            // opened and changed is left as it was, but the shared tail still
                            // runs.
                            if (href != null) {
                                mind.openLink(href)
                                mind.changed = true
                            }
                        }
                        CardAction.cardStyle -> {
                            // The style button is passed on to the listener hub together with the
                            // button value, for whatever listens there to handle.
                            MindListenerHub.onCardButton(mind, card, found)
                            mind.changed = true
                        }
                        else -> {}
                    }
                    mind.setTouchMode("ignore")
                    touch.reset()
                    XLog.Companion.dbg("    click: $found, ${card.hidden}")
                }
            }
        } catch (e: Exception) {
            XLog.Companion.errorCurrent(e)
        } finally {
            mind.setBusy(false)
        }
        // True means a button was found. It is returned even if the action threw, because the
        // catch already handled the error.
        return true
    }
    return false
}

// The form the card view's tap calls: the buttons around the current card.
internal fun CardView.handleTap(mind: Mind, event: MotionEvent): Boolean {
    // The elvis return inside the argument list makes this return false when there is no current
    // card, without calling the other overload.
    return handleTap(mind, mind.currentCard() ?: return false, event)
}

/**
 * Reports whether the event falls inside the selection bounds. It returns false without a current
 * mind or without a selection. The screen point is mapped to canvas space and, when a card is
 * given, into that card's content space. With a null card the canvas point is tested as it is.
 */
internal fun CardView.hitTestCard(card: Card?, event: MotionEvent): Boolean {
        val mind = currentMind() ?: return false
        if (!selection.hasSelection()) return false
        // true if the event lies inside the selection bounds
        val rect = selection.selectionBounds.clone()
        // This is the same screen-to-canvas mapping as the tap code: add the view offset, then
        // divide by the scale.
        var x = (event.x + mind.viewTransform().offsetX) / mind.viewTransform().scaleX
        var y = (event.y + mind.viewTransform().offsetY) / mind.viewTransform().scaleY
        // Content space subtracts posX and the matrix offsetX horizontally, and layout.top() and
        // the matrix offsetY vertically. The layout-bounds conversions later in this file use the
        // same offsets.
        card?.layout?.let { layout ->
            x = x - layout.card.posX - layout.card.matrix.offsetX
            y = y - layout.top() - layout.card.matrix.offsetY
        }
        if (rect.contains(x, y)) return true
        return false
    }

/*
        Starts dragging the card from the handle above its top right corner,
        otherwise handles a tap on the card's buttons.
    */
internal fun handleDragStart(mind: Mind, card: Card?, event: MotionEvent, view: CardView): Boolean {
        // Only a down event on a non-null card other than the root is handled; every other case
        // returns false.
        if (card != null && card != mind.rootCard() && event.isDown) {
            val layout = card.layout
            val c = layout.card
            // drag controlled by handle above the top right corner
            if (!c.hasSummaries && !c.hasLinkLine()) {
                val x = (event.x + mind.viewTransform().offsetX) / mind.viewTransform().scaleX
                val y = (event.y + mind.viewTransform().offsetY) / mind.viewTransform().scaleY
                // The handle size is converted with DpToPixels, unlike handleTap, which divides
                // BUTTON_SIZE by the zoom.
                val pixels = DpToPixels.convert(mind, CardLayout.BUTTON_SIZE)
                val offset = CardLayout.buttonGap()
                // The rect is built relative to the card origin and then moved by posX and posY.
                // With width 200 and a handle size of 40 it spans x 144 to 184, and it ends offset
                // units above the card's top.
                val handle = Rect(
                    c.width - pixels - 16f,
                    - pixels - offset,
                    c.width - 16f,
                    - offset
                )
                handle.offsetBy(c.posX, c.posY)
                if (handle.contains(x, y)) {
                    // The touch mode is switched to "dragCard" before the drag is started on the
                    // mind.
                    mind.setTouchMode("dragCard")
                    mind.startCardDrag(card)
                    return true
                }
            }
            // A touch that misses the handle falls back to the button hit test on the same card.
            val tapped = view.handleTap(mind, card, event)
            if (tapped) return true
        }
        return false
    }

// Moves the selected contents; on release they may move into the card under the finger.
internal fun CardView.handleMove(event: MotionEvent): Boolean {
        // Needs a selection, a current mind, a selected card and a current page, or it returns
        // false.
        if (!selection.hasSelection()) return false
        val mind = currentMind() ?: return false
        val renderer = mind.renderer
        val mindSelection = mind.selection
        val card = selectedCard ?: return false
        val matrix = card.matrix
        val layout = card.layout
        val currentPage = mind.currentPage() ?: return false
        val isDownEvent = event.isDown
        // Events other than down are accepted only while showingSnapshot is true, which a
        // successful down sets. A down event must land inside the selection.
        if (!isDownEvent && !showingSnapshot) return false
        if (isDownEvent && !hitTestCard(card, event)) return false

        val selected = selection.selected
        // selectionRect keeps the untouched canvas-space bounds; only movedRect is carried on to
        // the screen.
        val selectionRect = selection.selectionBounds.clone()
        val movedRect = selectionRect.clone()
        if (layout != null) {
            val lc = layout.card
            val lcMatrix = lc.matrix
            // This four-call chain is fed the card's matrix, posX and layout.top(), with each
            // return value feeding the next call's position argument. The same chain is applied to
            // every selection rect in this file before the screen mapping.
            val edgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, movedRect.left + lc.posX, movedRect) + lc.posX, movedRect)
            val edgeY = EdgeMapper.setTop(lcMatrix, layout.top() + edgeX, movedRect)
            e1_2.i(lcMatrix, layout.top() + edgeY, movedRect)
        }

        // scale by mind zoom and offset by mind x,y
        val rectTlx = movedRect.left  * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        // The rect's corners are mapped to screen space with scale times value minus offset, the
        // inverse of the touch mapping.
        val rectTly = movedRect.top   * mind.viewTransform().scaleY - mind.viewTransform().offsetY
        val rectBrx = movedRect.right * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        val rectBry = movedRect.bottom* mind.viewTransform().scaleY - mind.viewTransform().offsetY
        movedRect.set(rectTlx, rectTly, rectBrx, rectBry)
        if (isDownEvent) {
            // slotCard becomes the map root when the root is this card. It is then replaced by
            // CardMap.firstLeaf(card) when that is non-null. Both depend only on card, so every
            // iteration writes the same value.
            mind.currentPage()?.maps?.forEach { map ->
                val root = map.card
                if (root == card) slotCard = root
                val leaf = CardMap.firstLeaf(card)
                if (leaf != null) slotCard = leaf
            }
            // These fields hold the gesture's start state for later events: screen bounds, canvas
            // bounds and the down point.
            startScreenBounds.set(movedRect)
            startBounds.set(selectionRect)
            downX = event.x
            downY = event.y

            // Any earlier snapshot is recycled before it is replaced.
            snapshot?.recycle()
            snapshot = renderer.snapshot()
            if (snapshot != null) {
                showingSnapshot = true
                if (event.isDown) {
                    // hide selected contents during screenshot capture
                    val list = selected.safeList()
                    for (i in list) {
                        i.visible = false
                    }
                    try {
                        renderer.refresh()
                        mind.onDragStarted()
                    } catch (e: Exception) {
                        XLog.Companion.errorCurrent(e)
                    } finally {
                        for (i in list) {
                            i.visible = true
                        }
                    }
                }
            }
            XLog.Companion.dbg("down move")
        }

        // When no snapshot exists, the event returns false, and showingSnapshot stays false, so
        // later move events are rejected at the top.
        val bitmap = snapshot ?: return false
        showingSnapshot = true
        // dx and dy are screen deltas since the down point. Their DpToPixels forms are used only
        // when the selection bounds are reset on release.
        val dx = event.x - downX
        val dy = event.y - downY
        val canvasDx = DpToPixels.convert(mind, dx)
        val canvasDy = DpToPixels.convert(mind, dy)
        val canvas = renderer.overlayCanvas() ?: return false

        val movedScreenRect = Rect()
        // movedScreenRect is the start screen rect shifted by the delta with its size kept. With a
        // start left of 100, a width of 50 and dx 30, it spans 130 to 180.
        movedScreenRect.left = startScreenBounds.left + dx
        movedScreenRect.top = startScreenBounds.top + dy
        movedScreenRect.right = startScreenBounds.width + movedScreenRect.left
        movedScreenRect.bottom = startScreenBounds.height + movedScreenRect.top

        // scroll the view while the selection is dragged near a screen edge
        val edge = computeEdgeScroll(mind, movedScreenRect, event)
        if (edge.hasAny()) {
            val view = mind.viewTransform()
            val left = edge.left
            if (left != null) {
                val step = left.toFloat()
                view.offsetX = view.offsetX - step
                downX += step
                startScreenBounds.offsetBy(step, 0.0F)
            }
            val right = edge.right
            if (right != null) {
                val step = right.toFloat()
                view.offsetX = view.offsetX + step
                downX -= step
                startScreenBounds.offsetBy(-step, 0.0F)
            }
            val top = edge.top
            if (top != null) {
                val step = top.toFloat()
                view.offsetY = view.offsetY - step
                downY += step
                startScreenBounds.offsetBy(0.0F, step)
            }
            val bottom = edge.bottom
            if (bottom != null) {
                val step = bottom.toFloat()
                view.offsetY = view.offsetY + step
                downY -= step
                startScreenBounds.offsetBy(0.0F, -step)
            }
            // The selection is left out of this redraw and made visible again right after.
            // onUpdate is then called with null.
            for (i in selected) {
                i.visible = false
            }
            mind.redraw()
            for (i in selected) {
                i.visible = true
            }
            mind.onUpdate?.invoke(null)
        }

        // The overlay is cleared and the snapshot's full rect is drawn scaled into movedScreenRect
        // as the move preview.
        canvas.clean()
        val src = bitmap.rect()
        val dst = bitmap.rect()
        dst.set(movedScreenRect)
        canvas.drawBitmapNative(bitmap, src, dst, Paint())

        if (event.isUp) {
            if (event.isUp) {
                // Clearing showingSnapshot makes later move events return false until the next
                // down, and fullReady is reset to 0 on the renderer.
                showingSnapshot = false
                renderer.fullReady = 0
            }

            // a quick tap counts as a tap on the selection
            val btn = mind.touch.downEvent
            if (btn != null) {
                if (btn.samePointWidth(event) && event.eventTime - event.downTime < 500L) {
                    val selectedRect = selectionRect.clone()
                    if (layout != null) {
                        val lc = layout.card
                        val lcMatrix = lc.matrix
                        val edgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, selectedRect.left + lc.posX, selectedRect) + lc.posX, selectedRect)
                        val edgeY = EdgeMapper.setTop(lcMatrix, layout.top() + edgeX, selectedRect)
                        e1_2.i(lcMatrix, layout.top() + edgeY, selectedRect)
                    }
                    MindListenerHub.onSelectionTap(mind, selectedRect, event)
                }
            }

            val slot = slotCard
            val slotSizeChanged_BooleanRef = Ref.BooleanRef()

            // slot geometry before the drop
            val cardPreviousX = if (slot != null) slot.posX else 0.0F
            val cardPreviousY = if (slot != null) slot.posY else 0.0F
            val cardPreviousW = if (slot != null) slot.width else 0.0F
            val cardPreviousH = if (slot != null) slot.height else 0.0F

            // source starts as the selected card and becomes the target when the contents move to
            // another card. cardBefore keeps the original card's geometry for the history entry.
            var source = card
            val cardBefore = SelectActionCardData(
                x         = card.posX,
                y         = card.posY,
                w     = card.width,
                h    = card.height,
                ox        = matrix.offsetX,
                oy        = matrix.offsetY,
                card      = card
            )
            // offset is the canvas-space translation, the screen delta divided by the view scale;
            // for example, dx 30 at scaleX 2 gives 15. Both components are divided by scaleX.
            val offset = Transformation()
            offset.offsetX = dx / mind.viewTransform().scaleX
            offset.offsetY = dy / mind.viewTransform().scaleX
            selection.selectionBounds.set(startBounds.offset(canvasDx, canvasDy))
            val list = selected.safeList()

            // move the contents into the card under the finger
            val target = findCardAt(mind, event, null) ?: mind.rootCard()
            val targetBefore: SelectActionCardData?
            if (target != null) {
                val targetMatrix = target.matrix
                val targetLayout = target.layout
                // Only a different card triggers the transfer. Its geometry is recorded first,
                // then the items are removed from the source's contents and added to the target's,
                // and both cards are flagged for layout.
                if (target != source) {
                    targetBefore = SelectActionCardData(
                        x         = target.posX,
                        y         = target.posY,
                        w     = target.width,
                        h    = target.height,
                        ox        = targetMatrix.offsetX,
                        oy        = targetMatrix.offsetY,
                        card      = target
                    )
                    val sourceCard = layout.card
                    layout.contents.removeAll(selected)
                    val targetCard = targetLayout.card
                    targetLayout.contents.addAll(selected)
                    target.needsLayout = true
                    source.needsLayout = true
                    // shift from the source card's space into the target card's space
                    val shiftX = 0.0F - targetCard.posX - targetCard.matrix.offsetX -
                            (0.0F - sourceCard.posX - sourceCard.matrix.offsetX)
                    // The shift is the difference between the two cards' content origins. With the
                    // source at x 100, the target at 300 and zero matrix offsets, shiftX is -200,
                    // so content x 50 in the source, canvas x 150, becomes content x -150 in the
                    // target.
                    val shiftY = 0.0F - targetLayout.top() - targetCard.matrix.offsetY -
                            (0.0F - layout.top() - sourceCard.matrix.offsetY)
                    val shift = Transformation()
                    shift.offsetX = shiftX
                    shift.offsetY = shiftY
                    // Folding the shift into offset lets one applyTransform both move the items
                    // and rebase them into the target's space.
                    offset.offsetX = offset.offsetX + shiftX
                    offset.offsetY = offset.offsetY + shiftY
                    // The target becomes the selected card. Each moved item is added to the
                    // selection again and its owner is cleared.
                    mind.selectCard(target)
                    for (dc in list) {
                        selection.add(dc)
                        dc.owner = null
                    }
                    // After a transfer, source names the target, so sourceAfter below describes
                    // the receiving card.
                    source = target
                } else {
                    targetBefore = null
                }
            } else {
                targetBefore = null
            }

            val sourceMatrix = source.matrix
            val selUnion = Rect()
            // Each item is moved by offset and marked dirty. The union of their new bounds becomes
            // the mind's selection bounds.
            for (dc in list) {
                dc.applyTransform(offset)
                dc.dirty = true
                selUnion.union(dc.bounds)
            }
            mindSelection.selectionBounds.set(selUnion)

            // The drop card is looked up again after the contents have moved, with the same
            // fallback to the root card.
            val dropCard = findCardAt(mind, event, null) ?: mind.rootCard()
            if (dropCard != null) {
                val dropMatrix = dropCard.matrix
                val dropLayout = dropCard.layout
                // The layout bounds are converted into the card's content space with the same
                // offsets as hitTestCard, so they can be compared with the selection bounds.
                val layoutBounds = dropLayout.bounds()

                // convert layout bounds into the card's content space
                layoutBounds.left    = layoutBounds.left   - dropLayout.card.posX - dropLayout.card.matrix.offsetX
                layoutBounds.right   = layoutBounds.right  - dropLayout.card.posX - dropLayout.card.matrix.offsetX
                layoutBounds.top     = layoutBounds.top    - dropLayout.top()     - dropLayout.card.matrix.offsetY
                layoutBounds.bottom  = layoutBounds.bottom - dropLayout.top()     - dropLayout.card.matrix.offsetY

                val bounds = selection.selectionBounds
                // Each desired edge is the selection edge pushed 16 units outward. A selection
                // right of 190 against a layout right of 200 gives 206, so the width grows by 6.
                val desiredRightX  = bounds.right  + 16.0F
                val desiredLeftX   = bounds.left   - 16.0F
                val desiredBottomY = bounds.bottom + 16.0F

                var resizedThisFrame = false
                // When the drop card is the slot, growing left moves posX left and raises the
                // matrix offsetX by the same amount. Canvas x = posX + offsetX + content x then
                // stays unchanged: -g + g = 0.
                if (slot == dropCard) {
                    if (desiredRightX > layoutBounds.right) {
                        dropCard.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        dropCard.width += growLeft
                        // keep right edge fixed while growing to the left
                        dropCard.setMatrixOffsetX(dropMatrix.offsetX + growLeft)
                        dropCard.posX -= growLeft
                        resizedThisFrame = true
                    }
                    if (desiredBottomY > layoutBounds.bottom) {
                        dropCard.height += desiredBottomY - layoutBounds.bottom
                        resizedThisFrame = true
                    }
                } else if (dropCard != mind.rootCard()) {
                    if (desiredRightX > layoutBounds.right) {
                        dropCard.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        dropCard.width += growLeft
                        // keep right edge fixed while growing to the left
                        dropCard.setMatrixOffsetX(dropMatrix.offsetX + growLeft)
                        if (slot != null) {
                            slot.posX -= growLeft
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                    if (desiredBottomY > layoutBounds.bottom) {
                        val growBottom = desiredBottomY - layoutBounds.bottom
                        dropCard.height += growBottom
                        if (slot != null) {
                            slot.posY = growBottom / 2 + slot.posY
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                }
                // Layout is requested once, after all the growth checks, and only when some edge
                // grew.
                if (resizedThisFrame) {
                    mind.layoutController.engine.requestLayout()
                }

                // The after-states are taken once any growth is done. The compound action gets the
                // original card's before-state, the drop card's after-state, the items, the
                // offset, targetBefore (null without a transfer) and sourceAfter.
                val targetAfter = SelectActionCardData(
                    x         = dropCard.posX,
                    y         = dropCard.posY,
                    w     = dropCard.width,
                    h    = dropCard.height,
                    ox        = dropMatrix.offsetX,
                    oy        = dropMatrix.offsetY,
                    card      = dropCard
                )
                val sourceAfter = SelectActionCardData(
                    x         = source.posX,
                    y         = source.posY,
                    w     = source.width,
                    h    = source.height,
                    ox        = sourceMatrix.offsetX,
                    oy        = sourceMatrix.offsetY,
                    card      = source
                )
                val compound = CompoundCardAction(currentPage, cardBefore, targetAfter, list, offset, targetBefore, sourceAfter)
                // A CardView built on the mind's selection serves as the history entry and carries
                // the compound action, the page and the drop card.
                val action = CardView(mindSelection)
                action.cardAction = compound
                action.page = mind.currentPage()
                action.card = dropCard
                mind.history.push(action)
            }

            renderer.refresh()

            val cb = mind.onUpdate
            if (cb != null) {
                cb.invoke(null)
            }
        } else {
            // Events before the release only notify onUpdate; the preview has already been drawn.
            val cb = mind.onUpdate
            cb?.invoke(null)
        }
        return true
    }

// Scales the selected contents with the handle at the selection's bottom right corner.
internal fun CardView.handleResize(event: MotionEvent): Boolean {
        // Needs a selection, a current mind, a selected card and a current page. Events other than
        // down continue only while resizing is set.
        if (!selection.hasSelection()) return false
        val mind = currentMind() ?: return false
        val renderer = mind.renderer
        val touch = mind.touch
        val card = selectedCard ?: return false
        val matrix = card.matrix
        val layout = card.layout
        val currentPage = mind.currentPage() ?: return false
        val isDownEvent = event.isDown
        if (!isDownEvent && !resizing) return false // handle further events only if we have already started

        // The handle test uses the mind's focused card, which may differ from the selectedCard
        // field that is used for the rest of the gesture.
        if (!resizing) {
            // not already resizing, check if the touch is on the resize handle
            val selectionMind = selection.mind
            if (!selection.hasSelection()) return false
            val selectionRect = selection.selectionBounds.clone()
            val focused = selectionMind.selectedCard() ?: return false
            val focusedLayout = focused.layout
            val tx = (event.x + selectionMind.viewTransform().offsetX) / selectionMind.viewTransform().scaleX
            val ty = (event.y + selectionMind.viewTransform().offsetY) / selectionMind.viewTransform().scaleY
            val xx = tx - focusedLayout.card.posX - focusedLayout.card.matrix.offsetX // layout x
            val yy = ty - focusedLayout.top() - focusedLayout.card.matrix.offsetY // layout y
            // The handle zone reaches length inside the bottom-right corner and 1.1 times length
            // outside it. With right 200, bottom 100 and length 20, it spans x 180 to 222 and y 80
            // to 122 in content space.
            val length = DpToPixels.convert(selectionMind, selection.getRadius())
            val touchRect = selectionRect.clone()
            val inner = 1.0F * length
            touchRect.top = selectionRect.bottom - inner
            touchRect.left = selectionRect.right - inner
            val outer = length * 1.1F
            touchRect.bottom = selectionRect.bottom + outer
            touchRect.right = selectionRect.right + outer
            if (!touchRect.contains(xx, yy)) return false
        }

        // resizing is set once the handle is hit and stays set until the up event clears it, so
        // moves off the handle keep resizing.
        resizing = true

        val selected = selection.selected
        val selectionRect = selection.selectionBounds.clone()
        val scaledRect = selectionRect.clone()
        val lc = layout.card
        val lcMatrix = lc.matrix
        // This is the same four-call edge chain used on every selection rect, here applied to
        // scaledRect before the screen mapping.
        val edgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, scaledRect.left + lc.posX, scaledRect) + lc.posX, scaledRect)
        val edgeY = EdgeMapper.setTop(lcMatrix, layout.top() + edgeX, scaledRect)
        e1_2.i(lcMatrix, layout.top() + edgeY, scaledRect)

        // scale by mind zoom and offset by mind x,y
        val rectTlx = scaledRect.left  * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        val rectTly = scaledRect.top   * mind.viewTransform().scaleY - mind.viewTransform().offsetY
        val rectBrx = scaledRect.right * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        val rectBry = scaledRect.bottom* mind.viewTransform().scaleY - mind.viewTransform().offsetY
        scaledRect.set(rectTlx, rectTly, rectBrx, rectBry)
        // The down event records the start state as handleMove does, without the drag-start
        // callback.
        if (isDownEvent) {
            mind.currentPage()?.maps?.forEach { map ->
                val root = map.card
                if (root == card) slotCard = root
                val leaf = CardMap.firstLeaf(card)
                if (leaf != null) slotCard = leaf
            }
            startScreenBounds.set(scaledRect)
            startBounds.set(selectionRect)
            downX = event.x
            downY = event.y

            snapshot?.recycle()
            snapshot = renderer.snapshot()
            if (snapshot != null) {
                showingSnapshot = true
                if (event.isDown) {
                    // hide selected contents during screenshot capture
                    val list = selected.safeList()
                    for (i in list) {
                        i.visible = false
                    }
                    try {
                        renderer.refresh()
                    } catch (e: Exception) {
                        XLog.Companion.errorCurrent(e)
                    } finally {
                        for (i in list) {
                            i.visible = true
                        }
                    }
                }
                // With a snapshot, the down event stops here and draws nothing. Without one, it
                // falls through to the null check below and returns false.
                return true
            }
            XLog.Companion.dbg("down move")
        }

        val bitmap = snapshot ?: return false
        showingSnapshot = true

        // keep the aspect ratio of the selection
        val dx = event.x - downX
        val dy = event.y - downY
        // The larger relative growth wins and the other side follows the start ratio. A 100 by 50
        // start with dx 20 and dy 5 gives factors 1.2 and 1.1, so the width wins at 120 and the
        // height becomes 60.
        val ratio = startScreenBounds.width / startScreenBounds.height
        var newWidth = startScreenBounds.width + dx
        var newHeight = startScreenBounds.height + dy
        if (newWidth / startScreenBounds.width > newHeight / startScreenBounds.height) {
            newHeight = newWidth / ratio
        } else {
            newWidth = newHeight * ratio
        }
        val canvas = renderer.overlayCanvas() ?: return false
        val list = selected.safeList()
        canvas.clean()
        val src = bitmap.rect()
        // The preview keeps the start top-left corner fixed and stretches the snapshot to the new
        // size.
        val dst = startScreenBounds.clone()
        dst.right = dst.left + newWidth
        dst.bottom = dst.top + newHeight
        canvas.drawBitmapNative(bitmap, src, dst, Paint())

        if (event.isUp) {
            if (event.isUp) {
                showingSnapshot = false
                renderer.fullReady = 0
                // Clearing resizing here means the next gesture must hit the handle again.
                resizing = false
            }

            XLog.Companion.dbg("up selection: " + touch.downEvent)
            // a quick tap on the handle counts as a tap on the selection
            val btn = touch.downEvent
            // A quick release at the down point is also reported as a selection tap; the scale is
            // committed after that.
            if (btn != null && (btn.samePointWidth(event) && event.eventTime - event.downTime < 500L)) {
                val selectedRect = selectionRect.clone()
                val tapEdgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, selectedRect.left + lc.posX, selectedRect) + lc.posX, selectedRect)
                val tapEdgeY = EdgeMapper.setTop(lcMatrix, layout.top() + tapEdgeX, selectedRect)
                e1_2.i(lcMatrix, layout.top() + tapEdgeY, selectedRect)
                MindListenerHub.onSelectionTap(mind, selectedRect, event)
            }

            val slot = slotCard
            val slotSizeChanged_BooleanRef = Ref.BooleanRef()

            // slot geometry before reconciliation
            val cardPreviousX = if (slot != null) slot.posX else 0.0F
            val cardPreviousY = if (slot != null) slot.posY else 0.0F
            val cardPreviousW = if (slot != null) slot.width else 0.0F
            val cardPreviousH = if (slot != null) slot.height else 0.0F

            val cardBefore = SelectActionCardData(
                x         = card.posX,
                y         = card.posY,
                w     = card.width,
                h    = card.height,
                ox        = matrix.offsetX,
                oy        = matrix.offsetY,
                card      = card
            )

            // scale about the selection's top left corner
            val scale = Transformation()
            val startRect = startBounds.clone()
            // The scale factors are the new screen size divided by the start screen size. Because
            // the aspect-ratio step keeps them equal, the origin below uses scaleX for both axes.
            scale.scaleX = newWidth / startScreenBounds.width
            scale.scaleY = newHeight / startScreenBounds.height
            val scaleX = scale.scaleX
            // The offsets keep the start top-left corner fixed, since left * s + (left - left * s)
            // = left. With left 40 and s 1.5, the offset is -20, and 60 - 20 = 40.
            val originX = startRect.left - startRect.left * scaleX
            val originY = startRect.top - startRect.top * scaleX
            scale.offsetX = originX
            scale.offsetY = originY

            val selUnion = Rect()
            // The union is seeded with the first item's bounds, so an empty start rect does not
            // add its origin.
            for (dc in list) {
                dc.applyTransform(scale)
                dc.dirty = true
                if (selUnion.isEmpty) {
                    selUnion.set(dc.bounds)
                } else {
                    selUnion.union(dc.bounds)
                }
            }
            selection.selectionBounds.set(selUnion)

            val layoutBounds = layout.bounds()

            // convert layout bounds into the card's content space
            layoutBounds.left    = layoutBounds.left   - lc.posX     - lc.matrix.offsetX
            layoutBounds.right   = layoutBounds.right  - lc.posX     - lc.matrix.offsetX
            layoutBounds.top     = layoutBounds.top    - layout.top() - lc.matrix.offsetY
            layoutBounds.bottom  = layoutBounds.bottom - layout.top() - lc.matrix.offsetY

            val bounds = selection.selectionBounds
            val desiredRightX  = bounds.right  + 16.0F
            val desiredLeftX   = bounds.left   - 16.0F
            val desiredBottomY = bounds.bottom + 16.0F
            // The card is invalidated before any growth, whether or not growth follows.
            card.invalidate()

            var resizedThisFrame = false
            // The root card never grows. The slot and non-slot branches follow the same rules as
            // the drop card in handleMove.
            if (card != mind.rootCard()) {
                if (card == slot) {
                    if (desiredRightX > layoutBounds.right) {
                        card.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        card.width += growLeft
                        // keep right edge fixed while growing to the left
                        card.setMatrixOffsetX(matrix.offsetX + growLeft)
                        card.posX -= growLeft
                        resizedThisFrame = true
                    }
                    if (desiredBottomY > layoutBounds.bottom) {
                        card.height += desiredBottomY - layoutBounds.bottom
                        resizedThisFrame = true
                    }
                } else {
                    if (desiredRightX > layoutBounds.right) {
                        card.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        card.width += growLeft
                        // keep right edge fixed while growing to the left
                        card.setMatrixOffsetX(matrix.offsetX + growLeft)
                        if (slot != null) {
                            slot.posX -= growLeft
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                    if (desiredBottomY > layoutBounds.bottom) {
                        val growBottom = desiredBottomY - layoutBounds.bottom
                        card.height += growBottom
                        if (slot != null) {
                            slot.posY = growBottom / 2 + slot.posY
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                }
            }
            if (resizedThisFrame) {
                mind.layoutController.engine.requestLayout()
            }

            val action = CardView(mind.selection)
            val cardAfter = SelectActionCardData(
                x         = card.posX,
                y         = card.posY,
                w     = card.width,
                h    = card.height,
                ox        = matrix.offsetX,
                oy        = matrix.offsetY,
                card      = card
            )
            // No target card takes part in a resize, so the two trailing before and after slots
            // are null.
            action.cardAction = CompoundCardAction(currentPage, cardBefore, cardAfter, list, scale, null, null)
            action.page = mind.currentPage()
            action.page = mind.currentPage()
            action.card = card
            mind.history.push(action)

            renderer.refresh()

            val cb = mind.onUpdate
            if (cb != null) {
                cb.invoke(null)
            }
        } else {
            val cb = mind.onUpdate
            cb?.invoke(null)
        }
        return true
    }

// Rotates the selected contents with the handle to the right of the selection.
internal fun CardView.handleRotate(card: Card?, event: MotionEvent): Boolean {
        // A null card ends the gesture at once, before any selection checks.
        if (card == null) {
            return false
        }
        val matrix = card.matrix
        val layout = card.layout
        if (!selection.hasSelection()) return false
        val mind = currentMind() ?: return false
        val renderer = mind.renderer
        val isDownEvent = event.isDown

        val currentPage = mind.currentPage() ?: return false
        if (!isDownEvent && !rotating) return false // handle further events only if we have already started

        // The rotate zone starts 0.2 times length right of the selection, is 2.3 times length wide
        // and 2 times length tall, and begins length above the centre. With right 200, centreY 100
        // and length 20, it spans x 204 to 250 and y 80 to 120.
        if (!rotating) {
            // not already rotating, check if the touch is on the rotate handle
            val selectionMind = selection.mind
            if (!selection.hasSelection()) return false
            val selectionRect = selection.selectionBounds.clone()
            val tx = (event.x + selectionMind.viewTransform().offsetX) / selectionMind.viewTransform().scaleX
            val ty = (event.y + selectionMind.viewTransform().offsetY) / selectionMind.viewTransform().scaleY
            val xx = tx - layout.card.posX - layout.card.matrix.offsetX // layout x
            val yy = ty - layout.top() - layout.card.matrix.offsetY // layout y
            val length = DpToPixels.convert(selectionMind, selection.getRadius())
            val touchRect = selectionRect.clone()
             touchRect.top = selectionRect.centerY - length
             touchRect.left = length * 0.2F + selectionRect.right
             touchRect.bottom = length * 2.0F + touchRect.top
             touchRect.right = length * 2.3F + touchRect.left
            if (!touchRect.contains(xx, yy)) return false
        }

        // handle events for rotating card (might have just started, so no need for extra condition)
        rotating = true

        val selected = selection.selected
        val selectionRect = selection.selectionBounds.clone()
        val rotatedRect = selectionRect.clone()

        // This is the same four-call edge chain, applied to rotatedRect before the screen mapping.
        if (layout != null) {
                val lc = layout.card
                val lcMatrix = lc.matrix
                val edgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, rotatedRect.left + lc.posX, rotatedRect) + lc.posX, rotatedRect)
                val edgeY = EdgeMapper.setTop(lcMatrix, layout.top() + edgeX, rotatedRect)
                e1_2.i(lcMatrix, layout.top() + edgeY, rotatedRect)
            }

        // scale by mind zoom and offset by mind x,y
        val rectTlx = rotatedRect.left  * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        val rectTly = rotatedRect.top   * mind.viewTransform().scaleY - mind.viewTransform().offsetY
        val rectBrx = rotatedRect.right * mind.viewTransform().scaleX - mind.viewTransform().offsetX
        val rectBry = rotatedRect.bottom* mind.viewTransform().scaleY - mind.viewTransform().offsetY
        rotatedRect.set(rectTlx, rectTly, rectBrx, rectBry)
        // As in resize, a down event with a snapshot records the start state and returns true
        // without drawing.
        if (isDownEvent) {
            mind.currentPage()?.maps?.forEach { map ->
                val root = map.card
                if (root == card) slotCard = root
                val leaf = CardMap.firstLeaf(card)
                if (leaf != null) slotCard = leaf
            }
            startScreenBounds.set(rotatedRect)
            startBounds.set(selectionRect)
            downX = event.x
            downY = event.y

            snapshot?.recycle()
            snapshot = renderer.snapshot()
            if (snapshot != null) {
                showingSnapshot = true
                if (event.isDown) {
                    // hide selected contents during screenshot capture
                    val list = selected.safeList()
                    for (i in list) {
                        i.visible = false
                    } ; try {
                        renderer.refresh()
                    } catch (e: Exception) {
                        XLog.Companion.errorCurrent(e)
                    } finally {
                        for (i in list) {
                            i.visible = true
                        }
                    }
                }
                return true
            }
        }

        // A missing snapshot rejects the event, although the rotation preview below does not draw
        // the snapshot.
        if (snapshot == null) return false
        showingSnapshot = true

        val dx = event.x - downX
        val half = 2f
        // x is half the start screen width plus dx, the horizontal distance from the rect's centre
        // when the finger went down at the right edge. atan yields -90 to 90 degrees; for example,
        // dy 50 with x 50 gives 45.
        val x = startScreenBounds.width / half + dx
        val dy = event.y - downY
        var angle = (Math.atan((dy / x).toDouble()) * 180 / PI).toFloat()
        // A finger left of the centre is moved by -180 degrees. For example, x -50 with dy 50
        // gives atan -45, which becomes -225.
        if (x <= 0.0F && dy >= 0.0F || x < 0.0F && dy < 0.0F) {
            angle -= 180.0F
        }
        val ninety = 90.0F
        // Near x = 0, atan gives ±90, and the quadrant step can fold both directions onto -90.
        // This splits them by the sign of dy into -90 and -270.
        if (com.dalneren.utils.Math.abs(angle + ninety) < 1.0F) {
            angle = if (dy < 0.0F) -90.0F else -270.0F
        }
        // snap to 0, -90, -180, or -270
        val snapped = if (com.dalneren.utils.Math.abs(angle) < 4.0F) {
            0.0F
        } else {
            if (com.dalneren.utils.Math.abs(ninety + angle) < 4.0F) {
                -90.0F
            } else {
                if (com.dalneren.utils.Math.abs(180 + angle) < 4.0F) {
                    -180.0F
                } else {
                    if (com.dalneren.utils.Math.abs(270 + angle) < 4.0F) {
                        -270.0F
                    } else {
                        angle
                    }
                }
            }
        }
        val cc = renderer.overlayCanvas() ?: return false
        val rotated = selected.safeList()
        cc.clean()
        // The rotation uses the start canvas bounds as its rect. The items are transformed live,
        // cached on every event except the release, and the renderer is refreshed. The overlay is
        // only cleared here.
        val xform = Transformation()
        xform.angle = snapped
        xform.rotateRect = startBounds.clone()
        for (dc in rotated) {
            dc.visible = true
            dc.applyTransform(xform, cacheTransform = !event.isUp)
        }
        renderer.refresh()

        // End of rotation
        if (event.isUp) {
            if (event.isUp) {
                showingSnapshot = false
                renderer.fullReady = 0
                // rotating is cleared so the next gesture must start on the handle again.
                rotating = false
            }

            // a quick tap on the handle counts as a tap on the selection
            val btn = mind.touch.downEvent
            if (btn != null) {
                if (btn.samePointWidth(event) && event.eventTime - event.downTime < 500L) {
                    val selectedRect = selectionRect.clone()
                    if (layout != null) {
                        val lc = layout.card
                        val lcMatrix = lc.matrix
                        val edgeX = BoundsUtils.setRight(lcMatrix, RectEdges.setLeft(lcMatrix, selectedRect.left + lc.posX, selectedRect) + lc.posX, selectedRect)
                        val edgeY = EdgeMapper.setTop(lcMatrix, layout.top() + edgeX, selectedRect)
                        e1_2.i(lcMatrix, layout.top() + edgeY, selectedRect)
                    }
                    MindListenerHub.onSelectionTap(mind, selectedRect, event)
                }
            }

            val slot = slotCard

            val slotSizeChanged_BooleanRef = Ref.BooleanRef()

            // slot geometry before reconciliation
            val cardPreviousX = if (slot != null) slot.posX else 0.0F
            val cardPreviousY = if (slot != null) slot.posY else 0.0F
            val cardPreviousW = if (slot != null) slot.width else 0.0F
            val cardPreviousH = if (slot != null) slot.height else 0.0F

            val cardBefore = SelectActionCardData(
                x         = card.posX,
                y         = card.posY,
                w     = card.width,
                h    = card.height,
                ox        = matrix.offsetX,
                oy        = matrix.offsetY,
                card      = card
            )

            // Union bounds of all transformed contents used by selection
            val selUnion = Rect()
            // The items already carry the final rotation from the live step above, so they are
            // only marked dirty and unioned here.
            for (dc in rotated) {
                dc.dirty = true
                if (selUnion.isEmpty) {
                    selUnion.set(dc.bounds)
                } else {
                    selUnion.union(dc.bounds)
                }
            }
            selection.selectionBounds.set(selUnion)

            val layoutBounds = layout.bounds()

            // convert layout bounds into the card's content space
            layoutBounds.left    = layoutBounds.left   - layout.card.posX - layout.card.matrix.offsetX
            layoutBounds.right   = layoutBounds.right  - layout.card.posX - layout.card.matrix.offsetX
            layoutBounds.top     = layoutBounds.top    - layout.top()     - layout.card.matrix.offsetY
            layoutBounds.bottom  = layoutBounds.bottom - layout.top()     - layout.card.matrix.offsetY

            // desired logical size
            val bounds = selection.selectionBounds
            val desiredRightX  = bounds.right  + 16.0F
            val desiredLeftX   = bounds.left   - 16.0F
            val desiredBottomY = bounds.bottom + 16.0F
            card.invalidate()

            var resizedThisFrame = false

            // the root card never grows
            if (card != mind.rootCard()) {
                if (card == slot) {
                    // Right growth
                    if (desiredRightX > layoutBounds.right) {
                        card.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    // Left growth
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        card.width += growLeft
                        // keep right edge fixed while growing to the left
                        card.setMatrixOffsetX(matrix.offsetX + growLeft)
                        card.posX -= growLeft
                        resizedThisFrame = true
                    }
                    // Bottom growth
                    if (desiredBottomY > layoutBounds.bottom) {
                        card.height += desiredBottomY - layoutBounds.bottom
                        resizedThisFrame = true
                    }
                } else {
                    // Right growth
                    if (desiredRightX > layoutBounds.right) {
                        card.width += desiredRightX - layoutBounds.right
                        resizedThisFrame = true
                    }
                    // Left growth
                    if (desiredLeftX < layoutBounds.left) {
                        val growLeft = layoutBounds.left - desiredLeftX
                        card.width += growLeft
                        // keep right edge fixed while growing to the left
                        card.setMatrixOffsetX(matrix.offsetX + growLeft)
                        if (slot != null) {
                            slot.posX -= growLeft
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                    // Bottom growth
                    if (desiredBottomY > layoutBounds.bottom) {
                        val growBottom = desiredBottomY - layoutBounds.bottom
                        card.height += growBottom
                        if (slot != null) {
                            // half is 2, so the slot moves down by half the bottom growth, as in
                            // the other gestures.
                            slot.posY = growBottom / half + slot.posY
                            slotSizeChanged_BooleanRef.element = true
                        }
                        resizedThisFrame = true
                    }
                }
            }
            if (resizedThisFrame) {
                mind.layoutController.engine.requestLayout()
            }

            val action = CardView(mind.selection)
            val cardAfter = SelectActionCardData(
                x         = card.posX,
                y         = card.posY,
                w     = card.width,
                h    = card.height,
                ox        = matrix.offsetX,
                oy        = matrix.offsetY,
                card      = card
            )
            // The history entry stores the snapped rotation transform with the rotated items; no
            // target card takes part.
            action.cardAction = CompoundCardAction(currentPage, cardBefore, cardAfter, rotated, xform, null, null)
            action.page = mind.currentPage()
            action.card = card
            mind.history.push(action)

            renderer.refresh()

            val cb = mind.onUpdate
            if (cb != null) {
                cb.invoke(null)
            }
        } else {
            val cb = mind.onUpdate
            cb?.invoke(null)
        }
        return true
    }

// Scroll steps for a dragged rect near the screen edge the finger is closest to.
internal fun computeEdgeScroll(mind: Mind, rect: Rect, event: MotionEvent): ScreenEdgeTouch {
    // The edge zone is 35 dp in pixels. The step is 4 dp in pixels, passed through
    // BoundsUtils.scaled for this mind.
    val edge = Utils.Companion.dpiTopixel(ComposeContext.Companion.compose, 35.0F)
    val speed = BoundsUtils.scaled(mind, Utils.Companion.dpiTopixel(ComposeContext.Companion.compose, 4.0F))
    // Each axis picks the side the finger is nearer to, so at most one of left and right, and one
    // of top and bottom, gets a step. For example, in a 1000-wide view, x 300 gives 300 < 700, so
    // left is chosen. A side gets a step only when the rect has also entered its edge zone;
    // otherwise it is null.
    val isLeft = event.x < Math.abs(mind.viewWidth() - event.x)
    val isTop  = event.y < Math.abs(mind.viewHeight() - event.y)
    return ScreenEdgeTouch(
        left   = if (rect.left < edge && isLeft) speed else null,
        top    = if (rect.top < edge && isTop) speed else null,
        right  = if (rect.right > mind.viewWidth() - edge && !isLeft) speed else null,
        bottom = if (rect.bottom > mind.viewHeight() - edge && !isTop) speed else null,
    )
}
