/*
 * Sets the board color, background type, interval and alpha from one of two saved states. It then
 * marks the page modified and refreshes the view.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

class ChangeBoardBackgroundAction : CardAction() {
    var undoBackground: ChangeBoardBackgroundData? = null
    var redoBackground: ChangeBoardBackgroundData? = null
    override val name = "ChangeBoardBackgroundAction"

    override fun perform(mind: Mind): Rect? {
        redoBackground?.let { applyBackground(mind, it) }
        return Rect()
    }

    override fun undo(mind: Mind): Rect? {
        undoBackground?.let { applyBackground(mind, it) }
        return Rect()
    }

    fun applyBackground(mind: Mind, bg: ChangeBoardBackgroundData) {
        // The action's own page takes precedence over the mind's current page. With neither,
        // nothing is changed or refreshed.
        val targetPage = page ?: (mind.page ?: return)
        targetPage.info.apply {
            boardColor = bg.boardColor
            boardBgType = bg.bgType
            boardBgInterval = bg.interval
            boardBgAlpha = bg.alpha
        }
        targetPage.modified = true
        mind.refresh()
    }
}
