/*
 * Builds the connector geometry between cards in a mind-map layout. anchorFor picks where a
 * connector leaves a parent card and anchorOf picks where it meets a child. drawConnector turns
 * those two points into a Compose Path whose shape depends on the layout Direction and on the
 * card's or parent's levelLineStyle. isOnLeftSide walks up the first-parent chain to settle which
 * side a card belongs to, and both anchor functions use it for tree layouts. All positions are
 * read from the cards' current posX, posY, width and height, and collectCards flattens a card
 * subtree depth-first.
 */
package app.layout

import androidx.compose.ui.graphics.Path
import app.resources.Card
import app.resources.CardKind
import app.resources.CardLayout
import app.resources.CurveStyle
import com.dalneren.utils.Math
import com.dalneren.utils.PointF
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.lineTo
import com.dalneren.utils.canvas.moveTo
import com.dalneren.utils.canvas.quadTo
import kotlin.math.abs
import kotlin.math.max
import kotlin.ranges.coerceIn
import unnamed.Interpolator

/**
 * Appends one connector from startPoint to endPoint to path. card and parent are only read for
 * levelLineStyle, nextMargin and the parent's direction. With both null, the style falls back to
 * CurveStyle.curve and the trunk falls back to the halfway X.
 */
fun ArrowRouter.drawConnector(direction: Direction, startPoint: PointF, endPoint: PointF, path: Path, card: Card?, parent: Card?) {
    var anchor = startPoint
    var control = endPoint
    // Fishbone connectors are a single straight segment and skip all further routing.
    if (direction == Direction.Fishbone) {
        path.moveTo(startPoint)
        path.lineTo(endPoint)
        return
    }
    // For horizontal-style directions, a vertical gap under 1 unit means the ends share a
    // baseline. For the vertical ones, an X gap under 1 unit means they share a column. Either
    // case draws a straight line and returns.
    if (direction != Direction.Down && direction != Direction.Up && direction != Direction.Fishbone &&
        direction != Direction.TreeDown && direction != Direction.TreeUp
    ) {
        if (Math.abs(startPoint.getY() - endPoint.getY()) < 1f) {
            // baseline alignment
            path.moveTo(startPoint)
            path.lineTo(endPoint)
            return
        }
    } else if (Math.abs(startPoint.getX() - endPoint.getX()) < 1f) {
        // same column
        path.moveTo(startPoint)
        path.lineTo(endPoint)
        return
    }
    // Orders the ends so drawing starts at the smaller Y for Up, and at the smaller X for Left and
    // Right. Down, TreeDown, TreeUp and the other directions keep startPoint as the anchor.
    if (direction == Direction.Up) {
        if (startPoint.getY() > endPoint.getY()) {
            anchor = endPoint
            control = startPoint
        }
    } else if (direction == Direction.Left || direction == Direction.Right || direction == Direction.Fishbone) {
        if (startPoint.getX() > endPoint.getX()) {
            anchor = endPoint
            control = startPoint
        }
    }
    val anchorX = anchor.getX()
    val anchorY = anchor.getY()
    path.moveTo(anchorX, anchorY)
    if (direction == Direction.Down || direction == Direction.Up || direction == Direction.Fishbone) {
        // Style precedence is the card's levelLineStyle, then the parent's, then CurveStyle.curve.
        val parentCurveStyle = card?.levelLineStyle
            ?: parent?.levelLineStyle
            ?: CurveStyle.curve
        // midY is used only by the single-bend style.
        val midY = (control.getY() + anchor.getY()) / 2f
        // Curve styles are matched by ordinal.
        when (parentCurveStyle.ordinal) {
            1 -> {
                // straight line
                path.lineTo(control.getX(), control.getY())
            }
            // Goes vertical to half height, horizontal across, then vertical into control. For
            // example, anchor (0,0) and control (80,60) give corners at (0,30) and (80,30).
            2 -> {
                // square elbow at half height
                val bendY = (control.getY() - anchor.getY()) / 2f + anchor.getY()
                path.lineTo(anchor.getX(), bendY)
                path.lineTo(control.getX(), bendY)
                path.lineTo(control.getX(), control.getY())
            }
            // Two cubics meet at (average X, bendY). Each leaves its end vertically and reaches
            // the midpoint horizontally, with handles 30% along the horizontal run.
            3 -> {
                // smooth S-curve through the middle
                val bendY = (control.getY() - anchor.getY()) / 2f + anchor.getY()
                path.cubicTo(
                    anchor.getX(), (bendY - anchor.getY()) * 0.5f + anchor.getY(),
                    anchor.getX() + (control.getX() - anchor.getX()) * 0.3f, bendY,
                    (control.getX() + anchor.getX()) / 2f, bendY,
                )
                path.cubicTo(
                    control.getX() - (control.getX() - anchor.getX()) * 0.3f, bendY,
                    control.getX(), (control.getY() - bendY) * 0.5f + bendY,
                    control.getX(), control.getY(),
                )
            }
            // Runs diagonally from the anchor to control's X at midY, then straight vertically
            // into control.
            4 -> {
                // single bend
                path.lineTo(control.getX(), midY)
                path.lineTo(control.getX(), control.getY())
            }
            else -> {
                // elbow with rounded corners
                val controlDx = abs(control.getX() - anchor.getX()) / 2f
                val controlDy = abs(control.getY() - anchor.getY()) / 2f
                val radius = if (controlDx < 12f) controlDx else 12f
                val d = if (controlDy < radius) controlDy else radius
                val bend = PointF(anchor.getX(), (control.getY() - anchor.getY()) / 2f + anchor.getY())
                path.lineTo(bend.getX(), bend.getY() - d)
                // The horizontal run and both curves head right or left, depending on which side
                // of the anchor control lies.
                if (control.getX() > anchor.getX()) {
                    path.quadTo(bend.getX(), bend.getY(), bend.getX() + d, bend.getY())
                    path.lineTo(control.getX() - d, bend.getY())
                    path.quadTo(control.getX(), bend.getY(), control.getX(), bend.getY() + d)
                } else {
                    path.quadTo(bend.getX(), bend.getY(), bend.getX() - d, bend.getY())
                    path.lineTo(control.getX() + d, bend.getY())
                    path.quadTo(control.getX(), bend.getY(), control.getX(), bend.getY() + d)
                }
                path.lineTo(control.getX(), control.getY())
            }
        }
    } else if (direction == Direction.TreeDown || direction == Direction.TreeUp) {
        // Vertical from the anchor, rounded corner, then horizontal to the target.
        val controlDx = abs(control.getX() - anchor.getX()) / 2f
        // d is half the horizontal gap, capped at 12. The vertical leg stops d short of the corner
        // at (anchor.x, control.y), on the anchor's side. For example, anchor (0,0) and control
        // (40,100) go to (0,88), curve to (12,100), then run straight to (40,100).
        val d = if (controlDx < 12f) controlDx else 12f
        val corner = PointF(anchor.getX(), control.getY())
        val offset = if (control.getY() > anchor.getY()) -d else d
        path.lineTo(corner.getX(), corner.getY() + offset)
        // Only the horizontal side changes where the curve ends; both Y cases produce the same
        // segment.
        if (control.getX() > anchor.getX()) {
            if (control.getY() > anchor.getY()) {
                path.quadTo(corner.getX(), corner.getY(), corner.getX() + d, corner.getY())
            } else {
                path.quadTo(corner.getX(), corner.getY(), corner.getX() + d, corner.getY())
            }
        } else if (control.getY() > anchor.getY()) {
            path.quadTo(corner.getX(), corner.getY(), corner.getX() - d, corner.getY())
        } else {
            path.quadTo(corner.getX(), corner.getY(), corner.getX() - d, corner.getY())
        }
        path.lineTo(control.getX(), control.getY())
    } else {
        val parentDirection = parent?.direction
        // Under a parent laid out vertically or as a tree, the trunk sits half of card.nextMargin
        // beside startPoint; otherwise it sits halfway. For example, start (100,0), end (300,80)
        // and nextMargin 40 give trunkX 120, or 200 without such a parent. trunkX is measured from
        // startPoint, even after the ends were swapped.
        val parentVertical = parentDirection == Direction.Down || parentDirection == Direction.Up ||
            parentDirection == Direction.TreeDown || parentDirection == Direction.TreeUp ||
            parentDirection == Direction.TreeDownBoth || parentDirection == Direction.TreeUpBoth
        // X of the vertical run: half a margin beside the start under a vertical parent, else half-way.
        val trunkX = if (card != null && parentVertical) {
            if (endPoint.getX() > startPoint.getX()) {
                card.nextMargin / 2 + startPoint.getX()
            } else {
                startPoint.getX() - card.nextMargin / 2
            }
        } else {
            (endPoint.getX() - startPoint.getX()) / 2 + startPoint.getX()
        }
        // midX is used only by the single-bend style.
        val midX = (endPoint.getX() + startPoint.getX()) / 2f
        val parentCurveStyle = card?.levelLineStyle
            ?: parent?.levelLineStyle
            ?: CurveStyle.curve
        // Curve styles are matched by ordinal.
        when (parentCurveStyle.ordinal) {
            1 -> {
                // straight line
                path.lineTo(control.getX(), control.getY())
            }
            // Runs horizontally to the trunk, vertically along it, then horizontally into control.
            2 -> {
                // square elbow at the trunk
                path.lineTo(trunkX, anchor.getY())
                path.lineTo(trunkX, control.getY())
                path.lineTo(control.getX(), control.getY())
            }
            // Two cubics meet at (trunkX, mid Y). They have horizontal tangents at both ends and a
            // vertical tangent where they meet on the trunk.
            3 -> {
                // smooth S-curve through the trunk
                path.cubicTo(
                    (trunkX - anchor.getX()) * 0.5f + anchor.getX(), anchor.getY(),
                    trunkX, anchor.getY() + (control.getY() - anchor.getY()) * 0.3f,
                    trunkX, (control.getY() + anchor.getY()) / 2f,
                )
                path.cubicTo(
                    trunkX, control.getY() - (control.getY() - anchor.getY()) * 0.3f,
                    (control.getX() - trunkX) * 0.5f + trunkX, control.getY(),
                    control.getX(), control.getY(),
                )
            }
            // Runs diagonally from the anchor to (midX, control.y), then horizontally into
            // control.
            4 -> {
                // single bend
                path.lineTo(midX, control.getY())
                path.lineTo(control.getX(), control.getY())
            }
            else -> {
                // elbow with rounded corners
                val bend = PointF(trunkX, anchor.getY())
                // d is half the vertical gap, capped at 12.
                val controlDy = abs(control.getY() - anchor.getY()) / 2f
                val d = if (controlDy < 12f) controlDy else 12f
                // Right rounds the corner at the far end of the trunk and leaves the last
                // horizontal run to the closing segment below. For example, anchor (0,0) and
                // control (100,50) with no card give trunk 50 and d 12, so the path goes to
                // (50,0), then (50,38), curves to (62,50), then closes at (100,50). Other
                // directions round the corner where the run meets the trunk, then stop at (trunkX,
                // control.y).
                if (direction == Direction.Right) {
                    path.lineTo(bend.getX() - 0f, bend.getY())
                    if (control.getY() > anchor.getY()) {
                        path.lineTo(bend.getX(), control.getY() - d)
                        path.quadTo(bend.getX(), control.getY(), bend.getX() + d, control.getY())
                    } else {
                        path.lineTo(bend.getX(), control.getY() + d)
                        path.quadTo(bend.getX(), control.getY(), bend.getX() + d, control.getY())
                    }
                } else {
                    path.lineTo(bend.getX() - d, bend.getY())
                    if (control.getY() > anchor.getY()) {
                        path.quadTo(bend.getX(), anchor.getY(), bend.getX(), anchor.getY() + d)
                        path.lineTo(bend.getX(), control.getY())
                    } else {
                        path.quadTo(bend.getX(), anchor.getY(), bend.getX(), anchor.getY() - d)
                        path.lineTo(bend.getX(), control.getY())
                    }
                }
            }
        }
    }
    // Finishes every shape at control. Where a branch already ends there, this adds a zero-length
    // segment; the rounded horizontal elbows depend on it for their last run.
    path.lineTo(control.getX(), control.getY())
}

