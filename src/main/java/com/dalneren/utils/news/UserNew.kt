package com.dalneren.utils.news

import kotlinx.serialization.Serializable

/**
 * One news entry shown to the user by Notification: its message, an optional uri opened when the
 * message is clicked, and an optional action ("http..." is opened, anything else goes to
 * Notification.handleAction) offered under actionMessage.
 */
@Serializable
class UserNew {
    var title = ""
    var message = ""
    var uri = ""
    var action = ""
    var actionMessage = ""

    /**
     * create() is a static method on the JVM, so Java callers need no Companion.
     */
    companion object {
        @JvmStatic
        fun create(): UserNew = UserNew()
    }
}
