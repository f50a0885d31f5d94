package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a keyboard shortcut does on the map; the shortcut file names each entry by it. */
@Serializable
@SerialName("com.dalneren.mind.core.ShortcutAction")
enum class ShortcutAction {
    /**
     * The shortcut file names entries by these constants, so renaming one stops a stored entry
     * from being read.
     */
    EDIT_CARD,
    FINISH_EDIT,
    ADD_NEXT_CARD,
    ADD_NEXT_CARD_EDITING,
    ADD_DOWN_CARD,
    ADD_DOWN_CARD_EDITING,
    ADD_UP_CARD,
    UNDO,
    REDO,
    DELETE,
    TOOL_BRUSH,
    TOOL_ERASER,
    TOOL_SELECT,
    TOOL_MARQUEE_SELECT,
    TOOL_LINK_LINE,
    TOOL_SUMMARY,
}
