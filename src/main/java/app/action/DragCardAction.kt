/*
 * Runs a card drag through the shared fields of CardDragController. The first event records a
 * pivot and a copy of the event. Each later move looks for the card under the pointer to use as
 * the drop target, and the up event hands over to drop. While moving, it scrolls the view when the
 * dragged card nears an edge, once a press timeout has passed. perform and undo do nothing and
 * return null.
 */
package app.action

import action.CardAction
import app.lazy.services.AppStringsAlt
import app.layout.Direction
import app.mindmap.ui.CardDragController
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.SelectionState
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.stringBlock
import com.dalneren.utils.storage.SharedPreferences

class DragCardAction(val dragCardManager: CardDragController) : CardAction() {

    override val name: String
        get() = "DragCardAction"

    var data: DragCardActionData? = null

    override fun perform(mind: Mind): Rect? {
        return null
    }

    override fun undo(mind: Mind): Rect? {
        return null
    }

    /** The board's gesture handler hands each event of the "dragCard" status to onDrag. */
    override fun onDrag(mind: Mind, event: MotionEvent): Boolean = onLongPress(mind, event)

    /**
     * Returns true only for the first event of a drag. Later move events return false, and the up
     * event returns the result of drop. Nothing happens while the controller has no dragCard.
     */
    override fun onLongPress(mind: Mind, motionEvent: MotionEvent): Boolean {
        val dragManager = dragCardManager
        dragManager.apply {
            dragCard?.let { card ->
                if (motionEvent0 == null) {
                    // --- DRAG START ---
                    motionEvent0 = MotionEvent.obtain(motionEvent)
                    // Later events measure their offset from this pivot, and a non-null
                    // motionEvent0 marks the drag as started.
                    pivotX = motionEvent.x
                    pivotY = motionEvent.y
                    MindListenerHub.onCardTouched(mind, card, motionEvent)
                    pointerX = 0F
                    pointerY = 0F
                    return true
                }

                val dx = motionEvent.x - pivotX
                val dy = motionEvent.y - pivotY

                // On every event after the first, the animated-card callback is called with null,
                // if it is set.
                val topLevelCard = mind.animatedCard
                topLevelCard?.invoke(null)

                // --- DRAG DROP ---
                if (motionEvent.isUp) {
                    // The up event ends the drag here, so listeners get no onCardMoved call for
                    // it.
                    return drop(motionEvent)
                } else {
                    // --- DRAG MOVE ---
                    pointerX = dx
                    pointerY = dy
                    // This shadows the parameter. The target search and the scrolling below use
                    // the controller's mind, while the listener loop at the end uses the mind
                    // passed in.
                    val mind = dragManager.mind

                    // A bound card gets no drop target. Otherwise the first map on the current
                    // page whose root is unbound and which yields a hit decides the target.
                    val sel: SelectionState? = if (!card.bound) mind
                        .currentPage()
                        ?.maps
                        ?.safeList()
                        ?.firstNotNullOfOrNull { map ->
                            if (map.card.bound) return@firstNotNullOfOrNull null
                            val x = motionEvent.x
                            val y = motionEvent.y
                            val collected = ArrayList<CardDragController.HitCard>()
                            // collectHitCards fills the candidates starting from this map's root,
                            // and only those whose rect contains the pointer count.
                            collectHitCards(card, map.card, collected)
                            val hits = collected.filter { it.rect.contains(x, y) }
                            if (hits.isEmpty()) return@firstNotNullOfOrNull null
                            val hit = if (hits.size == 1) hits.first() else {
                                val filtered = hits.toMutableList()
                                val ancestors: MutableSet<CardDragController.HitCard> = mutableSetOf()
                                // Removes every hit whose rect contains another hit's rect, which
                                // keeps the innermost ones. For example, hits A(0,0,100,100) and
                                // B(10,10,50,50) leave only B. Two equal rects contain each other,
                                // so both are removed, and the empty case falls back to the first
                                // hit.
                                for (a in filtered) for (b in filtered) {
                                    if (a !== b && a.rect.contains(b.rect)) ancestors.add(a)
                                }
                                filtered -= ancestors
                                // If still >1, pick nearest center
                                if (filtered.size == 1) filtered.first()
                                else if (filtered.isEmpty()) hits.first()
                                else filtered.minBy { h ->
                                    val cx = h.rect.centerX; val cy = h.rect.centerY
                                    // When several hits are not nested, the one whose center is
                                    // nearest the pointer wins.
                                    Utils.pointDistance(x, y, cx, cy)
                                }
                            }
                            SelectionState().apply {
                                node = hit.card
                                index = hit.index
                                side = hit.direction
                                // On a horizontal card's body, the side depends on which half of
                                // the card the pointer is in. The bounds are first mapped to the
                                // screen as scale*v - offset, so with scaleX 2 and offsetX 50, a
                                // left of 100 becomes 150.
                                if (hit.card.direction === Direction.Horizontal && hit.isBody) {
                                    val cb = hit.card.bounds
                                    val trans = mind.transformation()
                                    cb.set(
                                        left = trans.scaleX * cb.left - trans.offsetX,
                                        top = trans.scaleY * cb.top - trans.offsetY,
                                        right = trans.scaleX * cb.right - trans.offsetX,
                                        bottom = trans.scaleY * cb.bottom - trans.offsetY
                                    )
                                    val cx = cb.centerX
                                    side = if (x < cx) Direction.Left else Direction.Right
                                }
                                // The same left/right split applies to cards whose direction
                                // isTreeBoth accepts.
                                if (CardDragController.isTreeBoth(hit.card.direction) && hit.isBody) {
                                    val cb = hit.card.bounds
                                    val trans = mind.transformation()
                                    cb.set(
                                        left = trans.scaleX * cb.left - trans.offsetX,
                                        top = trans.scaleY * cb.top - trans.offsetY,
                                        right = trans.scaleX * cb.right - trans.offsetX,
                                        bottom = trans.scaleY * cb.bottom - trans.offsetY
                                    )
                                    val cx = cb.centerX
                                    side = if (x < cx) Direction.Left else Direction.Right
                                }
                            }
                        }
                    else null

                    if (sel == null) {
                        // No drop target under the pointer
                        targetCard = null
                        dragDirection = null
                        // Once ready is set, the preference is not checked again. The toast
                        // appears only while the detached_card preference has not been set, and
                        // saving it stops the toast on later drags.
                        if (!ready) {
                            val detachedCard = SharedPreferences.default.getBoolean("detached_card", false)
                            if (!detachedCard) {
                                ready = true
                                showToasthadIcon(
                                    stringBlock(AppStringsAlt.detachedCardHint).toString()
                                )
                                SharedPreferences.default.putBoolean("detached_card", true).save()
                            } else {
                                ready = true
                            }

                        }
                    } else {
                        // When there is a hit, its target card, index and side are stored on the
                        // controller.
                        targetCard = sel.node
                        dropIndex = sel.index
                        dragDirection = sel.side
                    }
                    // Auto scroll when dragging near edges or corners
                    val cb = card.bounds.apply {
                        // The dragged card's bounds are mapped to the screen and shifted by the
                        // pointer offset only when the card is unbound or has no bound cards.
                        // Otherwise the raw bounds go to computeEdgeScroll.
                        if (!card.bound || card.boundCards.isEmpty()) {
                            val trans = mind.transformation()
                            set(
                                left = trans.scaleX * left - trans.offsetX,
                                top = trans.scaleY * top - trans.offsetY,
                                right = trans.scaleX * right - trans.offsetX,
                                bottom = trans.scaleY * bottom - trans.offsetY
                            )
                            offsetBy(pointerX, pointerY)
                        }
                    }
                    val topMind = mind
                    val edge = computeEdgeScroll(topMind, cb, motionEvent)


                    if (edge.hasAnyEdge) {
                        val time = Utils.currentTime()
                        // The first contact with an edge starts the timer, and scrolling begins
                        // only after the contact has lasted longer than pressTimeout. Leaving
                        // every edge clears active, so the wait starts over.
                        if (!active) startTime = time else if (time - startTime > pressTimeout) {
                            val trans = topMind.transformation()
                            edge.left?.let {
                                val slide = edgeScrollStep(topMind, it.toFloat())
                                // Each step moves the view offset and shifts pivot and pointer by
                                // the same amount, so the card stays under the finger. For
                                // example, a left step of 10 lowers offsetX and pointerX by 10 and
                                // raises pivotX by 10.
                                trans.offsetX -= slide
                                pivotX += slide
                                pointerX -= slide
                            }
                            edge.right?.let {
                                val slide = edgeScrollStep(topMind, it.toFloat())
                                trans.offsetX += slide
                                pivotX -= slide
                                pointerX += slide
                            }
                            edge.top?.let {
                                val slide = edgeScrollStep(topMind, it.toFloat())
                                trans.offsetY -= slide
                                pivotY += slide
                                pointerY -= slide
                            }
                            edge.bottom?.let {
                                val slide = edgeScrollStep(topMind, it.toFloat())
                                trans.offsetY += slide
                                pivotY -= slide
                                pointerY += slide
                            }
                            topMind.refresh()
                            topMind.animatedCard?.invoke(null)
                        }
                        if (!active) active = true
                    } else {
                        if (active) active = false
                    }
                }
                // Listeners are told about every move event, with the mind that was passed in.
                for (l in MindListenerHub.listeners.safeList()) {
                    l.onCardMoved(mind, motionEvent, card)
                }
            }
        }
        return false
    }
}
