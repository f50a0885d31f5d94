/*
 * Tracks what a book holds and what has been deleted from it, so two copies can be compared and
 * merged during sync. buildSyncManifest reduces the map index, each page's pageInfo.json and each
 * card's cardInfo.json to a SyncManifest of usns and MD5s, and mindsMatch compares two such
 * manifests plus mapInfo.json. mergeIntoTombstone and updateTombstone compare the local manifest
 * with the saved base manifest or a remote copy, and record missing pages and cards in
 * tombstone.json. Before recording, they clear entries for anything that exists locally again.
 * readTombstone also accepts the legacy layout, and both reading and saving collapse duplicate
 * card records. recoverMergeWorkspace tidies the sibling .merge_tmp workspace left after an
 * interrupted merge.
 */
package telsalia.conflict

import app.mindmap.ui.CardInfoFile
import app.mindmap.ui.MapPageInfo
import app.mindmap.ui.MindMap
import app.mindmap.ui.PageInfoFile
import app.resources.Card
import com.dalneren.utils.FileUtils
import com.dalneren.utils.FileUtils.Companion.deleteDirectory
import com.dalneren.utils.FileUtils.Companion.moveDirectory
import com.dalneren.utils.Utils.Companion.currentTime
import com.dalneren.utils.Utils.Companion.decodeJsonFormat
import com.dalneren.utils.Utils.Companion.deviceId
import com.dalneren.utils.Utils.Companion.encodeJsonFormat
import com.dalneren.utils.Utils.Companion.getFileMD5
import com.dalneren.utils.Utils.Companion.readFromFile
import com.dalneren.utils.Utils.Companion.saveToFile
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import menu.BookItem

/**
 * one deletion of a card directory within a page; deleteUsn is the local map usn when the deletion
 * was recorded, or 0 for records migrated from the legacy format.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.DeleteRecord")
data class DeleteRecord(
    val cardDir: String = "",
    var deleteUsn: Long = 0L,
    var deleteTime: Long = 0L
)

/**
 * older tombstone layout where a page maps to bare card directory names; it is read only to be
 * converted into Tombstone.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.LegacyTombstone")
data class LegacyTombstone(
    val deletedCards: Map<String, List<String>> = LinkedHashMap(),
    val deletedPages: List<String> = ArrayList(),
    val timestamp: Long = 0L,
    val device: String = ""
)

/**
 * per-page snapshot: usn comes from pageInfo.json, pageInfoMd5 stays empty when that file is
 * absent, fakeUsn stays -1 unless a readable "fake" card exists, and cards maps card directory to
 * card usn.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.PageManifest")
data class PageManifest(
    var usn: Long = 0L,
    var pageInfoMd5: String = "",
    var fakeUsn: Int = -1,
    val cards: MutableMap<String, Int> = LinkedHashMap()
)

@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.SyncBase")
data class SyncBase(
    val baseUsn: Long = 0L,
    val lastSyncTime: Long = 0L,
    val lastSyncDevice: String = ""
)

/**
 * pages are keyed by page name in the order the map index lists them; device is the id of the
 * device that built the manifest.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.SyncManifest")
data class SyncManifest(
    var mapUsn: Long = 0L,
    var device: String = "",
    val pages: MutableMap<String, PageManifest> = LinkedHashMap()
)

/**
 * deletedCards is keyed by page name; deletedPages holds page names removed as a whole, whose card
 * records are dropped.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.conflict.SyncConflictResolver.Tombstone")
data class Tombstone(
    val deletedCards: MutableMap<String, MutableList<DeleteRecord>> = LinkedHashMap(),
    val deletedPages: MutableList<String> = ArrayList(),
    var timestamp: Long = 0L,
    var device: String = ""
)

fun buildSyncManifest(mindPath: String): SyncManifest {
    // возвращает структуру с текущим состоянием книги в цифровом виде
    val manifest = SyncManifest()
    // if the map file can't be read, an empty manifest (mapUsn 0, no pages) is returned, which
    // mindsMatch and the tombstone updates then treat as a book with no pages.
    val mapIndex = MindMap().readMapFile(mindPath)
    if (mapIndex != null) {
        manifest.mapUsn = mapIndex.info.usn
        manifest.device = deviceId
        for (page in mapIndex.pages) {
            val pageDir = "$mindPath/$page"
            val pageManifest = PageManifest()
            // null — список карточек страницы неизвестен, фильтр не применяется
            var cards: MutableSet<String>? = null
            // читаем pageInfo.json если он существует (пропускаем если нет - не критично)
            val pageInfoPath = "$pageDir/pageInfo.json"
            // a page without pageInfo.json keeps usn 0 and an empty MD5, and all of its card
            // directories are counted.
            if (fileExists(pageInfoPath)) {
                pageManifest.pageInfoMd5 = getFileMD5(pageInfoPath.toFile())
                val text = readFromFile(pageInfoPath)
                val pageInfo: PageInfoFile? = try {
                    decodeJsonFormat.decodeFromString(PageInfoFile.serializer(), text)
                } catch (e: Exception) {
                    XLog.error("${PageInfoFile(MapPageInfo(), ArrayList(), emptyList())}, ${e.message}")
                    null
                }
                if (pageInfo != null) {
                    pageManifest.usn = pageInfo.info.usn
                    val pageCards = linkedSetOf<String>()
                    // names come from the whole card tree and from cards attached to links, so a
                    // card used only by a link still passes the filter below.
                    pageInfo.cards.safeList().forEach { card -> collectCardNames(card.card, pageCards) }
                    pageInfo.links?.forEach { link -> link.card?.dir?.also { if (it.isNotEmpty()) pageCards.add(it) } }
                    cards = pageCards
                }
            }
            val cardsDirPath = "$pageDir/cards"
            if (fileExists(cardsDirPath)) {
                val cardsDirFile = cardsDirPath.toFile()
                if (cardsDirFile.isDirectory) {
                    // only subdirectories that contain a decodable cardInfo.json get an entry, so
                    // a card folder lacking that file is treated the same as one that was deleted.
                    FileUtils.listFiles(cardsDirFile)?.forEach { cardDirFile ->
                        if (cardDirFile.isDirectory) {
                            val cardDirName = cardDirFile.fileName
                            // skip cards not listed on the page (except "fake")
                            if (cards != null && !(cardDirName == "fake" || cardDirName in cards!!))
                                return@forEach
                            val cardInfoPath = "${cardDirFile.absolutePath}/cardInfo.json"
                            if (fileExists(cardInfoPath)) {
                                val text = readFromFile(cardInfoPath)
                                val cardInfo = try {
                                    decodeJsonFormat.decodeFromString(CardInfoFile.serializer(), text)
                                } catch (e: Exception) {
                                    XLog.error("${CardInfoFile()}, ${e.message}")
                                    null
                                }
                                if (cardInfo != null) {
                                    // a card whose usn is missing is recorded as 0, so it still
                                    // shows up as present.
                                    val cardUsn = cardInfo.card?.usn ?: 0
                                    pageManifest.cards[cardDirName] = cardUsn
                                    if (cardDirName == "fake") pageManifest.fakeUsn = cardUsn
                                }
                            }
                        }
                    }
                }
            }
            manifest.pages[page] = pageManifest
        }
    }
    return manifest
}

/**
 * depth-first walk adding each non-empty dir; the set absorbs repeats, so a card reached twice is
 * counted once.
 */
