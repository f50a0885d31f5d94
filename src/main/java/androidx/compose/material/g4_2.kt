package androidx.compose.material

import app.mind.markdown.MarkdownImporter
import app.mindmap.ui.Mind

/**
 * Merged lambda: [kind] selects the body. Kind 1 (the map menu's paste, PasteOrVerifyAction) adds
 * [text] to the open map [mind] as card trees, one per top-level line of its outline.
 */
class g4_2(val kind: Int, val mind: Mind, val text: String) : () -> Unit {
    override fun invoke() {
        // kind is not checked, so every call imports text into mind.
        with(MarkdownImporter) { mind.actionHandler.importTree(mind, text) }
    }
}
