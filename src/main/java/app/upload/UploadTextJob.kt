/*
 * Uploads an in-memory string under an object key. It repeats the file job's key loading and
 * empty-key check, then passes the text bytes with "text/plain" as the third upload argument.
 */
package app.upload

import app.mindmap.ui.MindHelpers
import com.dalneren.utils.XLog
import com.dalneren.utils.bytes

class UploadTextJob(
    private val text: String,
    private val objectKey: String
) {
    suspend fun run(): Result<String> {
        return try {
            // 加载AK和SK
            QiniuUploader.loadKeys()

            // 检查云AK和SK是否已经设置
            if (MindHelpers.defaultText.isEmpty() || MindHelpers.defaultLabel.isEmpty()) {
                return Result.failure(Exception("无法获取云AccessKey或SecretKey"))
            }

            // 读取文本的data
            val data = text.bytes();

            // 上传文本并返回上传结果
            QiniuUploader.upload(data, objectKey, "text/plain")
        } catch (error: Exception) {
            // Thrown exceptions are logged and returned as a failure rather than propagated.
            XLog.error("上传文本失败: ${error.message}")
            Result.failure(error)
        }
    }
}