fun collectCardNames(card: Card, names: MutableSet<String>) {
    if (card.dir.isNotEmpty()) names.add(card.dir)
    card.children.safeList().forEach { child ->
        collectCardNames(child, names)
    }
}

/**
 * sync_base.json lives inside the book directory itself, next to tombstone.json and
 * sync_base_manifest.json.
 */
fun syncBaseJsonPath(item: BookItem): String {
    return "${item.path}/sync_base.json"
}

fun mindsMatch(localMindPath: String, cloudMindPath: String): Boolean {
    // возпращает true если содержимое книг на диске идентично
    if (!fileExists(localMindPath) || !fileExists(cloudMindPath)) return false
    val localMf = buildSyncManifest(localMindPath)
    val localPages = localMf.pages
    val cloudMf = buildSyncManifest(cloudMindPath)
    val cloudPages = cloudMf.pages
    // the device field is not compared, so two copies built on different devices can still match.
    if (localMf.mapUsn != cloudMf.mapUsn || localPages.size != cloudPages.size) return false
    for ((page, localPage) in localPages) {
        val cloudPage = cloudPages[page] ?: return false
        if (localPage.usn != cloudPage.usn || localPage.pageInfoMd5 != cloudPage.pageInfoMd5) return false
        if (localPage.fakeUsn != cloudPage.fakeUsn) return false
        // map equality checks the same card names with the same usns regardless of order; for
        // example, one card at usn 5 locally and 6 in the cloud makes the books differ.
        if (localPage.cards != cloudPage.cards) return false
    }
    // mapInfo.json должен быть у обеих сторон и совпадать по MD5
    val localMapInfoPath = "$localMindPath/mapInfo.json"
    val cloudMapInfoPath = "$cloudMindPath/mapInfo.json"
    // a missing mapInfo.json on either side means no match, even when every page agrees.
    if (!fileExists(localMapInfoPath) || !fileExists(cloudMapInfoPath)) return false
    val localMapInfoMd5 = getFileMD5(localMapInfoPath.toFile())
    val cloudMapInfoMd5 = getFileMD5(cloudMapInfoPath.toFile())
    return localMapInfoMd5 == cloudMapInfoMd5
}

