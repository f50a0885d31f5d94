/*
 * Immutable snapshot of Ctrl, Shift and Alt state, all defaulting to false.
 */
package com.dalneren.utils

data class KeyBoardModifiers(
    val isCtrlPressed: Boolean = false,
    val isShiftPressed: Boolean = false,
    val isAltPressed: Boolean = false
)
