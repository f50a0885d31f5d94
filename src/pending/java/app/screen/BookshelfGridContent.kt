/*
 * Composable that shows the Bookshelf content as a lazy grid with exactly three columns. The grid
 * is clipped to the theme's background shape and painted with the dialog colour. Every state
 * holder passed in goes unchanged to BookshelfGridItems, which builds the grid's items, so the
 * item handlers read and write the caller's state objects.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.mindmap.ui.Mind
import com.dalneren.utils.view.defaultUITheme

/**
 * The content grid of the Bookshelf screen: a three-column grid on the dialog background.
 * The grid content is remembered per [model].
 */
@Composable
fun AnimatedVisibilityScope.BookshelfGridContent(
    model: Mind?,
    showEraser: MutableState<Page?>,
    showPages: MutableState<Boolean>,
    showSelection: MutableState<Boolean>,
    selectedPage: MutableState<Int>,
    pageList: MutableState<List<Page?>>,
    pageCount: MutableState<Int>,
    longClickState: MutableState<Page?>,
    editDialog: MutableState<Boolean>,
    inputText: MutableState<String>,
    saving: MutableState<Boolean>,
    working: MutableState<Boolean>
) {
    // The clip comes before the background, so the colour is painted only inside the shape.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .clip(defaultUITheme.backgroudShape)
            .background(defaultUITheme.dialogBackgroundColor)
            .fillMaxWidth(),
        content = remember(model) {
            // This content is rebuilt only when model changes, including changes to or from null.
            // If new state objects arrive with the same model, the earlier ones stay captured.
            BookshelfGridItems(
                model,
                showEraser,
                showPages,
                showSelection,
                selectedPage,
                pageList,
                pageCount,
                longClickState,
                editDialog,
                inputText,
                saving,
                working
            )
        }
    )
}
