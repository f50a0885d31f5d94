/*
 * Draws the feedback icon inside an animated-visibility scope. A click scrolls the list to item 2
 * when it holds more than four items, then clears the card state. Both steps run in one coroutine,
 * so the clear follows the scroll.
 */
package app.ui.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.lazy.services.FeedbackIconResource
import app.resources.Card
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FadeScaleIcon(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val cardState: MutableState<Card?>
){
    @Composable
    fun AnimatedVisibilityScope.invoke(): Unit {
        val up = painter(FeedbackIconResource.icon())
        SvgIcon(up,
            {
                scope.launch {
                    // With four or fewer items the list stays where it is, but the card state is
                    // still cleared.
                    if (listState.layoutInfo.totalItemsCount > 4)
                        listState.scrollToItem(2)
                    cardState.value = null
                } },
            modifier = Modifier
                .background(defaultUITheme.secondaryBackgroundColor)
                .padding(
                    horizontal = defaultUITheme.padding / 2
                ),
            alpha = q_2.a(0.8f)
        )
    }
}
