/*
 * Holds the keyboard shortcut bindings and checks key events against them. The built-in defaults
 * are made once, with Ctrl/Command combos on macOS and iOS and Alt combos elsewhere. At startup
 * the saved JSON is merged over these defaults into settings. A worker writes settings back to
 * disk, and isShortcutPressed compares a KeyEvent with the binding stored for an action.
 */
package app.mindmap.ui

import androidx.compose.ui.input.key.KeyEvent
import com.dalneren.utils.Utils
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.system.ComposeKeycode
import com.dalneren.utils.system.getKey
import com.dalneren.utils.system.isAltOrOption
import com.dalneren.utils.system.isCtrlOrCommand
import com.dalneren.utils.system.isShiftPressed

object ShortcutManager {
     /**
      * These are the defaults and are never changed. Undo and redo always use ctrlCmd, whatever
      * the platform.
      */
     val shortcuts = run {
        // This is a platform flag, not a key state: on macOS/iOS it turns on ctrlCmd, and
        // elsewhere it turns on alt instead.
        val isCtrlOrCommand = Utils.isMacOS() || Utils.isIOS()
        val isAlt = !isCtrlOrCommand
        listOf(
            ShortcutInfo(ShortcutAction.EDIT_CARD, ComposeKeycode.E, ctrlCmd = isCtrlOrCommand, alt = isAlt),
            ShortcutInfo(ShortcutAction.FINISH_EDIT, ComposeKeycode.Escape),
            ShortcutInfo(ShortcutAction.ADD_NEXT_CARD, ComposeKeycode.Tab),
            ShortcutInfo(ShortcutAction.ADD_NEXT_CARD_EDITING, ComposeKeycode.N,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.ADD_DOWN_CARD, ComposeKeycode.Enter),
            ShortcutInfo(ShortcutAction.ADD_DOWN_CARD_EDITING, ComposeKeycode.D,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.ADD_UP_CARD, ComposeKeycode.U,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.UNDO, ComposeKeycode.Z, ctrlCmd = true),
            ShortcutInfo(ShortcutAction.REDO, ComposeKeycode.Y, ctrlCmd = true),
            ShortcutInfo(ShortcutAction.DELETE, ComposeKeycode.Delete),
            ShortcutInfo(ShortcutAction.TOOL_BRUSH, ComposeKeycode.One,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.TOOL_ERASER, ComposeKeycode.Two,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.TOOL_SELECT, ComposeKeycode.Three,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.TOOL_MARQUEE_SELECT, ComposeKeycode.Four,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.TOOL_LINK_LINE, ComposeKeycode.Five,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            ),
            ShortcutInfo(ShortcutAction.TOOL_SUMMARY, ComposeKeycode.S,
                ctrlCmd = isCtrlOrCommand, alt = isAlt
            )
        )
    }

    /**
     * This live object is what isShortcutPressed reads and what saveWorker writes.
     */
    val settings: ShortcutConfig = ShortcutConfig()

    fun shortcutFilePath(): String {
        return "${File.currentRooPath()}/mind/shortcuts.json"
    }

    /**
     * Every 500 ms this writes the whole settings object as JSON to shortcutFilePath.
     */
    val saveWorker = Worker(intervalMillis = 500) {
        Utils.writeToFile(shortcutFilePath(), Utils.encodeToJsonString(settings))
    }

    init {
        if (!fileExists(shortcutFilePath())) {
            // Create default settings if the file does not exist
            settings.shortcuts = shortcuts.toMutableList()
        } else {
            // load settings from file
            val settingsContent = Utils.readFromFile(shortcutFilePath())
            val loadedConfig = ShortcutConfig().tryDecodeJsonStringToObject(settingsContent)
            // If the file cannot be decoded or has no entries, the defaults are used as they are.
            if (loadedConfig == null || loadedConfig.shortcuts.isEmpty()) {
                // If the file is empty or contains invalid data, reset to defaults
                settings.shortcuts = shortcuts.toMutableList()
            } else {
                // Start from the defaults and take the saved entry for each action that has one
                val loadedHashMap: Map<ShortcutAction, ShortcutInfo> = loadedConfig.shortcuts.associateBy { it.action }
                // The result always has exactly the default actions in default order. Saved
                // entries for actions missing from the defaults are dropped, and when an action is
                // saved more than once, associateBy keeps the last one.
                val updateLoadedConfigShortcuts = shortcuts.map { data -> loadedHashMap[data.action] ?: data }
                settings.shortcuts = updateLoadedConfigShortcuts.toMutableList()
            }
        }
    }

    /**
     * Only the first entry for the action is used, and it returns false if there is none. The key
     * and all three modifiers must match exactly. Example: Ctrl/Command+Shift+E does not trigger
     * an EDIT_CARD binding whose shift is false.
     */
    fun isShortcutPressed(action: ShortcutAction, keyEvent: KeyEvent): Boolean {
        return settings.shortcuts.firstOrNull { it.action == action }?.let { shortcutInfo ->
            val key = keyEvent.getKey()
            val ctrlCmd = keyEvent.isCtrlOrCommand()
            val alt = keyEvent.isAltOrOption()
            val shift = keyEvent.isShiftPressed()

            key.keyCode == shortcutInfo.keyCode &&
                    ctrlCmd == shortcutInfo.ctrlCmd &&
                    alt == shortcutInfo.alt &&
                    shift == shortcutInfo.shift
        } ?: false
    }

}
