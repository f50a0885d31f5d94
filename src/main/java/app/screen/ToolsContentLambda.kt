/*
 * Composable content for an animated visibility block that draws the summary tool anchor and
 * records its layout position in a ref. A launched effect hands the guide decision, that ref, the
 * shared coordinates state and the mind state to showSummaryGuide.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import app.mindmap.ui.Mind
import app.resources.Res.drawable as DrawableRes
import app.resources.summaryIcon
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.painter
import com.dalneren.utils.view.defaultUITheme
import kotlin.jvm.internal.Ref

class ToolsContentLambda(val state: Mind, val visible: MutableState<LayoutCoordinates?>) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Uses the key map_summary, the same string given to the anchor's test tag.
        val show = Guide.willShow("map_summary")
        // Filled with the button's position once it is laid out
        val guidePageView = Ref.ObjectRef<LayoutCoordinates>()
        // Keyed on Unit, so the effect starts once when this content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            showSummaryGuide(show, guidePageView, visible, state)
        }
        Anchor(
            painter(DrawableRes.summaryIcon),
            remember(state) { ToolClickAction(0, visible, state) },
            Modifier.testTag("map_summary").padding(bottom = defaultUITheme.iconPadding).onGloballyPositioned { guidePageView.element = it }
        )
    }
}
