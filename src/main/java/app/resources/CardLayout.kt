/*
 * Moves a card within a mind map page in one of two ways: it detaches the card to float at a given
 * point as a new top-level map, or reattaches it under a target card at a chosen child index.
 * moveCard updates the parent and child lists on both sides, the target's wrapping flags and
 * leftId, and the summaries the card leaves or joins. It re-lays each of those summaries through
 * CardArranger. It then reports the card as activated to MindListenerHub. moveCardAndRedraw wraps
 * it with a redraw and refresh of the Mind, and the companion also holds fixed card sizes and the
 * list-view margin.
 */
package app.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.Direction
import app.layout.dbgCardLayout
import app.mindmap.ui.CardArranger
import app.mindmap.ui.CardMap
import app.mindmap.ui.LabelBuilder
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListenerHub
import com.dalneren.utils.PointF
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList

class CardLayout {

    companion object {
        /**
         * Returns the companion object itself, so members reached through it are the same ones
         * called directly.
         */
        val mover: Companion get() = this
        /** The space around the trees of a page in the list view. */
        fun margin(): Dp = 16.dp

        val cardHeight = 45f
        val cardWidth = 38f
        /**
         * Derived from cardHeight: 45 × 1.618 = 72.81.
         */
        val cardSpacing = cardHeight * 1.618f

        /**
         * Moves card under toCard, or to a free position when toCard is null and position is
         * given; when both are null nothing changes. direction becomes the card's new direction.
         * When the MapPage argument is null, all map and summary updates are skipped.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun moveCard(mind: Mind, m2: MapPage?, card: Card, toCard: Card?, index: Int? = null, position: PointF?=null, direction: Direction) {
            // The old parents, summary slaves and first parent are read before anything changes,
            // because later steps detach the card and still need to know where it came from.
            val fromParents = card.parents
            val fromSlaves = card.summarySlave
            val fromParent = fromParents.firstOrNull()

            dbgCardLayout{"moveCard: $direction, $index, to=[${toCard?.textModel?.text}]"}

            // Kept so the summary handling below can tell whether the move changed the card's
            // side.
            val saveDirection = card.direction
            // Free placement: the card leaves every parent and becomes its own top-level map at
            // position.
            if (toCard == null && position != null) {
                if (fromParents.isNotEmpty())
                    for (fp in fromParents) {
                        fp.children.remove(card)
                    }
                fromParents.clear()
                card.posX = position.x
                card.posY = position.y
                // A horizontal old parent recomputes leftId from the first card in its
                // childrenFrom, or clears it when there is none, now that the card has gone.
                if (fromParent?.direction == Direction.Horizontal) {
                    val firstparent = fromParent.childrenFrom.firstOrNull()
                    fromParent.leftId = firstparent?.cardId ?: ""
                }

                val currentMap = m2?.maps?.firstOrNull()
                var jsonInfo = ""
                val defaultInfo = LabelBuilder()
                // The first map's info is round-tripped through JSON to build a separate
                // LabelBuilder; if decoding throws, the error is logged and a fresh LabelBuilder
                // is used instead.
                currentMap?.info?.let{jsonInfo = Utils.encodeJsonFormat.encodeToString(LabelBuilder.serializer(), it)
                }
                val info = try{Utils.decodeJsonFormat.decodeFromString(LabelBuilder.serializer(), jsonInfo)} catch (e: Exception){
                    XLog.error("$defaultInfo, ${e.message}"); null} ?: LabelBuilder()
                info.merge(LabelBuilder.create())

                val newCardMap = CardMap(info, card)
                m2?.addMap(newCardMap)

                // rearrange the summaries the card belonged to, without the card
                m2?.let{m2->

                    fromSlaves.safeList().forEach{slave ->
                        m2.findCard(slave.card)?.let { sum->
                            sum.firstSummary?.let { summary ->
                                var kids = summary.entryMap
                                // When the summary's entryMap is out of step with its nodes list,
                                // the members are rebuilt from nodes in order, keeping only ids
                                // that findCard resolves.
                                if (summary.entryMap.size != summary.nodes.size) {
                                    kids = summary.nodes.mapNotNull { id ->
                                        val nodeCard = m2.findCard(id)
                                        nodeCard?.let { id to nodeCard }
                                    }.toMap(LinkedHashMap())
                                }
                                // A summary with a single member is left alone; otherwise the
                                // remaining members are re-arranged without the moved card.
                                if (kids.size != 1) {
                                    kids.remove(card.cardId)
                                    CardArranger.arrange(m2, sum, kids.values.toMutableList())
                                }
                            }
                        }
                    }
                }
                MindListenerHub.onCardActivated(mind, card)
                return
            } else if (toCard == null) {
                return
            }

            // move card: remove from parents
            val oldPos = card.index
            // A card with a parent is unlinked from it; a parentless card instead has every page
            // map whose card has the same cardId removed.
            fromParent?.let {
                card.parents.remove(fromParent)
                fromParent.children.remove(card)
            } ?: run {
                if (m2 != null) {
                    val maps = m2.maps
                    maps.safeList().forEach {
                        if (it.card.cardId == card.cardId) {
                            maps.remove(it)
                        }
                    }
                }
            }
            // update target card with new Info
            var shiftToIndex  = toCard.children.size
            // index is honoured only when it lies in 0 until the child count, measured after the
            // card left its old parent; with 3 children, index 1 inserts at 1 while index 5 or -1
            // appends at 3.
            index?.let{
                val idx = it
                if (idx in 0..< shiftToIndex)
                    shiftToIndex = idx
            }

            card.direction = direction
            // Both links are checked first so a card already under toCard is not listed twice.
            if (!toCard.children.contains(card)) toCard.children.add(shiftToIndex, card)
            if (!card.parents.contains(toCard)) {
                card.parents.add(toCard)
            }
            // turn off wrapping: on both sides for a non-horizontal target, else on the side the card is attached to
            if (toCard.direction != Direction.Horizontal) {
                toCard.wrapping = false
                toCard.wrapping2 = false
            } else {
                if (direction == Direction.Left) toCard.wrapping2 = false
                else toCard.wrapping = false
            }
            if (fromParent?.direction == Direction.Horizontal) {
                val firstparent = fromParent.childrenFrom.firstOrNull()
                fromParent.leftId = (firstparent?.cardId ?: "")
            }

            // A horizontal target takes its leftId from the first card in its childrenFrom, or
            // clears it when there is none.
            if (toCard.direction == Direction.Horizontal) {
                val last_child = toCard.childrenFrom.firstOrNull()
                toCard.leftId = (last_child?.cardId ?: "")
            }
            // rearrange the summaries the card belonged to
            m2?.let{m2->
                fromSlaves.safeList().forEach{slave ->
                    m2.findCard(slave.card)?.let { sum->
                        sum.firstSummary?.let { summary ->
                            var kids = summary.entryMap
                            if (summary.entryMap.size != summary.nodes.size) {
                                kids = summary.nodes.safeList().mapNotNull { id ->
                                    val nodeCard = m2.findCard(id)
                                    nodeCard?.let { id to nodeCard }
                                }.toMap(LinkedHashMap())
                            }
                            // Single-member summaries are skipped.
                            if (kids.size == 1) return@let
                            // When fromParent differs from the first entry of fromParents at this
                            // point, the card is dropped from the summary and the rest
                            // re-arranged.
                            if (fromParent != fromParents.firstOrNull()) {
                                kids.remove(card.cardId)
                                CardArranger.arrange(m2, sum, kids.values.toMutableList())
                            } else {
                                // Otherwise the card stays in the summary only if its side is
                                // unchanged and its new siblingIndex lies within the span of the
                                // other members.
                                val reorder = saveDirection == direction
                                var mostLeft = Int.MAX_VALUE
                                var mostRight = Int.MIN_VALUE
                                if (reorder) {
                                    kids.values.forEach { kid ->
                                        val kidIndex = kid.siblingIndex
                                        if (kid != card) {
                                            if (kidIndex < mostLeft) {
                                                mostLeft = kidIndex
                                            }
                                            if (kidIndex > mostRight) {
                                                mostRight = kidIndex
                                            }
                                        }
                                    }
                                }
                                val oldNewPos = card.siblingIndex
                                // check the positions of the kids against the new position!
                                if (!reorder || oldNewPos < mostLeft || oldNewPos > mostRight) {
                                    kids.remove(card.cardId)
                                    CardArranger.arrange(m2, sum, kids.values.toMutableList())
                                }
                            }
                        }
                    }
                }
                // check insert into a summary structure
                // add the card to the summaries shared by both of its new neighbours.
                if (shiftToIndex-1 >= 0 && shiftToIndex+1 < toCard.children.size) {
                    // A card inserted at shiftToIndex 2, with children at 1 and 3 on its side,
                    // joins every summary both neighbours belong to; at either end of the list
                    // this step is skipped.
                    val leftOfToCard = toCard.children.getOrNull(shiftToIndex-1)
                    leftOfToCard?.let {
                        val rightOfToCard = toCard.children.getOrNull(shiftToIndex+1)
                        rightOfToCard?.let {
                            if (leftOfToCard.direction == card.direction && rightOfToCard.direction == card.direction ) {
                                val summaryLeftMost = leftOfToCard.summarySlave
                                val summaryRightMost = rightOfToCard.summarySlave
                                if (summaryLeftMost.isNotEmpty() && summaryRightMost.isNotEmpty()) {
                                    // Summaries are matched by the card field of the slave
                                    // entries, and the left neighbour's entries are the ones kept.
                                    val commonSummary = summaryLeftMost.flatMap { a -> summaryRightMost.filter { a.card == it.card }.map { a } }
                                    if (commonSummary.isNotEmpty()) {
                                        commonSummary.forEach { slave ->
                                            m2.findCard(slave.card)?.let { sum->
                                                sum.firstSummary?.let { summary ->
                                                    val ids = summary.nodes
                                                    // Summaries that already list the card are not
                                                    // re-arranged; the others are arranged with their
                                                    // resolved nodes plus the card.
                                                    if (!ids.any{ it == card.cardId }) {
                                                        val arrangeCards = ids.mapNotNull { id ->
                                                            val nodeCard = m2.findCard(id)
                                                            nodeCard?.let { id to nodeCard }
                                                        }.toMap().toMutableMap()
                                                        arrangeCards[card.cardId] = card
                                                        CardArranger.arrange(m2, sum, arrangeCards.values.toMutableList())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // On the Left side the card becomes leftId only if none is set. On the Right side of a
            // horizontal target, if the card had been leftId, leftId moves to the child now at
            // oldPos + 1, or is cleared when there is none.
            if (direction == Direction.Left) {
                if (toCard.leftId.isEmpty()) {
                    toCard.leftId = card.cardId
                }
            } else if (direction == Direction.Right) {
                if (toCard.direction == Direction.Horizontal) {
                    if (toCard.leftId == card.cardId) {
                        val secCard = toCard.children.getOrNull(oldPos + 1)
                        if (secCard != null) {
                            toCard.leftId = secCard.cardId
                        } else {
                            toCard.leftId = ""
                        }
                    }
                }
            }
            // Listeners are told about the moved card in both the attach and free-placement paths.
            MindListenerHub.onCardActivated(mind, card)
        }

        /**
         * Passes no position, so a null toCard changes nothing, but the Mind is still redrawn and
         * refreshed.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun moveCardAndRedraw(mind: Mind, m2: MapPage?, card: Card, toCard: Card?, index: Int? = null, direction: Direction) {
            moveCard(mind, m2, card, toCard, index, direction = direction)
            mind.redraw()
            mind.refresh(true)
        }
    }

}
