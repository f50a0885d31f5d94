package com.dalneren.utils.system

import androidx.compose.ui.input.key.KeyEvent

// The key helpers in the call form the map's key handlers use on a Compose KeyEvent
// (keyEvent.isDown(), keyEvent.getKey()...); each reads the event as a ComposeKeyEvent does.

fun KeyEvent.getKey(): ComposeKey = ComposeKeyEvent(this).key

/**
 * Each helper wraps the event in a new ComposeKeyEvent on every call, so checking several flags
 * builds one wrapper per flag.
 */
fun KeyEvent.isDown(): Boolean = ComposeKeyEvent(this).isDown

fun KeyEvent.isUp(): Boolean = ComposeKeyEvent(this).isUp

fun KeyEvent.isCtrlOrCommand(): Boolean = ComposeKeyEvent(this).isCtrlOrCommand

fun KeyEvent.isAltOrOption(): Boolean = ComposeKeyEvent(this).isAltOrOption

fun KeyEvent.isShiftPressed(): Boolean = ComposeKeyEvent(this).isShiftPressed

fun KeyEvent.isBack(): Boolean = ComposeKeyEvent(this).isBack

fun KeyEvent.isShortcutKey(key: Long, down: Boolean = true): Boolean = ComposeKeyEvent(this).isShortcutKey(key, down)

// The call forms of the "More" drawer's back handler (keyEvent.isBack(), keyEvent.isUp())
fun ComposeKeyEvent.isBack(): Boolean = isBack

fun ComposeKeyEvent.isUp(): Boolean = isUp

/**
 * Without the JvmName, these top-level forms would clash on the JVM with the receiver forms above,
 * which have the same signature.
 */
@JvmName("isBackOf")
fun isBack(event: ComposeKeyEvent): Boolean = event.isBack

@JvmName("isUpOf")
fun isUp(event: ComposeKeyEvent): Boolean = event.isUp
