/*
 * Turns key events from the mind-map editor into actions on a Mind. It handles two Ctrl/Cmd+Alt
 * debug combinations, arrow-key movement of the card selection, and the shortcuts for adding,
 * editing, summarizing and deleting cards, undo/redo and tool switching. handleKeyEvent runs its
 * checks in a fixed order: debug combinations, then arrow keys with a selected card outside text
 * editing, then arrow keys with nothing selected, and only if none of these consumed the event,
 * the ShortcutManager checks. Each stage reports through keyHandled or an early return, and the
 * Boolean result tells the caller whether the event was consumed. handleKeyEvent touches worker
 * and lastMind only after the non-editing block handles an Alt or undo/redo shortcut.
 */
package app.mindmap.ui

import androidx.compose.ui.input.key.KeyEvent
import app.layout.ArrowRouter
import androidx.compose.ui.layout.LayoutCoordinates
import app.screen.AddNextLevelAction
import app.screen.AreaGuideAction
import app.screen.SaveTask
import app.resources.Card
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.system.ComposeKeyEvent
import com.dalneren.utils.system.ComposeKeycode
import com.dalneren.utils.system.getKey
import com.dalneren.utils.system.isAltOrOption
import com.dalneren.utils.system.isBack
import com.dalneren.utils.system.isCtrlOrCommand
import com.dalneren.utils.system.isDown
import com.dalneren.utils.system.isShortcutKey
import com.dalneren.utils.system.isUp
import kotlinx.serialization.builtins.nullable
import kotlin.jvm.internal.Ref

/**
 * Holds no per-map state besides worker, lastMind and arrowRouter. The Mind to act on is passed
 * into every handleKeyEvent call.
 */
object MindKeyHandler {
    /**
     * Built with 500L and a ResourceEntrySupplier(0) block. handleKeyEvent calls stop() and then
     * start() on it after each Alt or undo/redo shortcut handled outside text editing, so it is
     * restarted once per such key.
     */
    val worker = Worker(500L, block = ResourceEntrySupplier(0))
    @JvmField
    var lastMind: Mind? = null

    /** Walks the card trees of the page for the arrow-key navigation. */
    private val arrowRouter = ArrowRouter()

    /** The form the editor's key filters call, with the Compose event wrapped. */
    fun handleKeyEvent(mind: Mind, isAltPressed: Boolean, editable: Boolean, keyEvent: ComposeKeyEvent): Boolean =
        handleKeyEvent(mind, isAltPressed, editable, keyEvent.nativeKeyEvent as KeyEvent)

    /**
     * Returns true when the event is consumed. Many branches act on only one half of a key press,
     * either down or up, but mark both halves as handled, so the other half is reported as
     * consumed too. isAltPressed comes from the caller and, together with text editing, decides
     * which shortcuts apply. editable only gates EDIT_CARD.
     */
    fun handleKeyEvent(mind: Mind, isAltPressed: Boolean, editable: Boolean, keyEvent: KeyEvent): Boolean {
        // The key and both phase flags are read once and shared by every branch below. Most
        // actions test exactly one of isDown and isUp, so they fire once per press even though the
        // event arrives for both halves.
        val key = keyEvent.getKey()
        val isDown = keyEvent.isDown()
        val isUp = keyEvent.isUp()
        val ctrlOrCmd = keyEvent.isCtrlOrCommand()

        // Ctrl+Alt+A: log the selected card and the cards its summaries refer to as TestCard source
        if (ctrlOrCmd && keyEvent.isAltOrOption() && isDown && key.keyCode == ComposeKeycode.a) {
            // With no selected card, this combination is not consumed here. It falls through to
            // the navigation and shortcut checks like any other key.
            val rootCard = mind.selectedCard()
            if (rootCard != null) {
                // Each double quote in the JSON is escaped with a backslash so the text can sit
                // inside a quoted string; for example {"id":"A"} becomes {\"id\":\"A\"}. The
                // header then adds the literal "name" argument and opens the listOf( list that the
                // loops below fill.
                var cardInfo =
                    "TestCard(\"${
                        Utils.encodeJsonFormat.encodeToString(Card.serializer(), rootCard)
                            .replace("\"", "\\\"")
                    }\",\n\"name\",\nlistOf("
                // Holds the cards the summaries resolve to, each at most once, in the order first
                // met. contains() is a linear scan, so a card named by several summary entries is
                // appended only on its first appearance.
                val processedList = ArrayList<Card>()
                // The scan covers whatever allCards() returns for the selected card, and for each
                // such card, every entry of its summarySlave list.
                val pageList = rootCard.allCards()
                val pageCount = pageList.size

                for (pageIndex in 0 until pageCount) {
                    val summaryList = pageList[pageIndex].summarySlave
                    val summaryCount = summaryList.size
                    for (summaryIndex in 0 until summaryCount) {
                        val nodeInfo = summaryList[summaryIndex]
                        // currentPage() is asked again for every entry. When there is no current
                        // page, both this lookup and the fallback below find nothing, and the
                        // entry is skipped.
                        val linkText = mind.currentPage()?.findCard(nodeInfo.detail)
                        // The card a summary entry names (its detail id) is looked up on the
                        // current page; an id with no match adds nothing.
                        if (linkText != null) {
                            if (!processedList.contains(linkText)) {
                                processedList.add(linkText)
                            }
                        } else {
                            // Falls back to the entry's card id when its detail id finds no card.
                            // The entry adds nothing only if this second lookup also fails or
                            // there is no page.
                            val pageModel = mind.currentPage()
                            if (pageModel != null) {
                                val cards = pageModel.findCard(nodeInfo.card)
                                if (cards != null && !processedList.contains(cards)) {
                                    processedList.add(cards)
                                }
                            }
                        }
                    }
                }

                val finalCount = processedList.size
                for (index in 0 until finalCount) {
                    val resolvedCard = processedList[index]
                    val cardJson = if (resolvedCard != null) {
                        Utils.encodeJsonFormat.encodeToString(Card.serializer(), resolvedCard)
                    } else ""
                    // Trace with two resolved cards A and B: once the closing parentheses are
                    // added, the text reads
                    // TestCard("<root>",\n"name",\nlistOf("<A>",\n"<B>",\n)), with each JSON
                    // escaped the same way as the header.
                    cardInfo += "\"${cardJson.replace("\"", "\\\"")}\",\n"
                }

