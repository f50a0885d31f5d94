/*
 * Dispatches on the selector a for zero-argument callbacks over the captured value b. Case 4
 * starts n_2 on a new thread and returns straight away. Case 5 formats the current page and the
 * page count, and case 3 returns the first card. The default case fetches bind info synchronously
 * on the calling thread.
 */
package androidx.compose.foundation.layout

import account.AccountModel
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.n_2
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import app.resources.Card
import com.dalneren.utils.Utils
import kotlin.Unit
import kotlin.jvm.functions.Function0
import app.mindmap.ui.Mind
import mind.MindPages
import network.ApiResponse

class r1_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (a) {
            0 -> return FlowRowOverflowScopeImpl.a(b as FlowRowOverflowScopeImpl)

            1 -> return TextFieldDecoratorModifierNode.o(b as TextFieldDecoratorModifierNode)

            2 -> return SelectionManager_androidKt.i(b as SelectionManager)

            // This call throws NoSuchElementException when the list is empty.
            3 -> return (b as List<Card>).first()

            4 -> {
                val mind = b as Mind
                Utils.runInNewThread { n_2(mind, 2).invoke() }
                return Unit
            }

            5 -> {
                val pages = b as MindPages
                val page = pages.current()
                val size = pages.pages.toList().size
                return "check page: $page, $size"
            }

            else -> {
                val model = b as AccountModel
                val api = model.api
                var p: ApiResponse? = null
                if (api != null) {
                    p = api.get("/user/api/isBindWechat")
                }
                // The state's bindInfo stays unchanged when the model has no api or the call
                // returns null.
                if (p != null) {
                    model.state.bindInfo = p.data
                }
                return Unit
            }

        }


    }
}
