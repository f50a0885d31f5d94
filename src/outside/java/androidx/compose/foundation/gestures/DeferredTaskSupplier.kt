/*
 * Runs one of several deferred tasks against a captured target, chosen by selector when invoked;
 * most branches forward the target to another call, while three build a log message, unpack an
 * archive, or describe a card selection.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.unZipFolder
import menu.MindFileManager
import mindmap.Mind
import app.mindmap.ui.RunnableTask
import app.net.json.ApiResult
import unnamed.Interpolator
import app.action.CardView

class DeferredTaskSupplier(
    val target: Any?,
    val selector: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (selector) {
            0 -> AnchoredDraggableKt.d(this.target as Density)
            1 -> ScrollableNode.e(this.target as ScrollableNode)
            2 -> LazyLayoutPagerKt.b(this.target as PagerState)
            3 -> TextAnnotatedStringNode.c(this.target as TextAnnotatedStringNode)
            4 -> androidx.compose.material.AnchoredDraggableState.e(
                this.target as androidx.compose.material.AnchoredDraggableState<*>
            )
            5 -> DefaultModalWideNavigationRailOverride.a(this.target as State<*>)
            6 -> TextFieldKt.a(this.target as FloatProducer)
            7 -> {
                // A null result is not encoded, so null rather than JSON text is passed to concat.
                val ret = this.target as ApiResult?
                val aret = if (ret != null) Utils.encodeJsonFormat.encodeToString(ApiResult.serializer(), ret) else null
                Interpolator.concat("setMobile result: ", aret)
            }
            8 -> {
                val zipFile = this.target as String
                try {
                    val mindDir = File.currentRooPath() + "/mind"
                    // The archive is extracted into the mind folder under the current root path;
                    // any exception here or in the steps below is logged instead of thrown.
                    unZipFolder(zipFile, "$mindDir/")

                    // Reached only when the unzip returned normally.
                    Mind.bootstrap()
                    val bi = MindFileManager.getInstance().getCurrentItem()
                    // Listeners are told of the model change only when a current item exists after
                    // bootstrap.
                    if (bi != null) {
                        safeList(MindFileManager.listeners).forEach { listener ->
                            listener.onModelChanged()
                        }
                    }

                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    // Posted to the UI thread in finally, so it runs after success and after a
                    // logged failure alike.
                    Utils.runInUIThread(RunnableTask(7))
                }
                // The branch yields Unit whether the unzip succeeded or not.
                Unit
            }
            else -> "selected: ${(this.target as CardView).selection.label}"
        }
    }
}