fun readTombstone(path: String): Tombstone {
    // читает файл надгробий
    if (!fileExists(path)) return Tombstone()
    val text = readFromFile(path)
    //implies fit new format
    val tombstone = try {
        // the current layout is tried first; only if it fails to decode is the same text read as
        // the legacy layout.
        decodeJsonFormat.decodeFromString(Tombstone.serializer(), text)
    } catch (e: Exception) {
        XLog.error("${Tombstone()}, ${e.message}")
        null
    }
    if (tombstone != null)
        // dedupe mutates the object in place, so let simply hands back the same cleaned tombstone.
        return dedupeTombstoneEntries(tombstone).let { tombstone }

    val legacy = try {
        decodeJsonFormat.decodeFromString(LegacyTombstone.serializer(), text)
    } catch (e: Exception) {
        XLog.error("${LegacyTombstone()}, ${e.message}")
        null
    }
    if (legacy != null) {
        val migrated =
            Tombstone(
                deletedPages = legacy.deletedPages.toMutableList(),
                timestamp = legacy.timestamp,
                device = legacy.device
            )
        // migrated records get deleteUsn 0 and the legacy timestamp, so any later record for the
        // same card with a positive usn outranks them.
        legacy.deletedCards.forEach { (pageDir, cardDirs) ->
            migrated.deletedCards.getOrPut(pageDir) { ArrayList() }
                .addAll(cardDirs.safeList().map { DeleteRecord(cardDir = it, deleteUsn = 0L, deleteTime = legacy.timestamp) })
        }
        return dedupeTombstoneEntries(migrated).let { migrated }
    }

    // a file that fits neither layout yields an empty tombstone, and the next save overwrites it.
    return Tombstone()
}

/**
 * for each page keeps one record per card: the highest deleteUsn wins, a tie goes to the later
 * deleteTime, and a full tie keeps the first. For example, [a(3,t10), a(5,t1), b] becomes
 * [a(5,t1), b], with cards kept in first-seen order. Emptied page lists are left in the map.
 */
fun dedupeTombstoneEntries(tombstone: Tombstone) {
    // оставляет только актуальные записи в файле надгробий
    tombstone.deletedCards.values.forEach { records ->
        val grouped = linkedMapOf<String, DeleteRecord>()
        for (record in records.safeList()) {
            val existing = grouped[record.cardDir]
            if (existing == null
                || record.deleteUsn > existing.deleteUsn
                || (record.deleteUsn == existing.deleteUsn && record.deleteTime > existing.deleteTime)
            )
                grouped[record.cardDir] = record
        }
        records.clear()
        records.addAll(grouped.values)
    }
}

fun recoverMergeWorkspace(item: BookItem): Boolean {
    // восстанавливает файлы после прерывания копирования
    val bookPath        = item.path
    val workspace       = "$bookPath.merge_tmp"
    val remoteWorkspace = "$workspace/remote"
    val localBackup     = "$workspace/local_backup"
    val mergedWorkspace = "$workspace/merged"
    // with no workspace there is nothing to recover and the result is true.
    if (fileExists(workspace)) {
        //  если книга отсутствует, а резервная копия есть — восстановим книгу из резервной копии
        if (fileExists(localBackup) && !fileExists(bookPath)) {
            // the book is restored only when it is missing; if the book exists, the backup is
            // discarded along with the rest.
            val restored = moveDirectory(localBackup.toFile(), bookPath.toFile())
            if (!restored){
                XLog.error("recoverMergeWorkspace: \u6062\u590d\u672c\u5730\u76ee\u5f55\u5931\u8d25")
                // the workspace is left in place on failure, so the backup survives for another
                // attempt.
                return false
            }
        }
        // removes the remote copy, the merged result and any leftover backup in one step.
        if (fileExists(workspace)) deleteDirectory(workspace.toFile())
    }
    return true
}

