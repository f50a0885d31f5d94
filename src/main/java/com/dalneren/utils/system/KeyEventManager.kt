package com.dalneren.utils.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/**
 * Manages key events in multiplatform.
 */
object KeyEventManager {

    // List of listeners interested in key events.
    private val listeners: MutableList<OnKeyEvent> = mutableListOf<OnKeyEvent>()

    /**
     * Register a listener.
     * @see createListener
     */
    fun addListener(listener: OnKeyEvent) {
        // A listener already in the list is not added twice, so it cannot be asked twice for one
        // event.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    /**
     * Create a listener that can be passed to [addListener].
     *
     * @param block Invoked when the key event occurs.
     */
    fun createListener(
        block: (ComposeKeyEvent) -> Boolean
    ): OnKeyEvent {
        return object : OnKeyEvent {
            override fun onKeyEvent(keyEvent: ComposeKeyEvent): Boolean {
                return block(keyEvent)
            }
        }
    }

    /**
     * Call this function to manually trigger a key event. The most recently added listener
     * is asked first; returns true as soon as one listener handles the event.
     */
    fun handleKeyEvent(keyEvent: ComposeKeyEvent): Boolean {
        var result = false
        // Iterates newest-first so the innermost Composable sees the event before outer ones; once
        // one listener returns true, no later listener is called.
        listeners.asReversed().forEach { if (!result) result = it.onKeyEvent(keyEvent) }
        return result
    }

    /**
     * Handles key events in a Composable. [onKeyEvent] is invoked when a key event occurs.
     * Return true if you have handled the key event, and it should not be sent to any further
     * Composables. The listener is removed when the Composable is disposed.
     *
     * @param onKeyEvent Invoked when a key event occurs. Return true, to not propagate event.
     */
    @Composable
    fun handleKeyInComposable(
        onKeyEvent: (ComposeKeyEvent) -> Boolean
    ) {
        // A new listener object is built on each recomposition; only the one captured by the
        // effects below is added and removed.
        val currentOnKeyEvent = rememberUpdatedState(onKeyEvent)
        val listener = createListener { keyEvent -> currentOnKeyEvent.value(keyEvent) }

        // Keyed on Unit, so the listener is added once when the Composable enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            addListener(listener)
        }

        // Removal on dispose keeps the list from holding listeners of Composables that have left
        // the screen.
        DisposableEffect(Unit) {
            onDispose {
                removeListener(listener)
            }
        }
    }

    /**
     * Remove the listener.
     */
    fun removeListener(listener: OnKeyEvent) {
        listeners.remove(listener)
    }
}
