package app.mindmap.ui

/** A task with no arguments and no result, as ActionRunner2's kind 0 runs it. */
typealias Callback = () -> Unit
