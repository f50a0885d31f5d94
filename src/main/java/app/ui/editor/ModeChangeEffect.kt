package app.ui.editor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.mindmap.ui.Mind
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Mode-change effect that handles layout updates and selection mode toggling
 * when transitioning between modes.
 *
 * Closes [selectMode] unless in select mode with an active selection, hides
 * [visible] when pen mode leaves "paint", and resets [shareVisible].
 */
@Composable
internal fun ModeChangeEffect(
    mind: Mind,
    mode: String,
    previousMode: String,
    anim: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    size: MutableState<IntSize>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>,
    width: MutableState<Float>,
    height: MutableState<Float>,
    anim2: Ref.ObjectRef<Animatable<Dp, AnimationVector1D>?>,
    selectMode: MutableState<Boolean>,
    shareVisible: MutableState<Boolean>
) {
    LaunchedEffect(mode) {
        updateLayout(mind, visible, size, offsetX, offsetY, width, height, anim, anim2, scope)
        // Selection mode stays open only in "select" mode with an active selection; any other
        // mode, or an empty selection, closes it.
        val isSelectMode = mode == "select"
        if (!isSelectMode || !mind.selection.hasSelection()) selectMode.value = false
        // Hiding requires mind.mode to be "pen" and the effect's previous mode to be "paint", so
        // other transitions leave visible as updateLayout set it.
        if (mind.mode == "pen" && mode != previousMode && previousMode == "paint") {
            visible.value = false
        }
        // The share state is cleared on every mode change, after the other updates.
        shareVisible.value = false
    }
}
