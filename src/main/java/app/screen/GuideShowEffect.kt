package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import resources.GuideStrings

/**
 * Shows the "outline" guide anchored at the stored coordinates after one second.
 * Does nothing when no coordinates are known yet.
 */
class GuideShowEffect(
    private val coordinatesState: MutableState<LayoutCoordinates?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Coordinates are read once before the delay; a later update is not picked up by this run.
        val coordinates = coordinatesState.value ?: return
        // If the effect's scope is cancelled during this second, the guide is never shown.
        delay(1000L)
        val config = GuideConfig().apply {
            key = "outline"
            text = stringBlock(GuideStrings.outlineGuideText.value)
        }
        Guide.show(coordinates, config)
    }
}
