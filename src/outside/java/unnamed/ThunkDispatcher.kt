/*
 * Runs one captured task per kind. The tasks are resetting the editor pen from stored settings,
 * returning the IO dispatcher, clearing focus, fetching child serializers, and copying a byte
 * source's buffer segment by segment.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import bytes.ByteSource
import bytes.SegmentBuffer
import com.dalneren.utils.Utils
import image.SharedImageBitmap
import kotlinx.coroutines.Dispatchers
import mindmap.IndexMap
import mindmap.Mind
import okhttp.OkHttpEngine
import serializers.EmptySerializers
import serializers.Serial

/**
 * No-argument dispatcher; [kind] selects the body and [payload] carries the captured value.
 */
class ThunkDispatcher(
    val payload: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
                0 -> {
                    val editor = payload as Mind
                    // The pen is reset first. Its type, color and stroke width are then set in
                    // that order, because color and width are looked up for the chosen pen type.
                    editor.resetPen()
                    val penType = IndexMap.Holder.getInstance().penType
                    editor.setPenType(penType)
                    editor.setPenColor(IndexMap.Holder.getInstance().getPenColor(penType))
                    editor.setPenStrokeWidth(IndexMap.Holder.getInstance().getPenStrokeWidth(penType))
                    // After the pen is set up, a pen task is handed to the IO routine helper.
                    Utils.runInIORoutineSuspend(block = AppScreen.Actions.PenTask(2, null))
                    Unit
                }
                1 -> {
                    (payload as OkHttpEngine).config.javaClass
                    Dispatchers.IO
                }
                2 -> {
                    (payload as FocusManager).clearFocus(true)
                    Unit
                }
                // Returns the child serializers, or the shared empty value when there is no
                // serializer.
                3 -> {
                    (payload as Serial).serializer?.childSerializers()
                        ?: EmptySerializers.empty
                }
                else -> {
                    // Any kind other than 0 to 3 lands here.
                    val source = payload as ByteSource
                    val graph = SharedImageBitmap.version
                    val buffer = source.buffer()
                    // Copies the buffer by sharing each segment of its chain
                    val copy = SegmentBuffer()
                    // An empty source yields a fresh, empty SegmentBuffer whose head is never set.
                    if (buffer.size != 0L) {
                        val head = buffer.head!!
                        // The first copied segment is both head and tail. Each later copy is
                        // pushed after the current tail and becomes the new tail, so the order
                        // matches the source chain.
                        val headCopy = head.sharedCopy()
                        copy.head = headCopy
                        copy.tail = headCopy
                        var segment = head.next
                        // The walk ends when next is null.
                        while (segment != null) {
                            val tail = copy.tail!!
                            val segmentCopy = segment.sharedCopy()
                            tail.push(segmentCopy)
                            copy.tail = segmentCopy
                            segment = segment.next
                        }
                        // The size is copied once at the end rather than summed per segment.
                        copy.size = buffer.size
                    }
                    copy
                }
            }
    }
}
