package app.screen

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.user.AccountManager
import com.dalneren.mind.MainActivity
import com.dalneren.utils.ComposeContext
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppGlobals
import unnamed.BookshelfEvent
import unnamed.ColorHelper
import screen.user.TaskDispatcher

/** The pay screen, as TaskDispatcher's pay entry opens it: buying can't be done here, so the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayVipScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun buyingLeavesTheUserUnpaid() {
        ComposeContext.context = RuntimeEnvironment.getApplication()
        // Kept in try/finally so that the screen and history are reset even when an assertion
        // fails.
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // the pay entry of the first commit's TaskDispatcher (kind 0), with the router's handler
            rule.runOnUiThread { TaskDispatcher(ColorHelper.netDiskLoginHandler!!, 0)() }
            rule.onNodeWithText("VIP title(Not purchased)").assertExists()
            // The terms switch must be the only toggleable node, or onNode fails.
            rule.onNode(isToggleable()).performClick() // agree to the terms
            rule.onNodeWithText("Buy VIP").performClick()
            rule.mainClock.advanceTimeBy(6_000) // past the screen's purchase and account polls
            rule.onNodeWithText("VIP title(Not purchased)").assertExists()
            // Checks both the pro status and the purchased flag, since either could show the user
            // as paid.
            assertFalse(AccountManager.instance.isProUser() || AccountManager.instance.info.purchased)
        } finally {
            AppGlobals.currentScreen = BookshelfEvent.bookshelf
            // the pay entry recorded the personal page in the history
            AppGlobals.screenHistory.value = emptyList()
        }
    }
}
