/*
 * Uploads a local file's bytes under a given object key and returns QiniuUploader's Result. Keys
 * are loaded and checked first, then the file's existence is checked, and finally its bytes and a
 * value from createUploadToken(filePath) are passed to upload.
 */
package app.upload

import app.mindmap.ui.MindHelpers
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File

class UploadFileJob(
    private val filePath: String,
    private val objectKey: String
) {
    suspend fun run(): Result<String> {
        return try {
            QiniuUploader.loadKeys() // 加载AK和SK

            // 检查云AK和SK是否已经设置
            if (MindHelpers.defaultText.isEmpty() || MindHelpers.defaultLabel.isEmpty()) {
                // loadKeys must run before this check. The early return yields a failure without
                // logging, because only thrown exceptions reach the catch.
                return Result.failure(Exception("无法获取云AccessKey或SecretKey"))
            }

            // 获取文件
            val file = File(filePath)
            if (!file.exists()) {
                return Result.failure(Exception("文件不存在: $filePath"))
            }

            // 读取文件内容并生成data
            val data = file.readBytes() ?: ByteArray(0)
            // 根据文件路径得到上传时使用的类型参数
            val uploadToken = QiniuUploader.createUploadToken(filePath)

            // 上传文件并返回上传结果
            QiniuUploader.upload(data, objectKey, uploadToken)
        } catch (error: Exception) {
            XLog.error("上传文件失败: ${error.message}")
            Result.failure(error)
        }
    }
}
