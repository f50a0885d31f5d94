package com.dalneren.utils.net

import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.OutputStream
import io.ktor.http.HttpStatusCode
import http.getFileLength
import io.ktor.utils.io.readAvailable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import response.ItemHolder
import response.readChannel

/**
 * Handles one HTTP response for a resumable download, writing the outcome into result;
 * downloadedBytes is how many bytes of outputFile already exist before this request.
 */
internal class DownloadFileWithResumeAndProgressBlock(
    private val downloadedBytes: Long,
    private val result: Ref.BooleanRef,
    private val outputFile: File,
    private val path: String,
    private val onDownload: ((Float) -> Unit)?,
    private val retry: Boolean,
    private val url: String,
) {
    suspend operator fun invoke(c: ItemHolder) {
        val fileLength = c.getFileLength() ?: -1L
        if (c.status() != HttpStatusCode.PartialContent && fileLength > 0 && fileLength == downloadedBytes) {
            XLog.dbg("Downloaded file already exists.")
            // sizes match, so the file is assumed to be complete (a partial reply's length is the
            // remaining part only, so it is not compared)
            result.element = true
            return
        }

        // Unless the reply is partial (its length is the remaining part), a local file larger than
        // the reported length cannot be a prefix of it, so it is removed; when the length is
        // unknown (-1) any existing bytes trigger this.
        var startOffset = downloadedBytes
        if (c.status() != HttpStatusCode.PartialContent && downloadedBytes > fileLength) {
            FileUtils.deleteFile(outputFile)
            startOffset = 0L
        }
        if (c.status() == HttpStatusCode.OK && startOffset > 0) {
            FileUtils.deleteFile(outputFile)
            startOffset = 0L
        }

        // Get the total file length
        val skip = if (fileLength > 0) startOffset else 0L
        // The reported length is taken as the remaining part, so the full size adds the skipped
        // bytes; e.g. 4000 already held plus 6000 reported gives 10000.
        val totalBytes: Long = fileLength + skip

        if (c.status() == HttpStatusCode.Found) {
            // follow the redirect
            val location = c.headers()["Location"]
            location?.let {
                // The redirect is followed with a fresh call that has no retry setting passed, and
                // this block returns without touching the file.
                result.element = HttpUtils.downloadFileWithResumeAndProgress(
                    url = it,
                    outputPath = path,
                    onDownload = onDownload,
                )
                return
            }
        }

        if (c.status() != HttpStatusCode.PartialContent && c.status() != HttpStatusCode.OK) {
            // Server may not support resuming downloads or invalid response
            XLog.dbg("Download Server doesn't support resuming downloads or invalid response status.[${c.status()}]")
            // retry the download
            if (!retry) return
            result.element = HttpUtils.downloadFileWithResumeAndProgress(
                url = url,
                outputPath = path,
                onDownload = onDownload,
            )
        } else {
            val timeOut = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                OutputStream(path, append = true, random = true).useWith { outFile ->
                    outFile.seek(startOffset) // Start from end of already downloaded part
                    val d = c.readChannel()
                    val buffer = ByteArray(80 * 1024)
                    var bytesRead: Int
                    val updateInterval = 10 * 1000 // 10 seconds
                    // progress at the last update
                    var progress = 0f
                    var lastUpdate: Long = 0
                    var totalBytesRead = startOffset
                    val lastTime = Ref.LongRef()
                    lastTime.element = Utils.currentTime()
                    val closeClient = Ref.BooleanRef()
                    try {
                        // Watchdog running beside the read loop: every 10 seconds it cancels the
                        // channel if no data arrived for over 30 seconds, which makes
                        // readAvailable stop or throw.
                        Utils.runInRoutineSuspend {
                            // checks for timeout
                            XLog.dbg("check timeout")
                            if (timeOut.element) return@runInRoutineSuspend
                            delay(10 * 1000)
                            while (true) {
                                // The finally block sets closeClient, so the watchdog stops after
                                // the read ends.
                                if (closeClient.element) return@runInRoutineSuspend
                                if (Utils.currentTime() - lastTime.element > 30 * 1000) {
                                    // no data received in last 30 seconds
                                    timeOut.element = true
                                    XLog.dbg("is timoue")
                                    try {
                                        d.cancel(null)
                                    } catch (e: Exception) {
                                        XLog.error("Cancel channel: ${e.message}")
                                    }
                                }
                                if (timeOut.element) return@runInRoutineSuspend
                                delay(10 * 1000)
                            }
                        }

                        lastUpdate = Utils.currentTime()
                        while (d.readAvailable(buffer, 0, buffer.size).also { bytesRead = it } > 0) {
                            outFile.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            // Each chunk refreshes the watchdog's timestamp.
                            lastTime.element = Utils.currentTime()
                            // report progress
                            if (totalBytes > 0) {
                                // With 10000 total bytes and 5000 read, progress is 0.5.
                                val currentProgress = totalBytesRead.toFloat() / totalBytes
                                onDownload?.invoke(currentProgress)
                                if (currentProgress - progress > 0.005 || lastTime.element - lastUpdate > updateInterval) {
                                    lastUpdate = lastTime.element
                                }
                            }
                        }
                        // Set after the loop ends; stays false when the watchdog cancelled the channel
                        // without an exception.
                        result.element = !timeOut.element
                    } catch (e: Exception) {
                        XLog.errorCurrent(e)
                    } finally {
                        closeClient.element = true
                    }
                }
            }
            XLog.dbg("Download completed. time out = ${timeOut.element}, result=${result.element}")
        }
    }
}
