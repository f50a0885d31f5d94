/*
 * Describes a keyboard shortcut for a ShortcutAction as a key code plus three modifier flags, and
 * turns it into display text. formatShortcut adds the set modifiers in a fixed order, then one
 * label for the key, and joins them with "+". On macOS and iOS the modifiers are named Command and
 * Option; elsewhere they are Ctrl and Alt.
 */
package app.mindmap.ui

import com.dalneren.utils.Utils
import com.dalneren.utils.system.ComposeKeycode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.ShortcutInfo")
data class ShortcutInfo(
    val action: ShortcutAction,
    val keyCode: Long,
    val ctrlCmd: Boolean = false,
    val alt: Boolean = false,
    val shift: Boolean = false
) {
    /**
     * Example: with ctrlCmd and shift set and keyCode ComposeKeycode.S, the result is
     * "Ctrl+Shift+S", or "Command+Shift+S" on macOS. With no flags set, the result is just the key
     * label.
     */
    fun formatShortcut(): String {
        val parts = mutableListOf<String>()

        // Add modifiers
        val isMac = Utils.isMacOS() || Utils.isIOS()
        // Modifiers always come in the order ctrl/cmd, alt, shift, so equal shortcuts always
        // format the same way.
        if (ctrlCmd) parts.add(if (isMac) "Command" else "Ctrl")
        if (alt) parts.add(if (isMac) "Option" else "Alt")
        if (shift) parts.add("Shift")

        // Add key
        val key = when (keyCode) {
            // Letters map to their uppercase character and digits to their numeral, not to the key
            // code's number.
            ComposeKeycode.A -> "A"
            ComposeKeycode.B -> "B"
            ComposeKeycode.C -> "C"
            ComposeKeycode.D -> "D"
            ComposeKeycode.E -> "E"
            ComposeKeycode.F -> "F"
            ComposeKeycode.G -> "G"
            ComposeKeycode.H -> "H"
            ComposeKeycode.I -> "I"
            ComposeKeycode.J -> "J"
            ComposeKeycode.K -> "K"
            ComposeKeycode.L -> "L"
            ComposeKeycode.M -> "M"
            ComposeKeycode.N -> "N"
            ComposeKeycode.O -> "O"
            ComposeKeycode.P -> "P"
            ComposeKeycode.Q -> "Q"
            ComposeKeycode.R -> "R"
            ComposeKeycode.S -> "S"
            ComposeKeycode.T -> "T"
            ComposeKeycode.U -> "U"
            ComposeKeycode.V -> "V"
            ComposeKeycode.W -> "W"
            ComposeKeycode.X -> "X"
            ComposeKeycode.Y -> "Y"
            ComposeKeycode.Z -> "Z"
            ComposeKeycode.Zero -> "0"
            ComposeKeycode.One -> "1"
            ComposeKeycode.Two -> "2"
            ComposeKeycode.Three -> "3"
            ComposeKeycode.Four -> "4"
            ComposeKeycode.Five -> "5"
            ComposeKeycode.Six -> "6"
            ComposeKeycode.Seven -> "7"
            ComposeKeycode.Eight -> "8"
            ComposeKeycode.Nine -> "9"
            ComposeKeycode.F1 -> "F1"
            ComposeKeycode.F2 -> "F2"
            ComposeKeycode.F3 -> "F3"
            ComposeKeycode.F4 -> "F4"
            ComposeKeycode.F5 -> "F5"
            ComposeKeycode.F6 -> "F6"
            ComposeKeycode.F7 -> "F7"
            ComposeKeycode.F8 -> "F8"
            ComposeKeycode.F9 -> "F9"
            ComposeKeycode.F10 -> "F10"
            ComposeKeycode.F11 -> "F11"
            ComposeKeycode.F12 -> "F12"
            // Punctuation keys show the unshifted character they type; "\\" here is a single
            // backslash.
            ComposeKeycode.Grave -> "`"
            ComposeKeycode.Minus -> "-"
            ComposeKeycode.Equals -> "="
            ComposeKeycode.LeftBracket -> "["
            ComposeKeycode.RightBracket -> "]"
            ComposeKeycode.Backslash -> "\\"
            ComposeKeycode.Semicolon -> ";"
            ComposeKeycode.Apostrophe -> "'"
            ComposeKeycode.Comma -> ","
            ComposeKeycode.Period -> "."
            ComposeKeycode.Slash -> "/"
            ComposeKeycode.Spacebar -> "Space"
            ComposeKeycode.Escape -> "Esc"
            ComposeKeycode.Enter -> "Enter"
            ComposeKeycode.Tab -> "Tab"
            // Back and Backspace share one label, so two different codes can format alike.
            ComposeKeycode.Back, ComposeKeycode.Backspace -> "Backspace"
            ComposeKeycode.Delete -> "Delete"
            ComposeKeycode.Insert -> "Insert"
            ComposeKeycode.CapsLock -> "CapsLock"
            // Arrow keys use Unicode arrow characters rather than words.
            ComposeKeycode.DirectionUp -> "\u2191"
            ComposeKeycode.DirectionDown -> "\u2193"
            ComposeKeycode.DirectionLeft -> "\u2190"
            ComposeKeycode.DirectionRight -> "\u2192"
            ComposeKeycode.MoveHome -> "Home"
            ComposeKeycode.MoveEnd -> "End"
            ComposeKeycode.PageUp -> "PageUp"
            ComposeKeycode.PageDown -> "PageDown"
            else -> "Key([$keyCode])"
        }

        // The key label always comes last. A code not listed above still gets a label, shown as
        // Key([code]) with the raw number.
        parts.add(key)

        // Join modifiers and key with +
        return parts.joinToString("+")
    }
}
