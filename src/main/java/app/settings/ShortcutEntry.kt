package app.settings

import app.mindmap.ui.ShortcutAction
import app.mindmap.ui.ShortcutManager

/**
 * Holds one row of the shortcut list; the description parameter is taken but not kept, so only
 * name, key, action and enabled survive construction.
 */
class ShortcutEntry(
    val name: String,
    val key: String,
    val action: ShortcutAction?,
    @Suppress("UNUSED_PARAMETER") description: String,
    @Suppress("unused") val enabled: Boolean,
) {
    // The key shown is the shortcut currently bound to the action, or "None"
    constructor(name: String, action: ShortcutAction) : this(
        name = name,
        key = ShortcutManager.settings.shortcuts.firstOrNull { it.action == action }?.formatShortcut() ?: "None",
        action = action,
        description = name,
        enabled = true,
    )
}
