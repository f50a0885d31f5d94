/*
 * Holds the link that DeleteLinkLineAction removes and restores.
 */
package action

import app.resources.CardLink

data class DeleteLinkActionData(
    var link: CardLink,
)
