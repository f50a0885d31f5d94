/*
 * Saves all items of the mind's model through the shared ItemListStore instance.
 */
package app.ui.editor

import app.mindmap.ui.Mind

class SaveItemsLambda(
    val mind: Mind
) {

    suspend operator fun invoke() {
        val items = mind.model.items
        ItemListStore.instance.saveItems(mind, items)
    }

}
