package action

import resources.LinkLine

/**
 * 修改拖拽线的change
 *
 */
data class LinkLineUpdateData(val link: LinkLine?, val color: Int)
