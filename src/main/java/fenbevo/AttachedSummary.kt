package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed, so renaming the class keeps the encoded type tag.
 */
@Serializable
@SerialName("com.dalneren.mind.fenbevo.AttachedSummary")
data class AttachedSummary(
    val id: String? = null,
    val title: String? = null,
    val titleUnedited: Boolean? = null,
    val children: SummaryChildren? = null
)
