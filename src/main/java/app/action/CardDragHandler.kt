/*
 * Resizes a card by dragging one of its corners. A down event that passes canBeginCardDrag records
 * a baseline in CardView fields: the handle, start position, offsets, size, bound padding, down
 * point and an undo snapshot. Each later event while dragging computes the result from that
 * baseline. It sets either the size and position (floating card) or the bound padding (bound
 * card), applies minimum sizes and snaps to sibling or parent sizes. With a selection present it
 * also rescales board images, edge-scrolls and, on release, pushes an undo action. A down event
 * must therefore come before any move, because moves read fields only the down branch sets.
 */
package app.action

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import app.element.BoardState
import app.layout.Direction
import app.mindmap.ui.CollectionUtils
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.ResizeHandle
import app.resources.Card
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.px
import geometry.BoundsUtils
import geometry.DpToPixels
import geometry.GridSnapper
import action.ScaleCardSizeAction
import action.ScaleCardSizeActionData
import kotlin.math.abs
import kotlin.math.min

/**
 * Takes care of resizing Cards.
 */
fun CardView.onCardTouch(m: Mind, card: Card?, e: MotionEvent): Boolean {
    // A null card is not handled, and no drag state is touched.
    if (card == null) return false
    val parents = card.parents
    val cardTransformation = card.transformation
    val cvt = card.textModel
    // A drag starts only on a down event that the text model accepts. Any other event falls
    // through to the dragging branch below.
    if (e.isDown() && cvt.canBeginCardDrag(m, card, e)) {
        dragging = true
        if(m.isEditing()) {
            m.onPause()
        }
        // The handle is fixed for the whole drag and later picks between the left-top and
        // right-bottom resize paths.
        handle = cvt.resizeHandleAt(m, card, e)

        // Each move applies its delta to these start values rather than adding to the current
        // ones, so the card always reflects the total pointer travel since the down event.
        startPosX = card.posX
        startPosY = card.posY
        startOffsetX = cardTransformation.offsetX
        startOffsetY = cardTransformation.offsetY
        downX = e.getX()
        downY = e.getY()
        startWidth = card.width
        startHeight = card.height

        // Pending changes are committed before the resize begins, so they are kept apart from the
        // changes this drag makes.
        m.changes.commit()

        // The selection rectangle is widened by a 16-unit margin on the right and by padding plus
        // 16 at the bottom. For example, a bottom of 100 with padding 8 becomes 124.
        selectionRect = cvt.selectionRect()
        startPadding = cvt.padding()
        // add a margin
        val r = selectionRect
        val v = 16f * 1
        r.bottom = startPadding + v + r.bottom
        r.right = r.right + v
        // These lists hold the images matched during this drag. The undo action stores copies made
        // with toList, so clearing them here leaves earlier undo entries unchanged.
        selectedRects.clear()
        selectedBlocks.clear()
        // The undo snapshot is taken before any change, and on release it becomes the action's
        // undoData.
        startData = ScaleCardSizeActionData(
                        card,
                        card.width,
                        card.height,
                        card.autoWidth
                    )
        // The baseline for bound padding is a clone, so editing card.boundPadding during the drag
        // does not move the baseline. With no padding it starts from an empty Rect.
        startBounds = card.boundPadding?.clone() ?: Rect()
        // let card know that it's been selected for scaling
        MindListenerHub.onCardSelectionChanged(m, null, null, true)
        dragCard = card
        return true
    }
    // The width before this event's resize, used later to match board images.
    val w: Float = card.width
    if (dragging) {
        // The deltas are measured from the down point, which edge scrolling below may shift.
        var dx: Float = e.getX() - downX
        var dy: Float = e.getY() - downY

        if (handle == ResizeHandle.None) {
            cvt.resizeHandleAt(m, card, e)
        }

        val matrix = m.transformation()
        val r = m.renderer

        // dx is converted to card units by the view scale, for example 40 screen units at scaleX 2
        // give 20. dy is snapped to the grid instead.
        dx /= matrix.scaleX
        dy = GridSnapper.snap(m, dy)

        val d: Direction = card.direction

        var direction = d
        // For cards with a parent, the delta along the layout is amplified. Direction Down doubles
        // dx, and any other direction multiplies dy by 1.5.
        if (parents.isNotEmpty()) {
            when (direction) {
                Direction.Down -> {
                    dx *= 2f
                }

                else -> {
                    dy *= 1.5f
                }
            }
        }

        if(!card.bound) {
            // resize floating card
            if (gesture_isLeftTop(handle)) {
                // Handle resizing from left-top corner: card.x and card.y need to be updated
                card.posX = startPosX + dx
                card.posY = startPosY + dy
                card.offsetX = startOffsetX - dx
                card.offsetY = startOffsetY - dy
                // The size shrinks by the delta while the position moves by it, so the right and
                // bottom edges stay put. For example, startWidth 200 and dx 30 give width 170 with
                // posX moved 30 to the right.
                card.width = startWidth - dx
                card.height = startHeight - dy
            } else {
                // Default: resize from right-bottom corner. No change
                card.width = startWidth + dx
                card.height = startHeight + dy
            }

            // height >= separator + 1 line
            if (!card.hideText) {
                // With text shown, the height is never less than the text model's margin.
                if (card.height - cvt.margin < 0) {
                    card.height = cvt.margin
                }
            } else {
                // With text hidden, the floor is the theme text size in pixels plus 32.
                val minHeight = getDefaultUITheme().textSize.px + 2 * 16f
                if (card.height < minHeight) {
                    card.height = minHeight
                }
            }

            // width: do not allow smaller than font width * min number of characters
            val l = 9
            // minChars is 0, 1 or 2, because the cap of 2 is below l. An empty text gives a
            // minimum width of 0, and a 3-letter text at 14 px gives 28.
            val minChars = min(2, min(l, cvt.text.length))
            val f = Dp(card.fontSize).px
            val minWidth = minChars * f
            if (card.width < minWidth) {
                card.width = minWidth
            }
        } else {
            // resize bind card
            val isOnlyChild = card.boundCards.isEmpty()
            // For an only child on the left-top handle the deltas are negated. Combined with the
            // sign switch on the offsets below, the offset still moves by the original pointer
            // delta.
            if (isOnlyChild && handle == ResizeHandle.LeftTop) {
                dx = -dx
                dy = -dy
            }

            // The padding is created on first use, so the branch below always has a Rect to edit.
            if (card.boundPadding == null) {
                card.boundPadding = Rect()
            }
            val b = card.boundPadding
            if (b != null) {
                // On the right-bottom handle the padding grows with the delta. Only cards that
                // have bound cards are clamped at zero, so an only child's padding may go
                // negative.
                if (handle == ResizeHandle.RightBottom) {
                    // Default: resize from right-bottom corner. No change
                    b.right = startBounds.right + dx
                    b.bottom = startBounds.bottom + dy

                    // padding must not become negative
                    if (!isOnlyChild) {
                        if (b.right < 0) {
                            b.right = 0f
                        }
                        if (b.bottom < 0) {
                            b.bottom = 0f
                        }
                    }
                } else {
                    // Handle resizing from left-top corner: card.x and card.y need to be updated
                    b.left = startBounds.left - dx
                    b.top = startBounds.top - dy
                    // If clamping stops the left padding at zero, the offset moves by exactly
                    // startBounds.left, the amount the padding could absorb. Otherwise the offset
                    // moves by the delta, with the sign switched for an only child.
                    if (!isOnlyChild && b.left < 0) {
                        b.left = 0f
                        card.offsetX = startOffsetX - startBounds.left
                    } else {
                        card.offsetX = startOffsetX - (if (isOnlyChild) -dx else dx)
                    }
                    // The vertical counterpart of the left clamp, applied to top padding and
                    // offsetY.
                    if (!isOnlyChild && b.top < 0) {
                        b.top = 0f
                        card.offsetY = startOffsetY - startBounds.top
                    } else {
                        card.offsetY = startOffsetY - (if (isOnlyChild) -dy else dy)
                    }
                }
            }
        }

        // clean canvas
        val canvas = r.ensureCanvas()
        // The canvas is wiped every event so the previous guide line disappears. A null canvas
        // skips both wiping and drawing.
        canvas?.let { clean(it) }

        // snap to the size of a neighbouring sibling and draw a guiding line
        val tol: Float = Dp(10f).px
        // Only the first parent takes part in snapping and guide lines.
        val firstParent = parents.firstOrNull()
        if (firstParent != null) {
            var peerCard: Card?
            when (firstParent.direction) {
                // Under a Left or Right parent the width is compared with the previous and next
                // child. A missing neighbour counts as -1. The closer one within tolerance wins,
                // and a tie goes to the next child. For example, with a tolerance of 10, width 105
                // against neighbours 100 and 120 snaps to 100.
                Direction.Left, Direction.Right -> {
                    val i = firstParent.children.indexOf(card)
                    peerCard = firstParent.children.getOrNull(i - 1)
                    val f1 = peerCard?.width ?: -1f
                    val nextCard = firstParent.children.getOrNull(i + 1)
                    val f2 = nextCard?.width ?: -1f
                    val d1 = abs(card.width - f1)
                    val d2 = abs(card.width - f2)
                    if (d1 < tol || d2 < tol) {
                        if (d1 < d2) {
                            card.width = f1
                        } else {
                            card.width = f2
                            peerCard = nextCard
                        }
                    } else {
                        // With no snap there is no peer, so no guide line is drawn.
                        peerCard = null
                    }
                }

                // Under a Down parent the same rule is applied to heights.
                Direction.Down -> {
                    val i = firstParent.children.indexOf(card)
                    peerCard = firstParent.children.getOrNull(i - 1)
                    val nextCard = firstParent.children.getOrNull(i + 1)
                    val f1 = peerCard?.height ?: -1f
                    val f2 = nextCard?.height ?: -1f
                    val d1 = abs(card.height - f1)
                    val d2 = abs(card.height - f2)
                    if (d1 < tol || d2 < tol) {
                        if (d1 < d2) {
                            card.height = f1
                        } else {
                            card.height = f2
                            peerCard = nextCard
                        }
                    } else {
                        peerCard = null
                    }
                }

                else -> {
                    // For other parent directions the sibling list depends on the card's own
                    // direction: getChildrenFrom for Left, and visible children otherwise.
                    val list = if (card.direction == Direction.Left) {
                        firstParent.getChildrenFrom()
                    } else {
                        firstParent.getVisibleChildren()
                    }
                    val i = list.indexOf(card)
                    peerCard = list.getOrNull(i - 1)
                    val nextCard = list.getOrNull(i + 1)
                    val f1 = peerCard?.width ?: -1f
                    val f2 = nextCard?.width ?: -1f
                    val d1 = abs(card.width - f1)
                    val d2 = abs(card.width - f2)
                    if (d1 < tol || d2 < tol) {
                        if (d1 < d2) {
                            card.width = f1
                        } else {
                            card.width = f2
                            peerCard = nextCard
                        }
                    } else {
                        peerCard = null
                    }
                }
            }

            // A guide line is drawn only toward the sibling the size snapped to.
            if (peerCard != null) {
                val lineParent = parents.firstOrNull()
                if (lineParent != null) {
                    val path = Path()
                    // Half the stroke width insets the line so it lies on the peer's edge rather
                    // than straddling it.
                    val lw: Float = paint.strokeWidth / 2
                    val parentDirection = lineParent.direction
                    val x0: Float?
                    val y0: Float
                    val x1: Float
                    val y1: Float
                    // A Right parent, or a Horizontal parent with a Right card, gives a vertical
                    // line on the peer's right edge. Left cases use the peer's left edge, and Down
                    // gives a horizontal line on the peer's bottom edge. Any other case sets x0 to
                    // null, and nothing is drawn.
                    if ((parentDirection != Direction.Horizontal || card.direction != Direction.Right) &&
                        parentDirection != Direction.Right
                    ) {
                        if (parentDirection == Direction.Horizontal && card.direction == Direction.Left ||
                            parentDirection == Direction.Left
                        ) {
                            x1 = peerCard.posX + lw
                            x0 = x1
                            y0 = card.getBounds().centerY
                            y1 = peerCard.getBounds().centerY
                        } else if (parentDirection == Direction.Down) {
                            y0 = peerCard.posY + peerCard.height - lw
                            x0 = card.getBounds().centerX
                            x1 = peerCard.getBounds().centerX
                            y1 = y0
                        } else {
                            x0 = null
                            y0 = 0f
                            x1 = 0f
                            y1 = 0f
                        }
                    } else {
                        y0 = card.getBounds().centerY
                        x1 = peerCard.posX + peerCard.width - lw
                        x0 = x1
                        y1 = peerCard.getBounds().centerY
                    }

                    // Card coordinates are mapped to the screen as value times scale minus offset.
                    if (x0 != null) {
                        val transformation = m.transformation()
                        path.moveTo(
                            x0 * transformation.scaleX - transformation.offsetX,
                            y0 * transformation.scaleY - transformation.offsetY
                        )
                        path.lineTo(
                            x1 * transformation.scaleX - transformation.offsetX,
                            y1 * transformation.scaleY - transformation.offsetY
                        )
                        paint.color = getColor(card.color)
                        canvas?.drawPath(path, paint)
                    }
                }
            }
        }

        // When the card is its parent's only child in the considered list, any dimension within 5
        // dp of the parent's is set equal to it. This runs after sibling snapping and can override
        // it.
        if (parents.isNotEmpty()) {
            val st: Float = Dp(5f).px
            parents.firstOrNull()?.let { parent: Card ->
                when (parent.direction) {
                    Direction.Horizontal -> {
                        val list = if (card.direction == Direction.Left) {
                            parent.getChildrenFrom()
                        } else {
                            parent.getVisibleChildren()
                        }
                        if (list.size == 1) {
                            if (abs(parent.height - card.height) < st) {
                                card.height = parent.height
                            }
                            if (abs(parent.width - card.width) < st) {
                                card.width = parent.width
                            }
                        }
                    }

                    else -> {
                        val list = parent.children
                        if (list.size == 1) {
                            if (abs(parent.height - card.height) < st) {
                                card.height = parent.height
                            }
                            if (abs(parent.width - card.width) < st) {
                                card.width = parent.width
                            }
                        }
                    }
                }
            }
        }
        // A single relayout takes in all the size and padding changes made above.
        card.relayout()

        // scale the images of the page if selected
        if (m.selection() != null) {
            val root = cvt.root
            // The loop counts contents that are not BoardState and stops at 4. Images are rescaled
            // only when there are at most 3 such items.
            var n = 0
            for (it in cvt.contents) {
                if (it !is BoardState) {
                    n += 1
                }
                if (n > 3) break
            }
            if (n <= 3) {
                for (it in cvt.contents) {
                    if (it is BoardState) {
                        val img = it
                        val r = img.boardRect()
                        // An image counts as a hit when its board width is within 35.2 of the card
                        // width before this event.
                        val wdw = abs(w - r.width)
                        if (wdw < 35.2f) {
                            // hit
                            if (it !in selectedBlocks) {
                                // The first hit on an image during a drag marks the store dirty
                                // and records the image with its current board rect, later used
                                // for undo.
                                m.store.markDirty()
                                selectedBlocks.add(it)
                                selectedRects.add(r)
                            }
                            // A layout pass runs before the rects below are read.
                            m.beginLayoutPass()
                            m.endLayoutPass()
                            val sf = m.transformation().scaleX
                            val sref = m.transformation().scaleX

                            val cl = cvt.rect()
                            val b = Rect(cl)
                            b.set(
                                b.left * matrix.scaleX - matrix.offsetX,
                                b.top * matrix.scaleY - matrix.offsetY,
                                b.right * matrix.scaleX - matrix.offsetX,
                                b.bottom * matrix.scaleY - matrix.offsetY
                            )

                            val sr = img.cardRect
                            val a = Rect(sr)

                            val ix = a.left + root.posX
                            val x4 = BoundsUtils.alignLeft(root.transformation, ix, a)

                            val x = root.posX
                            val x5 = DpToPixels.toPixels(root.transformation, x4 + x, a)
                            val py = CollectionUtils.fitHeight(root.transformation, cvt.spacing() + x5, a)
                            val ty = cvt.spacing() + py

                            a.bottom = root.transformation.offsetY + ty

                            a.set(
                                a.left * matrix.scaleX - matrix.offsetX,
                                a.top * matrix.scaleY - matrix.offsetY,
                                a.right * matrix.scaleX - matrix.offsetX,
                                a.bottom * matrix.scaleY - matrix.offsetY
                            )

                            // The matrix built below maps this rect onto the board. It scales by
                            // the content width less 32 over the rect's width, so 232 over 100
                            // gives 2, then translates to the board's top.
                            val qFrustum = sr.clone()

                            val qPixels = img.boardRect()

                            // Ensures that the image always fits within the padded bounds
                            var canvasWidth = cl.width - 2 * 16f

                            // Scale and translate the qFrustum rectangle so that it matches qPixels.
                            var scale: Float
                            // Inside this block, matrix now names the new image matrix. The screen
                            // conversions above and below use the view transformation.
                            var matrix: Matrix = Matrix()
                            scale = canvasWidth / qFrustum.width
                            matrix.postScale(scale, scale)
                            // Indent by padding near the left of the canvas
                            var dx = (16f - cardTransformation.offsetX - qFrustum.left)
                            var dy = qPixels.top
                            matrix.timesAssign(Matrix().apply {
                                translate(dx, dy)
                            })

                            // The image receives a freshly built matrix on every hit, so repeated
                            // moves do not compound.
                            img.matrix = matrix
                        }
                    }
                }
            }
            // The list is refreshed after the images have been updated.
            m.view.list.refresh()

            // The card's screen rectangle decides whether the view should scroll at the edges.
            val rid = card.getBounds()
            rid.set(
                rid.left * matrix.scaleX - matrix.offsetX,
                rid.top * matrix.scaleY - matrix.offsetY,
                rid.right * matrix.scaleX - matrix.offsetX,
                rid.bottom * matrix.scaleY - matrix.offsetY
            )

            // When the view scrolls, the down point moves by the opposite amount. The pointer
            // delta then grows, so the card keeps resizing while the pointer holds still at an
            // edge.
            val edge = computeEdgeScroll(m, rid, e)
            if (edge.hasAnyEdge()) {
                val matrix = m.transformation()

                edge.left?.let {
                    matrix.offsetX -= it
                    downX += it
                }
                edge.right?.let {
                    matrix.offsetX += it
                    downX -= it
                }
                edge.top?.let {
                    matrix.offsetY -= it
                    downY += it
                }
                edge.bottom?.let {
                    matrix.offsetY += it
                    downY -= it
                }
            }

            m.notifyChanged()
            m.changeCallback?.invoke(null)

            // On release the drag ends and an undo entry is pushed holding the start size, the
            // final size and copies of the affected images with their rects before and after, so
            // the next drag's clearing of selectedBlocks/selectedRects leaves them intact.
            if (e.isUp()) {
                // Release ends the drag and resets the renderer's touch mode.
                r.touchMode = 0
                dragging = false

                // log scaling event
                val action = ScaleCardSizeAction()
                action.undoData = startData
                // The undo data gets the matched images and the rects recorded when each was first
                // hit.
                startData?.let {
                    it.images = selectedBlocks.toList()
                    it.imageRects = selectedRects.toList()
                }
                // The redo data records the final size. autoWidth is read before it is cleared
                // below.
                action.redoData = ScaleCardSizeActionData(
                    card,
                    card.width,
                    card.height,
                    card.autoWidth
                )
                // Matched images are flagged dirty, and the redo data stores fresh clones of their
                // current board rects.
                selectedBlocks?.let { selectedBlocks ->
                    for (s in selectedBlocks) {
                        s.dirty = true
                    }
                    if (selectedRects != null) {
                        action.redoData?.let { redoData ->
                            redoData.images = selectedBlocks.toList()
                            redoData.imageRects = selectedBlocks
                                .map { it.boardRect().clone() }
                        }
                    }
                }
                // The action keeps the card, the mind and the selected page.
                action.card = card
                action.m = m
                action.page = m.selection()
                m.undoStack.push(action)

                // A manual resize turns off automatic width.
                card.autoWidth = false

                // let card know that it's been unselected for scaling (and any changed layout parameters)
                MindListenerHub.onCardSelectionChanged(m, card, card, true)
                return true
            }
            // A non-release move during a drag with a selected page counts as handled.
            return true
        }
    }
    // Reached when no drag is active or no page is selected.
    return false
}

/**
 * True only for the left-top handle. Every other handle, None included, takes the right-bottom
 * path for floating cards.
 */
private fun gesture_isLeftTop(handle: ResizeHandle): Boolean = handle == ResizeHandle.LeftTop
