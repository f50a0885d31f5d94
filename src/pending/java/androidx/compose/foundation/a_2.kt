/*
 * Seven zero-argument callbacks over one captured value, chosen by a. Tags 0 to 4 pass the value
 * to helpers and return their results. Tag 5 marks the current mind map as loading and starts a
 * background task with the captured string. The default opens a pop dialog and then reads the
 * storage root path and the document's file-safe name.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.test.AbstractMainTestClock
import bookshelf.StringTask
import chart.ModelHolder
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.toValidFileName
import com.dalneren.utils.view.BaseWebView_androidKt
import dialogs.DialogLambdas
import mindmap.Mind
import mindmap.MindMapHolder

// Merged lambda: [a] selects the body, [b] holds the captured value.
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
   override fun invoke(): Any? {
      val result: Any?
      when (a) {
         0 -> result = AbstractClickableNode.a(b as AbstractClickableNode)
         1 -> result = ScrollState.a(b as ScrollState)
         2 -> result = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`.a(b as TextFieldScrollerPosition)
         3 -> result = AbstractMainTestClock.a(b as AbstractMainTestClock)
         4 -> result = BaseWebView_androidKt.processLoadedChart(b as ModelHolder)
         5 -> {
            val value = b as String
            val mind = MindMapHolder.current
            // If no mind map is current, the loading flag is not set, but the task below still
            // starts.
            mind?.setLoading(true)
            // The task runs on a new thread, so invoke returns before that work finishes.
            Utils.runInNewThread(block = StringTask(value, 0))
            result = Unit
         }
         else -> {
            val mind = b as Mind
            // The dialog content comes from a shared lambda, not from the captured mind.
            showPopDialog(content = DialogLambdas.popDialogContent)
            File.currentRooPath()
            mind.model.document.info().name.toValidFileName()
            result = Unit
         }
      }

      return result
   }
}