fun mergeIntoTombstone(item: BookItem): Boolean {
    // объединяет локальные данные с тем, что было в прошлый раз
    val localMindPath = item.path
    // without the book or a decodable base manifest, nothing is written and false is returned.
    if (!fileExists(localMindPath)) return false
    val baseManifestPath = "${item.path}/sync_base_manifest.json"
    if (!fileExists(baseManifestPath)) return false
    val baseManifestText = readFromFile(baseManifestPath)
    val baseManifest = try {
        decodeJsonFormat.decodeFromString(SyncManifest.serializer(), baseManifestText)
    } catch (e: Exception) {
        XLog.error("${SyncManifest::class.simpleName}, ${e.message}")
        null
    } ?: return false
    val localManifest = buildSyncManifest(localMindPath)
    val localPages = localManifest.pages
    val tombstonePath = "${item.path}/tombstone.json"
    val tombstone = readTombstone(tombstonePath)
    val deletedPages = tombstone.deletedPages
    val deletedCards = tombstone.deletedCards
    // anything that exists locally again is no longer deleted: its page leaves deletedPages and
    // records for its present cards are dropped. Pages absent locally keep their earlier records.
    for ((page, localPage) in localPages) {
        deletedPages.remove(page)
        val pageDeletions = deletedCards[page] ?: continue
        pageDeletions.removeAll { it.cardDir in localPage.cards.keys }
        if (pageDeletions.isEmpty()) deletedCards.remove(page)
    }
    for ((page, basePage) in baseManifest.pages) {
        val localPage = localPages[page]
        // a page that was in the base but is gone locally is tombstoned as a whole, and its card
        // records are dropped because the page entry covers them.
        if (localPage == null) {
            if (page !in deletedPages) deletedPages.add(page)
            deletedCards.remove(page)
            continue
        }

        // getOrPut may create an empty list; the check after the loop removes it so no empty page
        // entries are saved.
        val pageDeletions = deletedCards.getOrPut(page) { ArrayList() }
        for (cardDir in basePage.cards.keys) {
            if (cardDir in localPage.cards) continue
            val existing = pageDeletions.firstOrNull { it.cardDir == cardDir }
            // for example, if the base page has cards {a, b}, local has {a} and the local mapUsn
            // is 12, the page gets DeleteRecord(b, 12, now).
            if (existing == null)
                pageDeletions.add(DeleteRecord(cardDir = cardDir,
                                               deleteUsn = localManifest.mapUsn,
                                               deleteTime = currentTime()))
            else if (localManifest.mapUsn > existing.deleteUsn){
                existing.deleteUsn = localManifest.mapUsn
                existing.deleteTime = currentTime()
            }
        }
        if (pageDeletions.isEmpty())
            deletedCards.remove(page)
    }

    // stamped with this device and the current time before saving.
    tombstone.timestamp = currentTime()
    tombstone.device = deviceId
    saveTombstone(tombstonePath, tombstone)
    return true
}

/**
 * like mergeIntoTombstone but measured against a remote copy instead of the saved base. When the
 * remote path is null or missing, only the pass that clears entries for what exists locally runs
 * before saving.
 */
fun updateTombstone(item: BookItem, remoteMindPath: String?) {
    // обновляет запись об удалениях по локальной и удалённой книге
    val localManifest = buildSyncManifest(item.path)
    val localPages = localManifest.pages
    val remoteManifest =
        if (remoteMindPath != null && fileExists(remoteMindPath))
            buildSyncManifest(remoteMindPath)
        else
            null
    val tombstonePath = "${item.path}/tombstone.json"
    val tombstone = readTombstone(tombstonePath)
    val deletedPages = tombstone.deletedPages
    val deletedCards = tombstone.deletedCards
    for ((page, localPage) in localPages) {
        deletedPages.remove(page)
        val pageDeletions = deletedCards[page] ?: continue
        pageDeletions.removeAll { it.cardDir in localPage.cards.keys }
        if (pageDeletions.isEmpty()) deletedCards.remove(page)
    }
    remoteManifest?.pages?.forEach { (page, remotePage) ->
        val localPage = localPages[page]
        // a page present remotely but absent locally is recorded as a local page deletion.
        if (localPage == null) {
            if (page !in deletedPages) deletedPages.add(page)
            deletedCards.remove(page)
            return@forEach
        }

        val pageDeletions = deletedCards.getOrPut(page) { ArrayList() }
        for (cardDir in remotePage.cards.keys) {
            if (cardDir in localPage.cards)
                continue
            val existing = pageDeletions.firstOrNull { it.cardDir == cardDir }
            // the deletion is stamped with the local map usn, not the remote one.
            val deleteUsn = localManifest.mapUsn
            if (existing == null)
                pageDeletions.add(DeleteRecord(cardDir = cardDir,
                                               deleteUsn = deleteUsn,
                                               deleteTime = currentTime()))
            else
                if (deleteUsn > existing.deleteUsn){
                    existing.deleteUsn = deleteUsn
                    existing.deleteTime = currentTime()
                }
        }
        if (pageDeletions.isEmpty())
            deletedCards.remove(page)
    }

    tombstone.timestamp = currentTime()
    tombstone.device = deviceId
    dedupeTombstoneEntries(tombstone)
    saveTombstone(tombstonePath, tombstone)
}

/**
 * collapses duplicates in the passed object itself, creates the parent directory if needed, then
 * writes the JSON, replacing any existing file.
 */
fun saveTombstone(path: String, tombstone: Tombstone) {
    dedupeTombstoneEntries(tombstone)
    path.checkAndCreateParent()
    val text = encodeJsonFormat.encodeToString(Tombstone.serializer(), tombstone)
    saveToFile(path, text)
}
