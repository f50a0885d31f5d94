/*
 * Serializable topic node, all fields optional, nesting further topics through children's attached
 * and detached lists.
 */
package fenbevo

import kotlinx.serialization.Serializable

@Serializable
data class TopicAttached(
    val id: String? = null,
    val title: String? = null,
    val titleUnedited: Boolean? = null,
    val image: Image? = null,
    val children: TopicChildren? = null,
    val summaries: List<TopicSummary>? = null
)
