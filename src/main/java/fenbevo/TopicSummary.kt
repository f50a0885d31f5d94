/*
 * Serializable summary record; decoding requires range, other fields default null.
 */
package fenbevo

import kotlinx.serialization.Serializable

@Serializable
data class TopicSummary(
    val id: String? = null,
    val range: String,
    val image: Image? = null,
    val topicId: String? = null
)
