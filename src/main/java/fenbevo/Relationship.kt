/*
 * Serializable link record in which every field defaults to null, so any key may be absent from
 * the input.
 */
package fenbevo

import kotlinx.serialization.Serializable

@Serializable
data class Relationship (
    val id: String? = null,
    val end1Id: String? = null,
    val end2Id: String? = null,
    val title: String? = null
)
