package app.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** A side-panel filter button of the bookshelf: variant 0 lists the templates, any other every map. */
class BookshelfAllClick(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val filter: MutableState<AllSelection>,
) : () -> Unit {
    override fun invoke() {
        // Only 0 selects the templates; every other variant, negative ones included, lists all
        // maps.
        filter.value = if (variant == 0) AllSelection.template else AllSelection.all
    }
}
