/*
 * Serializable, mutable record of a name, its OutlineBuilder pages, a usn and a version, all
 * defaulting to empty or zero.
 */
package app.search

import kotlinx.serialization.Serializable

@Serializable
class SearchMind(
    var name: String = "",
    var pages: MutableList<OutlineBuilder> = mutableListOf(),
    var usn: Long = 0,
    var version: Int = 0
)
