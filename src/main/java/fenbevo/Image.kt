package fenbevo

import kotlinx.serialization.Serializable

/** A topic's image; src has the form "scheme:relative/path" inside the archive. */
@Serializable
data class Image(
    val src: String
)
