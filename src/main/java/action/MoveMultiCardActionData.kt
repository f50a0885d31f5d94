package action

import app.mindmap.ui.MapPage
import app.mindmap.ui.CardMap

/**
 * 移动多个:Card
 *
 */
data class MoveMultiCardActionData(val page: MapPage, val maps: ArrayList<CardMap>)
