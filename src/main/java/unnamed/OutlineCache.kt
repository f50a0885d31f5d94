package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.mindmap.ui.Mind
import app.screen.PayVipScreen
import app.user.AccountManager
import screen.BookshelfSceen
import screen.MainSceen
import screen.user.ModifyPassword
import screen.user.PersonalPage
import screen.user.UserLogin

/**
 * The root's per-screen router: the content of the animated switch between screens, which shows
 * the screen of the event it is given. Every screen gets the same onScene callback, which makes
 * its argument the current screen.
 */
class OutlineCache(
    val editor: Mind,
    val sharedScope: SharedTransitionScope,
    val gridState: LazyGridState,
    val backgroundColor: Animatable<Color, AnimationVector4D>,
    val visibleState: MutableState<Boolean>,
    val valueState: MutableState<BookshelfEvent>,
    val selectedState: MutableState<Boolean>,
) : @Composable (AnimatedContentScope, BookshelfEvent) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: BookshelfEvent) {
        // The content runs with the AnimatedContentScope as its receiver, so each screen can
        // animate against the switch.
        p1.content(p2)
    }

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable AnimatedContentScope.(BookshelfEvent) -> Unit = content@{ target ->
        val onScene = remember { PathListAppender(valueState as MutableState<Any?>, 0) as (BookshelfEvent) -> Unit }
        // Code outside the screens (the cloud login's entry) opens screens through this handler.
        ColorHelper.netDiskLoginHandler = onScene
        when (target) {
            // with(sharedScope) puts the shared-transition scope in reach, so the screen's shared
            // elements can use it.
            BookshelfEvent.bookshelf -> with(sharedScope) {
                BookshelfSceen(editor, this@content, gridState, backgroundColor, onScene)
            }
            BookshelfEvent.map -> with(sharedScope) {
                MainSceen(editor, this@content, selectedState, onScene)
            }
            // Closed (or signed in), the login shows the page that waited for it (the pay screen's
            // login), else goes back.
            BookshelfEvent.userLogin -> UserLogin(AccountManager.instance) {
                // The pending page is read before it is cleared; with these two lines the other
                // way round, closing the login would always go back.
                onScene(AppGlobals.pendingPage ?: BookshelfEvent.back)
                AppGlobals.setPendingPage(null)
            }
            BookshelfEvent.personInfo -> PersonalPage(AccountManager.instance, onScene)
            BookshelfEvent.modifyPassword ->
                ModifyPassword(AccountManager.instance, sharedScope, this@content, visibleState.value, onScene)
            BookshelfEvent.pay -> PayVipScreen(editor, sharedScope, this@content, onScene)
            BookshelfEvent.netDiskLogin -> app.screen.NetDiskLogin(editor, sharedScope, this@content, onScene)
            // Going back shows the screen the history holds, or the bookshelf when it holds none.
            BookshelfEvent.back -> LaunchedEffect(target) {
                val previous = AppGlobals.ScreenStack.pop() ?: BookshelfEvent.bookshelf
                // Setting valueState moves the switch off back. The stack's current screen is set
                // to the same screen so the two agree.
                valueState.value = previous
                AppGlobals.ScreenStack.setCurrentScreen(previous)
            }
            else -> {}
        }
    }
}
