/*
 * Keeps three item lists (all, recycle bin, deleted) in step between local storage and a cloud
 * drive, and keeps a small sync-state record used to decide when that work can be skipped.
 * syncFilesInfos is the main path: under a mutex it fetches the cloud lists (a zipped bundle
 * first, single files as fallback), merges them into ItemMapping, uploads what changed plus a
 * fresh bundle, then records the outcome through updateFilesSyncState. The sync state exists in
 * three places: the cloud file files/sync_state.json, a local JSON file, and cachedSyncState,
 * which downloadSyncState and uploadSyncState set to the last state read from or written to the
 * cloud. shouldSkipSyncFilesInfos compares cloud and local state to tell whether a list sync is
 * needed, checkSyncVersion refuses a newer cloud protocol, and updateSyncState records a map
 * upload in the same record.
 */
package app.mind.download

import baidu.BaiduFileApi
import app.baidu.BaiduPanClient
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.mkdirs
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.unZipFolder
import com.dalneren.utils.storage.zipFolder
import com.dalneren.utils.stringBlock
import filelist.ItemList
import filelist.ItemMapping
import filelist.MergeResult
import kotlinx.serialization.Serializable
import app.resources.Res
import app.resources.sync_version_mismatch
import kotlin.math.max

/**
 * Sync state management, status queries, and cloud storage ops
 */
object TelsaLiaHelper {

  /**
   * 同步状态数据类
   * 用于跟踪上次上传的设备信息和文件版本，以实现差量同步
   *
   * @property version 同步协议版本号。网盘上的版本高于本地时拒绝同步。
   * @property lastUploadDeviceId 上次上传的设备ID
   * @property lastUploadFilesUsn 上次上传时的files迭代版本号
   * @property lastUploadMapId 上次上传的Map ID
   * @property lastUploadMapUsn 上次上传时的Map版本号
   * @property updateTime 同步状态最后更新时间戳
   */
  @Serializable
  data class SyncState(
    var version: Int = 1,
    var lastUploadDeviceId: String = "",
    var lastUploadFilesUsn: Long = 0,
    var lastUploadMapId: String = "",
    var lastUploadMapUsn: Long = 0,
    var updateTime: Long = 0
  ) {
    companion object {
      /**
       * Highest protocol version this code understands: checkSyncVersion refuses cloud states
       * above it, and both update functions raise lower versions to it before uploading.
       */
      const val CURRENT_VERSION = 1
    }
  }

  /**
   * 文件包头，与文件压缩包一同上传，用于标识文件包的版本和来源信息
   *
   * @property version 文件包格式版本号
   * @property filesUsn 该文件包对应的files迭代版本号
   * @property deviceId 创建该文件包的设备ID
   * @property updateTime 文件包创建时间戳
   */
  @Serializable
  data class FilesBundleHead(
    var version: Int = 1,
    var filesUsn: Long = 0,
    var deviceId: String = "",
    var updateTime: Long = 0
  )

  /** sync_state.json 本地缓存，减少重复网络请求 */
  var cachedSyncState: SyncState? = null

  /**
   * 获取当前列表数据的最大usn(版本号)
   * 检查 all、recycle、delete 三个列表
   *
   * @return 最大usn值
   */
  fun getMaxUsn(): Long {
    // Each list contributes 0 when its file is missing or unparsable, so with all=12, recycle=7
    // and a missing deleted list the result is max(12, max(7, 0)) = 12.
    val mapping = ItemMapping.current()
    val allMaxUsn = readItemList(mapping.allItemsPath())?.usn ?: 0L
    val recycleMaxUsn = readItemList(mapping.recycleBinPath())?.usn ?: 0L
    val deleteMaxUsn = readItemList(mapping.deletedItemsPath())?.usn ?: 0L
    return max(allMaxUsn, max(recycleMaxUsn, deleteMaxUsn))
  }

  /**
   * 获取同步状态文件路径
   * @return 同步状态文件路径
   */
  fun getSyncStatePath(): String {
    // Local record only; the cloud copy lives at files/sync_state.json and is handled by
    // downloadSyncState and uploadSyncState.
    return File.currentRooPath() + "/mind" + "/config" + "/net_sync_state.json"
  }

