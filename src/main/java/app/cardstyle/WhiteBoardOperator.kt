package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import app.mindmap.ui.Mind
import app.mindmap.ui.Renderer
import app.pen
import app.resources.Res
import app.resources.clearIcon
import app.resources.eraserIcon
import app.zalbenix.LazyComposeServices
import org.jetbrains.compose.resources.DrawableResource

/**
 * The handle a screen keeps on its white board (rememberWhiteBoardOperator): the name the board's
 * content goes by, which the board's name check compares with the newest history entry, and the
 * two actions the board hands it (WhiteBoard): [exportBitmap], the drawing as a bitmap, and
 * [hasChanged], whether the drawing changed since that export. The chemistry view reads them under
 * those names (CheckCachedAnalysis), the board sets them as [loadAll] and [handleCardAction].
 */
class WhiteBoardOperator {
    /**
     * loadAllAction sets this on each export to the name of the focused card's newest history
     * entry, or null when there is none.
     */
    var name: String? = null

    var exportBitmap: (() -> ImageBitmap?)? = null

    var hasChanged: (() -> Boolean)? = null

    /**
     * This delegates to exportBitmap, so the two names read and write one value.
     */
    var loadAll: (() -> ImageBitmap?)? by this::exportBitmap

    /**
     * This delegates to hasChanged: setting either name sets both.
     */
    var handleCardAction: (() -> Boolean)? by this::hasChanged
}

// the white board's buttons (WhiteBoardKt): the tool row's pen, the eraser, clear
val LazyComposeServices.penIcon: DrawableResource get() = pen
/**
 * The drawable is looked up on first use and then kept; the same holds for clearIcon.
 */
val LazyComposeServices.eraserIcon: Lazy<DrawableResource> get() = whiteBoardEraser
val LazyComposeServices.clearIcon: Lazy<DrawableResource> get() = whiteBoardClear
private val whiteBoardEraser = lazy { Res.drawable.eraserIcon }
private val whiteBoardClear = lazy { Res.drawable.clearIcon }

/** The operator under the name the chemistry view's analysis takes it by. */
typealias WhiteBoardState = WhiteBoardOperator

/**
 * The board's export: the strokes drawn on its page, black on white with a margin (null with none);
 * [operator]'s name takes the newest history entry's name, which the board's name check
 * (handleCardAction: the first commit's CheckNameFunc) compares with.
 */
fun loadAllAction(board: MutableState<Mind>, operator: WhiteBoardOperator?): () -> ImageBitmap? = {
    val mind = board.value
    val root = mind.currentPage()?.rootCard
    operator?.name = mind.focusedCard()?.history?.entries?.lastOrNull()?.name
    root?.let { Renderer.renderCardBitmap(mind.renderer, it, it.textModel.contents.toList(), Color.Black, 24) }
}

/** The board's name check under the name the board calls it by (WhiteBoardKt). */
typealias handleCardAction = app.mindmap.ui.CheckNameFunc

/** The board leaves: a board it made for itself ([working], no [passed] one) is freed. */
fun disposeWhiteBoard(passed: Mind?, working: MutableState<Mind>) {
    // This is an identity check. A map passed in by the caller is left to its owner, and only a
    // board made here is freed.
    if (passed !== working.value) working.value.map.free()
}
