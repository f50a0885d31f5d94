/*
 * Serves as a click handler whose behaviour depends on kind. Kind 0 shows the area-selection
 * guide, anchored at the layout coordinates held in a Ref.ObjectRef payload. Any other kind sets
 * or clears the selected flag on every selected item of the view model's selection, then writes
 * the result into a MutableState<Boolean> payload. Each branch casts the payload without checking
 * it, so a payload that does not match its kind throws ClassCastException.
 */
package app.screen

import androidx.compose.foundation.content.internal.a_2
import androidx.compose.foundation.gestures.j0
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.Guide
import com.dalneren.utils.dialog.GuideConfig
import com.dalneren.utils.stringBlock
import kotlin.jvm.internal.Ref
import app.resources.Res.string as Strings
import app.resources.areaSelectionGuide
import app.resources.guideButton
class AreaGuideAction(
    val viewModel: Mind,
    val payload: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val c = payload as Ref.ObjectRef<LayoutCoordinates?>
                // When the guide is already on the area_selection step, it is shown again under
                // key area_selection2. Otherwise the step is started first and key area_selection3
                // is used.
                if (viewModel.guideStep == "area_selection") {
                    val layoutCoordinates = c.element
                    // If the ref holds no coordinates yet, no guide is shown. The view model's
                    // step is left as it is.
                    if (layoutCoordinates != null) {
                        Guide.show(layoutCoordinates, GuideConfig().apply {
                            text = Strings.areaSelectionGuide.stringBlock()

                            key = "area_selection2"
                            button = Strings.guideButton.stringBlock()

                            buttonAction = { a_2(6)() }

                            dimBackground = false
                        }, Int.MAX_VALUE)
                    }
                } else {
                    // enter the area selection step before showing its guide
                    viewModel.startGuide("area_selection")
                    val lc = c.element
                    // Here the step has already been started even when no coordinates are
                    // available, so a later call takes the first branch.
                    if (lc != null) {
                        Guide.show(lc, GuideConfig().apply {
                            text = Strings.areaSelectionGuide.stringBlock()

                            key = "area_selection3"
                            button = Strings.guideButton.stringBlock()

                            buttonAction = { j0(6)() }

                            dimBackground = false
                        }, 2)
                    }
                }
            }

            else -> {
                val isAllDialogSelectedWithColor = payload as MutableState<Boolean>
                // The direction is decided once, before the loop. If allSelectedHaveFlag reports
                // true, every selected item is cleared; otherwise every selected item is set, so a
                // mixed selection ends up fully set.
                if (viewModel.selection.run { allSelectedHaveFlag() }) {
                    viewModel.selection.selected.forEach {
                        it.onSelectedChanged(false)
                    }
                } else {
                    viewModel.selection.selected.forEach {
                        it.onSelectedChanged(true)
                    }
                }
                // The flag is read again after the loop rather than inverted from the earlier
                // check, so the state matches what onSelectedChanged actually left behind.
                isAllDialogSelectedWithColor.value = viewModel.selection.run { allSelectedHaveFlag() }

            }
        }
    }
}
