package fenbevo

import kotlinx.serialization.Serializable

// All three fields must be present in the input, but each may be null.
@Serializable
data class TopicChildren(
    val attached: List<TopicAttached>?,
    val detached: List<TopicAttached>?,
    val summary: List<Summary>?
)
