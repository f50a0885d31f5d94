/*
 * Animates the list to its end with the theme's animation spec; a scroll by Float.MAX_VALUE stops
 * where the content ends.
 */
package app.screen

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.dalneren.utils.view.defaultUITheme

class ScrollToEndEffect(
    private val listState: LazyListState
) {

    suspend fun run() {
        val animationSpec = defaultUITheme.animationSpec
        listState.animateScrollBy(Float.MAX_VALUE, animationSpec)
    }
}