/** Point on the child card where the connector to its parent attaches. */
fun ArrowRouter.Companion.anchorOf(child: Card, parent: Card): PointF {
    val direction = parent.direction
    when {
        // Children right of the parent (Right, or Horizontal with a larger posX) attach at their
        // left edge, and the Left case mirrors this at the right edge. A Horizontal child with
        // exactly equal posX matches neither case and falls to the final else.
        direction == Direction.Right || (direction == Direction.Horizontal && child.posX > parent.posX) -> {
            // The vertical offset is getHalfWidth() for Line outlines and half the height
            // otherwise.
            val width = if (child.outline == CardKind.Line) child.getHalfWidth().toFloat() else child.height.toFloat() / 2f
            return PointF(child.posX, child.posY + width)
        }
        direction == Direction.Left || (direction == Direction.Horizontal && child.posX < parent.posX) -> {
            val width = if (child.outline == CardKind.Line) child.getHalfWidth().toFloat() else child.height.toFloat() / 2f
            return PointF(child.posX + child.width, child.posY + width)
        }
        direction == Direction.TreeDown || direction == Direction.TreeUp -> {
            val width = if (child.outline == CardKind.Line) child.getHalfWidth().toFloat() else child.height.toFloat() / 2f
            // When the parent is on the left side, the child attaches at its right edge; otherwise
            // it attaches at its left edge.
            val childRight = isOnLeftSide(parent)
            return if (childRight) PointF(child.posX + child.width, child.posY + width) else PointF(child.posX, child.posY + width)
        }
        direction == Direction.TreeDownBoth || direction == Direction.TreeUpBoth -> {
            // Children alternate sides by index; a card not in the list is
            // placed by comparing its centre with the parent's.
            val width = if (child.outline == CardKind.Line) child.getHalfWidth().toFloat() else child.height.toFloat() / 2f
            // An odd sibling index attaches at the right edge and an even one at the left, so
            // indexes 0, 1 and 2 give left, right, left.
            val index = parent.children.indexOf(child)
            val atRight = if (index >= 0) index % 2 == 1 else {
                val childCentre = child.posX + child.width / 2f
                val parentCentre = parent.posX + parent.width / 2f
                childCentre < parentCentre
            }
            return if (atRight) PointF(child.posX + child.width, child.posY + width) else PointF(child.posX, child.posY + width)
        }
        // Down attaches at the top centre and Up at the bottom centre.
        direction == Direction.Down -> return PointF(child.posX + child.getHalfWidth(), child.posY)
        direction == Direction.Up -> return PointF(child.posX + child.getHalfWidth(), child.posY + child.height)
        direction == Direction.Fishbone -> {
            // Attach at the child's bottom when it sits above the parent's middle, else at its top.
            val mid = parent.posY + parent.height / 2f
            val bounds = child.getBounds()
            val topEntry = bounds.centerY < mid
            // X is always the child's left bound here.
            val x = bounds.left
            val y = if (topEntry) bounds.bottom else bounds.top
            return PointF(x, y)
        }
        else -> return PointF(child.posX, child.posY + child.getHalfWidth())
    }
}

