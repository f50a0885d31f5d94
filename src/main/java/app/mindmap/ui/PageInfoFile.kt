package app.mindmap.ui

import app.resources.CardLink
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of a page's pageInfo.json: its header, its top-level card trees and its links.
 */
@Serializable
@SerialName("com.dalneren.mind.core.PageInfoFile")
class PageInfoFile(
    val info: MapPageInfo = MapPageInfo(),
    val cards: List<CardMapData> = ArrayList(),
    val links: List<CardLink>? = emptyList(),
) {
    /**
     * maps is computed from cards and has no backing field, so serialization neither writes nor
     * reads it.
     */
    val maps: List<CardMapData> get() = cards
}

/** A card tree as written in pageInfo.json. */
typealias MapFileEntry = CardMapData

/** The folder, inside a page folder, that holds one folder per card. */
object CardFiles {
    const val DIR = "cards"
}
