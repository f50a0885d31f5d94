/*
 * Builds the settings screen that lets the user pick which board action each of the three finger
 * gestures triggers. Each finger gets a radio group whose options come from one shared list of
 * actions and labels. A remembered state value holds each finger's current choice, and every
 * selection writes to that state and to mind.config together. A back key press returns the
 * navigation state to the "main" page.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.string
import com.dalneren.utils.system.ComposeKeyEvent
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.isBack
import com.dalneren.utils.system.isUp
import com.dalneren.utils.view.PrefRadioButton
import app.mindmap.ui.BoardItem
import app.mindmap.ui.Mind
import app.resources.CaptureScreen
import app.resources.FinishEdit
import app.resources.FirstFinger
import app.resources.None
import app.resources.Redo
import app.resources.Res
import app.resources.SecondFinger
import app.resources.Select
import app.resources.SelectLast
import app.resources.ThirdFinger
import app.resources.Undo
@Composable
fun FingerGestureSettings(
    mind: Mind,
    state: NavigationState,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Every back event is consumed, on both key down and key up, but the page changes only on key
    // up, so one press switches the page once.
    val handleKey = { keyEvent: ComposeKeyEvent ->
        if (keyEvent.isBack) {
            if (keyEvent.isUp) state.currentPage.value = "main"
            true
        } else {
            // Keys other than back are reported as unhandled.
            false
        }
    }
    KeyEventManager.handleKeyInComposable(handleKey)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = MindMoreMenu.menuModifier(Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This order sets the radio indices: 0 is None and 6 is FinishEdit. The labels are
            // mapped from the same list, so index i names the same action in both.
            val items = listOf(
                BoardItem.None, BoardItem.Last, BoardItem.Capture,
                BoardItem.Undo, BoardItem.Redo, BoardItem.Selection, BoardItem.FinishEdit
            )
            val labels = items.map { item ->
                when (item) {
                    BoardItem.None -> string(Res.string.None)
                    BoardItem.Last -> string(Res.string.SelectLast)
                    BoardItem.Capture -> string(Res.string.CaptureScreen)
                    BoardItem.Undo -> string(Res.string.Undo)
                    BoardItem.Redo -> string(Res.string.Redo)
                    BoardItem.Selection -> string(Res.string.Select)
                    BoardItem.FinishEdit -> string(Res.string.FinishEdit)
                    // Items without a translated label show their enum name
                    else -> item.name
                }
            }

            // remember keeps the first config value across recompositions. The state copy is what
            // makes the radio group redraw when a selection is made.
            val firstFingerState = remember { mutableStateOf(mind.config.firstFingerAction) }
            val secondFingerState = remember { mutableStateOf(mind.config.secondFingerAction) }
            val thirdFingerState = remember { mutableStateOf(mind.config.thirdFingerAction) }

            PrefRadioButton(
                label = "${string(Res.string.FirstFinger)}",
                value = items.indexOf(firstFingerState.value),
                values = labels,
                onSelect = remember(mind) {
                    { index, _ ->
                        firstFingerState.value = items[index]
                        // The config is written together with the state so the stored setting
                        // matches what is shown. For example, index 3 stores Undo in both.
                        mind.config.firstFingerAction = items[index]
                    }
                }
            )

            PrefRadioButton(
                label = "${string(Res.string.SecondFinger)}",
                value = items.indexOf(secondFingerState.value),
                values = labels,
                onSelect = remember(mind) {
                    { index, _ ->
                        secondFingerState.value = items[index]
                        mind.config.secondFingerAction = items[index]
                    }
                }
            )

            PrefRadioButton(
                label = "${string(Res.string.ThirdFinger)}",
                value = items.indexOf(thirdFingerState.value),
                values = labels,
                onSelect = remember(mind) {
                    { index, _ ->
                        thirdFingerState.value = items[index]
                        mind.config.thirdFingerAction = items[index]
                    }
                }
            )
        }
    }
}
