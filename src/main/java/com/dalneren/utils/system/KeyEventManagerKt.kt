@file:JvmName("KeyEventManagerKt")

package com.dalneren.utils.system

import androidx.compose.ui.input.key.KeyEventType

import com.dalneren.utils.Utils

import kotlin.jvm.JvmName

/** Is down key event? */
val ComposeKeyEvent.isDown get() = type == KeyEventType.KeyDown

/** Is up key event? */
val ComposeKeyEvent.isUp get() = type == KeyEventType.KeyUp

/** Is control pressed on a key down event? */
val ComposeKeyEvent.isCtrlDown get() = type == KeyEventType.KeyDown && isCtrlPressed

/** Is control pressed on a key up event? */
val ComposeKeyEvent.isCtrlUp get() = type == KeyEventType.KeyUp && isCtrlPressed

/** Platform specific value for the alt/option key. */
val ComposeKeyEvent.isAltOrOption: Boolean
    get() = isAltPressed

/** Is control or command (meta) pressed? */
val ComposeKeyEvent.isCtrlOrCommand: Boolean
    get() = isCtrlPressed || isMetaPressed

/** Is current key event part of a shortcut-key combination (alt; ctrl/command on iOS and macOS) */
val ComposeKeyEvent.isShortcutKey: Boolean
    get() = if (Utils.isIOS() || Utils.isMacOS()) {
        // On Apple platforms either Control or Command counts as the shortcut modifier; elsewhere
        // only Alt does.
        isCtrlOrCommand
    } else {
        isAltPressed
    }

/** Is control/command pressed with nominated keyCode? */
fun ComposeKeyEvent.isCtrlOrCommand(keyCode: Long): Boolean =
    isCtrlOrCommand && keyCode == this.key.keyCode

/** Is control/command pressed with nominated key, by default only on key down? */
fun ComposeKeyEvent.isCtrlOrCommand(key: Long, down: Boolean = true): Boolean =
    isCtrlOrCommand && key == this.key.keyCode && (!down || isDown)

/** Is specific key part of a shortcut-key combination */
fun ComposeKeyEvent.isShortcutKey(key: Long, down: Boolean = true): Boolean =
    if (Utils.isIOS() || Utils.isMacOS()) {
        // With down set to false, key up events match too; with the default, only key down events
        // do.
        isCtrlOrCommand && key == this.key.keyCode && (!down || isDown)
    } else {
        // Example: isShortcutKey(ComposeKeycode.Z) on a non-Apple platform is true only for Alt+Z
        // on key down.
        isAltPressed && key == this.key.keyCode && (!down || isDown)
    }

/** Back or escape key? */
val ComposeKeyEvent.isBack: Boolean
    get() = key.keyCode == ComposeKeycode.Back || key.keyCode == ComposeKeycode.Escape

/** Delete key? */
val ComposeKeyEvent.isDelete: Boolean
    get() = key.keyCode == ComposeKeycode.Delete

/** One of the direction (d-pad) keys? */
val ComposeKeyEvent.isDpad: Boolean
    get() = key.keyCode == ComposeKeycode.DirectionUp ||
        key.keyCode == ComposeKeycode.DirectionDown ||
        key.keyCode == ComposeKeycode.DirectionLeft ||
        key.keyCode == ComposeKeycode.DirectionRight

/** Enter or num pad enter key? */
val ComposeKeyEvent.isEnter: Boolean
    get() = key.keyCode == ComposeKeycode.Enter || key.keyCode == ComposeKeycode.NumPadEnter

/** Escape key? */
val ComposeKeyEvent.isEscape: Boolean
    get() = key.keyCode == ComposeKeycode.Escape

/** Control/command + Y? */
val ComposeKeyEvent.isRedo: Boolean
    get() = isCtrlOrCommand && key.keyCode == ComposeKeycode.Y

/** Control/command + Z? */
val ComposeKeyEvent.isUndo: Boolean
    get() = isCtrlOrCommand && key.keyCode == ComposeKeycode.Z
