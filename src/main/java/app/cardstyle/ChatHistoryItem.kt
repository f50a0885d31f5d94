/*
 * Serializable chat message pairing a role string with its text content.
 */
package app.cardstyle

import kotlinx.serialization.Serializable

@Serializable
data class ChatHistoryItem(val role: String, val content: String)
