package app.pen

import app.resources.Card
import com.dalneren.utils.Rect

/**
 * What the pencil tool (StrokeTool) keeps between the touches of one stroke: whether the pen is
 * down, the smoother that predicts the next point and the stroke that draws the predicted tail,
 * the last input point, how many samples the stroke has, and the screen area the last move
 * covered (repainted with the next one).
 */
class TouchState {
    var down = false
    var smoother: TouchSmoother? = null
    var baseStroke: BaseStroke? = null
    var pendingCard: Card? = null
    var count = 0
    var lastX = 0f
    var lastY = 0f
    /**
     * A val, so one rect serves every move and is changed in place rather than replaced.
     */
    val dirtyRect = Rect()
}
