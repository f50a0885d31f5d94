package app.baidu

import app.mind.download.NetItem
import auth.BasicAuthenticator
import auth.SardineClient
import app.mind.download.SyncTransport
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.removeLastSeparator
import com.dalneren.utils.storage.File
import com.dalneren.utils.stringBlock
import com.thegrizzlylabs.sardineandroid.model.Allprop
import com.thegrizzlylabs.sardineandroid.model.Propfind
import java.io.StringWriter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.EMPTY as EMPTY_REQUEST

/**
 * Implements SyncTransport over WebDAV. Every remote path is resolved under appDirectory and the
 * calls run on Dispatchers.IO. Failures are caught and returned as false, null or an empty list
 * instead of being thrown.
 */
class WebDavStorage(private val url: String, private val userName: String, private val userPassword: String): SyncTransport() {
	
	/**
	 * Starts as a client without credentials and is replaced by initSardine. Every request goes
	 * through its httpClient.
	 */
	private var sardine: SardineClient
	private var baseUrl: String = ""
	
	init {
		sardine = SardineClient()
		// baseUrl must be set before initSardine runs, because appDirectory is derived from it on
		// every read.
		baseUrl = url.removeLastSeparator
		initSardine()
	}

	private fun initSardine() {
		XLog.dbg("initSardine: $userName # $appDirectory")
		// A fresh client is built here and assigned to sardine only at the end, so the field
		// changes only after authentication and directory setup have run.
		var newSardine = SardineClient()
		// Authentication is attached only when both user name and password are non-empty.
		// Otherwise requests go out without credentials.
		if (userName.isNotEmpty() && userPassword.isNotEmpty()) {
			// 创建新的认证器并设置凭据
			val auth = BasicAuthenticator()
			auth.username = userName
			auth.password = userPassword

			// 使用新的认证创建新的 HttpClient
			newSardine.httpClient = newSardine.httpClient.newBuilder().authenticator(auth).build()
		}

		// 可以添加调试信息
		if (debug) {
			XLog.dbg("init webdav: $userName @ $appDirectory")
		}

		// 确保目录存在
		if (userName.isNotEmpty() && appDirectory.isNotEmpty()) {
			try {
				if (!newSardine.exists(appDirectory)) {
					// 创建应用目录
					val request = Request.Builder()
						.url(appDirectory)
						.method("MKCOL", null)
						.build()
					VoidResponseHandler().handleResponse(newSardine.httpClient.newCall(request).execute())
				}
			} catch (e: Exception) {
				// Setup errors are only logged, and the new client is still assigned below.
				XLog.error("initSardine: $e")
				Utils.sleep(100)
			}
		}
		sardine = newSardine
	}

	// 基础配置
	private val appDirectory: String get() = "$baseUrl/Mindhive"
	private val debug = true

	/**
	 * Lists appDirectory/path and maps each entry with toFileEntry. Any exception yields an empty
	 * list, so callers cannot tell a failed request from an empty directory.
	 */
	override suspend fun fetchList(path: String): List<NetItem> = withContext(Dispatchers.IO) {
		try {
			val resources = sardine.list(appDirectory + "/" + path)
			if (debug) {
				XLog.dbg("webdav # $appDirectory # $path # ${resources.size} items")
				XLog.dbg(resources.joinToString("\n                                   "))
			}
			resources.map { it.toFileEntry(appDirectory, path) }
		} catch (e: Exception) {
			XLog.error("获取 WebDAV 文件列表失败: ${e.message}")
			emptyList()
		}
	}


	/**
	 * Sends an HTTP DELETE for appDirectory/path. Returns true when VoidResponseHandler accepts
	 * the response without throwing, and false on any exception.
	 */
	override suspend fun isValid(path: String): Boolean = withContext(Dispatchers.IO) {
		try {
			val absolutePath = "$appDirectory/$path"
			if (debug) {
				XLog.dbg("删除WebDAV资源: $absolutePath")
			}
			val response = sardine.httpClient.newCall(
				Request.Builder()
					.url(absolutePath)
					.method("DELETE", EMPTY_REQUEST)
					.build()
			).execute()

			VoidResponseHandler().handleResponse(response)
			true
		} catch (e: Exception) {
			XLog.dbg("删除WebDAV资源失败: ${e.message}")
			// The status is detected by searching the exception message text for "503". Only then
			// is the network error toast shown.
			if (e.message?.contains("503") == true) {
				showToasthadIcon(stringBlock("errorInternet"))
			}
			false
		}
	}

