package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * The root's helpers that outlive one composition: the busy flag of long tasks, the handler that
 * applies a picked colour, the handler that opens the cloud login, and the root's effects.
 * The tree keeps no body for observeColors and the three effects; they are declared so the root
 * runs them, and do nothing yet.
 */
object ColorHelper {

    /** Long tasks run through it; while one runs longer than its delay the root covers the screen. */
    val analytics = TimedRunner()

    /** Applies a packed ARGB colour to the root's background; the root replaces it on each composition. */
    var colorChangeHandler: ColorChangeHandler? = null

    /** Opens a screen from code that runs outside the screens; the router sets it. */
    var netDiskLoginHandler: ((BookshelfEvent) -> Unit)? = null

    /** True while the root shows its placeholder over the screens. */
    val observedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Has no body, so calling it composes nothing.
     */
    @Composable
    fun observeColors() {
    }

    /**
     * The effects are suspend functions of a CoroutineScope, so the root can pass them as effect
     * blocks; each returns at once.
     */
    class StateObserverEffect(val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
        }
    }

    class InitEffect(val kind: Int) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
        }
    }

    class ScopeLaunchEffect(val scope: CoroutineScope) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
        }
    }

    // The shelf's list refresh is recorded here (RefreshListAction)
    /** Usage records of the root; no analytics reporter is installed, so a record does nothing. */
    object Analytics {
        /**
         * Like logEvent and track, it takes no arguments and records nothing.
         */
        @JvmStatic
        fun onRefresh() {
        }

        // The VIP pollers record a confirmed VIP (ProStatusPoller, ProRefreshLoop)
        @JvmStatic
        fun logEvent() {
        }

        @JvmStatic
        fun track() {
        }
    }
}
