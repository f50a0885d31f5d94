/*
 * Applies an ItemStyle to the item, refreshes its selection when needed, invalidates the canvas
 * and redraws, shows the panel, then copies the item's resulting properties into Compose state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class StyleApplier(
    private val item: app.resources.MapItem,
    private val viewModel: app.mindmap.ui.MapViewModel,
    private val panelVisible: MutableState<Boolean?>,
    private val itemRef: Ref.ObjectRef<app.resources.MapItem>,
    private val boldState: MutableState<Boolean?>,
    private val shapeState: MutableState<app.resources.ItemShape?>,
    private val enabledState: MutableState<Boolean?>,
    private val tagsState: MutableState<List<Int>>,
    private val visibleState: MutableState<Boolean?>,
    private val opacityState: MutableState<Float?>
) : (app.mindmap.ui.ItemStyle) -> Unit {
    override fun invoke(style: app.mindmap.ui.ItemStyle) {
        
        style.applyTo(item)

        val currentItem = item
        // The selection is refreshed only for an item that has tags that are not locked.
        if (!currentItem.tags.isEmpty() && !currentItem.tagsLocked) {
            viewModel.selection.refresh(currentItem, false)
        }

        viewModel.renderer.canvas.invalidate()
        
        viewModel.redraw(true)
        
        setPanelVisible(panelVisible, true)
        
        boldState.value = currentItem.bold
        shapeState.value = currentItem.shape
        enabledState.value = currentItem.enabled
        // Tags and opacity are read from itemRef.element, which need not be the same object as
        // item.
        tagsState.value = itemRef.element.tags
        visibleState.value = currentItem.visible
        opacityState.value = itemRef.element.opacity
    }
}
