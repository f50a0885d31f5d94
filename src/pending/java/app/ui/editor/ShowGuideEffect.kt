/*
 * Shows the "scale_card" guide once as a square of the given size at the positions held in x and
 * y, and keeps state in step with it.
 */
package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.strings.Edit1ToolTip
import app.lazy.services.ServiceLocator
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import kotlin.jvm.internal.Ref

/**
 * Shows the "scale_card" guide popup for a square of [size] at ([x], [y]).
 */
@Composable
internal fun ShowGuideEffect(
    size: Float,
    x: Ref.FloatRef,
    y: Ref.FloatRef,
    state: MutableState<Boolean>
) {
    LaunchedEffect(Unit) {
        Guide.show(GuideConfig().apply {
            text = ServiceLocator.toolbarDefaults.Edit1ToolTip.stringBlock()
            viewWidth = size
            viewHeight = size
            // The refs are read only at launch, so later changes to x or y do not move the guide.
            this.x = x.element
            this.y = y.element
            this.key = "scale_card"
            // Dismissing sets state false, while the trailing lambda passed to Guide.show sets it
            // true.
            onDismiss = { state.value = false }
        }) {
            state.value = true
        }
    }
}
