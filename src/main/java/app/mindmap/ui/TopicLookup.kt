package app.mindmap.ui

import app.resources.Card

/** Finds a card by id in the card trees of a page. */
object TopicLookup {
    fun findCard(id: String, maps: List<CardMap>): Card? {
        // Walks a copy of the list, so a change to maps during the search does not upset the loop.
        // The first match in list order wins.
        for (m in maps.toList()) {
            m.card.findCardById(id)?.let { return it }
        }
        // Null when no map's card tree holds the id.
        return null
    }

    fun find(id: String, maps: List<CardMap>): Card? = findCard(id, maps)
}

fun findCardById(id: String, maps: List<CardMap>): Card? = TopicLookup.findCard(id, maps)