                // Kotlin accepts a trailing comma in call arguments, so the comma after the last
                // list element needs no trimming before the closing parentheses.
                cardInfo += "))"
                // The text is logged at debug level between dashed rules and the event is
                // consumed. Nothing on the map changes.
                XLog.dbg("cardInfo=\n----------------\n$cardInfo\n--------------------------")
                return true
            }
        }
        // Ctrl+Alt+C: load a fixed test card tree with bound cards into the map
        if (keyEvent.isCtrlOrCommand() && keyEvent.isAltOrOption() && isDown && key.keyCode == ComposeKeycode.c) {
            val selectedCard = mind.selectedCard()
            if (selectedCard != null) {
                // Two more card trees in the same Card JSON shape as jsonString. They are decoded
                // and added one at a time, each as its own card, after the main tree has been laid
                // out.
                val presetList = listOf(
                    "{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-14606047,\"dir\":\"C17715872497364134fd1e.card\",\"id\":\"C17715872497364134fd1e\",\"usn\":4,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Up\",\"leftId\":\"\",\"children\":[{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-14606047,\"dir\":\"C17715872525729e769527.card\",\"id\":\"C17715872525729e769527\",\"usn\":1,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Up\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":-79.16101,\"y\":-466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-16738055,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-14606047,\"dir\":\"C17715875662666699cd7c.card\",\"id\":\"C17715875662666699cd7c\",\"usn\":1,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Up\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":265.839,\"y\":-466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-16738055,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-14606047,\"dir\":\"C1771587567652927c5dc7.card\",\"id\":\"C1771587567652927c5dc7\",\"usn\":1,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Up\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":610.839,\"y\":-466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-16738055,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-14606047,\"dir\":\"C1771587568627b3c439ad.card\",\"id\":\"C1771587568627b3c439ad\",\"usn\":1,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Up\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":955.839,\"y\":-466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-16738055,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":438.339,\"y\":-323.12,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-16738055,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[{\"nodes\":[\"C1768140536387f095fe34\"]}]}",
                    "{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C17681405421463b6ac4ca.card\",\"id\":\"C17681405421463b6ac4ca\",\"usn\":6,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Down\",\"leftId\":\"\",\"children\":[{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140551416321d3b82.card\",\"id\":\"C1768140551416321d3b82\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":1300.839,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140552252735c5fce.card\",\"id\":\"C1768140552252735c5fce\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":1645.839,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140552917a60271c1.card\",\"id\":\"C1768140552917a60271c1\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":1990.839,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140553503b79fafd9.card\",\"id\":\"C1768140553503b79fafd9\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":2335.8389,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140554515b34951bd.card\",\"id\":\"C1768140554515b34951bd\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":2680.8389,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140555771d114657e.card\",\"id\":\"C1768140555771d114657e\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":3025.8389,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140556683b6f3b338.card\",\"id\":\"C1768140556683b6f3b338\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":3370.8389,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140567856f2202d46.card\",\"id\":\"C1768140567856f2202d46\",\"usn\":3,\"outline\":\"DashRoundRect\",\"outlineColor\":-3277373,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":3715.8389,\"y\":466.93,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-1968172,\"subCustomColor\":true,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":2393.8389,\"y\":323.12,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[{\"nodes\":[\"C1768140537439605c07f8\",\"C176814053815746acb57f\"]}]}"
                )
                // The main tree, decoded and added first. If it fails to decode, neither preset is
                // added and the method reaches the final false.
                val jsonString =
                    "{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C176814052844571b9919a.card\",\"id\":\"C176814052844571b9919a\",\"usn\":4,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Fishbone\",\"leftId\":\"\",\"children\":[{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140536387f095fe34.card\",\"id\":\"C1768140536387f095fe34\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":438.339,\"y\":-179.31,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[{\"card\":\"C17715872497364134fd1e\"}],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140537439605c07f8.card\",\"id\":\"C1768140537439605c07f8\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":2393.8389,\"y\":179.31,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[{\"card\":\"C17681405421463b6ac4ca\"}],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C176814053815746acb57f.card\",\"id\":\"C176814053815746acb57f\",\"usn\":2,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":4060.8389,\"y\":-179.31,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[{\"card\":\"C17681405421463b6ac4ca\"}],\"summaryMaster\":[]},{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140538669d8599234.card\",\"id\":\"C1768140538669d8599234\",\"usn\":3,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C1768140642067e698e12b.card\",\"id\":\"C1768140642067e698e12b\",\"usn\":3,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[{\"version\":2,\"boundCards\":[],\"boundPadding\":null,\"bound\":false,\"autoWidth\":false,\"linkLine\":null,\"textColor\":-16777216,\"dir\":\"C17681406440510f8c517c.card\",\"id\":\"C17681406440510f8c517c\",\"usn\":4,\"outline\":\"DashRoundRect\",\"outlineColor\":0,\"showOutline\":true,\"boarderStroke\":6.0,\"round\":true,\"levelLineStyle\":\"curve\",\"direction\":\"Right\",\"leftId\":\"\",\"children\":[],\"width\":96.72803,\"height\":140.93301,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":4779.2373,\"y\":108.31,\"shrink\":true,\"shrink2\":true,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":4406.4272,\"y\":143.2765,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":4405.839,\"y\":322.053,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}],\"width\":300.0,\"height\":71.0,\"hideHeight\":0.0,\"fontSize\":15.0,\"x\":0.0,\"y\":0.0,\"shrink\":false,\"shrink2\":false,\"cardLink\":null,\"hideText\":false,\"matrix\":{\"version\":0,\"offsetX\":0.0,\"offsetY\":0.0,\"scaleX\":1.0,\"scaleY\":1.0,\"rotateRect\":null,\"angle\":0.0},\"color\":-70433,\"subCustomColor\":false,\"alpha\":1.0,\"border\":-12500671,\"boardColor\":null,\"bgType\":\"empty\",\"bgInterval\":55.0,\"bgAlpha\":0.5,\"subColors\":[],\"levelMargin\":45.0,\"nextMargin\":72.81,\"summarySlave\":[],\"summaryMaster\":[]}"
                // The nullable Card serializer turns a JSON null into null instead of an
                // exception. A malformed string throws, and the catch logs the class name with the
                // message and also yields null.
                val testCard = try {
                    Utils.decodeJsonFormat.decodeFromString(
                        Card.serializer().nullable, jsonString
                    )
                } catch (e: Exception) {
                    val className = Card::class.simpleName
                    XLog.error("$className, ${e.message}")
                    null
                }
                // Everything below depends on a decoded tree; a null result goes straight to
                // returning false.
                if (testCard != null) {
                    // The card is added at 0.0, 0.0 with an empty string before the page is looked
                    // up. With no current page, the card stays added but the method returns false.
                    mind.addCard(0.0f, 0.0f, "", testCard)
                    val pageModel = mind.currentPage()
                    if (pageModel != null) {
                        val allCards = ArrayList<Card>()
                        allCards.add(testCard)
                        // Each card from allCards() is labelled by its position in that list, so
                        // the third one becomes CARD-2. Its text model is marked dirty, its
                        // textColor is set, its cached flag is raised, and it is collected in
                        // allCards.
                        val children = testCard.allCards()
                        val childCount = children.size

                        for (childIndex in 0 until childCount) {
                            val node = children[childIndex]
                            node.updateText("CARD-$childIndex")
                            val textModel = node.textModel
                            textModel.dirty = true
                            allCards.add(node)
                            node.textColor = -16777216
                            node.cached = true
                        }
                        // These run after the loop, so these labels replace any CARD-n label given
                        // to the same cards. With a single child, that child is both first and
                        // last and ends up labelled CARDLast.
                        testCard.updateText("ROOTCARD")
                        testCard.children.firstOrNull()?.updateText("CARDFirst")
                        testCard.children.lastOrNull()?.updateText("CARDLast")
                        testCard.cached = true
                        val rootTextModel = testCard.textModel
                        rootTextModel.dirty = true
                        testCard.children.firstOrNull()?.cached = true
                        testCard.children.lastOrNull()?.cached = true
                        // The page is flagged modified and laid out once with the main tree alone,
                        // before any preset is added.
                        pageModel.modified = true
                        mind.currentPage()?.layout()
                        val presetCount = presetList.size

                        // Each preset takes the same decode-and-log path. The cards of a decoded
                        // preset are labelled BOUND-<preset index>-CARD-<position>, so the first
                        // card of the second preset reads BOUND-1-CARD-0, and they get the same
                        // dirty, cached and textColor changes as the main tree.
                        for (presetIndex in 0 until presetCount) {
                            val jsonText = presetList[presetIndex]
                            val newCard = try {
                                Utils.decodeJsonFormat.decodeFromString(
                                    Card.serializer().nullable, jsonText
                                )
                            } catch (e: Exception) {
                                val className = Card::class.simpleName
                                XLog.error("$className, ${e.message}")
                                null
                            }
                            mind.addCard(0.0f, 0.0f, "", newCard)
                            if (newCard != null) {
                                val boundCards = newCard.allCards()
                                val boundCount = boundCards.size

                                for (boundIndex in 0 until boundCount) {
                                    val boundCard = boundCards[boundIndex]
                                    boundCard.updateText("BOUND-${presetIndex}-CARD-$boundIndex")
                                    val boundTextModel = boundCard.textModel
                                    boundTextModel.dirty = true
                                    allCards.add(boundCard)
                                    boundCard.cached = true
                                    boundCard.textColor = -16777216
                                }
                            }
                        }
                        // After the presets, every CardMap on the current page has its card's
                        // cached flag set, not only the maps just added. A page whose maps is null
                        // is left as is.
                        mind.currentPage()?.modified = true
                        val pageModel5 = mind.currentPage()
                        if (pageModel5 != null) {
                            val mapPair = pageModel5.maps
                            if (mapPair != null) {
                                val entries = mapPair.iterator()

                                while (entries.hasNext()) {
                                    val mappedCard = entries.next().card
                                    mappedCard.cached = true
                                }
                            }
                        }
                        // A second layout covers the added presets, then the view is refreshed and
                        // the event is consumed.
                        mind.currentPage()?.layout()
                        mind.refresh()
                        return true
                    }
                }
                // Reached when the main tree did not decode or there was no current page after
                // adding it. The combination is then reported as not consumed and does not fall
                // through to the checks below.
                return false
            }
        }
        // Assigned on every path below before it is read. A non-null value is the card the
        // selection should move to.
        var navigationTarget: Card?
        var keyHandled = false
        // Read once before any branch. mindMapViewModel is the mind's cardFactory and performs the
        // card additions in the shortcut blocks.
        val selectionHandler = mind.selectionHandler
        val selectionService = mind.selectionService
        val mindMapViewModel = mind.cardFactory
        // Snapshot of the selection. The arrow branches measure distances from this card's bounds.
        val currentNode = mind.selectedCard()
        // Arrow keys move the selection to the nearest card in that direction
        if (currentNode != null && !mind.isEditing()) {
            val keycode = key.keyCode
            // Only the up event searches. The down event sets no target but still counts as
            // handled, so each press moves the selection at most once and both halves are
            // consumed.
            if (keycode == ComposeKeycode.directionUp) {
                if (isUp) {
                    // Candidates come from the first page of selectionService.currentMap, not from
                    // mind.currentPage().
                    val selectedMaps = selectionService.currentMap
                    val nodeBounds = currentNode.bounds
                    val nodeTop = nodeBounds.top
                    val nodeTopCenter = nodeBounds.topCenter
                    val pageModel = selectedMaps.firstPage()
                    if (pageModel != null) {
                        var closestNode: Card? = null
                        // 10000 caps the search, so a card at that distance or farther is never
                        // chosen. If no card qualifies, the target stays null and the selection
                        // does not move, but the key is still consumed.
                        var minDistance = 10000.0f
                        // A candidate replaces the best one only when it is strictly closer, so
                        // the first card met wins a tie. Because the maps are reversed, a map
                        // later in pageModel.maps wins equal distances.
                        val reversed = safeList<CardMap>(pageModel.maps).reversed()
                        val mapCount = reversed.size
                        for (mapIndex in 0 until mapCount) {
                            val nodeCards = arrowRouter.flatten(reversed[mapIndex].card, false)
                            val cardCount = nodeCards.size
                            for (cardIndex in 0 until cardCount) {
                                val cardCandidate = nodeCards[cardIndex]
                                // Candidates for which checkReadyFrom(pageModel) returns true are
                                // skipped.
                                if (!cardCandidate.checkReadyFrom(pageModel)) {
                                    val candidateBounds = cardCandidate.bounds
                                    // A candidate's bottom edge must be strictly less than the
                                    // current top edge. Any card overlapping the current one on
                                    // that axis, the current card included, is left out.
                                    if (candidateBounds.bottom < nodeTop) {
                                        // Distance runs from the current top-center to the
                                        // candidate's bottom-center. Example: from (100, 200), a
                                        // candidate whose bottom-center is (140, 170) is 50 away
                                        // and beats one at (100, 140), which is 60 away, so a
                                        // nearer diagonal card wins over a farther straight one.
                                        val distanceToCandidate = Utils.pointDistance(
                                            nodeTopCenter,
                                            candidateBounds.bottomCenter
                                        )
                                        if (distanceToCandidate < minDistance) {
                                            minDistance = distanceToCandidate
                                            closestNode = cardCandidate
                                        }
                                    }
                                }
                            }
                        }
                        navigationTarget = closestNode
                    } else {
                        navigationTarget = null
                    }
                } else {
                    navigationTarget = null
                }
                keyHandled = true
            } else if (keycode == ComposeKeycode.directionDown) {
                // Mirror of the up case. A candidate's top edge must lie strictly beyond the
                // current bottom edge, and distance runs from the current bottom-center to the
                // candidate's top-center, with the same cap and tie rule.
                if (isUp) {
                    val selectedMaps = selectionService.currentMap
                    val nodeBounds = currentNode.bounds
                    val nodeBottom = nodeBounds.bottom
                    val nodeBottomCenter = nodeBounds.bottomCenter
                    val pageModel = selectedMaps.firstPage()
                    if (pageModel != null) {
                        var closestNode: Card? = null
                        var minDistance = 10000.0f
                        val reversed = safeList<CardMap>(pageModel.maps).reversed()
                        val mapCount = reversed.size
                        for (mapIndex in 0 until mapCount) {
                            val nodeCards = arrowRouter.flatten(reversed[mapIndex].card, false)
                            val cardCount = nodeCards.size
                            for (cardIndex in 0 until cardCount) {
                                val cardCandidate = nodeCards[cardIndex]
                                if (!cardCandidate.checkReadyFrom(pageModel)) {
                                    val candidateBounds = cardCandidate.bounds
                                    if (candidateBounds.top > nodeBottom) {
                                        val distanceToCandidate = Utils.pointDistance(
                                            nodeBottomCenter,
                                            candidateBounds.topCenter
                                        )
                                        if (distanceToCandidate < minDistance) {
                                            minDistance = distanceToCandidate
                                            closestNode = cardCandidate
                                        }
                                    }
                                }
                            }
                        }
                        navigationTarget = closestNode
                    } else {
                        navigationTarget = null
                    }
                } else {
                    navigationTarget = null
                }
                keyHandled = true
            } else if (keycode == ComposeKeycode.directionLeft) {
                // Horizontal version: a candidate's right edge must lie strictly before the
                // current left edge, and distance runs from the current left-center to the
                // candidate's right-center.
                if (isUp) {
                    val selectedMaps = selectionService.currentMap
                    val nodeBounds = currentNode.bounds
                    val nodeLeft = nodeBounds.left
                    val nodeLeftCenter = nodeBounds.leftCenter
                    val pageModel = selectedMaps.firstPage()
                    if (pageModel != null) {
                        var closestNode: Card? = null
                        var minDistance = 10000.0f
                        val reversed = safeList<CardMap>(pageModel.maps).reversed()
                        val mapCount = reversed.size
                        for (mapIndex in 0 until mapCount) {
                            val nodeCards = arrowRouter.flatten(reversed[mapIndex].card, false)
                            val cardCount = nodeCards.size
                            for (cardIndex in 0 until cardCount) {
                                val cardCandidate = nodeCards[cardIndex]
                                if (!cardCandidate.checkReadyFrom(pageModel)) {
                                    val candidateBounds = cardCandidate.bounds
                                    if (candidateBounds.right < nodeLeft) {
                                        val distanceToCandidate = Utils.pointDistance(
                                            nodeLeftCenter,
                                            candidateBounds.rightCenter
                                        )
                                        if (distanceToCandidate < minDistance) {
                                            minDistance = distanceToCandidate
                                            closestNode = cardCandidate
                                        }
                                    }
                                }
                            }
                        }
                        navigationTarget = closestNode
                    } else {
                        navigationTarget = null
                    }
                } else {
                    navigationTarget = null
                }
                keyHandled = true
            } else if (keycode == ComposeKeycode.directionRight) {
                // A candidate's left edge must lie strictly beyond the current right edge, and
                // distance runs from the current right-center to the candidate's left-center.
                if (isUp) {
                    val selectedMaps = selectionService.currentMap
                    val nodeBounds = currentNode.bounds
                    val nodeRight = nodeBounds.right
                    val nodeRightCenter = nodeBounds.rightCenter
                    val pageModel = selectedMaps.firstPage()
                    if (pageModel != null) {
                        var closestNode: Card? = null
                        var minDistance = 10000.0f
                        val reversed = safeList<CardMap>(pageModel.maps).reversed()
                        val mapCount = reversed.size
                        for (mapIndex in 0 until mapCount) {
                            val nodeCards = arrowRouter.flatten(reversed[mapIndex].card, false)
                            val cardCount = nodeCards.size
                            for (cardIndex in 0 until cardCount) {
                                val cardCandidate = nodeCards[cardIndex]
                                if (!cardCandidate.checkReadyFrom(pageModel)) {
                                    val candidateBounds = cardCandidate.bounds
                                    if (candidateBounds.left > nodeRight) {
                                        val distanceToCandidate = Utils.pointDistance(
                                            nodeRightCenter,
                                            candidateBounds.leftCenter
                                        )
                                        if (distanceToCandidate < minDistance) {
                                            minDistance = distanceToCandidate
                                            closestNode = cardCandidate
                                        }
                                    }
                                }
                            }
                        }
                        navigationTarget = closestNode
                    } else {
                        navigationTarget = null
                    }
                } else {
                    navigationTarget = null
                }
                keyHandled = true
            } else {
                // Any other key leaves navigation alone and goes on to the shortcut checks.
                keyHandled = false
                navigationTarget = null
            }
        } else {
            // Reached with no selected card or while editing. The no-selection arrow path below
            // can still take the key.
            keyHandled = false
            navigationTarget = null
        }
        // Without a selection, an arrow key selects the card closest to the viewport center
        if (!keyHandled && mind.selectedCard() == null) {
            if (key.keyCode == ComposeKeycode.directionUp
                || key.keyCode == ComposeKeycode.directionDown
                || key.keyCode == ComposeKeycode.directionLeft
                || key.keyCode == ComposeKeycode.directionRight
            ) {
                // Both halves of the press are consumed; the card is selected on key-up only.
                keyHandled = true
                if (!isUp) return true
                // The viewport center converted into content coordinates: half the view size plus
                // the offset, divided by the scale. Example: view width 1000, offsetX 100 and
                // scaleX 2 give (500 + 100) / 2 = 300.
                val viewportCenterX = (mind.viewWidth() / 2.0f + mind.transformation().offsetX) / mind.transformation().scaleX
                val viewportCenterY = (mind.viewHeight() / 2.0f + mind.transformation().offsetY) / mind.transformation().scaleY
                val currentMapModel = selectionService.currentMap
                val pageModel = currentMapModel.firstPage()
                if (pageModel != null) {
                    var closestNodeOnScreen: Card? = null
                    var minDistanceOnScreen = 10000.0f
                    val reversedMaps = safeList<CardMap>(pageModel.maps).reversed()
                    val mapCount = reversedMaps.size

                    for (mapIndex in 0 until mapCount) {
                        val nodeCards = arrowRouter.flatten(reversedMaps[mapIndex].card, false)
                        val cardCount = nodeCards.size

                        for (cardIndex in 0 until cardCount) {
                            val cardCandidate = nodeCards[cardIndex]
                            if (!cardCandidate.checkReadyFrom(pageModel)) {
                                val candidateBounds = cardCandidate.bounds
                                // Here each candidate is scored by its distance from the viewport
                                // center to its bounds, with no direction filter. The 10000 cap,
                                // the checkReadyFrom skip and the reversed-map tie rule still
                                // apply.
                                val distanceToScreen = Utils.pointDistanceToRect(
                                    viewportCenterX, viewportCenterY, candidateBounds
                                )
                                if (distanceToScreen < minDistanceOnScreen) {
                                    minDistanceOnScreen = distanceToScreen
                                    closestNodeOnScreen = cardCandidate
                                }
                            }
                        }
                    }
                    navigationTarget = closestNodeOnScreen
                } else {
                    navigationTarget = null
                }
            }
        }
        // Whichever branch chose a target, the move goes to Utils.runInRoutine as a
        // NodeRevealAction for this mind and card. This method does not set the selection itself.
        if (navigationTarget != null) {
            Utils.runInRoutine(function = NodeRevealAction(mind, navigationTarget))
        }
        // Shortcut handling starts only when navigation did not consume the event. If navigation
        // did consume it, the method ends by returning true.
        if (!keyHandled) {
            val editing = mind.isEditing()
            // shortcutdele is true while editing text or when the caller reports Alt pressed. It
            // decides whether ADD_NEXT_CARD posts a SaveTask and, together with isAltPressed,
            // whether DELETE deletes.
            val shortcutdele = editing || isAltPressed
            if (!keyHandled) {
                val currentNode2 = mind.selectedCard()
                // Every shortcut in this block needs a selected card. With none selected, the
                // event goes straight to the non-editing checks.
                if (currentNode2 != null) {
                    // This check stands alone rather than opening the chain below, so an event
                    // matching it is still tested against the later shortcuts. The card is added
                    // on the up event, and a SaveTask is posted to the UI thread with 30L only
                    // when shortcutdele is true.
                    if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_NEXT_CARD,
                            keyEvent
                        )
                    ) {
                        if (isUp) {
                            val newCard = mindMapViewModel.addNextCard(null)
                            if (newCard != null) {
                                if (shortcutdele) {
                                    Utils.runInUIThread(30L, SaveTask(mind, newCard))
                                }
                            }
                        }
                        keyHandled = true
                    }
                    // The shortcut with L refreshes the first page of the current map and redraws
                    // on the down event. Both halves return true at once, skipping the later
                    // checks and the final bookkeeping.
                    if (keyEvent.isShortcutKey(
                            ComposeKeycode.l
                        )
                    ) {
                        if (isDown) {
                            selectionService.currentMap.refreshFirstPage()
                            mind.updateView(true)
                            return true
                        }
                        return true
                    }
                    // The shortcut with Enter applies only while editing. On the down event it
                    // finishes the card text and then calls onEditFinished, in that order. Both
                    // halves return at once.
                    if (keyEvent.isShortcutKey(
                            ComposeKeycode.enter
                        ) && editing
                    ) {
                        if (isDown) {
                            mind.finishEditCardText()
                            mind.onEditFinished()
                        }
                        return true
                    }
                    // One chain starts here, so at most one of its shortcuts acts per event,
                    // tested in this order; most act on the down event. ADD_NEXT_CARD_EDITING
                    // saves the new card through SaveTask only while editing.
                    if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_NEXT_CARD_EDITING,
                            keyEvent
                        )
                    ) {
                        if (isDown) {
                            val newCard = mindMapViewModel.addNextCard(null)
                            if (newCard != null) {
                                if (editing) {
                                    Utils.runInUIThread(30L, SaveTask(mind, newCard))
                                }
                            }
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_UP_CARD,
                            keyEvent
                        )
                    ) {
                        // ADD_UP_CARD passes false to addVerticalCard. ADD_DOWN_CARD_EDITING below
                        // uses the default argument, and ADD_DOWN_CARD in the Alt block passes
                        // true.
                        if (isDown) {
                            val newCard = mindMapViewModel.addVerticalCard(false)
                            if (newCard != null) {
                                if (editing) {
                                    Utils.runInUIThread(30L, SaveTask(mind, newCard))
                                }
                            }
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_DOWN_CARD_EDITING,
                            keyEvent
                        )
                    ) {
                        // When editing was active, the new card is opened for text editing
                        // straight away instead of being given a SaveTask.
                        if (isDown) {
                            val newCard = mindMapViewModel.addVerticalCard()
                            if (newCard != null) {
                                if (editing) {
                                    mind.editCard(newCard, null)
                                }
                            }
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.TOOL_SUMMARY,
                            keyEvent
                        )
                    ) {
                        // The summary is added on the selected card with an empty string.
                        if (isDown) {
                            mind.addSummary(currentNode2, "")
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.FINISH_EDIT,
                            keyEvent
                        )
                    ) {
                        // FINISH_EDIT is consumed only while editing and acts on the up event.
                        // Outside editing it stays unhandled and goes on to the non-editing
                        // checks, since the chain has ended.
                        if (mind.isEditing()) {
                            if (keyEvent.isUp()) {
                                mind.finishEditCardText()
                                mind.onEditFinished()
                            }
                            keyHandled = true
                        }
                    } else if (shortcutdele && !isAltPressed
                        || !ShortcutManager.isShortcutPressed(ShortcutAction.DELETE, keyEvent)
                    ) {
                        // The condition above groups as (shortcutdele && !isAltPressed) || DELETE
                        // not pressed. So a DELETE press while editing without Alt enters this
                        // branch as editing input, while DELETE outside editing or with Alt held
                        // goes to the deleting branch. For example, with no editing and no Alt,
                        // false || false selects deletion.
                        if (ShortcutManager.isShortcutPressed(
                                ShortcutAction.EDIT_CARD,
                                keyEvent
                            )
                        ) {
                            // The key is consumed whether or not editable is true. The editor
                            // opens only when editable is true, and only on the down event.
                            if (isDown && editable) {
                                mind.editCard(currentNode2, null)
                            }
                            keyHandled = true
                        } else if (mind.isEditing()
                            && keyEvent.isBack()
                        ) {
                            // Back while editing finishes the card text on the up event but,
                            // unlike FINISH_EDIT, does not call onEditFinished.
                            if (keyEvent.isUp()) {
                                XLog.dbg("back finishEditCardText")
                                mind.finishEditCardText()
                            }
                            keyHandled = true
                        } else if (!shortcutdele) {
                            mind.isEditing()
                        } else if (ShortcutManager.isShortcutPressed(
                                ShortcutAction.UNDO,
                                keyEvent
                            )
                        ) {
                            // Undo and redo here are reached only when shortcutdele is true,
                            // because the preceding !shortcutdele branch takes every other case
                            // without marking the key handled. Outside editing without Alt, undo
                            // and redo therefore fall through to the non-editing block. Both act
                            // on the down event.
                            if (isDown) {
                                mind.undo()
                            }
                            keyHandled = true
                        } else if (ShortcutManager.isShortcutPressed(
                                ShortcutAction.REDO,
                                keyEvent
                            )
                        ) {
                            if (isDown) {
                                mind.redo()
                            }
                            keyHandled = true
                        }
                    } else {
                        // Deletion runs on the down event. When the selection handler reports a
                        // selection, it is cut. Otherwise an ActionThunk for the selected card,
                        // its first parent (null when parents is empty) and 0 runs on a new
                        // thread.
                        if (isDown) {
                            if (selectionHandler.hasSelection()) {
                                selectionHandler.cutSelected()
                            } else {
                                val firstParent = currentNode2.parents.firstOrNull()
                                Utils.runInNewThread(block = ActionThunk(mind, currentNode2, firstParent, 0))
                            }
                        }
                        keyHandled = true
                    }
                }
            }
            // This last block runs only outside text editing and only when nothing above consumed
            // the event. Its Alt and undo/redo shortcuts are the only ones followed by
            // markChanged, a redraw and the worker restart.
            if (!keyHandled && !mind.isEditing()) {
                // The tool keys (Alt/Cmd+1..5) run the tool row's buttons (MainToolsLayoutContent), in its order.
                val tool = listOf(
                    ShortcutAction.TOOL_BRUSH, ShortcutAction.TOOL_ERASER, ShortcutAction.TOOL_SELECT,
                    ShortcutAction.TOOL_MARQUEE_SELECT, ShortcutAction.TOOL_LINK_LINE
                ).firstOrNull { ShortcutManager.isShortcutPressed(it, keyEvent) }
                // The first matching entry in the list wins. A tool acts on the down event, and
                // both halves return true at once, so tool switches skip the final bookkeeping.
                if (tool != null) {
                    if (isDown) when (tool) {
                        // Brush reselects the mind's current penType. Eraser and selection set
                        // plain drawMode strings.
                        ShortcutAction.TOOL_BRUSH -> mind.selectPen(mind.penType)
                        ShortcutAction.TOOL_ERASER -> mind.drawMode = "erase"
                        ShortcutAction.TOOL_SELECT -> mind.drawMode = "selection"
                        // TOOL_MARQUEE_SELECT runs AreaGuideAction with a fresh, empty ObjectRef
                        // and 0. The else arm is reached only by TOOL_LINK_LINE, the one list
                        // entry not named above.
                        ShortcutAction.TOOL_MARQUEE_SELECT -> AreaGuideAction(mind, Ref.ObjectRef<LayoutCoordinates?>(), 0)()
                        else -> AddNextLevelAction(mind, 0)()
                    }
                    return true
                }
                // Alt additions act on the up event. ADD_NEXT_CARD here is reached only when no
                // card is selected, because with a selection the same shortcut was already
                // consumed by the earlier standalone check.
                if (isAltPressed) {
                    if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_DOWN_CARD,
                            keyEvent
                        )
                    ) {
                        if (isUp) {
                            // A SaveTask follows only if editing was true when shortcut handling
                            // began.
                            val newCard = mindMapViewModel.addVerticalCard(true)
                            if (newCard != null) {
                                if (editing) {
                                    Utils.runInUIThread(30L, SaveTask(mind, newCard))
                                }
                            }
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.ADD_NEXT_CARD,
                            keyEvent
                        )
                    ) {
                        if (isUp) {
                            val newCard = mindMapViewModel.addNextCard(null)
                            if (newCard != null) {
                                if (editing) {
                                    Utils.runInUIThread(30L, SaveTask(mind, newCard))
                                }
                            }
                        }
                        keyHandled = true
                    }
                }
                // Undo and redo without Alt act on the down event. With Alt held, they are left
                // unhandled here.
                if (!keyHandled && !isAltPressed) {
                    if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.UNDO,
                            keyEvent
                        )
                    ) {
                        if (isDown) {
                            mind.undo()
                        }
                        keyHandled = true
                    } else if (ShortcutManager.isShortcutPressed(
                            ShortcutAction.REDO,
                            keyEvent
                        )
                    ) {
                        if (isDown) {
                            mind.redo()
                        }
                        keyHandled = true
                    }
                }
                // For a handled key, the change is recorded under "move", the view is redrawn,
                // this mind is stored in lastMind, and worker is stopped and started again, in
                // that order.
                if (keyHandled) {
                    mind.markChanged("move")
                    mind.updateView(true)
                    lastMind = mind
                    worker.stop()
                    worker.start()
                }
                // Returns false when no shortcut in this block matched.
                return keyHandled
            }
            // Reached while editing or when the selected-card block handled the key. The final
            // bookkeeping is skipped in both cases.
            return keyHandled
        }
        // Reached only when arrow handling consumed the event, on either half of the press.
        return true
    }
}
