/*
 * Decodes four optional line and shape style strings, and @JsonNames accepts hyphenated keys such
 * as line-width in place of the camelCase names.
 */
package fenbevo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every field defaults to null, so a missing key decodes without error; encoding uses the
 * camelCase names.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class SummaryProperties (
    @JsonNames("line-width")
    val lineWidth: String? = null,
    @JsonNames("line-color")
    val lineColor: String? = null,
    @JsonNames("line-pattern")
    val linePattern: String? = null,
    @JsonNames("shape-class")
    val shapeClass: String? = null
)
