package telsalia.conflict

import com.dalneren.utils.ComposeContext
import menu.BookItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** The tombstone rule of the cloud sync's conflicts: what was deleted here since the last sync. */
@RunWith(RobolectricTestRunner::class)
class SyncConflictResolverTest {
    /**
     * A card the last sync saw (sync_base_manifest.json) and gone here since is recorded deleted at
     * the map's usn; a card here again loses the record an earlier run left of it.
     */
    @Test
    fun aCardGoneSinceTheLastSyncIsTombstonedAndOneBackIsNot() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val dir = Files.createTempDirectory("map").toFile()
        val item = BookItem().apply { this.dir = dir.path }
        // The map's usn 7 is the stamp a new tombstone gets.
        File(dir, "mapInfo.json").writeText("""{"info":{"usn":7},"pages":["p1"]}""")
        File(dir, "p1/cards/a").mkdirs()
        File(dir, "p1/cards/a/cardInfo.json").writeText("{}")
        // The last sync saw cards a and b; only a exists on disk, so b counts as deleted here.
        File(dir, "sync_base_manifest.json").writeText("""{"pages":{"p1":{"cards":{"a":0,"b":0}}}}""")
        // An older record of a at usn 3, which has to go since a is back.
        File(dir, "tombstone.json").writeText("""{"deletedCards":{"p1":[{"cardDir":"a","deleteUsn":3}]}}""")
        assertTrue(mergeIntoTombstone(item))
        val tombstone = readTombstone("${dir.path}/tombstone.json")
        // Only b is left, stamped with the map's usn 7.
        assertEquals(listOf("b" to 7L), tombstone.deletedCards["p1"]!!.map { it.cardDir to it.deleteUsn })
    }
}
