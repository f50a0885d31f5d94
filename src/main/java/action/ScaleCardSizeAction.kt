/*
 * Applies a stored card size, and optionally image layouts, for redo or undo. Each path sets width
 * and height, lays out each BoardState image into its saved Rect, and marks the image dirty. Redo
 * turns autoWidth off, while undo restores the saved autoWidth value.
 */
package action

import app.mindmap.ui.Mind
import com.dalneren.utils.Rect

/**
 * 改变节点大小和图片的动作
 */
class ScaleCardSizeAction : CardAction() {

    var undoData: ScaleCardSizeActionData? = null
    var redoData: ScaleCardSizeActionData? = null

    override val name: String get() = "ScaleCardSizeAction"

    override fun perform(mind: Mind): Rect? {
        redoData?.let { data ->
            val card = data.c
            // dirtyRect gathers the old and new bounds through union with the bounds after
            // resizing.
            val dirtyRect = card.getBounds()
            card.width = data.w
            card.height = data.h
            dirtyRect.union(card.getBounds())
            // Images are laid out only when both lists are non-empty and equal in length, pairing
            // them by index. For example, 2 images with 1 rect skip layout entirely.
            if (data.images.isNotEmpty() && data.images.size == data.imageRects.size) {
                for (i in data.images.indices) {
                    data.images[i].layoutImage(card, data.imageRects[i])
                    data.images[i].dirty = true
                }
            }
            // Redo always clears autoWidth and ignores data.autoWidth.
            card.autoWidth = false
            return Rect()
        }
        return null
    }

    override fun undo(mind: Mind): Rect? {
        undoData?.let { data ->
            val card = data.c
            val dirtyRect = card.getBounds()
            card.width = data.w
            card.height = data.h
            dirtyRect.union(card.getBounds())
            if (data.images.isNotEmpty() && data.images.size == data.imageRects.size) {
                for (i in data.images.indices) {
                    data.images[i].layoutImage(card, data.imageRects[i])
                    data.images[i].dirty = true
                }
            }
            // Undo puts back the autoWidth value saved before the resize.
            card.autoWidth = data.autoWidth
            return Rect()
        }
        return null
    }

    // The card resize handler sets the action's Mind under this name
    var m: Mind?
        get() = getMind()
        set(value) {
            // Delegates to the inherited setMind, so m and getMind read and write the same value.
            setMind(value)
        }
}
