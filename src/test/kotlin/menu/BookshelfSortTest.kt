/*
 * Creates a folder holding three maps whose names mix upper and lower case. It then drives
 * NameSortToggleAction with state holders for the sort, the listed entries, an empty string and
 * the open folder. The first invoke lists the folder by name in ascending order. The second
 * switches the sort to NameDesc and reverses that order.
 */
package menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.screen.BookshelfFilter
import app.screen.NameSortToggleAction
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookshelfSortTest {
    /** The name-sort button lists the open folder by name, ascending, then descending. */
    @Test
    fun nameSortToggleListsTheFolderByName() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        val manager = MindFileManager.instance
        val folder = manager.createFolder(manager.defaultParent(), "Sorted")
        listOf("beta", "Alpha", "gamma").forEach { manager.createMap(folder, it, true) }
        val sort = mutableStateOf(BookshelfFilter.Default)
        val entries: MutableState<List<BookItem>> = mutableStateOf(emptyList())
        val toggle = NameSortToggleAction(sort, entries, mutableStateOf(""), mutableStateOf<BookItem?>(folder))

        // Starting from Default, the first toggle sorts ascending: Alpha, beta, gamma.
        toggle.invoke()
        assertEquals(listOf("Alpha", "beta", "gamma"), entries.value.map { it.mapInfo.title })
        toggle.invoke()
        assertEquals(BookshelfFilter.NameDesc, sort.value)
        assertEquals(listOf("gamma", "beta", "Alpha"), entries.value.map { it.mapInfo.title })
    }
}
