/*
 * Positions a popup relative to its anchor. It converts the dp offset to pixels and takes as the
 * popup's top the first vertical candidate that keeps the popup inside the window. It then chooses
 * a horizontal placement through getHorizontalOffset, based on which sides have room. Before
 * returning the offset, it reports the chosen horizontal alignment and the below flag through the
 * callback.
 */
package com.dalneren.utils.view

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal data class CustomPopupPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPopupPositionFound: (Alignment.Horizontal, Boolean) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        val offsetY = with(density) { contentOffset.y.roundToPx() }

        // Compute horizontal position.
        val toRight = anchorBounds.left + offsetX + popupContentSize.width
        val toLeft = anchorBounds.left - offsetX - popupContentSize.width
        // toDisplay and toDisplayLeft are the right and left edges of the popup when it is centred
        // on the anchor; for example, anchor left 100 and width 200 with popup width 100 give 250
        // and 150.
        val toDisplay = anchorBounds.left + anchorBounds.width / 2 + popupContentSize.width / 2
        val toDisplayLeft = anchorBounds.left + anchorBounds.width / 2 - popupContentSize.width / 2
        val toLeftBound = anchorBounds.left - offsetX
        // Centres the popup on the anchor's left edge, shifted right by offsetX.
        val toCenter = anchorBounds.left - (popupContentSize.width / 2) + offsetX
        // Aligns the popup's right edge with the anchor's right edge plus offsetX.
        val toRightBound = anchorBounds.right + offsetX - popupContentSize.width

        // Compute vertical position.
        var below = false

        val belowVertical = anchorBounds.bottom + offsetY
        val toTop = anchorBounds.top - offsetY - popupContentSize.height
        val centerVertical = anchorBounds.top - popupContentSize.height / 2
        val toBottom = windowSize.height - popupContentSize.height

        // below becomes true when the popup's height fits above the anchor's top, or when the
        // anchor starts past the window's bottom; the flag then selects belowVertical instead of
        // toTop as the first candidate.
        if (anchorBounds.top - popupContentSize.height > 0 || anchorBounds.top > windowSize.height) below = true
        val possiblePositions =
            sequenceOf(
                if (below) belowVertical else toTop, centerVertical, toBottom,
            )
        // the first fitting position is searched for and used as the popup's top
        var y: Int? = null
        for (position in possiblePositions) {
            // Example: with window height 1000, popup height 300 and anchor top 500,
            // centerVertical is 350, and 350 plus 300 is 650, which fits.
            if (position + popupContentSize.height <= windowSize.height) {
                y = position
                break
            }
        }

        // The returned pair supplies the alignment passed to the callback and the x coordinate
        // used in the result.
        val horizontalOffset = getHorizontalOffset(
            toLeft > 0,
            toRight < windowSize.width,
            toDisplay < windowSize.width && toDisplayLeft > 0,
            toLeftBound,
            toRightBound,
            toCenter
        )
        // The callback runs on every position calculation, before the offset is returned.
        onPopupPositionFound(horizontalOffset.first, below)
        // The vertical result y is used; the anchor's top edge is the fallback when none fits.
        return IntOffset(horizontalOffset.second, y ?: anchorBounds.top)
    }
}
