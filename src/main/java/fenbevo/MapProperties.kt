/*
 * Decodes four nullable style strings, and @JsonNames lets keys such as svg:fill or line-tapered
 * stand in for the camelCase property names.
 */
package fenbevo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Encoding still writes the camelCase names, and since no field has a default, each key must
 * appear in the input, even if only as null.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class MapProperties (
    @JsonNames("svg:fill")
    val svgFill: String?,
    @JsonNames("multi-line-colors")
    val multiLineColors: String?,
    @JsonNames("color-list")
    val colorList: String?,
    @JsonNames("line-tapered")
    val lineTapered: String?
)
