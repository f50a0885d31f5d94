/*
 * Serializable pair of topic texts in which decoding requires only centralTopic.
 */
package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.fenbevo.Content")
data class Content(
    val centralTopic: String,
    val mainTopic: String? = null
)
