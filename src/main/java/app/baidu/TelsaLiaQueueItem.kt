package app.baidu

import app.mind.download.TelsaLiaStateTracker
import app.mindmap.ui.MapInfo

/**
 * 网盘同步队列条目
 */
data class TelsaLiaQueueItem(val id:String, var cloud:MapInfo?, var operate: TelsaLiaOperate, var syncAllResult: TelsaLiaStateTracker?)
