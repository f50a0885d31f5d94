/*
 * Holds the card link that an add-link action inserts and removes.
 */
package app.action

import app.resources.CardLink

data class AddLinkActionData(
    var link: CardLink
)
