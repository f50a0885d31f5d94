package app.ui.editor

import app.mindmap.ui.Mind

/**
 * The board menu's "insert card": puts a new card, free of any parent, at the point the menu was
 * opened on (targetXpx, targetYpx on the screen, turned into map coordinates as
 * TransformOffsetAction does), starts editing its text and closes the menu.
 */
class AddCardAction(
    private val targetXpx: Float,
    private val targetYpx: Float,
    private val mind: Mind,
    private val dismissAfterAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val transformation = mind.currentTransformation()
        // Screen to map: add the view's offset, then divide by the scale, so offset 100, tap 50
        // and scale 2 give 75.
        val x = (transformation.offsetX + targetXpx) / transformation.scaleX
        val y = (transformation.offsetY + targetYpx) / transformation.scaleY
        // When no card is added (null), nothing is edited, but the menu still closes.
        mind.addCard(x, y, "")?.let { mind.editCard(it, null) }
        dismissAfterAction()
    }
}
