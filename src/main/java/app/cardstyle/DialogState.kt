package app.cardstyle

/**
 * What the QA dialog shows over its chat (QADialogContent): nothing, the bug report or the
 * feature request; the dialog's close actions (ScheduleStateAction, SearchResetAction,
 * SearchClearAction) set it back to NONE.
 */
enum class DialogState { NONE, Feedback, FeedbackForFeature }
