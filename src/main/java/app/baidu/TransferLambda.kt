/*
 * Dispatches one operation to upload, sync or delete, and turns their Boolean outcomes into
 * DeleteItems values; any other operation yields DeleteItems.None.
 */
package app.baidu

import app.baidu.DeleteItems
import app.mindmap.ui.MapInfo as CloudStorage
import menu.BookItem

/**
 * Runs the requested operation on [item] and maps its outcome to a result state.
 */
internal suspend fun BaiduFileService.transferLambda(
    header: TelsaLiaOperate,
    item: BookItem?,
    cloud: CloudStorage?
): DeleteItems {
    // item must be non-null for UPLOAD, DOWNLOAD and DELETE, because the !! throws
    // NullPointerException.
    return when (header) {
        TelsaLiaOperate.UPLOAD -> {
            return if (upload(item!!)) {
                DeleteItems.Upload
            } else {
                DeleteItems.Failed
            }
        }

        TelsaLiaOperate.DOWNLOAD -> {
            return if (sync(item!!, cloud, true)) {
                DeleteItems.Download
            } else {
                DeleteItems.Failed
            }
        }

        TelsaLiaOperate.DELETE -> {
            // delete already returns a DeleteItems, so its result passes through unchanged.
            return delete(item!!)
        }

        else -> {
            DeleteItems.None
        }
    }
}
