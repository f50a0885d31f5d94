/*
 * Adapts a two-Int callback so that each call hands a block to Utils.runInMainRoutine. That block
 * builds and runs a NavigateAction with both numbers and the four shared states.
 */
package app.screen

import androidx.compose.runtime.MutableState

import com.dalneren.utils.Utils

import kotlin.Unit

class RunInMainRoutineAction(
    private val firstState: MutableState<Int?>,
    private val secondState: MutableState<Int?>,
    private val thirdState: MutableState<Int?>,
    private val fourthState: MutableState<Int>,
) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        Utils.runInMainRoutine {
            NavigateAction(
                p1,
                p2,
                firstState,
                secondState,
                thirdState,
                fourthState,
            ).invoke()
        }
    }
}
