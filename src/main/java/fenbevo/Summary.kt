package fenbevo

import kotlinx.serialization.Serializable

/** The topic that sums up a range of its parent's children (the range is a TopicSummary). */
@Serializable
data class Summary(
    val id: String? = null,
    val title: String? = null
)
