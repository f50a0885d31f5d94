/*
 * Holds a Theme's summary style: an optional id plus its properties.
 */
package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input may omit id, but must include properties, even as null.
 */
@Serializable
@SerialName("com.dalneren.mind.fenbevo.ThemeSummary")
data class ThemeSummary(
    val id: String? = null,
    val properties: SummaryProperties?
)
