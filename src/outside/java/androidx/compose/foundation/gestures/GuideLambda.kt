/*
 * Runs one of three actions against a captured target when invoked; the default branch shows a
 * guide anchored at layout coordinates with a localized zoom hint.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.channels.Channel
import resources.StringResource
import app.zalbenix.LazyProvidersB

class GuideLambda(
    val target: Any?,
    val selector: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (selector) {
            0 -> MouseWheelScrollingLogic.b(target as Channel<*>)
            1 -> TextFieldSelectionState_androidKt.e(target as TextFieldSelectionState)
            else -> {
                val coordinates = target as LayoutCoordinates
                val config = GuideConfig()
                // The text comes from the provider's string resource, read each time the branch
                // runs; the key is stored in the config alongside it.
                config.text = stringBlock(LazyProvidersB.zoom_board_in_mount.value as StringResource)
                config.key = "zoom_board_in_mount"
                Guide.show(coordinates, config)
                Unit
            }
        }
    }
}
