package app.mindmap.ui

/**
 * A QA action: running it gives the answer's text.
 */
interface QaAction : () -> String
