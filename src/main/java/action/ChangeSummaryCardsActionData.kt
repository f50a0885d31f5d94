/*
 * Pairs a summary card with the card list passed together to CardArranger.arrange.
 */
package action

import app.resources.Card

class ChangeSummaryCardsActionData(
    val summaryCard: Card,
    val cards: List<Card>
)