  /**
   * 从本地读取同步状态
   * @return 同步状态对象，不存在或解析失败时返回null
   */
  fun readSyncState(): SyncState? {
    val path = getSyncStatePath()
    if (!path.fileExists()) {
      return null
    }
    // A missing file gives null before any read; a present but unparsable file, including the
    // empty content written for a null state, is logged and also gives null.
    val content = Utils.readFromFile(path)
    try {
      return Utils.decodeJsonFormat.decodeFromString(SyncState.serializer(), content)
    } catch (e: Exception) {
      XLog.error(SyncState::class.simpleName + ", " + e.message)
      return null
    }
  }

  /**
   * 从指定路径读取 ItemList
   * @param path 文件路径
   * @return ItemList 对象，不存在或读取失败时返回 null
   */
  fun readItemList(path: String): ItemList? {
    if (!path.fileExists()) {
      return null
    }
    val content = Utils.readFromFile(path)
    // Used only to put an empty list's text in the error log; a parse failure still returns null,
    // never this empty list.
    val empty = ItemList()
    return try {
      Utils.decodeJsonFormat.decodeFromString(ItemList.serializer(), content)
    } catch (e: Exception) {
      XLog.error("$empty, ${e.message}")
      null
    }
  }

  /**
   * 将同步状态写入本地文件
   * @param syncState 同步状态对象，为null时写入空内容
   */
  fun writeSyncState(syncState: SyncState?) {
    val path = getSyncStatePath()
    // 确保父目录存在
    path.checkAndCreateParent()
    // A null state writes an empty file, which readSyncState later fails to parse and reports as
    // null.
    val json = syncState?.let { Utils.encodeJsonFormat.encodeToString(SyncState.serializer(), it) } ?: ""
    Utils.saveToFile(path, json)
  }

  /**
   * 检查网盘同步协议版本是否与本地兼容，不兼容时显示 Toast 提示
   *
   * @param baiduPan 百度网盘客户端
   * @param refresh 是否强制从网盘下载；否则优先使用本地缓存
   * @return true 表示可以安全同步，false 表示数据结构不匹配应中止
   */
  suspend fun checkSyncVersion(baiduPan: BaiduPanClient, refresh: Boolean): Boolean {
    // Forced refresh always downloads; otherwise a copy of the cache is used, downloading only
    // when nothing is cached. A null result, meaning no readable cloud state, lets the sync
    // proceed.
    val resolved = if (refresh) {
      downloadSyncState(baiduPan)
    } else {
      cachedSyncState?.copy() ?: downloadSyncState(baiduPan)
    } ?: return true
    // For example a cloud version of 2 against CURRENT_VERSION 1 stops the sync and shows the
    // toast; equal or lower versions pass.
    if (resolved.version > SyncState.CURRENT_VERSION) {
      XLog.error("sync version mismatch: cloud=${resolved.version}, local=${SyncState.CURRENT_VERSION}")
      showToasthadIcon(stringBlock(Res.string.sync_version_mismatch))
      return false
    }
    return true
  }

  /**
   * 从网盘下载同步状态文件，并更新本地缓存
   *
   * @param baiduPan 网盘客户端
   * @return 同步状态对象，失败或不存在时返回null
   */
  suspend fun downloadSyncState(baiduPan: CloudStorage): SyncState? {
    // Each call uses its own temporary file name, and the finally block deletes it whether the
    // download succeeds, fails or throws.
    val tempPath = File.currentRooPath() + "/mind" + "/temp" + "/sync_state_" + Utils.getUUID(8) + ".json"
    val tempFile = tempPath.toFile()
    try {
      val resolved = baiduPan.download("files/sync_state.json", tempFile, null)
      // A failed or empty download clears the cache so later calls cannot reuse a state the cloud
      // no longer confirms.
      if (!resolved || !tempPath.fileExists()) {
        cachedSyncState = null
        return null
      }
      val content = Utils.readFromFile(tempPath)
      val state = try {
        Utils.decodeJsonFormat.decodeFromString(SyncState.serializer(), content)
      } catch (e: Exception) {
        XLog.error(SyncState::class.simpleName + ", " + e.message)
        null
      }
      // The cache holds a copy, so callers that change the returned state's var fields do not
      // change the cache; a parse failure stores null here as well.
      cachedSyncState = state?.copy()
      return state
    } catch (e: Exception) {
      // On an exception the cache keeps its previous value and null is returned.
      XLog.errorCurrent(e)
      return null
    } finally {
      FileUtils.deleteFile(tempFile)
    }
  }

