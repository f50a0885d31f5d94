/*
 * Click action: kind 0 runs MindStateAction with code 6 on a new thread. Any other kind clears
 * flag, but only while the mind is not processing; otherwise flag keeps its value.
 */
package app.screen

import androidx.compose.runtime.MutableState

import com.dalneren.utils.Utils

import mindmap.MindMap
import mindmap.MindStateAction

class MindActionLambda(val mind: MindMap, val flag: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val kind = kind
        val flag = flag
        val mind = mind
        if (kind == 0) {
            Utils.runInNewThread(block = MindStateAction(6, mind, flag))
        } else if (!mind.isProcessing()) {
            flag.value = false
        }

    }
}
