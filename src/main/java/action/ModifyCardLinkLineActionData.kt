/*
 * Before and after link states, each replaced by its copy(), plus an optional target link.
 */
package action

import app.resources.CardLink

data class ModifyCardLinkLineActionData(
    var beforeLink:CardLink ,var afterLink:CardLink ,
    val link: CardLink?
) {
    init {
        beforeLink = beforeLink.copy()
        afterLink = afterLink.copy()
    }
}