  /**
   * 下载网盘上的文件包，解压后复制到指定路径
   *
   * @param baiduPan 网盘客户端
   * @param dir 临时工作目录
   * @param allTarget all 列表的目标路径
   * @param recycleBinTarget 回收站列表的目标路径
   * @param deletedTarget 删除列表的目标路径
   * @param log 结果回调
   * @return 三个列表是否都已复制成功
   */
  suspend fun downloadFilesBundle(
    baiduPan: CloudStorage,
    dir: String,
    allTarget: String,
    recycleBinTarget: String,
    deletedTarget: String,
    log: (() -> String) -> Unit
  ): Boolean {
    val headPath = dir + "/files_bundle_head.json"
    val zipPath = dir + "/files_bundle.zip"
    val unzipDir = dir + "/files_bundle_unzip"
    // Leftovers from an earlier run are removed first so the fileExists checks below only see
    // files fetched in this run.
    FileUtils.deleteFile(headPath.toFile())
    FileUtils.deleteFile(zipPath.toFile())
    FileUtils.deleteDirectory(unzipDir.toFile())
    unzipDir.mkdirs()
    // The head is fetched and parsed before the zip; if it is missing or unreadable the zip is
    // never downloaded. Beyond this check the head is only written to the log.
    if (!baiduPan.download("files/files_bundle_head.json", headPath.toFile(), null) || !headPath.fileExists()) {
      log { "download files_bundle_head.json failed" }
      return false
    }
    val content = Utils.readFromFile(headPath)
    val head = try {
      Utils.decodeJsonFormat.decodeFromString(FilesBundleHead.serializer(), content)
    } catch (e: Exception) {
      XLog.error(FilesBundleHead::class.simpleName + ", " + e.message)
      null
    }
    if (head == null) {
      log { "parse files_bundle_head.json failed" }
      return false
    }
    if (baiduPan.download("files/files_bundle.zip", zipPath.toFile(), null) && zipPath.fileExists()) {
      if (!unZipFolder(zipPath, unzipDir)) {
        log { "unzip files_bundle.zip failed" }
        return false
      }
      // The zip is matched by the local list file names, the same names uploadFilesBundle copies
      // into its upload folder before zipping.
      val mapping = ItemMapping.current()
      val allName = FileUtils.getFileName(mapping.allItemsPath())
      val recycleBinName = FileUtils.getFileName(mapping.recycleBinPath())
      val deletedName = FileUtils.getFileName(mapping.deletedItemsPath())
      val unzippedAll = "$unzipDir/$allName"
      val unzippedRecycleBin = "$unzipDir/$recycleBinName"
      val unzippedDeleted = "$unzipDir/$deletedName"
      // Nothing is copied unless all three lists are present in the unzipped folder, so an
      // incomplete bundle leaves every target untouched.
      if (unzippedAll.fileExists() && unzippedRecycleBin.fileExists() && unzippedDeleted.fileExists()) {
        FileUtils.copyFile(unzippedAll.toFile(), allTarget.toFile())
        FileUtils.copyFile(unzippedRecycleBin.toFile(), recycleBinTarget.toFile())
        FileUtils.copyFile(unzippedDeleted.toFile(), deletedTarget.toFile())
        // Success is judged by the targets existing after the copy, not by a return value from
        // copyFile.
        val copied = allTarget.fileExists() && recycleBinTarget.fileExists() && deletedTarget.fileExists()
        log { "download files bundle: success=$copied, head=$head" }
        return copied
      }
      log { "files bundle is incomplete" }
      return false
    }
    log { "download files_bundle.zip failed" }
    return false
  }

