/*
 * One card's id and its two shrink flags, looked up by cardId.
 */
package action

data class ExpandAllCardsItem(val id : String, val shrink : Boolean, val shrink2 : Boolean)
