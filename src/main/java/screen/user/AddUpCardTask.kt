/*
 * A zero-argument callback that packs its three text states, flag, pending state, shake controller
 * and account manager into a RoutineOnResultLambda and runs it through Utils.runInRoutineSuspend
 * each time it is invoked.
 */
package screen.user

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.view.ShakeController
import app.user.AccountManager

class AddUpCardTask(
    val text1: MutableState<*>,
    val text2: MutableState<*>,
    val text3: MutableState<*>,
    val flag: MutableState<*>,
    val pending: MutableState<*>,
    val shaker: ShakeController,
    val routine: AccountManager,
) : () -> Unit {
    override fun invoke() {
        Utils.Companion.runInRoutineSuspend(
            function = RoutineOnResultLambda(routine, shaker, text1, text2, text3, flag, pending)
        )
    }
}
