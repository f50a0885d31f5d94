/*
 * Supplies the content of an animated-visibility block. The block is a single icon, and its click
 * handler is an IconClickHandler built from the page, the mind, nine MutableStates, the shape and
 * a coroutine scope.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.mindmap.ui.Mind
import app.mindmap.ui.MapPage
import app.element.ShapeInfo
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import kotlinx.coroutines.CoroutineScope

class IconVisibilityContent(
    val mapPage: MapPage,
    val mind : Mind,
    val firstState : MutableState<Int?>,
    val secondState : MutableState<Int?>,
    val thirdState : MutableState<Int?>,
    val fourthState : MutableState<Int?>,
    val fifthState : MutableState<Int?>,
    val sixthState : MutableState<String?>,
    val seventhState : MutableState<Int?>,
    val eighthState : MutableState<Int?>,
    val ninthState : MutableState<Int?>,
    val shape: ShapeInfo?,
    val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The handler is remembered only against mind, the coroutine scope, shape and mapPage. If
        // new MutableState objects are passed while those keys stay the same, the old handler
        // keeps the old states.
        PureIcon(painter(handle24), onClick=remember(mind, this.scope, shape, mapPage) {
            // this.scope picks the CoroutineScope property, not the AnimatedVisibilityScope
            // parameter that has the same name.
            IconClickHandler(mapPage,
                mind,firstState,secondState,thirdState,fourthState,fifthState,sixthState,seventhState,eighthState,ninthState,
                shape,this.scope
            )
        })
    }
}
