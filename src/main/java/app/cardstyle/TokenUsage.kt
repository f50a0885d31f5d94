/*
 * Serializable prompt, completion and total token counts; missing fields decode as zero.
 */
package app.cardstyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("view.TokenUsage")
data class TokenUsage(
    val prompt_tokens: Int = 0,
    val completion_tokens: Int = 0,
    val total_tokens: Int = 0,
)
