/*
 * Serializable reply; the defaults let an absent answer, sources or token_usage decode as empty or
 * null.
 */
package app.cardstyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("view.QAResponse")
data class QAResponse(
    val answer: String = "",
    val sources: List<String> = emptyList(),
    val token_usage: TokenUsage? = null
)
