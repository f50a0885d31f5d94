package com.dalneren.utils.dialog

import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a toast shows in the window. */
enum class ToastPosition {
    Bottom,
}

/** The state of the toast shown by [showToasthadIcon]. */
class ToastUIState(var position: ToastPosition = ToastPosition.Bottom)

/** The kinds of toast; each has its own colours in [Toast]. */
class ToastModel {
    enum class Type {
        Normal,
        Success,
        Info,
        Warning,
        Error,
    }
}

/**
 * One toast: its message, kind and icon. [animationDuration] is the time its progress runs, in
 * milliseconds, and null while it is paused (a finger holds it); [dismissed] tells the one who
 * showed it that it was swiped away.
 */
class ToastData(
    val message: String,
    val type: ToastModel.Type = ToastModel.Type.Normal,
    val icon: Painter? = null,
    private val duration: Int = 3000,
    private val onDismissed: () -> Unit = {},
) {
    // A flow so the toast's view sees pause and resume; resume sets the full duration again, not
    // the time left.
    val animationDuration: MutableStateFlow<Int?> = MutableStateFlow(duration)

    fun pause() {
        animationDuration.value = null
    }

    fun resume() {
        animationDuration.value = duration
    }

    // Runs the callback given at creation; the default does nothing.
    fun dismissed() {
        onDismissed()
    }
}
