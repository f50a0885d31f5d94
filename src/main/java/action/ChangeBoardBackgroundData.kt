/*
 * Board background settings saved for undoing or redoing a change.
 */
package action

import app.resources.BackgroundType

data class ChangeBoardBackgroundData(
    val boardColor: Int,
    val bgType: BackgroundType,
    val interval: Float,
    val alpha: Float
)
