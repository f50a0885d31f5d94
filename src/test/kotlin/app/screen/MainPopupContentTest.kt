package app.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.Res
import app.resources.mm_paste_or_verify
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.stringBlock
import menu.MindFileManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppGlobals
import unnamed.BookshelfEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPopupContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The map screen's menu pastes the clipboard's outline into the open map as a card tree, and closes. */
    @Test
    fun menuPastesClipboardOutlineAsCards() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        com.dalneren.utils.Utils.inTest = true // no guides over the map (the summary button's would take the first tap)
        val manager = MindFileManager.instance
        val mind = AppGlobals.document
        mind.openEntry(manager.createMap(manager.defaultParent(), "Paste", true))
        AppGlobals.currentScreen = BookshelfEvent.map
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The clipboard comes from the activity's system service, which is the one the app reads.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // One heading and one list item: "# Trip" should become a card and "- Tickets" its child.
        clipboard.setPrimaryClip(ClipData.newPlainText("outline", "# Trip\n- Tickets"))

        rule.onNodeWithTag("map_menu").performClick()
        rule.mainClock.advanceTimeBy(1000) // the menu's entries take taps once it has shown
        val paste = stringBlock(Res.string.mm_paste_or_verify)
        rule.onNodeWithText(paste).performClick()

        // the outline goes in off the UI thread: its heading as a card, the list item as its child
        rule.waitUntil(10_000) {
            mind.currentPage()!!.maps.any { map -> "Trip" in map.card.getText() && map.card.children.any { "Tickets" in it.getText() } }
        }
        // The entry's text being gone shows the menu closed after pasting.
        rule.onNodeWithText(paste).assertDoesNotExist()
    }
}
