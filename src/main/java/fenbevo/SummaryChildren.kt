/*
 * Serializable wrapper around a list of attached entries; the list key is required and cannot be
 * null.
 */
package fenbevo

import kotlinx.serialization.Serializable

@Serializable
data class SummaryChildren (
    val attached: List<FluffyAttached>
)
