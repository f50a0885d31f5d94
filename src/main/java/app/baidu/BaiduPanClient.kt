/*
 * Keeps the program's files in a folder of a Baidu cloud drive, using its REST API: it creates
 * folders, deletes, looks up, downloads and uploads files, and reads the user's account name. Each
 * local path is joined to the app root folder, URL-encoded and sent with the access token in the
 * query string. The JSON replies are decoded with the shared decoder, and an errno or status field
 * decides the result. Lookup comes before any download, because the download link is fetched by
 * the file id that a search returns. Large uploads go through three steps: precreate, then part
 * uploads, then create.
 */
package app.baidu

import app.mindmap.ui.NetDiskNotifier
import app.mindmap.ui.UiAction
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.net.HttpUtils
import com.dalneren.utils.net.encodeURL
import com.dalneren.utils.removeDoubleSeparator
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.storage.inputStream
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.view.ProgressRelay
import app.mind.download.CloudStorage as NetDiskClient
import app.mind.download.NetItem as NetDiskItem
import app.baidu.BaiduUploadResponse as BaiduUploadPartResponse
import app.baidu.CreateFileResponse as BaiduCreateFileResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Each network method awaits requestGate before it sends a request. Most of them catch exceptions
 * and return false. upload and searchDir log the exception and throw it again. getItem throws on
 * every failed search.
 */
class BaiduPanClient : NetDiskClient() {

    companion object {
        /**
         * This flag is in the companion, so every instance in the process shares it. The
         * upload-rejected notice is therefore raised at most once per process.
         */
        private var loginPrompted: Boolean = false
    }

    /**
     * This token is added to every request URL. disconnect clears it here and in the stored
     * preferences.
     */
    var accessToken: String? = null
    /**
     * This class never reads the value. It only resets it to 0 in disconnect.
     */
    var expiresIn: Long = 0
    /**
     * Counts how many times getItem has posted UiAction(5) after a throttling errno. After the
     * second time, later throttling errors only throw.
     */
    private var retryCount: Int = 0
    /**
     * This value is encoded once here. The methods below put it into remote paths and encode those
     * paths again.
     */
    private val appRootPath: String = "/apps/Mindhive".encodeURL()

    private val verbose: Boolean = true
    /**
     * An empty string means no name has been fetched yet. getBasePath fills it on its first
     * successful decode and then returns it without any request.
     */
    private var cachedUserName = ""

    /**
     * One public call can await acquire several times. For example, download calls getItem, and
     * getItem calls searchDir, and each of them acquires.
     */
    private val requestGate = BookshelfFavoriteContent()

    private val defaultHeaders: Map<String, String> = mapOf(
        "User-Agent" to "pan.baidu.com",
        "Content-Type" to "application/x-www-form-urlencoded",
    )

    /**
     * Returns true when the decoded status is 0 or -8. A null HTTP result, undecodable JSON, any
     * other status or any exception gives false.
     */
    override suspend fun createDir(localPath: String): Boolean =
        try {
            requestGate.acquire()
            // The path is encoded after it is joined to the root, so the root part is encoded a
            // second time.
            val remotePath = "$appRootPath/${localPath.removeDoubleSeparator}".encodeURL()
            val requestUrl =
                "https://pan.baidu.com/rest/2.0/xpan/file?method=create&access_token=${accessToken}"
            val requestBody = "path=${remotePath}&isdir=1&rtype=0"
            val result = HttpUtils.post(requestUrl, requestBody, headers = defaultHeaders)
            if (result == null) {
                XLog.dbg("end of createDir")
                false
            } else {
                val response = try {
                    Utils.decodeJsonFormat.decodeFromString(CreateDirResponse.serializer(), result)
                } catch (ex: Exception) {
                    XLog.error("${CreateDirResponse::class.simpleName}, ${ex.message}")
                    null
                }
                if (response != null &&
                    (response.status == 0 || response.status == -8)
                ) {
                    true
                } else {
                    XLog.error("create dir: $localPath failed: $result")
                    false
                }
            }
        } catch (ex: Exception) {
            XLog.errorCurrent(ex)
            false
        }

