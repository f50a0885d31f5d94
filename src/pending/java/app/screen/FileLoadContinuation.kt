/*
 * Holds the values BookCache.loadFile keeps across a suspension, the entry, file, saving flag and
 * step label, and resumes that function when the awaited result arrives.
 */
package app.screen

import app.menu.BookItem
import com.dalneren.utils.storage.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileLoadContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: Any? = null
    var entry: BookItem? = null
    var value: Any? = null
    var file: File? = null
    var isSaving: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label before re-entering loadFile marks this object as a resumed
        // call.
        label = label or Int.MIN_VALUE
        // loadFile is re-entered with null and false arguments and this object, so it must read
        // its saved values from these fields.
        return BookCache.loadFile(null, null,  null,  false, this)
    }
}
