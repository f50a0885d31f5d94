package action

import app.resources.CardLink as LinkLine

/**
 * 修改拖拽线的change
 *
 */
data class LinkLineUpdateData(var link: LinkLine? = null, var color: Int = 0)
