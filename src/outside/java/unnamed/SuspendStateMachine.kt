/*
 * Holds the resumable state of a suspending call made through ColorHelper: each resume saves the
 * result in suspendValue, sets the sign bit of suspendState, and re-enters ColorHelper.resume with
 * this same object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendStateMachine(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var resultRef: Ref.ObjectRef<Any?>? = null
    var suspendState: Int = 0
    var suspendValue: Any? = null

    override fun invokeSuspend(p0: Any?): Any? {
        suspendValue = p0
        suspendState = suspendState or Integer.MIN_VALUE
        return ColorHelper.resume(this)
    }
}
