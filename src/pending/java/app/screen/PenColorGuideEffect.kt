/*
 * Waits half a second, then shows a guide with the pen color text, anchored to the coordinates
 * held in anchor and registered under the key pen_color. Dismissing the guide sets guideShown to
 * true.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.zalbenix.ScopeRegistryB
import app.zalbenix.ResourceScope
import com.dalneren.utils.stringBlock
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import kotlinx.coroutines.delay
import resources.StringResource

class PenColorGuideEffect(
    private val anchor: MutableState<LayoutCoordinates?>,
    private val guideShown: MutableState<Boolean>
) {
    suspend fun run() {
        // The anchor is read only after this delay, so coordinates reported during the wait are
        // used; cancelling the coroutine during the wait shows nothing.
        delay(500)
        val shared = ComposeHelpersKt.shared
        val anchorCoordinates = anchor.value
        // If the anchor is still null after the wait, no guide is shown and guideShown stays
        // unchanged.
        anchorCoordinates ?: return
        val config = GuideConfig()
        val lazyHolder = ScopeRegistryB.lazyHolder
        val resourceScope = ResourceScope
        val guideText = ScopeRegistryB.penColorGuideText.value as StringResource
        Guide.show(anchorCoordinates, config.apply {
            val value = guideText.stringBlock()
            text = value
            key = "pen_color"
            onDismiss = OnDismiss(guideShown)
        })
    }

    class OnDismiss(
        private val guideShown: MutableState<Boolean>
    ) : () -> Unit {

        override fun invoke() {
            val shared = ComposeHelpersKt.shared
            guideShown.value = true
        }
    }
}