  /**
   * 上传同步状态文件到网盘
   * @param baiduPan 网盘客户端
   * @param syncState 要上传的同步状态
   * @return 上传是否成功
   */
  suspend fun uploadSyncState(baiduPan: CloudStorage, syncState: SyncState?): Boolean {
    // 创建临时文件
    val tempPath = File.currentRooPath() + "/mind" + "/temp" +
      "/sync_state_upload_" + Utils.getUUID(8) + ".json"
    val tempFile = tempPath.toFile()

    try {
      // 序列化并写入临时文件
      val json = syncState?.let { Utils.encodeJsonFormat.encodeToString(SyncState.serializer(), it) } ?: ""
      // When the temporary file cannot be written nothing is uploaded and the cache is left as it
      // was.
      val success = Utils.saveToFile(tempPath, json)
      if (!success) {
        return false
      }

      // 上传到网盘
      val uploaded = baiduPan.upload("files/sync_state.json", tempFile, null)

      // 上传成功后更新本地缓存
      if (uploaded) {
        // The cache changes only after a confirmed upload, so it never holds a state the cloud did
        // not accept.
        cachedSyncState = syncState?.copy()
      }

      return uploaded
    } catch (e: Exception) {
      XLog.errorCurrent(e)
      return false
    } finally {
      // 清理临时文件
      FileUtils.deleteFile(tempFile)
    }
  }

  /**
   * 判断是否可以跳过 syncFilesInfos 的差量同步。
   *
   * 条件：
   * 1. 最后上传设备 ID 与当前设备一致（避免不同设备交叉上传时丢失数据）
   * 2. 网盘的 lastUploadFilesUsn 与本地一致（网盘上的 files.json 同步状态无变化）
   * 3. 最后上传 map ID 和 usn 与本地记录一致
   * 4. 本地列表的 usn（版本号）没有变化
   *
   * @param baiduPan 百度网盘客户端
   * @return true 表示可跳过，false 表示需要执行差量同步
   */
  suspend fun shouldSkipSyncFilesInfos(baiduPan: BaiduPanClient): Boolean {
    // No readable cloud state means a full sync is required.
    val cloudSyncState = downloadSyncState(baiduPan) ?: return false

    val localSyncState = readSyncState()
    // With no local record the cloud state is adopted as the baseline, but this run still syncs
    // because nothing can be compared yet.
    if (localSyncState == null) {
      writeSyncState(cloudSyncState)
      return false
    }
    val currentDeviceId = Utils.getDeviceId()
    val currentLocalUsn = getMaxUsn()
    // Local lists count as dirty when their current max usn differs from the usn recorded at the
    // last upload, e.g. recorded 40 while getMaxUsn returns 42.
    val localDirty = currentLocalUsn != localSyncState.lastUploadFilesUsn
    val canSkip = cloudSyncState.lastUploadDeviceId == currentDeviceId &&
                  cloudSyncState.lastUploadFilesUsn == localSyncState.lastUploadFilesUsn &&
                  cloudSyncState.lastUploadMapId == localSyncState.lastUploadMapId &&
                  cloudSyncState.lastUploadMapUsn == localSyncState.lastUploadMapUsn &&
                  !localDirty
    // The cloud state is copied locally only while local lists are unchanged; a dirty device keeps
    // its old record so the difference is still seen on the next check.
    if (!localDirty) {
      writeSyncState(cloudSyncState)
    }
    XLog.dbg("TelsaLiaHelper", "shouldSkipSyncFilesInfos: canSkip=$canSkip, " +
             "cloudDevice=${cloudSyncState.lastUploadDeviceId}, currentDevice=$currentDeviceId, " +
             "cloudFilesUsn=${cloudSyncState.lastUploadFilesUsn}, localFilesUsn=${localSyncState.lastUploadFilesUsn}, " +
             "localDirty=$localDirty")
    return canSkip
  }

