/*
 * Content for an AnimatedVisibility that picks one of two feedback dialogs from state.value and
 * shows it centred in a box. A tap on the box runs a ClickHandler on the same state. Feedback
 * pairs a ScheduleStateAction dismiss with a SearchResetAction, FeedbackForFeature pairs a
 * DebugInfo dismiss with a SearchClearAction, and any other state leaves the box empty.
 */
package app.cardstyle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mindmap.ui.DebugInfo
import app.screen.ScheduleStateAction
import app.search.CardEntry
import app.template.ClickHandler
import com.dalneren.utils.dialog.noRippleClickable
import kotlinx.coroutines.CoroutineScope

class QADialogContent(
    val listState: LazyListState,
    val state: MutableState<DialogState>,
    val items: SnapshotStateList<CardEntry>,
    val scope: CoroutineScope
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // It is remembered with no keys, so it is built once while this content stays composed and
        // keeps the state it first received.
        val dialogClickHandler: ClickHandler =
            remember { ClickHandler(state, 1) }
        // noRippleClickable sends taps on the box to dialogClickHandler without showing a ripple.
        Box(
            Modifier.noRippleClickable(onClick = dialogClickHandler),
            contentAlignment = Alignment.Center
        ) {
            // Reading state.value here makes a state change recompose the box and switch, or
            // remove, the dialog.
            when (state.value) {
                DialogState.Feedback -> {
                    val dismiss =
                        remember { ScheduleStateAction(state, 1) }
                    // The reset action is rebuilt only when scope or listState changes; items and
                    // state are not keys, so a new items list would reuse the old action.
                    val reset = remember(
                        scope,
                        listState
                    ) { SearchResetAction(listState, state, items, scope) }
                    feedbackBugDialog(dismiss, reset)
                }

                DialogState.FeedbackForFeature -> {
                    val dismiss =
                        remember { DebugInfo(state, 6) }
                    // Same keying as the bug-report branch, except a SearchClearAction is built
                    // instead of a reset.
                    val reset = remember(
                        scope,
                        listState
                    ) { SearchClearAction(listState, state, items, scope) }
                    FeedbackFeatureDialog(
                        dismiss,
                        reset
                    )
                }

                else -> {}
            }
        }
    }
}
