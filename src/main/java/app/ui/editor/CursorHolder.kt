package app.ui.editor

import com.dalneren.utils.TimeLog

/** Shared state of the outline editor's rows. */
object CursorHolder {
    // TreeEditorListener: a timing log, off like the others (TimeLog(false))
    val log: TimeLog get() = TimeLog(false)
}
