package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under a fixed "com.dalneren.mind.fenbevo.Theme" name, so renaming or moving the class
 * keeps stored data readable. Properties without defaults must still appear in the input, even if
 * null.
 */
@Serializable
@SerialName("com.dalneren.mind.fenbevo.Theme")
data class Theme(
    val calloutTopic: Boundary?,
    val map: MapClass?,
    val centralTopic: Boundary?,
    val minorTopic: Topic?,
    val floatingTopic: Boundary?,
    val subTopic: Boundary?,
    val importantTopic: Topic?,
    val mainTopic: Boundary?,
    val summary: ThemeSummary?,
    val expiredTopic: ExpiredTopic?,
    val relationship: Boundary?,
    val boundary: Boundary?,
    val summaryTopic: Boundary?,
    val skeletonThemeId: String? = null,
    val colorThemeId: String? = null
)