  /**
   * 同步 all、回收站、删除三个列表：下载网盘数据并与本地合并，再上传有变化的部分
   *
   * @param baiduPan 百度网盘客户端
   * @param mutex 防止并发同步的锁，已被占用时直接返回
   * @param skipCreateDir 是否跳过创建网盘 /files 目录
   * @param onDirCreated 创建目录后的回调
   * @return 同步流程是否完整执行
   */
  suspend fun syncFilesInfos(
    baiduPan: BaiduPanClient,
    mutex: Mutex,
    skipCreateDir: Boolean,
    onDirCreated: () -> Unit
  ): Boolean {
    XLog.dbg("TelsaLiaHelper", "syncFilesInfos")
    // Without a file API, or while another sync holds the mutex, this returns false at once and
    // never touches the syncing status.
    val fileApi = baiduPan.fileApi() ?: return false
    if (mutex.isLocked) {
      return false
    }
    var result = false
    try {
      mutex.lock()
      try {
        // Status is set inside the try, and the outermost finally clears it on every later path,
        // including early returns and exceptions.
        CloudStorage.updateStatus { it.setSyncing(true) }
        if (!skipCreateDir) {
          fileApi.mkdir("/files")
          onDirCreated()
        }
        // The mapping is reloaded before merging so the merge works on the lists currently on
        // disk.
        ItemMapping.current().reload()
        val allItemsPath = ItemMapping.current().allItemsPath()
        // All cloud copies go into a per-run folder that the inner finally deletes however the
        // body exits.
        val tempDir = File.currentRooPath() + "/mind" + "/temp" + "/sync_files_infos_" + Utils.getUUID(8)
        tempDir.mkdirs()
        val cloudAllPath = "$tempDir/cloudAllItem.json"
        val cloudRecycleBinPath = "$tempDir/cloudRecycleBinItem.json"
        val cloudDeletePath = "$tempDir/cloudDeleteItem.json"
        try {
          val allRemotePath = "files/" + FileUtils.getFileName(allItemsPath)
          val recycleBinRemotePath = "files/" + FileUtils.getFileName(ItemMapping.current().recycleBinPath())
          val deletedFileName = FileUtils.getFileName(ItemMapping.current().deletedItemsPath())
          val deletedRemotePath = "files/" + deletedFileName
          // 标记需要把本地列表上传到网盘的部分
          val dirty = MergeResult(false, false, false)
          val bundleDownloaded = downloadFilesBundle(
            baiduPan, tempDir, cloudAllPath, cloudRecycleBinPath, cloudDeletePath
          ) { XLog.dbg("TelsaLiaHelper", it()) }
          var allUploadPath = allRemotePath
          // Single files are fetched only when the bundle could not be used; a missing single file
          // marks that list dirty so the local version is uploaded.
          if (!bundleDownloaded) {
            baiduPan.download(allRemotePath, cloudAllPath.toFile())
            if (!cloudAllPath.fileExists()) {
              XLog.error("syncFilesInfos: download cloudAllItem.json failed: $cloudAllPath")
              // With this API the all list is also looked for under the name with a 2 suffix; if
              // found, uploads go back to the plain name, and if not, allUploadPath keeps the
              // suffixed name for the upload below.
              if (fileApi is BaiduFileApi) {
                allUploadPath = allRemotePath + "2"
                baiduPan.download(allUploadPath, cloudAllPath.toFile())
                if (!cloudAllPath.fileExists()) {
                  XLog.error("syncFilesInfos: download cloudAllItem.json 2 failed: $cloudAllPath")
                  dirty.allDirty = true
                } else {
                  XLog.dbg("has minds2")
                  allUploadPath = allRemotePath
                }
              } else {
                dirty.allDirty = true
              }
            }
            baiduPan.download(recycleBinRemotePath, cloudRecycleBinPath.toFile())
            if (!cloudRecycleBinPath.fileExists()) {
              XLog.error("syncFilesInfos: download cloudRecycleBinItem.json failed")
              dirty.recycleBinDirty = true
            }
            baiduPan.download(deletedRemotePath, cloudDeletePath.toFile())
            if (!cloudDeletePath.fileExists()) {
              XLog.error("syncFilesInfos: download cloudDeleteItem.json failed")
              dirty.deletedDirty = true
            }
          }

          XLog.dbg("parse cloud all: $cloudAllPath @ ${cloudAllPath.fileExists()}")
          val emptyAll = ItemList()
          val allContent = Utils.readFromFile(cloudAllPath)
          // Each cloud list is parsed on its own; a failure leaves it null for the merge and marks
          // that list for upload.
          val cloudAll = try {
            Utils.decodeJsonFormat.decodeFromString(ItemList.serializer(), allContent)
          } catch (e: Exception) {
            XLog.error("$emptyAll, ${e.message}")
            null
          }
          if (cloudAll == null) {
            dirty.allDirty = true
          }

          XLog.dbg("parse cloud recycle bin")
          val emptyRecycleBin = ItemList()
          val recycleBinContent = Utils.readFromFile(cloudRecycleBinPath)
          val cloudRecycleBin = try {
            Utils.decodeJsonFormat.decodeFromString(ItemList.serializer(), recycleBinContent)
          } catch (e: Exception) {
            XLog.error("$emptyRecycleBin, ${e.message}")
            null
          }
          if (cloudRecycleBin == null) {
            dirty.recycleBinDirty = true
          }

          XLog.dbg("parse cloud delete")
          val emptyDeleted = ItemList()
          val deletedContent = Utils.readFromFile(cloudDeletePath)
          val cloudDeleted = try {
            Utils.decodeJsonFormat.decodeFromString(ItemList.serializer(), deletedContent)
          } catch (e: Exception) {
            XLog.error("$emptyDeleted, ${e.message}")
            null
          }
          if (cloudDeleted == null) {
            dirty.deletedDirty = true
          }

          // The merge receives null for any cloud list that could not be read, and its own dirty
          // flags are combined with the download flags, so a list is uploaded when either source
          // marks it.
          val mergeResult = ItemMapping.current().merge(cloudAll, cloudRecycleBin, cloudDeleted)
          XLog.dbg("merge result: " + Utils.encodeJsonFormat.encodeToString(MergeResult.serializer(), mergeResult))
          dirty.allDirty = dirty.allDirty || mergeResult.allDirty
          dirty.recycleBinDirty = dirty.recycleBinDirty || mergeResult.recycleBinDirty
          dirty.deletedDirty = dirty.deletedDirty || mergeResult.deletedDirty

          if (dirty.isDirty()) {
            // Reloading after a change makes the uploads below read the merged lists from the
            // current mapping.
            ItemMapping.current().reload()
          }
          if (dirty.allDirty) {
            XLog.dbg("TelsaLiaHelper", "update all nodes")
            // The all list is uploaded even if its local file is absent, while the recycle bin and
            // deleted lists below are skipped when their local files do not exist. Any failed list
            // upload ends the sync with false before the bundle and state are touched.
            if (!baiduPan.upload(allUploadPath, ItemMapping.current().allItemsPath().toFile())) {
              XLog.dbg("syncFilesInfos: upload all file failed")
              return false
            }
          }
          if (dirty.recycleBinDirty) {
            XLog.dbg("TelsaLiaHelper", "update recycle bin nodes")
            if (ItemMapping.current().recycleBinPath().fileExists()) {
              if (!baiduPan.upload(recycleBinRemotePath, ItemMapping.current().recycleBinPath().toFile())) {
                XLog.error("syncFilesInfos: upload recycle bin file failed")
                return false
              }
            }
          }
          if (dirty.deletedDirty) {
            val deletedExists = ItemMapping.current().deletedItemsPath().fileExists()
            XLog.dbg("TelsaLiaHelper", "update deleted nodes")
            if (deletedExists) {
              if (!baiduPan.upload(deletedRemotePath, ItemMapping.current().deletedItemsPath().toFile())) {
                XLog.error("syncFilesInfos: upload delete file failed")
                return false
              }
            }
          }

          // The bundle is rebuilt when something changed or when it could not be downloaded, so a
          // missing or broken cloud bundle is replaced on the next sync.
          val needUploadBundle = dirty.isDirty() || !bundleDownloaded
          if (needUploadBundle) {
            // A failed bundle upload or state update is only logged; the sync still counts as
            // complete.
            if (!uploadFilesBundle(baiduPan, tempDir) { XLog.dbg("TelsaLiaHelper", it()) }) {
              XLog.error("syncFilesInfos: upload files bundle failed")
            }
          }
          if (!updateFilesSyncState(baiduPan, dirty.isDirty())) {
            XLog.error("syncFilesInfos: update sync_state failed")
          }
        } catch (e: Exception) {
          // Exceptions from the sync body are caught and logged here, and the sync then reports
          // failure.
          XLog.errorCurrent(e)
          // Returning here skips setting result, so the final log and return both report false.
          return false
        } finally {
          FileUtils.deleteDirectory(tempDir.toFile())
        }
      } finally {
        mutex.unlock()
      }
      // Reached only when the body finished without an early return; an early return inside passes
      // through the finally blocks and leaves result false.
      result = true
    } catch (e: Exception) {
      XLog.errorCurrent(e)
    } finally {
      CloudStorage.updateStatus { it.setSyncing(false) }
      XLog.dbg("TelsaLiaHelper", "syncFilesInfos end $result")
    }
    return result
  }

