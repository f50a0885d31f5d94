package app.mindmap.ui

import com.dalneren.utils.system.ClipBoard

/** Puts this text on the system clipboard; does nothing where there is none. */
fun String.copyToClipboard() {
    ClipBoard.get()?.set(this)
}
