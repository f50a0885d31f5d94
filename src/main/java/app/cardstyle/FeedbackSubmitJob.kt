/*
 * Builds and sends a feedback report, returning Result.success only when the text report uploads.
 * For type "bug" with a log file available, it first zips crash files, the log file, existing
 * debug files and, on Harmony, an app event log folder into a temp archive that is added to the
 * attachments. Each attachment is then uploaded in order, reporting progress through onStatus.
 * Successful attachment URLs are listed in the report body, which is uploaded last. A failed
 * attachment is only logged and skipped, while any thrown exception ends the job as a failure.
 */
package app.cardstyle

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.currentRootDirectory
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.zipFolder
import app.upload.UploadFileJob
import app.upload.UploadTextJob
import menu.MindFileManager

suspend fun FeedbackSubmitJob(attachmentPaths: List<String>,
                              type:String,
                              onStatus: (String) -> Unit,
                              initialStatus: String,
                              description: String, progressLabel: String): Result<Unit> {
    return try {
        // This month segment puts attachments into one folder per month.
        val currYearMonth= Utils.dateToStringFormatter(format="yyyyMM")    // 例如 202407
        val timestamp = Utils.dateToStringFormatter(format="yyyyMMdd_HHmmss")
        // The same timestamp and randomId name both the attachments and the report file, so the
        // two can be matched later.
        val randomId = Utils.getUUID(5)
        val attachmentUrls = mutableListOf<String>()

        // 1. 上传所有附件（如有）
        var finalAttachments: MutableList<String> = attachmentPaths.toMutableList()
        // Only "bug" reports get the log archive, and only when XLog has a log file path.
        if(type == "bug") {
            val logFilePath = XLog.logFilePath()
            if(logFilePath!=null) {
                val originPath = File.currentRootDirectory().absolutePath + "/crash"
                val tempPath = File.currentRooPath() + "/mind/temp"
                val outZipPath = tempPath + "/log.zip"
                // Creates the temp folder so the zip can be written into it.
                checkAndCreateParent(outZipPath)
                val toZipfiles = ArrayList<File>()
                if(fileExists(originPath)) {  // 如果有crash文件，先打包crash文件
                    toZipfiles.add(originPath.toFile())
                }
                toZipfiles.add(logFilePath.toFile())
                // Debug files are skipped when missing, but the main log file is added without an
                // existence check.
                for(ToZipPath in MindFileManager.instance.debugFilePaths()) {
                    if(fileExists(ToZipPath)) {
                        toZipfiles.add(ToZipPath.toFile())
                    }
                }
                if (Utils.isHarmony()) {
                    toZipfiles.add("/data/storage/el2/log/hiappevent/".toFile())
                }
                // The zip result is only logged, and outZipPath is added to the attachments on the
                // next lines whatever it returned.
                val result = zipFolder(
                    ComposeContext.getCompose(),
                    outZipPath,
                    toZipfiles,
                )
                val logFilePathSize = outZipPath.toFile().length()
                val logFilePathExist = fileExists(outZipPath)
                XLog.dbg("log file size: $logFilePathSize, $logFilePathExist, result=$result")
                finalAttachments.add(outZipPath)
            }
        }
        XLog.dbg("attachments=${finalAttachments.size}")
        if (finalAttachments.isNotEmpty()) {
            // Shows progress as "label position/total", so with a label "Uploading" and 3 files
            // the second shows "Uploading 2/3".
            finalAttachments.forEachIndexed { index, attachment ->
                XLog.dbg("upload[$index]: $attachment")
                onStatus("$progressLabel ${index + 1}/${finalAttachments.size}")
                // 取文件名和扩展名
                val fileName = attachment.substringAfterLast("/").substringAfterLast("\\")
                val fileExtension = fileName.substringAfterLast(".")

                // The key's number is the 1-based position in finalAttachments, so a failed upload
                // leaves a gap in the stored names.
                UploadFileJob(attachment,
                        "mindhive/qa/$type/$currYearMonth/attachment/" +
                                "${timestamp}_${randomId}_${index + 1}." +
                                fileExtension).run().getOrElse { e->
                    XLog.error("附件上传失败: ${e.message}")
                    // This returns from the lambda only, so the loop goes on with the next
                    // attachment and no URL is recorded for this one.
                    return@forEachIndexed
                }.let { attaUrl->
                    attachmentUrls.add(attaUrl)
                    XLog.dbg("附件上传成功: $attaUrl")
                }
            }
        }
        // Restores the caller's status once all attachment uploads are done.
        onStatus(initialStatus)

        val details = buildString {
            appendLine("问题描述:")
            appendLine(description)
            appendLine()
            XLog.dbg("attachmentUrls=${attachmentUrls.size}")
            if (attachmentUrls.isNotEmpty()) {
                appendLine("附件列表:")
                attachmentUrls.forEachIndexed { index, url ->
                    XLog.dbg("add atta: $index")
                    // Numbers come from attachmentUrls, so the list stays numbered 1, 2, 3 even
                    // when some uploads failed.
                    appendLine("${index + 1}. $url")
                }
            }
            append("\n提交时间: ${Utils.dateToStringFormatter(format="yyyy-MM-dd HH:mm:ss")}")
        }

        // 3. 上传反馈内容
        val fileName = "${timestamp}_${randomId}.txt"
        // Bug reports go under list/. Every other type goes to feature/, even though attachments
        // use the raw type in their path.
        val s3Path =
            if(type=="bug")
                "mindhive/qa/bug/list/$fileName"
            else "mindhive/qa/feature/$fileName"

        // Maps the text upload result to Result<Unit> and keeps the original exception on failure.
        UploadTextJob(details, s3Path).run().fold(
            onSuccess = {
                XLog.dbg("${if (type=="bug") "Bug" else "功能建议"}反馈提交成功: $s3Path, files: ${finalAttachments.size}")
                Result.success(Unit)
            },
            onFailure = {
                XLog.error("${if (type=="bug") "Bug" else "功能建议"}反馈提交失败: ${it.message}")
                Result.failure(it)
            }
        )
    } catch (e: Exception) {
        // Any exception thrown by the zip step or the uploads ends here as a failure.
        XLog.error("提交${if (type=="bug") "Bug" else "功能建议"}反馈异常: ${e.message}")
        Result.failure(e)
    }
}
