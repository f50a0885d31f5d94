/*
 * Supplies the Android side of the ComposeKeyEvent properties. Each getter casts nativeKeyEvent to
 * Compose's KeyEvent and reads the matching Compose extension, so a non-KeyEvent native object
 * throws ClassCastException.
 */
package com.dalneren.utils.system

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint

/**
 * Wraps the Compose Key so shared helpers such as isBack can compare key.keyCode against
 * ComposeKeycode constants.
 */
actual val ComposeKeyEvent.key: ComposeKey
    get() = ComposeKey((this.nativeKeyEvent as KeyEvent).key)

actual val ComposeKeyEvent.type: KeyEventType
    get() = (this.nativeKeyEvent as KeyEvent).type

actual val ComposeKeyEvent.utf16CodePoint: Int
    get() = (this.nativeKeyEvent as KeyEvent).utf16CodePoint

actual val ComposeKeyEvent.isAltPressed: Boolean
    get() = (this.nativeKeyEvent as KeyEvent).isAltPressed

actual val ComposeKeyEvent.isCtrlPressed: Boolean
    get() = (this.nativeKeyEvent as KeyEvent).isCtrlPressed

/**
 * Combined with isCtrlPressed by isCtrlOrCommand, so Ctrl or Meta both count for undo and redo.
 */
actual val ComposeKeyEvent.isMetaPressed: Boolean
    get() = (this.nativeKeyEvent as KeyEvent).isMetaPressed

actual val ComposeKeyEvent.isShiftPressed: Boolean
    get() = (this.nativeKeyEvent as KeyEvent).isShiftPressed
