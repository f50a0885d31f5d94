/*
 * Bundles a list of card actions with an integer named current.
 */
package app.mindmap.ui

import action.CardAction

data class ActionManagerData(
    val actions: ArrayList<CardAction>,
    val current: Int
)
