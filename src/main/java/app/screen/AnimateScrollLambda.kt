/*
 * A suspend function object that, when launched in a coroutine, animates the list state by a
 * zero-pixel scroll using the shared theme's animation spec.
 */
package app.screen

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

class AnimateScrollLambda(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollBy(0f, defaultUITheme.animationSpec)
    }
}
