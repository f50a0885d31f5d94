/*
 * Builds the app's root composable from the state holders given to the constructor, which invoke()
 * reads on every composition. Each pass pushes theme values and a shared text measurer into global
 * singletons and installs a fresh ColorChangeHandler on ColorHelper. It then lays out a full-size
 * root Box whose Column hosts the shared-transition content. After the Box it draws the optional
 * overlays driven by ColorHelper state, starts the keyed launch effects, and ends with a
 * notification sized to the editor canvas.
 */
package unnamed

import androidx.compose.animation.Animatable
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.rememberTextMeasurer
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import editor.EditorState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.view.Notification
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

/**
 * Stores references to the caller's state holders, so changes made through them are seen by
 * invoke() and by everything it passes them to.
 */
class AppContent(
    mutableStateOf: MutableState<Int>,
    visibleState: MutableState<Boolean>,
    appState: MutableState<BookshelfEvent>,
    scope: CoroutineScope,
    measureState: Mind,
    flagState: MutableState<Boolean>,
    interactionSource: MutableInteractionSource
) {
    val counterState = mutableStateOf
    val visibleState = visibleState
    val appState = appState
    val scope = scope
    val measureState = measureState
    val flagState = flagState
    val interactionSource = interactionSource

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun invoke() {
        // Reading the value rather than the holder keys the effect below on it, so a change of the
        // counter cancels and relaunches stateObserverEffect.
        val counterState = counterState.value
        val stateObserverEffect = remember { ColorHelper.StateObserverEffect(visibleState) }
        LaunchedEffect(counterState, stateObserverEffect)
        // This runs on every recomposition, so the global preference keeps following the current
        // theme color.
        MindPreferences.instance.primaryColor = defaultUITheme.primaryColor.toArgb()
        val textMeasurer = rememberTextMeasurer()
        // Both globals get the same remembered measurer, so code outside composition measures text
        // with this instance.
        Mind.textMeasurer = textMeasurer
        defaultUITheme.textMeasurer = textMeasurer
        XLog.dbg("App..." + appState.value)
        val animatable = remember { Animatable(defaultUITheme.baseBackgroundColor) }
        val expandedTopView = remember { mutableStateOf(false) }
        val downloadState = remember { mutableStateOf(defaultUITheme.baseBackgroundColor) }
        // A new handler replaces the old one on each recomposition, but it wraps remembered state,
        // so the animatable, the color and the expanded flag carry over between passes.
        ColorHelper.colorChangeHandler = ColorChangeHandler(
            scope = scope,
            backgroundColorAnimatable = downloadState,
            animatable = animatable,
            expandedTopView = expandedTopView
        )
        val rememberLazyGridState = rememberLazyGridState()
        val sizeChangeListener = remember { UiCallbackDispatcher(0) }
        Box(
            modifier = Modifier
                .testTag("root")
                .fillMaxSize()
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent()
                        }
                    }
                }
                .onSizeChanged { sizeChangeListener(it) }
                .background(defaultUITheme.baseBackgroundColor)
        ) {
            Column {
                // A zero duration on iOS makes shared transitions jump instead of animate;
                // elsewhere they take 350 ms.
                val transitionDuration = if (Utils.isIOS()) 0 else 350
                SharedTransitionLayout {
                    SharedTransitionContent(
                        transitionDuration,
                        appState,
                        measureState,
                        rememberLazyGridState,
                        animatable,
                        visibleState,
                        flagState
                    ).invoke(this)
                }
            }
        }
        // These come after the root Box, so the placeholder and the animated overlay are drawn
        // above it.
        ColorHelper.observeColors()
        if (ColorHelper.observedState.value) {
            PlaceholderContent()
        }
        ViewFadeScaleAnimatedVisibility(ColorHelper.analytics.running.value) {
            AnimatedVisibilityContent(interactionSource)
        }
        val rememberCoroutineScope = rememberCoroutineScope()
        val initEffect = remember { ColorHelper.InitEffect(2) }
        // Keyed on Unit, this effect and the next start once when AppContent enters composition
        // and are cancelled when it leaves.
        LaunchedEffect(Unit, initEffect)
        val scopeLaunchEffect = remember(rememberCoroutineScope) { ColorHelper.ScopeLaunchEffect(rememberCoroutineScope) }
        LaunchedEffect(Unit, scopeLaunchEffect)
        Notification(EditorState.canvasSize)

    }
}
