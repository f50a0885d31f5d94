/*
 * Holds one sheet decoded with kotlinx.serialization: a required root topic plus optional
 * identifiers, title, extensions, relationships and theme.
 */
package fenbevo

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class FenbeVoSheet(
    val id: String? = null,
    val revisionId: String?,
    @JsonNames("class")val exampleGenerateClass: String? = null,
    val rootTopic: TopicAttached,
    val title: String? = null,
    val topicOverlapping: String?,
    val extensions: List<Extension>?,
    val relationships: List<Relationship>?,
    val theme: Theme? = null,

    )
