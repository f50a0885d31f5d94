/*
 * Uploads an image file to a server, treats the response text as markdown and imports it into a
 * book through MarkdownImporter, then reports the outcome. A null import result counts as failure
 * and shows a toast, with a separate message when the response contains a content-rejection
 * phrase. Any other result scrolls the book grid back to its first item. The analytics finish call
 * runs after either branch.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.stringBlock
import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.importFailed
import menu.BookItem
import app.mind.markdown.MarkdownImporter
import app.user.API_SERVER_SETTING
import app.user.serverUrl
import menu.MindFileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ColorHelper
import unnamed.LogFormat

class ImageUploadTask(
    val imagePath: String,
    val viewModel: Mind,
    val scope: CoroutineScope,
    val selectedBook: MutableState<BookItem?>,
    val gridState: LazyGridState
) {
    /**
     * Suspends during the upload, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // The device id from Utils is sent as the user id with the upload.
        var result = HttpUtils.uploadImage(
            filePath = imagePath,
            targetUrl = serverUrl(API_SERVER_SETTING, "http://api.example:13789/upload"),
            userId = Utils.getDeviceId()
        )
        // Turns literal backslash-n pairs in the response into real newlines so the importer sees
        // separate lines; for example, the text a\nb becomes two lines, a and b.
        result = result.replace("\\n", "\n")
        LogFormat.log("result: ", result, XLog)
        MindFileManager.BookStoreCompanion.getInstance()
            .let {
                // selectedBook.value may be null; it is read once, at import time, and passed on
                // as it is.
                if (MarkdownImporter.importFromText(
                        fileManager = it,
                        viewModel = viewModel,
                        content = result,
                        selectedBook = selectedBook.value
                    ) == null
                ) {
                    // Case-insensitive match on the raw response, checked only after the import
                    // has returned null.
                    if (result.contains(
                            "Input data may contain inappropriate content",
                            ignoreCase = true
                        )
                    ) {
                        // 识别到数据含有敏感内容，根据法律法规, 结果被拦截
                        showToasthadIcon(
                            "\u8bc6\u522b\u5230\u6570\u636e\u542b\u6709\u654f\u611f\u5185\u5bb9\uff0c\u6839\u636e\u6cd5\u5f8b\u6cd5\u89c4, \u7ed3\u679c\u88ab\u62e6\u622a"
                        )
                    } else {
                        showToasthadIcon(
                            stringBlock(Res.string.importFailed)
                        )
                    }
                } else {
                    // The scroll runs in its own coroutine on the given scope, so invoke can
                    // return before the animation ends.
                    scope.launch {
                        gridState.animateScrollToItem(0)
                    }
                }
            }

        // Reached after both the failure and the success branch.
        ColorHelper.analytics.finish()
    }
}
