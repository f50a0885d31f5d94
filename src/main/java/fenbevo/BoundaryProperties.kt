/*
 * Holds style and shape settings read from JSON as plain strings, with one nullable field per
 * setting and no conversion of values. Decoding accepts either the Kotlin property name or the
 * alternative key in @JsonNames, such as fo:font-size, while encoding writes the property name.
 */
package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@SerialName("com.dalneren.mind.fenbevo.BoundaryProperties")
data class BoundaryProperties(
    @JsonNames("fo:font-family")
    val foFontFamily: String? = null,
    @JsonNames("fo:font-size")
    val foFontSize: String? = null,
    @JsonNames("fo:font-weight")
    val foFontWeight: String? = null,
    @JsonNames("fo:font-style")
    val foFontStyle: String? = null,
    @JsonNames("fo:text-transform")
    val foTextTransform: String? = null,
    @JsonNames("fo:text-decoration")
    val foTextDecoration: String? = null,
    @JsonNames("fo:text-align")
    val foTextAlign: String? = null,
    @JsonNames("svg:fill")
    val svgFill: String? = null,
    @JsonNames("fill-pattern")
    val fillPattern: String? = null,
    @JsonNames("line-width")
    val lineWidth: String? = null,
    @JsonNames("line-color")
    val lineColor: String? = null,
    @JsonNames("line-pattern")
    val linePattern: String? = null,
    @JsonNames("shape-class")
    val shapeClass: String? = null,
    @JsonNames("border-line-color")
    val borderLineColor: String? = null,
    @JsonNames("border-line-width")
    val borderLineWidth: String? = null,
    @JsonNames("line-class")
    val lineClass: String? = null,
    @JsonNames("arrow-end-class")
    val arrowEndClass: String? = null,
    @JsonNames("arrow-begin-class")
    val arrowBeginClass: String? = null,
    @JsonNames("alignment-by-level")
    val alignmentByLevel: String? = null,
    @JsonNames("border-line-pattern")
    val borderLinePattern: String? = null
)
