package app.mindmap.ui

import androidx.compose.ui.graphics.Paint
import com.dalneren.utils.Rect

/**
 * How a page and its cards are drawn in one pass: the area to draw (clipRect) or to leave out
 * (dirty), whether the background is drawn, on or off screen, with which paint, and a check that
 * lets a long render stop early.
 */
class CardDrawOptions(
    clip: Rect? = null,
    val quality: RenderQuality = RenderQuality.High,
    val plain: Boolean = false,
    val thumbnail: Boolean = false,
    /** Set when a PDF export of pages draws every card at its largest. */
    val drawMaxCard: Boolean = false,
) {
    /** Set when cards that checkReadyFrom leaves out are drawn too. */
    var includeHiddenCards: Boolean = false

    var clipRect: Rect? = clip

    var dirty: Rect? = null

    val dirtyRect: Rect? get() = dirty

    var drawBackground: Boolean = true

    var skipTranslate: Boolean = false

    var ignoreTransformation: Boolean = false

    var interactive: Boolean = true

    var offscreen: Boolean = false

    var paint: Paint? = null

    /** Set for the pass that draws only the backgrounds of groups. */
    var groupBackground: Boolean = false

    /** Set for the pass that draws only the frames of groups over their members. */
    var groupForeground: Boolean = false

    /** A copy with the group background (bit 5) or foreground (bit 6) pass switched on. */
    fun copy(backgroundLayer: Boolean = false, foregroundLayer: Boolean = false): CardDrawOptions =
        derive(this, (if (backgroundLayer) 0 else 1 shl 5) or (if (foregroundLayer) 0 else 1 shl 6))

    companion object {
        /**
         * A copy of config with the option switched on whose bit is clear in mask: bit 5 the group
         * background pass, bit 6 the group foreground pass.
         */
        fun derive(config: CardDrawOptions, mask: Int): CardDrawOptions =
            CardDrawOptions(config.clipRect, config.quality, config.plain, config.thumbnail, config.drawMaxCard).also {
            it.includeHiddenCards = config.includeHiddenCards
            it.clipRect = config.clipRect
            it.dirty = config.dirty
            it.drawBackground = config.drawBackground
            it.skipTranslate = config.skipTranslate
            it.ignoreTransformation = config.ignoreTransformation
            it.interactive = config.interactive
            it.offscreen = config.offscreen
            it.paint = config.paint
            // The copy shares the same check, so an abort also stops the passes derived from it.
            it.abortCheck = config.abortCheck
            // A clear bit switches the pass on, while a set bit keeps config's value; a pass is
            // never switched off. copy(backgroundLayer = true) gives mask 64, which turns on the
            // background pass only.
            it.groupBackground = config.groupBackground || mask and (1 shl 5) == 0
            it.groupForeground = config.groupForeground || mask and (1 shl 6) == 0
        }
    }

    var abortCheck: (() -> Boolean)? = null
        /**
         * Outside this class it is set only through setAbortCheck, which takes no null.
         */
        private set

    fun setAbortCheck(check: () -> Boolean) {
        abortCheck = check
    }

    /**
     * With no check set, a render is never aborted.
     */
    fun isAborted(): Boolean = abortCheck?.invoke() ?: false

    // The pencil stroke's options
    /** Set when strokes are drawn as their filled outline, without the pencil texture. */
    var isTemplate: Boolean = false

    /** Set when a stroke may draw its own outline path instead of a copy of it. */
    var drawUsingComposePath: Boolean = false
}

/** Low draws fast and plainly, for the frames shown while the view moves. */
enum class RenderQuality { Low, High }

/** The draw options as the PDF export names them. */
typealias RenderConfig = CardDrawOptions
