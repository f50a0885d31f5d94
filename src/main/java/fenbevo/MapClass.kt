/*
 * Serializable record that pairs an optional id with a properties object whose key must be
 * present, though its value may be null.
 */
package fenbevo

import kotlinx.serialization.Serializable

@Serializable
data class MapClass (
    val id: String? = null,
    val properties: MapProperties?
)