    /**
     * The delete runs synchronously (async=0). It succeeds only when the decoded errno is 0.
     */
    override suspend fun delete(localPath: String): Boolean =
        try {
            requestGate.acquire()
            val requestUrl =
                "https://pan.baidu.com/rest/2.0/xpan/file?method=filemanager&access_token=${accessToken}&opera=delete"
            val remotePath = "$appRootPath/${localPath.removeDoubleSeparator}".encodeURL()
            // filelist is a JSON array with one path. The already-encoded path is wrapped in
            // quotes and brackets, and the whole array is encoded again for the form body.
            val paths = "[\"${remotePath}\"]".encodeURL()
            val requestBody = "async=0&filelist=$paths"
            val result = HttpUtils.post(requestUrl, requestBody, headers = defaultHeaders)
            if (result == null) {
                XLog.dbg("end of delete")
                false
            } else {
                val response = try {
                    Utils.decodeJsonFormat.decodeFromString(BaiduFileOperateResponse.serializer(), result)
                } catch (ex: Exception) {
                    XLog.error("${BaiduFileOperateResponse::class.simpleName}, ${ex.message}")
                    null
                }
                // If decoding failed, response is null, so errno is null here and the delete
                // reports failure.
                if (response?.errno == 0) {
                    true
                } else {
                    XLog.error("delete file: $localPath failed: $result")
                    XLog.dbg("end of delete")
                    false
                }
            }
        } catch (ex: Exception) {
            XLog.errorCurrent(ex)
            false
        }

    /**
     * Downloads in three stages: getItem resolves the remote file id, filemetas returns a dlink
     * for that id, and the token is appended before the resumable download. It returns false if
     * the item is missing, if the metadata is missing or has a non-zero errno, or if the list is
     * empty.
     */
    override suspend fun download(localPath: String, localFile: File, progressChanged: ((Float) -> Unit)?): Boolean {
        return try {
            requestGate.acquire()
            val netDiskItem = getItem(localPath.removeDoubleSeparator)
            if (netDiskItem == null) {
                XLog.error("download file: $localPath failed, no exist")
                // Calls exists only to log a second check after the lookup has failed.
                XLog.dbg("file exist: ${exists(localPath)}")
                return false
            }
            // fsids is a JSON array that holds the single id, for example [123], and it is
            // URL-encoded.
            val fsids = "[${netDiskItem.localId}]".encodeURL()
            val requestUrl =
                "https://pan.baidu.com/rest/2.0/xpan/multimedia?method=filemetas&access_token=$accessToken&fsids=$fsids&thumb=1&dlink=1&extra=1&needmedia=1&detail=1"
            val result = HttpUtils.get(requestUrl, defaultHeaders)
            val response = if (result != null) {
                try {
                    Utils.decodeJsonFormat.decodeFromString(BaiduFileMetaResponse.serializer(), result)
                } catch (ex: Exception) {
                    XLog.error("${BaiduFileMetaResponse::class.simpleName}, ${ex.message}")
                    null
                }
            } else {
                null
            }
            if (response == null) {
                XLog.error("download file: $localPath failed, no second")
                return false
            }
            val durl = if (response.errno == 0) {
                // Only the first entry of the metadata list is used, which matches the single id
                // sent.
                response.list.firstOrNull()?.let {
                    "${it.dlink}&access_token=${accessToken}"
                }
            } else {
                null
            }
            if (durl == null) {
                return false
            }
            val localFilePath = localFile.absolutePath
            // The download goes to the dlink host with its own headers. The true argument and the
            // ProgressRelay turn on resume and progress reporting through the callback.
            val second = HttpUtils.downloadFileWithResumeAndProgress(
                durl,
                localFilePath,
                mapOf(
                    "User-Agent" to "pan.baidu.com",
                    "Host" to "d.pcs.baidu.com",
                ),
                true,
                ProgressRelay(progressChanged, 1)
            )
            XLog.dbg("download result: $second [$localFilePath]")
            if (second) {
                // Save total bytes downloaded to SharedPreferences
                if (cumulativeBytes < 0) {
                    val prefs = SharedPreferences("net")
                    cumulativeBytes = prefs.getLong("downloadedBytes", 0L)
                }
                // The whole local file length is added, including any bytes kept from an earlier
                // resumed try. For example, a stored 1000 plus a 500-byte file gives 1500. An
                // empty file leaves the total unchanged and skips the write.
                val total = cumulativeBytes + localFile.length()
                if (total != cumulativeBytes) {
                    cumulativeBytes = total
                    SharedPreferences("net").putLong("downloadedBytes", cumulativeBytes).commit(3000)
                }
            }
            second
        } catch (ex: Exception) {
            XLog.error("download file: $localPath failed", ex)
            false
        }
    }

