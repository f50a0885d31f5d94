package com.dalneren.utils.system

interface OnKeyEvent {
    /**
     * Returns true when the event was consumed.
     */
    fun onKeyEvent(keyEvent: ComposeKeyEvent):Boolean
}
