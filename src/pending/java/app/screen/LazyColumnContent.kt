/*
 * Adds one lazy list item per entry of items. Helper objects that share the list compute each
 * index's key and content type, and LazyItemRowContent draws every row with the given colours.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.x3_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LazyColumnContent(
    private val items: List<Any>,
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val lineSpacing: Float,
    private val accentColor: Color,
    private val borderColor: Color,
    private val shadowColor: Color,
    private val iconColor: Color,
    private val elevation: Float
) {
    operator fun invoke(scope: LazyListScope) {
        val stringifyBlock = x3_2(3)
        // lineSpacing and elevation arrive as plain floats and are turned into dp only here, when
        // they are passed to the row content.
        scope.items(
            count = items.size,
            key = IndexedItemRenderer(stringifyBlock, items),
            contentType = ItemAccessor(items),
            itemContent = LazyItemRowContent(
                items,
                titleColor,
                subtitleColor,
                lineSpacing.dp,
                accentColor,
                borderColor,
                shadowColor,
                iconColor,
                elevation.dp
            )
        )
    }
}
