package app.ui.editor

import app.screen.ToolsPopupAction

/** The card content menu's dismiss (app.screen.AnimatedVisibilityContent2, kind 0): the tool popup's flag reset. */
typealias ResetFlagLambda = ToolsPopupAction
