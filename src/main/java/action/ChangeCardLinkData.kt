package action

import app.resources.CardLink
import app.resources.Card

/**
 * 修改CardLink
 *
 */
data class ChangeCardLinkData(val card: Card, val link: CardLink?)