	override suspend fun downloadFile(
		path: String,
		file: File,
		onProgress: ((Float) -> Unit)?
	): Boolean = withContext(Dispatchers.IO) {
		try {
			val absolutePath = "$appDirectory/$path"
			if (debug) {
				XLog.dbg("从WebDAV下载文件: $absolutePath 到 ${file.absolutePath}")
			}

			// Parent folders of the target are created first, so opening the output stream does
			// not fail on a missing directory.
			val localFile = java.io.File(file.absolutePath).apply {
				this.parentFile?.mkdirs()
			}

			// 使用PROPFIND获取文件大小
			val propfind = Propfind().apply {
				allprop = Allprop()
			}

			val mediaType = "text/xml".toMediaTypeOrNull()
			val writer = StringWriter()
			try {
				PropfindXml.persister().write(propfind, writer)
			} catch (e: Exception) {
				throw RuntimeException(e.message, e)
			}
			val requestBody = writer.toString()

			val request = Request.Builder()
				.url(absolutePath)
				.header("Depth", "1")
				.method("PROPFIND", requestBody.toRequestBody(mediaType))
				.build()

			// The first entry of the response is taken as the file itself. An empty list means
			// nothing was found, and the method returns false.
			val resources = sardine.execute(request, ListResponseHandler())
			if (resources.isEmpty()) {
				XLog.dbg("WebDAV文件不存在: $absolutePath")
				return@withContext false
			}

			// totalSize is the divisor for progress. For example, after 8192 of 16384 bytes the
			// callback receives 0.5.
			val totalSize = resources[0].contentLength

			// 获取文件内容
			val inputStream = sardine.getInputStream(absolutePath)
			val outputStream = localFile.outputStream()
			val buffer = ByteArray(8192)
			var bytesRead: Int
			var totalBytesRead = 0L

			// 以Long类型存储进度
			while (inputStream.read(buffer).also { bytesRead = it } != -1) {
				outputStream.write(buffer, 0, bytesRead)
				totalBytesRead += bytesRead
				// 转换为Float类型的进度
				onProgress?.invoke(totalBytesRead.toFloat() / totalSize)
			}

			inputStream.close()
			outputStream.close()
			// Runs once after the loop, so listeners see 1.0 on success even if contentLength
			// differs from the bytes actually read.
			onProgress?.invoke(1.0f) // 确保最终进度为100%
			true

		} catch (e: Exception) {
			XLog.dbg("从WebDAV下载文件失败: ${e.message}")
			// A "404" in the message returns false without the error log or the toast.
			if (e.message?.contains("404") == true) {
				return@withContext false
			}
			if (e.message?.contains("503") == true) {
				showToasthadIcon(stringBlock("errorInternet"))
			}
			XLog.error(e.toString())
			false
		}
	}



	/**
	 * Checks existence first, then sends a PROPFIND to fullPath with Depth 1. Returns null when
	 * the path is missing, the listing is empty, nothing matches, or any exception occurs.
	 */
	override suspend fun getItem(path: String): NetItem? = withContext(Dispatchers.IO) {
		try {
			val fullPath = "$appDirectory/$path"
			if (debug) {
				XLog.dbg("获取WebDAV项目信息: $fullPath")
			}

			// 先检查路径是否存在
			if (!sardine.exists(fullPath)) {
				XLog.dbg("WebDAV路径不存在: $fullPath")
				return@withContext null
			}

			// 使用PROPFIND获取文件状态
			val propfind = Propfind().apply {
				allprop = Allprop()
			}

			val mediaType = "text/xml".toMediaTypeOrNull()
			val writer = StringWriter()
			try {
				PropfindXml.persister().write(propfind, writer)
			} catch (e: Exception) {
				throw RuntimeException(e.message, e)
			}
			val requestBody = writer.toString()

			val request = Request.Builder()
				.url(fullPath)
				.header("Depth", "1")
				.method("PROPFIND", requestBody.toRequestBody(mediaType))
				.build()

			val resources = sardine.execute(request, ListResponseHandler())
			if (resources.isEmpty()) {
				XLog.dbg("WebDAV资源列表为空: $fullPath")
				return@withContext null
			}

			// 在资源列表中查找以 path 结尾的资源
			val targetResource =
				resources.firstOrNull { it.href.path.trimEnd('/').endsWith(path.trimEnd('/')) }
			// Matching is a suffix test with trailing slashes trimmed on both sides. For example,
			// path "notes/" matches an href ending in "/Mindhive/notes".
			if (targetResource == null) {
				XLog.dbg("未找到匹配的WebDAV资源: $path")
				return@withContext null
			}

			// toFileEntry appends the resource name to path, which would turn "notes/a.json" into
			// "notes/a.json/a.json". path and fileId are therefore reset to the requested path.
			targetResource.toFileEntry(appDirectory, path).apply {
				this.path = path
				this.fileId = path
			}
		} catch (e: Exception) {
			XLog.dbg("获取WebDAV项目信息失败: ${e.message}")
			if (e.message?.contains("503") == true) {
				showToasthadIcon(stringBlock("errorInternet"))
			}
			XLog.error(e.toString())
			null
		}
	}

