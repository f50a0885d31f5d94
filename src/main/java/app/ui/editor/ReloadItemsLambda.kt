/*
 * Exports the mind's currently selected items through LatexImageExporter.
 */
package app.ui.editor

import app.mindmap.ui.Mind

class ReloadItemsLambda(
    val mind: Mind
) {

    suspend operator fun invoke() {
        val items = mind.selection.items
        LatexImageExporter.exportLatex(mind, items)
    }

}
