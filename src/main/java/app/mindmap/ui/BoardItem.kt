package app.mindmap.ui

import kotlinx.serialization.Serializable

/** What a stylus button or a finger gesture does on the board (MindPreferences). */
@Serializable
enum class BoardItem {
    /**
     * Stored by name in preferences. Renaming an entry breaks saved choices.
     */
    None, Last, Capture, Undo, Redo, Selection, FinishEdit, EraseWhole, screenshot
}
