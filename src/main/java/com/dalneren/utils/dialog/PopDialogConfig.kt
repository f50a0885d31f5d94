package com.dalneren.utils.dialog

/**
 * Immutable options; every flag has a default, so callers name only what they change, and dismiss
 * is optional.
 */
data class PopDialogConfig(val dismissOutside: Boolean = true,
                           val dismissBack: Boolean = true,
                           val defaultBackground: Boolean = true,
                           val fullscreen: Boolean = false,
                           val dismissByBackKey: Boolean = true,
                           val edgePadding: Boolean = true,
                           val dismiss: (() -> Unit)? = null) {
    /** The form that names the outside-click flag and the callback run as the dialog closes. */
    constructor(dismissOnClickOutside: Boolean, onConfirmDismiss: (() -> Unit)?) :
        this(dismissOutside = dismissOnClickOutside, dismiss = onConfirmDismiss)
}
