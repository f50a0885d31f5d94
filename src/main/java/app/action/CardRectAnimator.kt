/*
 * Animates a card's first summary rectangle from a fixed start rect toward start plus per-edge
 * deltas. On each animator tick, it writes the shifted rect into the card and refreshes the mind
 * view.
 */
package app.action

import app.mindmap.ui.Mind
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.animator.AnimatorUpdateListener
import com.dalneren.utils.animator.ValueAnimator

internal class CardRectAnimator(
    private val rect: Rect,
    private val deltaLeft: Float,
    private val deltaRight: Float,
    private val deltaTop: Float,
    private val deltaBottom: Float,
    private val card: Card,
    private val mind: Mind
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(an: ValueAnimator) {
        val animationValue = an.animatedValue as Float
        // Cloning leaves the start rect untouched, so each tick offsets from the same origin: with
        // deltaLeft 20 and value 0.5, left moves 10 from the start, not cumulatively.
        val newRect = rect.clone()
        newRect.left += deltaLeft * animationValue
        newRect.right += deltaRight * animationValue
        newRect.top += deltaTop * animationValue
        newRect.bottom += deltaBottom * animationValue
        card.firstSummaryRect.set(newRect)
        mind.refresh()
    }
}