  /**
   * 列表同步完成后更新同步状态
   *
   * @param baiduPan 网盘客户端
   * @param filesChanged 本地列表是否有变化；无变化时只把网盘状态写入本地
   * @return 更新是否成功
   */
  suspend fun updateFilesSyncState(baiduPan: CloudStorage, filesChanged: Boolean): Boolean {
    // Base state is the cloud one, else the local record, else a fresh default, so existing map
    // fields are kept.
    val cloudSyncState = downloadSyncState(baiduPan)
    val localSyncState = readSyncState()
    val syncState = cloudSyncState ?: localSyncState ?: SyncState()
    if (syncState.version < SyncState.CURRENT_VERSION) {
      syncState.version = SyncState.CURRENT_VERSION
    }
    if (filesChanged) {
      syncState.lastUploadDeviceId = Utils.getDeviceId()
      syncState.lastUploadFilesUsn = getMaxUsn()
      syncState.updateTime = Utils.currentTime()
    }
    // With no changes nothing is uploaded; the cloud state, when present, becomes the local
    // record, and the version raise above is not saved.
    if (!filesChanged) {
      if (cloudSyncState != null) {
        writeSyncState(cloudSyncState)
      }
      return true
    }
    // The local record is written only after the cloud accepted the new state, keeping the two
    // equal.
    if (!uploadSyncState(baiduPan, syncState)) {
      return false
    }
    writeSyncState(syncState)
    return true
  }

