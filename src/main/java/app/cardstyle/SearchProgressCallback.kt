/*
 * Receives search progress counts and logs them. It then forwards them to a CardScaleEffect run
 * through the main routine, where the found, total and result states are updated.
 */
package app.cardstyle

import LogOutline
import androidx.compose.runtime.MutableState
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog

internal class SearchProgressCallback(
    private val found: MutableState<Int>,
    private val total: MutableState<Int>,
    private val searchResult: MutableState<Float>
) : (Int, Int) -> Unit {
    override fun invoke(foundCount: Int, totalCount: Int) {
        LogOutline.logJoined("search: ", foundCount, "/", totalCount, XLog)
        Utils.runInMainRoutine(0, CardScaleEffect(foundCount, totalCount, found, total, searchResult))
    }
}
