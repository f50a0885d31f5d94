package com.dalneren.utils.system

import androidx.compose.ui.input.key.KeyEvent

interface OnKeyEvent {
    /**
     * Returns true when the event was consumed.
     */
    fun onKeyEvent(keyEvent: KeyEvent):Boolean
}