/** Point on the parent card where the connector to a child leaves. */
fun ArrowRouter.Companion.anchorFor(parentCard: Card, childDirection: Direction, childCard: Card? = null): PointF {
    // Horizontal parents exit at the left edge when the child is explicitly Left, or when it is
    // not Right and has a smaller posX. With a null childCard and any direction but Left, they
    // exit at the right edge.
    if (parentCard.direction == Direction.Horizontal) {
        val indentX = if (childDirection == Direction.Left ||
            (childDirection != Direction.Right && childCard != null && childCard.posX < parentCard.posX)
        ) {
            parentCard.posX   // left edge
        } else {
            parentCard.posX + parentCard.width  // right edge
        }
        return PointF(indentX, parentCard.posY + parentCard.getHalfWidth())
    }
    // When the parent itself sits in a fishbone, the exit is measured against the spine, which is
    // the first parent's vertical centre and right edge. Without a parent, it falls back to the
    // card's own middle and left edge, and a non-zero spare overrides the spine X.
    val parentDirection = parentCard.getParentDirection()
    if (parentDirection == Direction.Fishbone && childCard != null) {
        val spineNode = parentCard.parents?.firstOrNull()
        val spineY = if (spineNode != null) spineNode.getBounds().centerY else parentCard.posY + parentCard.height / 2f
        val spineX = if (spineNode != null) spineNode.posX + spineNode.width else parentCard.posX
        val entryX = if (parentCard.spare != 0f) parentCard.spare else spineX
        // The entry edge faces the spine: the bottom edge for a card above it and the top edge for
        // one below.
        val entryY = if (parentCard.getBounds().centerY < spineY) {
            parentCard.posY + parentCard.height
        } else {
            parentCard.posY
        }
        val childMid = childCard.posY + if (childCard.outline == CardKind.Line) childCard.getHalfWidth().toFloat() else childCard.height / 2f
        // The ratio is t = (childMid - spineY) / dy, clamped to [0,1]. For example, spineY 100,
        // entryY 40 and childMid 70 give dy -60 and t 0.5.
        val dy = entryY - spineY
        // With the entry edge within 1 unit of the spine, the ratio would divide by almost zero,
        // so entryX is used directly.
        if (abs(dy) < 1f) return PointF(entryX, childMid)
        // Slide the entry X between the parent's left edge and the entry point by the child's relative height.
        val entryX2 = Interpolator.lerp(
            parentCard.posX, entryX, ((childMid - spineY) / dy).coerceIn(0f, 1f), entryX,
        )
        return PointF(entryX2, childMid)
    }
    return when (parentCard.direction) {
        Direction.Right -> PointF(parentCard.posX + parentCard.width, parentCard.posY + parentCard.getHalfWidth())
        Direction.Left -> PointF(parentCard.posX, parentCard.posY + parentCard.getHalfWidth())
        Direction.Down -> PointF(parentCard.getHalfWidth() + parentCard.posX, parentCard.posY + parentCard.height)
        // Tree layouts exit one CardLayout.cardWidth in from an edge. That is the right edge when
        // isOnLeftSide(parentCard) holds, otherwise the left edge.
        Direction.TreeDown -> {
            val childRight = isOnLeftSide(parentCard)
            if (childRight) PointF(parentCard.posX + parentCard.width - CardLayout.cardWidth, parentCard.posY + parentCard.height)
            else PointF(parentCard.posX + CardLayout.cardWidth, parentCard.posY + parentCard.height)
        }
        // Both-sided trees exit at the exact centre, using width / 2 rather than getHalfWidth().
        // TreeDownBoth exits at the bottom and TreeUpBoth at the top.
        Direction.TreeDownBoth -> PointF(parentCard.posX + parentCard.width / 2f, parentCard.posY + parentCard.height)
        Direction.TreeUpBoth -> PointF(parentCard.posX + parentCard.width / 2f, parentCard.posY)
        Direction.TreeUp -> {
            val childRight = isOnLeftSide(parentCard)
            if (childRight) PointF(parentCard.posX + parentCard.width - CardLayout.cardWidth, parentCard.posY)
            else PointF(parentCard.posX + CardLayout.cardWidth, parentCard.posY)
        }
        Direction.Up -> PointF(parentCard.getHalfWidth() + parentCard.posX, parentCard.posY)
        Direction.Fishbone -> {
            // Right edge at mid-height; with a child, pushed out by at least one margin.
            var entryX = parentCard.posX + parentCard.width
            val marginX = entryX + parentCard.nextMargin
            val entryY = parentCard.posY + parentCard.height / 2f
            if (childCard != null) {
                // For example, posX 0, width 100 and nextMargin 40 give marginX 140. A child at
                // posX 300 with spare 0 gives 300 - 14 = 286, which max keeps. Any candidate below
                // 140 is raised to 140.
                val spare = childCard.spare
                entryX = max(marginX, if (spare == 0f) childCard.posX - parentCard.nextMargin * 0.35f else spare)
            }
            PointF(entryX, entryY)
        }
        else -> PointF(parentCard.posX + parentCard.width, parentCard.posY + parentCard.getHalfWidth())
    }
}

