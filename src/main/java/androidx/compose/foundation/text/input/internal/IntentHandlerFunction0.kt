/*
 * With opcode 1, passes BookshelfEvent.personInfo to the target callback; any other opcode does
 * nothing and returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import unnamed.BookshelfEvent

class IntentHandlerFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            1 -> {
                (target as Function1<BookshelfEvent, *>).invoke(BookshelfEvent.personInfo)
                return Unit
            }
		}
        return Unit
    }
}
