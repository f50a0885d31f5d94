/*
 * Checks the gating states, waits 200 ms, reads the anchor coordinates, records in state and
 * preferences that the guide was shown, then shows the guide anchored there.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.storage.SharedPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Displays the guide popup for the pen settings button. */
class PenGuideCoroutine(
    private val anchorCoords: Ref.ObjectRef<LayoutCoordinates?>,
    private val penSettingsShown: MutableState<Boolean>,
    private val canShowGuide: MutableState<Boolean>,
    private val penFlag: MutableState<Boolean>,
) {
    /** Shows the pen settings guide popup once, after a short delay. */
    suspend operator fun invoke() {
        if (penSettingsShown.value || !canShowGuide.value) return
        delay(200)
        // If the anchor has no coordinates yet, it returns before setting any flag, so a later
        // call can try again.
        val coords = anchorCoords.element ?: return
        // This is set before showing, so a repeated call stops at the first check.
        penSettingsShown.value = true
        penFlag.value = true
        SharedPreferences.default.putBoolean("show_pen_settings", true).save()
        val showGuide = GuideConfig()
        showGuide.key = "pen_settings"
        Guide.show(coords, showGuide)
    }
}