    /**
     * Finds one remote entry by searching its parent folder for its file name. It returns null
     * only when the search succeeds and no result has exactly that name. A failed request, an
     * expired token, throttling and any other errno all throw.
     */
    override suspend fun getItem(localPath: String): NetDiskItem? {
        requestGate.acquire()
        // When the parent part is empty, the search uses the root "/". searchDir still prefixes
        // this with the app root folder.
        val parentPath = FileUtils.getParentPath(localPath.removeDoubleSeparator).let {
            if (it.isEmpty()) "/" else it
        }
        val fileName = localPath.toFile().name
        val response = searchDir(fileName, parentPath)
        if (response == null) {
            throw Exception("baidu search failed: $localPath")
        } else {
            return when (response.errno) {
                // The first result whose server name equals fileName exactly is mapped into a
                // NetDiskItem. Its fs id becomes localId, which download later sends as fsids.
                0 -> response.list.firstOrNull { it.serverFilename == fileName }
                    ?.let {
                        NetDiskItem().also { item ->
                            item.localId = it.fsId
                            item.length = it.size
                            item.name = it.serverFilename
                            item.isDirectory = it.isDir == 1
                            item.modified = it.serverMtime
                            item.creation = it.serverCtime
                            item.displayName = it.serverFilename
                            item.path = it.path
                            item.md5 = it.md5
                        }
                    }

                -6 -> {
                    XLog.dbg("baidu search failed -6: access token expired")
                    // Every registered listener is told that the token has expired before the
                    // exception is thrown.
                    safeList(NetDiskNotifier.listeners).forEach { it.onAccessTokenExpired() }
                    throw Exception("baidu search failed: $localPath")
                }
                -55, 31034 -> {
                    XLog.dbg(
                        "baidu search failed hit frequence ctrl: ${
                            Utils.encodeJsonFormat.encodeToString(
                                BaiduSearchResponse.serializer(),
                                response
                            )
                        }"
                    )
                    // The exception is thrown either way. The counter only limits how many times
                    // the UI action is posted.
                    if (retryCount < 2) {
                        retryCount += 1
                        Utils.runInUIThread(UiAction(5))
                    }
                    throw Exception("baidu search failed: $localPath")
                }
                else -> throw Exception("baidu search failed: ${response.errno}")
            }
        }
    }

    /**
     * Clears the token and expiry in memory and in the default preferences, and then saves them.
     * cachedUserName is left as it is.
     */
    override fun disconnect() {
        accessToken = null
        expiresIn = 0
        SharedPreferences.default.putString("baidu_access_token", "")
        SharedPreferences.default.putLong("baidu_expires_in", 0)
        SharedPreferences.default.save()
    }

    /**
     * Files longer than 4194304 bytes (4 MiB) go to uploadInSlices. Smaller files are sent in one
     * request with ondup=overwrite. Exceptions from either path are logged and thrown again.
     */
    override suspend fun upload(
        localPath: String,
        localFile: File,
        logUploadProgress: (suspend (Long, Long) -> Unit?)?
    ): Boolean =
        try {
            // The Int value is used only on the small-file path, where the length is at most
            // 4194304, so the conversion cannot overflow there.
            val fileSize = localFile.length().toInt()
            if (localFile.length() > 4194304) {
                uploadInSlices(localPath, localFile, true, logUploadProgress)
            } else {
                requestGate.acquire()
                // 如果文件大小比较小，可以采用简单上传的方法：一次请求就完成
                val remotePath =
                    "$appRootPath/${localPath.removeDoubleSeparator}".removeDoubleSeparator
                        .encodeURL()
                val requestUrl =
                    "https://c3.pcs.baidu.com/rest/2.0/pcs/file?method=upload&access_token=$accessToken&path=$remotePath&ondup=overwrite"
                val bytes = ByteArray(fileSize)
                // A single read must fill the whole array. A null stream counts as 0 bytes read,
                // and so does a short read, and the upload is then rejected before any request.
                val readSize = localFile.inputStream()?.read(bytes) ?: 0
                if (readSize != fileSize) {
                    XLog.error("uploadFile: read file failed, $readSize != $fileSize")
                    false
                } else {
                    // The progress callback reports the bytes sent so far against the full file
                    // size.
                    val result = HttpUtils.upload(
                        requestUrl, "file", bytes, params = emptyMap(), headers = defaultHeaders
                    ) { uploadSize, _ ->
                        logUploadProgress?.invoke(uploadSize, fileSize.toLong())
                    }
                    if (result == null) {
                        false
                    } else {
                        val response = try {
                            Utils.decodeJsonFormat.decodeFromString(BaiduUpload2Response.serializer(), result)
                        } catch (ex: Exception) {
                            XLog.error("${BaiduUpload2Response::class.simpleName}, ${ex.message}")
                            null
                        }
                        // Success needs a decoded reply whose size equals the local length. For
                        // example, a 1000-byte file needs size 1000.
                        if (response != null && response.size == fileSize) {
                            if (verbose) {
                                XLog.dbg("upload success: $localPath")
                            }
                            true
                        } else {
                            XLog.error("upload response: $result")
                            false
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            XLog.errorCurrent(ex)
            throw ex
        }

    /**
     * Returns the account's Baidu name. A null HTTP result gives null. A decode failure returns
     * the cached value unchanged. This is the only network method here that does not await
     * requestGate.
     */
    override suspend fun getBasePath(): String? {
        if (cachedUserName.isNotEmpty()) {
            return cachedUserName
        }

        val result = HttpUtils.get(
            "https://pan.baidu.com/rest/2.0/xpan/nas?method=uinfo&access_token=$accessToken"
        )
        if (result == null) {
            return null
        } else {
            val response = try {
                Utils.decodeJsonFormat.decodeFromString(BaiduNetDiskUserInfo.serializer(), result)
            } catch (ex: Exception) {
                XLog.error("${BaiduNetDiskUserInfo::class.simpleName}, ${ex.message}")
                null
            }
            if (response != null) {
                cachedUserName = response.baiduName
            }
            return cachedUserName
        }
    }

    /**
     * Returns null when there is no HTTP result or the JSON cannot be decoded. Any other exception
     * is logged and thrown again to the caller.
     */
    private suspend fun searchDir(key: String, dir: String): BaiduSearchResponse? =
        try {
            requestGate.acquire()
            val remotePath = "$appRootPath/${dir.removeDoubleSeparator}".removeDoubleSeparator
                .encodeURL()
            val requestUrl =
                "https://pan.baidu.com/rest/2.0/xpan/file?method=search&access_token=$accessToken&dir=$remotePath&key=${key.encodeURL()}"
            val result = HttpUtils.get(requestUrl, defaultHeaders)
            if (result == null) {
                null
            } else {
                try {
                    Utils.decodeJsonFormat.decodeFromString(BaiduSearchResponse.serializer(), result)
                } catch (ex: Exception) {
                    XLog.error("${BaiduSearchResponse::class.simpleName}, ${ex.message}")
                    null
                }
            }
        } catch (ex: Exception) {
            XLog.errorCurrent(ex)
            throw ex
        }

    /**
     * Splits the file into parts of 4194304 bytes, hashes each part, asks precreate for an upload
     * id, uploads every part with that id, and then sends create with the same block list. The
     * steps must run in this order, because create needs the upload id and the MD5 list that the
     * earlier steps produced.
     */
    private suspend fun uploadInSlices(
        localPath: String,
        localFile: File,
        logUploadProgress: Boolean,
        logUploadProgressListener: (suspend (Long, Long) -> Unit?)?
    ): Boolean {
        return try {
            requestGate.acquire()
            XLog.dbg("uploadFileWork: $localPath, ${localPath.endsWith(".map")}, ${localPath.endsWith(".json")}")
            // Remote .map and .json files are deleted before precreate. The result of the delete
            // is ignored.
            if (localPath.endsWith(".map") || localPath.endsWith(".json")) {
                delete(localPath)
            }
            val dir = localFile.absolutePath
            val createDirPrepareUploadUrl =
                "https://pan.baidu.com/rest/2.0/xpan/file?method=precreate&access_token=$accessToken"
            val size = localFile.length()
            val filename = localFile.fileName

            // 计算 MD5
            val blockList = mutableListOf<String>()
            val bytes = mutableListOf<ByteArray>()
            var leftSize = size
            // Files of at most 20971520 bytes (five parts) keep every part in memory from the
            // hashing pass. Larger files are read a second time during the upload.
            val cache = size <= 20971520
            localFile.inputStream()?.let { inputStream ->
                while (true) {
                    // For example, 10485760 bytes give parts of 4194304, 4194304 and 2097152.
                    // leftSize then reaches 0, sliceSize is 0 and the loop stops with three MD5s.
                    val sliceSize = if (leftSize <= 4194304) {
                        leftSize.toInt()
                    } else {
                        4194304
                    }
                    if (sliceSize <= 0) {
                        inputStream.close()
                        break
                    }
                    val byteArray = ByteArray(sliceSize)
                    val readSize = inputStream.read(byteArray)
                    leftSize -= readSize
                    if (cache) {
                        bytes.add(byteArray)
                    }
                    // The server compares these lowercase MD5 strings with each part's reply and
                    // with the create request.
                    blockList.add(Utils.getMD5(byteArray).lowercase())
                }
                inputStream.close()
            }

            // 第一步：预上传
            val requestUploadPath = "$appRootPath/$localPath".removeDoubleSeparator.encodeURL()
            // block_list is sent as a JSON array string such as ["md5a","md5b"]. Precreate and
            // create both send the same string.
            val blist = Utils.encodeJsonFormat.encodeToString(
                ListSerializer(String.serializer()),
                blockList
            )
            val requestUploadBody =
                "path=$requestUploadPath&size=$size&isdir=0&autoinit=1&rtype=3&block_list=$blist"
            val responseCreateDirPrepareUpload =
                HttpUtils.post(
                    createDirPrepareUploadUrl,
                    requestUploadBody.encodeURL(),
                    headers = defaultHeaders
                )
            // A missing reply, JSON that cannot be decoded or an empty id all leave uploadId as
            // "". The upload then stops before any part is sent.
            val uploadId =
                responseCreateDirPrepareUpload?.let {
                    if (verbose) {
                        XLog.dbg("pre upload: $it")
                    }
                    (try {
                        Utils.decodeJsonFormat.decodeFromString(BaiduPreUploadResponse.serializer(), it)
                    } catch (ex: Exception) {
                        XLog.error("${BaiduPreUploadResponse::class.simpleName}, ${ex.message}")
                        null
                    })?.getUploadId()
                } ?: ""
            if (uploadId.isEmpty()) {
                XLog.error("pre upload failed: $responseCreateDirPrepareUpload")
                return false
            }

            // 第二步，进行分片上传
            val requestUploadPartUrl =
                "https://c3.pcs.baidu.com/rest/2.0/pcs/superfile2?method=upload&access_token=$accessToken"

            var uploadSize = 0L
            // Without the cache, the parts are read one after another from a single stream
            val partStream = if (cache) null else localFile.inputStream()
            // The buffer is reused for each full part. For the last, shorter part a new array
            // sized to the remaining bytes is created, so the upload sends no stale bytes.
            var buffer = ByteArray(4194304)
            leftSize = size
            if (verbose) {
                XLog.dbg("pieceCount: ${blockList.size}, fileSize: $size")
            }
            for (partSeq in blockList.indices) {
                val byteArray = if (cache) {
                    // In cached mode the part comes from the hashing pass. A missing index ends
                    // the loop early.
                    bytes.getOrNull(partSeq) ?: break
                } else {
                    if (leftSize < 4194304) {
                        buffer = ByteArray(leftSize.toInt())
                    }
                    partStream?.let { inputStream ->
                        leftSize -= inputStream.read(buffer)
                    }
                    buffer
                }
                // partStart keeps the progress cumulative. For example, with 1000000 bytes of the
                // second part sent, the listener receives 4194304 + 1000000 against size.
                val partStart = uploadSize
                val params = mapOf(
                    "path" to "$appRootPath/${filename}".encodeURL(),
                    "uploadid" to uploadId,
                    "type" to "tmpfile",
                    "partseq" to "$partSeq",
                )
                // partseq is the part's index in blockList. Each part is sent as a tmpfile under
                // the upload id from precreate.
                val partResult = HttpUtils.upload(
                    requestUploadPartUrl,
                    "file",
                    byteArray,
                    params = params,
                    headers = defaultHeaders,
                    logUploadProgressListener = { sentSize, _ ->
                        uploadSize = partStart + sentSize
                        logUploadProgressListener?.invoke(uploadSize, size)
                    }
                )
                if (partResult != null) {
                    val partResponse = try {
                        Utils.decodeJsonFormat.decodeFromString(
                            BaiduUploadPartResponse.serializer(),
                            partResult
                        )
                    } catch (ex: Exception) {
                        XLog.error("${BaiduUploadPartResponse::class.simpleName}, ${ex.message}")
                        null
                    }
                    if (partResponse != null) {
                        // The MD5 the server returns must equal the local one for the same index.
                        // A mismatch, a reply that cannot be decoded or a missing reply stops the
                        // upload with false, and no create request is sent.
                        if (partResponse.md5 != blockList.getOrNull(partSeq)) {
                            XLog.error("upload error: ${partResponse.md5}, ${blockList.getOrNull(partSeq)}")
                            return false
                        }
                        XLog.dbg("upload [$partSeq]: ${partResponse.md5}")
                    } else {
                        XLog.error("upload error[$partSeq]: $partResult")
                        return false
                    }
                } else {
                    XLog.error("upload error[$partSeq]: no response")
                    return false
                }
            }

            // 第三步：完成上传
            val requestCreateDirUrl =
                "https://pan.baidu.com/rest/2.0/xpan/file?method=create&access_token=$accessToken"
            // The create body repeats the path, size and block list from precreate and adds the
            // upload id. The whole body is URL-encoded once.
            val requestCreateDirBody =
                "path=$requestUploadPath&size=$size&isdir=0&uploadid=$uploadId&rtype=3&block_list=$blist"
                    .encodeURL()
            val responseCreateDir =
                HttpUtils.post(
                    requestCreateDirUrl,
                    requestCreateDirBody,
                    headers = defaultHeaders
                )
            if (responseCreateDir == null) {
                false
            } else {
                val createFileResponse = try {
                    Utils.decodeJsonFormat.decodeFromString(
                        BaiduCreateFileResponse.serializer(),
                        responseCreateDir
                    )
                } catch (ex: Exception) {
                    XLog.error("${BaiduCreateFileResponse::class.simpleName}, ${ex.message}")
                    null
                }
                // Success is decided only by errno 0 on the decoded create reply.
                if (createFileResponse?.errno == 0) {
                    if (verbose) {
                        XLog.dbg("upload success: $localPath")
                    }
                    true
                } else {
                    // Send the create request once more with the same body
                    val retryResponse =
                        HttpUtils.post(
                            requestCreateDirUrl,
                            requestCreateDirBody,
                            headers = mapOf(
                                "User-Agent" to "pan.baidu.com",
                                "Content-Type" to "application/x-www-form-urlencoded",
                            )
                        )
                    if (retryResponse == null) {
                        false
                    } else {
                        val retryFileResponse = try {
                            Utils.decodeJsonFormat.decodeFromString(
                                BaiduCreateFileResponse.serializer(),
                                retryResponse
                            )
                        } catch (ex: Exception) {
                            XLog.error("${BaiduCreateFileResponse::class.simpleName}, ${ex.message}")
                            null
                        }
                        if (retryFileResponse?.errno == 0) {
                            if (verbose) {
                                XLog.dbg("upload success: $localPath")
                            }
                            true
                        } else if (retryFileResponse?.errno == -10) {
                            if (!loginPrompted) {
                                NetDiskNotifier.notifyUploadRejected()
                                loginPrompted = true
                            }
                            false
                        } else {
                            // Both the failing reply and the encoded create body are logged.
                            XLog.error("create file: $localPath failed: $retryResponse")
                            XLog.error("url: $requestCreateDirBody #")
                            false
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Unlike upload, any exception here becomes false. upload only sees a throw that
            // happens outside this method.
            XLog.errorCurrent(ex)
            false
        }
    }
}
