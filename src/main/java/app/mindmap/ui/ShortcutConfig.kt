package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The keyboard shortcuts as mind/shortcuts.json keeps them. */
@Serializable
@SerialName("com.dalneren.mind.core.ShortcutConfig")
class ShortcutConfig {
    /**
     * Empty by default, so a file that leaves out shortcuts reads as having none.
     */
    var shortcuts: MutableList<ShortcutInfo> = ArrayList()
}
