package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// Names app/screen files call that no file declares, written from their calls: the reads of
// delegated states by the local's name (as PenColorActions' currentIndex and indexValue), and
// small actions.

/** The handle's offset (DragGestureHandler). */
fun dpValue(offset: MutableState<Dp>): Dp = offset.value

/** The index the list scrolls to (scrollToItem). */
fun findIndexOfId(index: MutableState<Int>): Int = index.value

/** The card style editor's dismiss (AnimatedVisibilityContent2, kind 1): the tool popup's flag reset. */
typealias FlagLambda = ToolsPopupAction

/**
 * RoutineTrigger's coupon step: the code in [coupon] is consumed at the user server
 * (CouponConsumer, which keeps no answer in [result]); [received] is what RoutineTrigger checked.
 */
suspend fun consumeCoupon(
    received: MutableState<Int>,
    coupon: MutableState<String>,
    result: MutableState<app.net.json.PayProResult>,
) = CouponConsumer(coupon)()
