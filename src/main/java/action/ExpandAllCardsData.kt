/*
 * Per-card fold flags that ExpandAllCardsAction's undo restores.
 */
package action

data class ExpandAllCardsData(val before: ArrayList<ExpandAllCardsItem>)
