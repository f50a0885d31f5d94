/*
 * Wraps a platform key event in one common type, so key handlers on every target read the same
 * API. ComposeKeyEvent only holds the platform event, and each expect property below is filled in
 * per platform to read the key, the press-or-release type, the typed character and the modifier
 * states from it. ComposeKey turns a Compose Key into a Long code. ComposeKeycode lists the Long
 * codes that handlers compare with. Both sides take their code from Key.keyCode, so a match needs
 * no translation table.
 */
package com.dalneren.utils.system

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import kotlin.jvm.JvmField

// The expected side of the key event actuals in KeyEventManager_android.kt.

/**
 * A key event as the app's key handlers see it on every platform; [nativeKeyEvent] is the
 * platform's own event (on Android a Compose KeyEvent).
 */
class ComposeKeyEvent(val nativeKeyEvent: Any)

/** The key of a [ComposeKeyEvent]; [keyCode] compares with the [ComposeKeycode] values. */
class ComposeKey(val key: Key) {
    /**
     * This getter reads key.keyCode on every access. ComposeKeycode copies its values from the
     * same Key constants, so pressing A yields a keyCode equal to ComposeKeycode.A.
     */
    val keyCode: Long
        get() = key.keyCode
}

/**
 * nativeKeyEvent is typed Any, so each actual must read it as its own platform's event to produce
 * the key.
 */
expect val ComposeKeyEvent.key: ComposeKey

/**
 * Tells a press from a release, using Compose's KeyEventType.
 */
expect val ComposeKeyEvent.type: KeyEventType

/**
 * The character the key produced as an Int code point, for handlers that react to typed text
 * instead of key identity.
 */
expect val ComposeKeyEvent.utf16CodePoint: Int

/**
 * This and the next three properties report whether each modifier key was held during the event,
 * for building shortcuts such as Ctrl+Z.
 */
expect val ComposeKeyEvent.isAltPressed: Boolean

expect val ComposeKeyEvent.isCtrlPressed: Boolean

expect val ComposeKeyEvent.isMetaPressed: Boolean

expect val ComposeKeyEvent.isShiftPressed: Boolean

/** The key codes that the shortcuts and key handlers compare [ComposeKey.keyCode] with. */
object ComposeKeycode {
    /**
     * Each value is computed once, when the object is first used, from the matching Compose Key,
     * so it stays equal to ComposeKey.keyCode for that key.
     */
    val A: Long = Key.A.keyCode
    val B: Long = Key.B.keyCode
    val C: Long = Key.C.keyCode
    val D: Long = Key.D.keyCode
    val E: Long = Key.E.keyCode
    val F: Long = Key.F.keyCode
    val G: Long = Key.G.keyCode
    val H: Long = Key.H.keyCode
    val I: Long = Key.I.keyCode
    val J: Long = Key.J.keyCode
    val K: Long = Key.K.keyCode
    val L: Long = Key.L.keyCode
    val M: Long = Key.M.keyCode
    val N: Long = Key.N.keyCode
    val O: Long = Key.O.keyCode
    val P: Long = Key.P.keyCode
    val Q: Long = Key.Q.keyCode
    val R: Long = Key.R.keyCode
    val S: Long = Key.S.keyCode
    val T: Long = Key.T.keyCode
    val U: Long = Key.U.keyCode
    val V: Long = Key.V.keyCode
    val W: Long = Key.W.keyCode
    val X: Long = Key.X.keyCode
    val Y: Long = Key.Y.keyCode
    val Z: Long = Key.Z.keyCode
    val Zero: Long = Key.Zero.keyCode
    val One: Long = Key.One.keyCode
    val Two: Long = Key.Two.keyCode
    val Three: Long = Key.Three.keyCode
    val Four: Long = Key.Four.keyCode
    val Five: Long = Key.Five.keyCode
    val Six: Long = Key.Six.keyCode
    val Seven: Long = Key.Seven.keyCode
    val Eight: Long = Key.Eight.keyCode
    val Nine: Long = Key.Nine.keyCode
    val F1: Long = Key.F1.keyCode
    val F2: Long = Key.F2.keyCode
    val F3: Long = Key.F3.keyCode
    val F4: Long = Key.F4.keyCode
    val F5: Long = Key.F5.keyCode
    val F6: Long = Key.F6.keyCode
    val F7: Long = Key.F7.keyCode
    val F8: Long = Key.F8.keyCode
    val F9: Long = Key.F9.keyCode
    val F10: Long = Key.F10.keyCode
    val F11: Long = Key.F11.keyCode
    val F12: Long = Key.F12.keyCode
    val Grave: Long = Key.Grave.keyCode
    val Minus: Long = Key.Minus.keyCode
    val Equals: Long = Key.Equals.keyCode
    val LeftBracket: Long = Key.LeftBracket.keyCode
    val RightBracket: Long = Key.RightBracket.keyCode
    val Backslash: Long = Key.Backslash.keyCode
    val Semicolon: Long = Key.Semicolon.keyCode
    val Apostrophe: Long = Key.Apostrophe.keyCode
    val Comma: Long = Key.Comma.keyCode
    val Period: Long = Key.Period.keyCode
    val Slash: Long = Key.Slash.keyCode
    val Spacebar: Long = Key.Spacebar.keyCode
    val Escape: Long = Key.Escape.keyCode
    val Enter: Long = Key.Enter.keyCode
    val NumPadEnter: Long = Key.NumPadEnter.keyCode
    val Tab: Long = Key.Tab.keyCode
    val Back: Long = Key.Back.keyCode
    val Backspace: Long = Key.Backspace.keyCode
    val Delete: Long = Key.Delete.keyCode
    val Insert: Long = Key.Insert.keyCode
    val CapsLock: Long = Key.CapsLock.keyCode
    val DirectionUp: Long = Key.DirectionUp.keyCode
    val DirectionDown: Long = Key.DirectionDown.keyCode
    val DirectionLeft: Long = Key.DirectionLeft.keyCode
    val DirectionRight: Long = Key.DirectionRight.keyCode
    val MoveHome: Long = Key.MoveHome.keyCode
    val MoveEnd: Long = Key.MoveEnd.keyCode
    val PageUp: Long = Key.PageUp.keyCode
    val PageDown: Long = Key.PageDown.keyCode

    // the lower-case names the map's key handler compares with (fields: their getters would
    // clash with the upper-case ones on the JVM)
    @JvmField val a: Long = A
    /**
     * Each lower-case alias holds the same Long as its upper-case twin, so comparing with c or
     * with C matches the same key.
     */
    @JvmField val c: Long = C
    @JvmField val l: Long = L
    @JvmField val enter: Long = Enter
    @JvmField val directionUp: Long = DirectionUp
    @JvmField val directionDown: Long = DirectionDown
    @JvmField val directionLeft: Long = DirectionLeft
    @JvmField val directionRight: Long = DirectionRight
    @JvmField val z: Long = Z
}
