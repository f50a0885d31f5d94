/*
 * Positions a Compose popup next to an anchor rectangle, flipping the requested side when the
 * popup does not fit and then clamping it inside the window. calculatePosition reports the anchor
 * bounds, passes a horizontal alignment and an above/below flag to onPopupPositionFound, and
 * resolves a final PopupAnchor through its local adjustOffset. It then clamps x and y, derives the
 * animationX/animationY pivot fractions, and publishes the result through updatePosition and
 * updateAnchor. When dismissOnClickOutside is set, the size stored by updateContentSize replaces
 * the measured content size, and the returned offset is zero, so the computed position reaches the
 * caller only through updatePosition.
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

/**
 * Custom popup position provider.
 *
 * @property contentOffset The offset of the popup content.
 * @property density The density of the screen.
 * @property anchor The anchor of the popup.
 * @property dismissOnClickOutside Whether the popup should be dismissed when clicking outside.
 * @property viewSize The size used for the popup instead of its content size when [dismissOnClickOutside] is set.
 * @property onPopupPositionFound Called with the horizontal alignment and whether the popup goes below the anchor.
 *
 **/
internal data class CustomPopupPositionProvider2(
    val contentOffset: DpOffset,
    val density: Density,
    val anchor: PopupAnchor,
    val dismissOnClickOutside: Boolean,
    val viewSize: ViewSize = ViewSize(),
    val onPopupPositionFound: (CustomPopupPositionProvider2, Alignment.Horizontal, Boolean) -> Unit,
) : PopupPositionProvider {
    /**
     * Pivot fraction of the popup's width, from 0 at the left edge to 1 at the right edge. It
     * stays null until calculatePosition assigns it, and for Top and Bottom anchors it keeps its
     * previous value unless the computed fraction is positive.
     */
    var animationX: Float? = null
    /**
     * Vertical pivot fraction, from 0 at the top edge to 1 at the bottom edge. Top-side anchors
     * set it to 1 and bottom-side anchors set it to 0; for Left and Right it is only overwritten
     * when the computed fraction is positive.
     */
    var animationY: Float? = null
    /**
     * No-op by default. It receives the clamped position on every call, even when
     * dismissOnClickOutside makes calculatePosition return IntOffset.Zero.
     */
    var updatePosition: (IntOffset) -> Unit = {}
    /**
     * Called first in calculatePosition with the raw anchor bounds, before any fitting decision is
     * made.
     */
    var updateAnchorBound: (IntRect) -> Unit = {}
    /**
     * Receives the anchor actually used after any flip, which can differ from the anchor property.
     */
    var updateAnchor: (PopupAnchor) -> Unit = {}

    /**
     * Runs two independent passes. The first computes fit flags and candidate x values for
     * onPopupPositionFound. The second places the popup by the requested PopupAnchor with at most
     * one flip, clamps the result to the window, and sets the animation pivots.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Save the anchor bound
        updateAnchorBound(anchorBounds)

        // Dp offsets are rounded to whole pixels with the screen density so that they can be added
        // to the integer anchor bounds.
        val xOffset = with(density) { contentOffset.x.roundToPx() }
        val yOffset = with(density) { contentOffset.y.roundToPx() }

        // --- Y value calculation ---

        // Decides whether the first candidate is below the anchor
        val canShowYBelow =
            anchorBounds.bottom + yOffset + popupContentSize.height <= windowSize.height || anchorBounds.top > windowSize.height

        // Center of the popup is at the top of the anchor
        val centerYAtTop = anchorBounds.top - popupContentSize.height / 2

        // List of candidate y positions, in order of priority
        val prioritizedYList =
            sequenceOf(
                if (canShowYBelow) anchorBounds.bottom + yOffset else anchorBounds.top - yOffset - popupContentSize.height,
                centerYAtTop,
                windowSize.height - popupContentSize.height,
            )

        // Find first that can fit
        val optimalY =
            prioritizedYList
                .find {
                    it + popupContentSize.height <= windowSize.height
                }
        // --- Y value calculation end ---


        // --- X value calculation ---
        val canShowStartX = anchorBounds.left + xOffset + popupContentSize.width < windowSize.width
        // True when the popup plus xOffset fits strictly left of the anchor's left edge; for
        // example, left 300, offset 10 and width 250 gives 40 > 0.
        val canShowEndX = anchorBounds.left - xOffset - popupContentSize.width > 0

        // True when a popup centred on the anchor's horizontal centre stays strictly inside the
        // window. For example, left 100 and width 40 give a centre of 120, and a popup of width
        // 200 needs 220 < window width and 20 > 0.
        val canShowCenterX: Boolean =
            anchorBounds.left + anchorBounds.width / 2 + popupContentSize.width / 2 < windowSize.width && anchorBounds.left + anchorBounds.width / 2 - popupContentSize.width / 2 > 0

        // startX, endX and discStartX are candidate left edges handed to getHorizontalOffset.
        // discStartX lines the popup's right edge up with the anchor's right edge plus xOffset.
        val startX: Int = anchorBounds.left - xOffset
        val endX: Int = anchorBounds.left - popupContentSize.width / 2 + xOffset
        val discStartX: Int = anchorBounds.right + xOffset - popupContentSize.width
        // --- X value calculation end ---


        val alignment = getHorizontalOffset(
            canShowEndX, canShowStartX, canShowCenterX,
            startX, discStartX, endX
        )

        // Reports the chosen horizontal alignment and canShowYBelow, which is also true when the
        // anchor's top lies beyond the window height. The call happens before adjustOffset decides
        // the final side.
        onPopupPositionFound(this, alignment.first, canShowYBelow)

        var anchorCenter: IntOffset
        var newPopupSize: IntSize
        // Both branches use the anchor centre; only the size used for fitting, placing and
        // clamping changes.
        if (dismissOnClickOutside) {
            // Dismiss on click outside, so the stored view size is used instead of the popup content size.
            anchorCenter = anchorBounds.center
            // The stored view size is used as is, so updateContentSize must have run with the real
            // size for placement to be correct.
            newPopupSize =
                IntSize(
                    width = viewSize.width,
                    height = viewSize.height,
                )
        } else {
            anchorCenter = anchorBounds.center
            newPopupSize = popupContentSize
        }
        // The four fit flags use strict comparisons against the window edges. "Inside" means room
        // to the left of the anchor and "Outside" means room to the right; for example, top 300
        // and height 200 gives 100 > 0, so the popup fits above.
        var canShowYAboveAnchor = anchorBounds.top - newPopupSize.height > 0
        var canShowYBelowAnchor = anchorBounds.bottom + newPopupSize.height < windowSize.height
        var canShowXInsideAnchor = anchorBounds.left - newPopupSize.width > 0
        var canShowXOutsideAnchor = anchorBounds.right + newPopupSize.width < windowSize.width

        var x = 0
        var y = 0
        // This local shadows the property and is rewritten by each adjustOffset call. After a flip
        // it holds the side actually used, which drives clamping, the pivots and updateAnchor.
        var anchor = anchor
        // Sets x and y as the popup's top-left corner for newAnchor. Every recursive call passes
        // allowFlip = false, so there is at most one change of anchor and the recursion always
        // ends.
        fun adjustOffset(newAnchor: PopupAnchor, allowFlip: Boolean) {
            anchor = newAnchor
            when (newAnchor) {
                PopupAnchor.Top -> {
                    // A flip happens only when the requested side lacks room and the opposite side
                    // has it. If neither side fits, Top is kept and the bounds clamp moves the
                    // popup later.
                    if (allowFlip && !canShowYAboveAnchor && canShowYBelowAnchor) {
                        return adjustOffset(PopupAnchor.Bottom, allowFlip = false)
                    }
                    y = anchorBounds.top - newPopupSize.height
                    x = anchorCenter.x - newPopupSize.width / 2
                }
                PopupAnchor.Bottom -> {
                    if (allowFlip && !canShowYBelowAnchor && canShowYAboveAnchor) {
                        return adjustOffset(PopupAnchor.Top, allowFlip = false)
                    }
                    y = anchorBounds.bottom
                    x = anchorCenter.x - newPopupSize.width / 2
                }
                PopupAnchor.Right -> {
                    // Right is flipped to Left only when the right side overflows and the left
                    // side fits.
                    if (allowFlip && !canShowXOutsideAnchor && canShowXInsideAnchor) {
                        return adjustOffset(PopupAnchor.Left, allowFlip = false)
                    }
                    y = anchorCenter.y - newPopupSize.height / 2
                    x = anchorBounds.right
                }
                PopupAnchor.Left -> {
                    if (allowFlip && !canShowXInsideAnchor && canShowXOutsideAnchor) {
                        return adjustOffset(PopupAnchor.Right, allowFlip = false)
                    }
                    y = anchorCenter.y - newPopupSize.height / 2
                    x = anchorBounds.left - newPopupSize.width
                }
                // Corner anchors touch the anchor's corner with the popup's opposite corner; here
                // the popup's bottom-right meets the anchor's top-left. An axis change swaps above
                // for below, a side change swaps left for right, and both together give the
                // diagonal corner. For example, an anchor with top 50 and left 30, a popup of
                // 150×200 and room below and to the right yields BottomRight.
                PopupAnchor.TopLeft -> {
                    val canChangeAxis = { !canShowYAboveAnchor && canShowYBelowAnchor }
                    val canChangeSide = { !canShowXInsideAnchor && canShowXOutsideAnchor }
                    val didChangeAxis = allowFlip && canChangeAxis()
                    val didChangeSide = allowFlip && canChangeSide()
                    if (didChangeAxis && didChangeSide) {
                        return adjustOffset(PopupAnchor.BottomRight, allowFlip = false)
                    }
                    if (didChangeAxis) {
                        return adjustOffset(PopupAnchor.BottomLeft, allowFlip = false)
                    }
                    if (didChangeSide) {
                        return adjustOffset(PopupAnchor.TopRight, allowFlip = false)
                    }

                    y = anchorBounds.top - newPopupSize.height
                    x = anchorBounds.left - newPopupSize.width
                }
                PopupAnchor.TopRight -> {
                    val canChangeAxis = { !canShowYAboveAnchor && canShowYBelowAnchor }
                    val canChangeSide = { !canShowXOutsideAnchor && canShowXInsideAnchor }
                    val didChangeAxis = allowFlip && canChangeAxis()
                    val didChangeSide = allowFlip && canChangeSide()
                    if (didChangeAxis && didChangeSide) {
                        return adjustOffset(PopupAnchor.BottomLeft, allowFlip = false)
                    }
                    if (didChangeAxis) {
                        return adjustOffset(PopupAnchor.BottomRight, allowFlip = false)
                    }
                    if (didChangeSide) {
                        return adjustOffset(PopupAnchor.TopLeft, allowFlip = false)
                    }

                    y = anchorBounds.top - newPopupSize.height
                    x = anchorBounds.right
                }
                PopupAnchor.BottomLeft -> {
                    val canChangeAxis = { !canShowYBelowAnchor && canShowYAboveAnchor }
                    val canChangeSide = { !canShowXInsideAnchor && canShowXOutsideAnchor }
                    val didChangeAxis = allowFlip && canChangeAxis()
                    val didChangeSide = allowFlip && canChangeSide()
                    if (didChangeAxis && didChangeSide) {
                        return adjustOffset(PopupAnchor.TopRight, allowFlip = false)
                    }
                    if (didChangeAxis) {
                        return adjustOffset(PopupAnchor.TopLeft, allowFlip = false)
                    }
                    if (didChangeSide) {
                        return adjustOffset(PopupAnchor.BottomRight, allowFlip = false)
                    }

                    y = anchorBounds.bottom
                    x = anchorBounds.left - newPopupSize.width
                }
                // BottomRight places the popup below the anchor with its left edge at the anchor's
                // right edge. The same one-flip rules apply, moving it to TopRight, BottomLeft or
                // diagonally to TopLeft.
                PopupAnchor.BottomRight -> {
                    val canChangeAxis = { !canShowYBelowAnchor && canShowYAboveAnchor }
                    val canChangeSide = { !canShowXOutsideAnchor && canShowXInsideAnchor }
                    val didChangeAxis = allowFlip && canChangeAxis()
                    val didChangeSide = allowFlip && canChangeSide()
                    if (didChangeAxis && didChangeSide) {
                        return adjustOffset(PopupAnchor.TopLeft, allowFlip = false)
                    }
                    // if dimension can not be kept, change anchor
                    if (didChangeAxis) {
                        return adjustOffset(PopupAnchor.TopRight, allowFlip = false)
                    }
                    if (didChangeSide) {
                        return adjustOffset(PopupAnchor.BottomLeft, allowFlip = false)
                    }

                    y = anchorBounds.bottom
                    x = anchorBounds.right
                }
                else -> {
                    // Pick the side with the most space, preferring Right and Bottom on ties
                    val spaceLeft = anchorBounds.left - newPopupSize.width
                    // Space values can be negative when the popup does not fit on that side at
                    // all. Only their relative sizes are compared.
                    val spaceRight = windowSize.width - anchorBounds.right - newPopupSize.width
                    val spaceTop = anchorBounds.top - newPopupSize.height
                    val spaceBottom = windowSize.height - anchorBounds.bottom - newPopupSize.height

                    // The strict comparisons send ties to Right and Bottom. When the horizontal
                    // and vertical maxima are equal, the vertical anchor wins.
                    val horizontalAnchor = if (spaceLeft > spaceRight) PopupAnchor.Left else PopupAnchor.Right
                    val maxHorizontal = if (spaceLeft > spaceRight) spaceLeft else spaceRight
                    val verticalAnchor = if (spaceTop > spaceBottom) PopupAnchor.Top else PopupAnchor.Bottom
                    val maxVertical = if (spaceTop > spaceBottom) spaceTop else spaceBottom
                    return when {
                        maxHorizontal > maxVertical -> adjustOffset(horizontalAnchor, allowFlip = false)
                        else -> adjustOffset(verticalAnchor, allowFlip = false)
                    }
                }
            }
        }


        // Only this first call may flip.
        adjustOffset(anchor, allowFlip = true)

        // Check bounds
        if (x < 0) {
            // Clamping to 0 happens before clamping to the far edge. A popup wider than the window
            // therefore ends with a negative x, for example -100 for a 500-wide popup in a
            // 400-wide window.
            x = 0
        }
        if (x > windowSize.width - newPopupSize.width) {
            x = windowSize.width - newPopupSize.width
        }

        if (y < 0) {
            y = 0
        }
        // Same order as for x: the bottom-edge clamp runs last and takes precedence.
        if (y > windowSize.height - newPopupSize.height) {
            y = windowSize.height - newPopupSize.height
        }

        // Set animation values based on anchor
        when (anchor) {
            PopupAnchor.Right, PopupAnchor.Left -> {
                // This is the anchor centre's offset inside the popup as a fraction of its height;
                // for example, centre y 500, popup y 400 and height 200 give 0.5. The Float
                // division turns a zero height into Infinity or NaN instead of throwing, and a NaN
                // fails the positive check.
                val calculateAnimationY = (anchorCenter.y - y).toFloat() / newPopupSize.height
                if (calculateAnimationY > 0) {
                    animationY = calculateAnimationY
                }
            }
            PopupAnchor.Top, PopupAnchor.TopLeft, PopupAnchor.TopRight -> animationY = 1f
            PopupAnchor.Bottom, PopupAnchor.BottomLeft, PopupAnchor.BottomRight -> animationY = 0f
            else -> {}
        }

        when (anchor) {
            PopupAnchor.Top, PopupAnchor.Bottom -> {
                // Horizontal counterpart: anchor centre x 300, popup x 200 and width 400 give
                // 0.25.
                val calculateAnimationX = (anchorCenter.x - x).toFloat() / newPopupSize.width
                if (calculateAnimationX > 0) {
                    animationX = calculateAnimationX
                }
            }
            // A popup on the right side grows from its left edge, so the pivot is 0; one on the
            // left side grows from its right edge, so the pivot is 1.
            PopupAnchor.Right, PopupAnchor.TopRight, PopupAnchor.BottomRight -> animationX = 0f
            PopupAnchor.Left, PopupAnchor.TopLeft, PopupAnchor.BottomLeft -> animationX = 1f
            else -> {}
        }

        updatePosition(IntOffset(x, y))
        updateAnchor(anchor)

        // With dismissOnClickOutside the window itself is placed at the origin, and the caller
        // positions the content from the value sent to updatePosition.
        return if (dismissOnClickOutside) {
            IntOffset.Zero
        } else {
            IntOffset(x, y)
        }
    }

    /**
     * Combines only the constructor properties using the usual multiply-by-31 scheme. The mutable
     * animation fields and callbacks do not affect the hash.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + viewSize.hashCode()
        result = 31 * result + onPopupPositionFound.hashCode()
        return result
    }

    /**
     * Mutates the shared ViewSize in place rather than replacing it. Instances made with copy()
     * hold the same ViewSize reference and see the new size. It must run before calculatePosition
     * for the size to be used when dismissOnClickOutside is set.
     */
    fun updateContentSize(size: IntSize) {
        viewSize.width = size.width
        viewSize.height = size.height
    }
}