  /**
   * 更新同步状态到网盘
   * @param baiduPan 百度网盘客户端
   * @param mapId 本次上传的Map ID
   * @param mapUsn 本次上传的Map版本号
   * @return 更新是否成功
   */
  suspend fun updateSyncState(baiduPan: BaiduPanClient, mapId: String, mapUsn: Long): Boolean {
    val currentDeviceId = Utils.getDeviceId()
    val maxUsn = getMaxUsn()
    // 缓存仍对应当前设备和当前列表版本时可省去一次下载
    val cached = cachedSyncState?.copy()
      ?.takeIf { it.lastUploadDeviceId == currentDeviceId && it.lastUploadFilesUsn == maxUsn }
    val cloudSyncState = cached ?: downloadSyncState(baiduPan)
    val localSyncState = readSyncState()
    // Same fallback chain as updateFilesSyncState: cached or cloud state, else local record, else
    // a fresh default.
    val syncState = cloudSyncState ?: localSyncState ?: SyncState()
    if (syncState.version < SyncState.CURRENT_VERSION) {
      syncState.version = SyncState.CURRENT_VERSION
    }
    syncState.lastUploadDeviceId = currentDeviceId
    syncState.lastUploadMapId = mapId
    syncState.lastUploadMapUsn = mapUsn
    // The files usn is kept from the existing state and filled in only when unset; a fresh default
    // state has 0 and so takes the current max usn.
    if (syncState.lastUploadFilesUsn <= 0L) {
      syncState.lastUploadFilesUsn = maxUsn
    }
    syncState.updateTime = Utils.currentTime()
    // Upload comes before the local write, so a failed upload leaves the local record unchanged.
    val uploaded = uploadSyncState(baiduPan, syncState)
    if (uploaded) {
      writeSyncState(syncState)
    }
    return uploaded
  }

