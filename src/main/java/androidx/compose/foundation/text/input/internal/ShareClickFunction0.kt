/*
 * Runs a click action chosen by opcode. Opcode 5 calls the target as a plain callback. Opcode 6
 * first marks the pay page as pending, then sends a login event to the target callback. Other
 * opcodes return Unit.
 */
package androidx.compose.foundation.text.input.internal

import com.dalneren.utils.XLog
import unnamed.AppGlobals
import unnamed.BookshelfEvent

class ShareClickFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            5 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            6 -> {
                val function = target as Function1<BookshelfEvent, *>
                AppGlobals.setPendingPage(BookshelfEvent.pay)
                XLog.dbg("Click login in pay vip screen")
                function.invoke(BookshelfEvent.userLogin)
                return Unit
            }
		}
        return Unit
    }
}
