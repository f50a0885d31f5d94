package app.mindmap.ui

import menu.BookItem

/**
 * The map tasks that run on another thread than the one that asks for them, chosen by kind: 0
 * draws the map again (the board has gone idle after a wheel scroll), 1 opens [entry]'s map.
 */
class MindTask(val kind: Int, val mind: Mind, val entry: BookItem? = null) : () -> Unit {
    /**
     * Takes mind first and leaves entry null, so a non-zero kind built this way does nothing.
     */
    constructor(mind: Mind, kind: Int) : this(kind, mind)

    override fun invoke() {
        when (kind) {
            0 -> mind.refresh(true)
            else -> entry?.let { mind.setBook(it) }
        }
    }
}