/** Whether the card lies on the left side of its layout. */
fun ArrowRouter.Companion.isOnLeftSide(card: Card): Boolean {
    // TreeDownBoth / TreeUpBoth: children alternate sides by sibling index.
    card.parents?.firstOrNull()?.let { parent ->
        if (parent.direction == Direction.TreeDownBoth
            || parent.direction == Direction.TreeUpBoth) {
            // This check runs before the walk below, so under a both-sided parent the sibling
            // index wins even over the card's own Left or Right. Odd indexes (1, 3, …) count as
            // left.
            val index = parent.children.indexOf(card)
            if (index >= 0) return index % 2 != 0
            // Not in the parent's children: compare centres.
            val childCentre = card.posX + card.width / 2f
            val parentCentre = parent.posX + parent.width / 2f
            // A card whose centre lies left of the parent's centre counts as left.
            return childCentre < parentCentre
        }
    }
    // Walks up the first-parent chain, and a card's own Left or Right decides first. Reaching a
    // card with no parent yields false.
    var child: Card = card
    while (true) {
        if (child.direction == Direction.Left) return true
        if (child.direction == Direction.Right) return false
        val parent = child.parents?.firstOrNull() ?: return false
        if (parent.direction == Direction.Horizontal) {
            // Under a Horizontal parent, the side comes from membership in getChildrenFrom() or a
            // match with leftId, not from positions.
            return parent.getChildrenFrom().contains(child) || parent.leftId == child.cardId
        }
        if (parent.direction == Direction.TreeDownBoth || parent.direction == Direction.TreeUpBoth) {
            val idx = parent.children.indexOf(child)
            if (idx >= 0) return idx % 2 != 0
            // Same heuristic as above: not in the children list.
            val childCentre = child.posX + child.width / 2f
            val parentCentre = parent.posX + parent.width / 2f
            return childCentre < parentCentre
        }
        // Any other parent direction defers the decision to the parent's own side.
        child = parent
    }
}

/** Adds [card] and its descendants to [out] depth-first, skipping cards already in [seen]. */
fun ArrowRouter.Companion.collectCards(seen: MutableSet<Card>, out: MutableList<Card>, card: Card) {
    // The seen set keeps a card reached through several parents from being added twice and stops
    // recursion on cycles. out is filled in pre-order, with each card before its descendants and
    // siblings kept in list order.
    if (card in seen) return
    seen.add(card)
    if (ArrowRouter.debug) XLog.dbg("collectCards: $card")
    out.add(card)
    for (child in card.children) collectCards(seen, out, child)
}