	/**
	 * Only writes a debug log. The client is kept and can still be used afterwards.
	 */
	override fun disconnect() {
		try {
			if (debug) {
				XLog.dbg("关闭WebDAV连接")
			}
		} catch (e: Exception) {
			XLog.dbg("关闭WebDAV连接失败: ${e.message}")
			XLog.error(e.toString())
		}
	}


	/**
	 * At most two attempts are made. retry starts false, and a second uploadWithRetry runs only if
	 * the first failed and set retry. Because the same ref is passed again, no third attempt
	 * follows.
	 */
	override suspend fun uploadFile(
		path: String,
		file: File,
		onProgress: (suspend (bytesSent: Long, totalBytes: Long) -> Unit)?
	): Boolean = withContext(Dispatchers.IO) {
		// 重试逻辑：初始重试标志为 false
		val retry = Ref.BooleanRef()
		val result = uploadWithRetry(path, file, onProgress, retry)
		
		// 如果结果为失败且需要重试，则再次尝试
		if (!result && retry.element) {
			return@withContext uploadWithRetry(path, file, onProgress, retry)
		}
		return@withContext result
	}

	private suspend fun uploadWithRetry(
		path: String, 
		file: File, 
		onProgress: (suspend (bytesSent: Long, totalBytes: Long) -> Unit)?, 
		retry: Ref.BooleanRef
	): Boolean {
		return try {
			val remotePath = "$appDirectory/$path"
			if (debug) {
				XLog.dbg("上传文件到WebDAV: $path")
			}

			// The MIME type is chosen by extension: ".json" and ".pdf" get their own types, and
			// anything else goes as application/octet-stream.
			val mimeType = when {
				path.endsWith(".json") -> "application/json"
				path.endsWith(".pdf") -> "application/pdf"
				else -> "application/octet-stream"
			}

			// 获取本地文件大小用于计算进度
			val localFile = java.io.File(file.absolutePath)
			// The local length serves as both bytes sent and total bytes, because progress is
			// reported only once, after sardine.upload returns.
			val fileSize = localFile.length()

			// 使用sardine上传文件
			sardine.upload(remotePath, localFile, mimeType)
			
			// 上传完成后报告进度
			if (onProgress != null) {
				runBlocking { onProgress(fileSize, fileSize) }
			}
			
			true
		} catch (e: Exception) {
			// Only the immediate parent is created, not any missing ancestors. runCatching
			// swallows errors from that MKCOL, and retry is set even when it fails.
			val parent = File(path).getParent()
			// A missing parent directory is created with MKCOL before the retry.
			if (parent != null && !exists(parent)) {
				runCatching {
					val request = Request.Builder()
						.url("$appDirectory/$parent")
						.method("MKCOL", null)
						.build()
					VoidResponseHandler().handleResponse(sardine.httpClient.newCall(request).execute())
				}
				retry.element = true
			}

			// The log and the 503 toast appear only when retry is set. A failure whose parent
			// already exists returns false without logging.
			if (retry.element) {
				XLog.dbg("上传文件到WebDAV失败: ${e.message}")
				if (e.message?.contains("503") == true) {
					showToasthadIcon(stringBlock("errorInternet"))
				}
				XLog.error(e.toString())
			}
			false
		}
	}

	/**
	 * Returns the configured user name rather than a URL or path.
	 */
	override suspend fun getBasePath(): String {
		return userName
	}

}

// 扩展函数用于转换 DavResource 到 NetItem
private fun DavResource.toFileEntry(basePath: String, path: String): NetItem {
	// A directory is recognized only by contentType "httpd/unix-directory". A null modified time
	// becomes 0, and a null creation time falls back to modified.
	return NetItem().apply {
		this.name = this@toFileEntry.name
		this.isDirectory = this@toFileEntry.contentType == "httpd/unix-directory"
		this.length = this@toFileEntry.contentLength
		this.modified = this@toFileEntry.modified?.time ?: 0
		this.creation = this@toFileEntry.creation?.time ?: this.modified
		this.contentType = this@toFileEntry.contentType ?: ""
		// 拼接路径，避免重复的"/"
		this.path = if (path.endsWith("/")) "$path${this@toFileEntry.name}" else "$path/${this@toFileEntry.name}"
		this.fileId = this.path  // 使用路径作为唯一标识
	}
}
