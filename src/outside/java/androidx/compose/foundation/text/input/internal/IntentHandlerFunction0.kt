package androidx.compose.foundation.text.input.internal

import com.dalneren.mind.MainActivity
import com.dalneren.utils.XLog
import mindmap.Mind
import mindmap.MindExport
import unnamed.BookshelfEvent

class IntentHandlerFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            0 -> return CoreTextFieldSemanticsModifierNode.a(target as CoreTextFieldSemanticsModifierNode)
            1 -> {
                (target as Function1<BookshelfEvent, *>).invoke(BookshelfEvent.personInfo)
                return Unit
            }
            // Loading is reset in finally whether export succeeds or throws; errors are logged,
            // not rethrown.
            2 -> {
                val mind = target as Mind
                try {
                    mind.setLoading(true)
                    MindExport.save(mind, mind.exportSource(), null, null)
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    mind.setLoading(false)
                }
                return Unit
            }
            else -> {
                // The activity's current intent is reprocessed, so this reacts to whatever intent
                // was last set on it.
                val activity = target as MainActivity
                val intent = activity.intent
                activity.handleIntent(intent)
                return Unit
            }
		}
    }
}
