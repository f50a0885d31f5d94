/*
 * Holds the topic style that Theme uses for both its minor and important topics.
 */
package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here too only id has a default; properties must appear in input.
 */
@Serializable
@SerialName("com.dalneren.mind.fenbevo.Topic")
data class Topic(
    val id: String? = null,
    val properties: ImportantTopicProperties?
)
