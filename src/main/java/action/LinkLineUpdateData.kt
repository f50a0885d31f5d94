package action

import app.resources.CardLink as LinkLine

/**
 * 修改拖拽线的change
 *
 */
data class LinkLineUpdateData(val link: LinkLine?, val color: Int)