  /**
   * 把本地三个列表打包上传，并附带文件包头
   *
   * @param baiduPan 网盘客户端
   * @param dir 临时工作目录
   * @param log 失败回调
   * @return 上传是否成功
   */
  suspend fun uploadFilesBundle(baiduPan: CloudStorage, dir: String, log: (() -> String) -> Unit): Boolean {
    val mapping = ItemMapping.current()
    val allItemsPath = mapping.allItemsPath()
    val recycleBinPath = mapping.recycleBinPath()
    val deletedItemsPath = mapping.deletedItemsPath()
    // All three local lists must exist; with any missing nothing is zipped or uploaded.
    if (!allItemsPath.fileExists() || !recycleBinPath.fileExists() || !deletedItemsPath.fileExists()) {
      log { "local files missing" }
      return false
    }
    val uploadDir = dir + "/files_bundle_upload"
    // Lists are copied into a cleared folder and zipped from there, so the zip holds exactly these
    // three files under the names downloadFilesBundle looks for.
    FileUtils.deleteDirectory(uploadDir.toFile())
    uploadDir.mkdirs()
    val copiedAll = "$uploadDir/${FileUtils.getFileName(allItemsPath)}"
    val copiedRecycleBin = "$uploadDir/${FileUtils.getFileName(recycleBinPath)}"
    val copiedDeleted = "$uploadDir/${FileUtils.getFileName(deletedItemsPath)}"
    FileUtils.copyFile(allItemsPath.toFile(), copiedAll.toFile())
    FileUtils.copyFile(recycleBinPath.toFile(), copiedRecycleBin.toFile())
    FileUtils.copyFile(deletedItemsPath.toFile(), copiedDeleted.toFile())
    if (!copiedAll.fileExists() || !copiedRecycleBin.fileExists() || !copiedDeleted.fileExists()) {
      log { "copy files failed" }
      return false
    }
    val zipPath = dir + "/files_bundle_upload.zip"
    FileUtils.deleteFile(zipPath.toFile())
    val zipped = zipFolder(
      ComposeContext.compose,
      zipPath,
      listOf(copiedAll.toFile(), copiedRecycleBin.toFile(), copiedDeleted.toFile()),
      null
    )
    if (!zipped || !zipPath.fileExists()) {
      log { "zip files bundle failed" }
      return false
    }
    val headPath = dir + "/files_bundle_head_upload.json"
    val head = FilesBundleHead()
    // The head records the list usn at packing time together with this device's id and the current
    // time.
    head.filesUsn = getMaxUsn()
    head.deviceId = Utils.getDeviceId()
    head.updateTime = Utils.currentTime()
    if (!Utils.saveToFile(headPath, Utils.encodeJsonFormat.encodeToString(FilesBundleHead.serializer(), head))) {
      log { "save files_bundle_head.json failed" }
      return false
    }
    // The zip is uploaded before its head; if the head upload fails the cloud zip is already
    // replaced while the cloud head still describes the earlier bundle.
    if (!baiduPan.upload("files/files_bundle.zip", zipPath.toFile(), null)) {
      log { "upload files_bundle.zip failed" }
      return false
    }
    if (!baiduPan.upload("files/files_bundle_head.json", headPath.toFile(), null)) {
      log { "upload files_bundle_head.json failed" }
      return false
    }
    return true
  }
}
