package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mindmap.ui.Mind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog

/** Global navigation state: the shared [Mind] document, the current screen and the screen history. */
object AppGlobals {

    /** The [Mind] instance used app-wide, set up on creation. */
    val document: Mind = Mind().apply { setup() }

    /** The currently-active screen. */
    var currentScreen: BookshelfEvent = BookshelfEvent.bookshelf

    /**
     * Screen history, oldest first, with the last element as the top; a new list is assigned on
     * every change so observers see it.
     */
    val screenHistory: MutableState<List<BookshelfEvent>> = mutableStateOf(emptyList())

    object ScreenStack {
        /** Records [screen] in the history so it can be returned to later.
         *  The update is dispatched to the UI thread via [Utils.runInUIThreadWitchCheck]. */
        fun push(screen: BookshelfEvent) {
            XLog.dbg("push: $screen")
            Utils.runInUIThreadWitchCheck {
                // The list is replaced rather than changed in place, so a state change is
                // recorded.
                screenHistory.value = screenHistory.value + screen
            }
        }

        /** Pop the top of the history stack (the screen we came from).
         *  Returns null if there is no history. */
        fun pop(): BookshelfEvent? {
            val lst = screenHistory.value
            // An empty history gives null and leaves the state unchanged.
            if (lst.isEmpty()) return null
            val top = lst.last()
            screenHistory.value = lst.dropLast(1)
            return top
        }

        // ---- navigation helpers ----

        /** Set [currentScreen] without updating history. */
        fun setCurrentScreen(screen: BookshelfEvent) {
            currentScreen = screen
        }
    }

    // The page to show once the login page closes (ShareClickFunction0's pay-screen login
    // sets it; the router's userLogin close reads and clears it)
    var pendingPage: BookshelfEvent? = null
        private set
    fun setPendingPage(page: BookshelfEvent?) { pendingPage = page }

    // The maps opened in tabs and the last map opened are kept for the whole app
    init {
        app.mindmap.ui.MindListenerHub.addListener(app.screen.MindMapChangeListener())
    }
}
