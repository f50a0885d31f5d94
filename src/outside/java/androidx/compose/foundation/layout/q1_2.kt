/*
 * Dispatches on the selector a for zero-argument callbacks over the captured value b. Case 4 is
 * the map-sync worker. It blocks on queueSignal, then drains the shared queue, holding queueMutex
 * only to read the head item or remove items. The network request runs outside the lock, so other
 * threads can keep appending while a request is in flight. The remaining cases build descriptors,
 * check the card selection, format a debug string or extract a URL fragment.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.`LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.MutableState
import androidx.lifecycle.o0
import app.resources.Card
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.BitmapCachePool
import descriptors.Descriptor
import descriptors.DescriptorBuilders
import descriptors.DescriptorImpl
import descriptors.DescriptorKind
import http.ParsedUrl
import items.ItemStore
import items.StoreItem
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import mapsync.MapQueueItem
import mapsync.MapSync
import maps.MapAnswer
import maps.MapResult
import mind.MindPages
import selection.CardSelection
import serializers.ObjectSerializer

class DispatchSupplierHolder

class q1_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {

        when (a) {
            0 -> return FlowRowOverflowScopeImpl.b(b as FlowRowOverflowScopeImpl)

            1 -> return `LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`.a(b as LazyListState)

            2 -> return AndroidSelectionHandles_androidKt.a(b as OffsetProvider)

            3 -> return BitmapCachePool.clearEntries(b as ArrayList<String>)
            4 -> {
                val slf = b as MapSync
                XLog.dbg( "run mapQueueThread routine")
                // works through the queue until the owner is gone or the network is down
                while (slf.mind != null) {
                    val mutex = slf.queueMutex
                    val queue = slf.queue
                    try {
                        // The call blocks until a permit is released. One permit triggers a drain
                        // of the whole queue, not just one item.
                        slf.queueSignal.acquire()

                        if (Utils.isNetworkConnected()) {
                            XLog.dbg("mapQueueThread: ${queue.size}")
                            while (queue.isNotEmpty()) {
                                val pubKey = Ref.ObjectRef<StoreItem?>()
                                val midMap = Ref.ObjectRef<Any?>()
                                val jwt = Ref.ObjectRef<Any?>()
                                val previousMatchId = Ref.ObjectRef<String>()
                                // This field records the head item's matchId. It is used for
                                // removal when no store item or midMap is found.
                                previousMatchId.element = ""
                                var answer: MapAnswer? = null
                                mutex.lock()
                                try {
                                    // The emptiness check is repeated under the lock because the
                                    // queue may change between the outer check and acquiring the
                                    // mutex.
                                    if (queue.isNotEmpty()) {
                                        // The head item is only read here, not taken off the
                                        // queue. It is removed later with removeAll, which drops
                                        // every item the predicate matches.
                                        val item: MapQueueItem = queue.get(0)
                                        previousMatchId.element = item.matchId
                                        pubKey.element = ItemStore.getInstance().find(item.matchId)
                                        midMap.element = item.midMap
                                        jwt.element = item.jwt
                                        answer = item.answer
                                    }
                                } finally {
                                    mutex.unlock()
                                }

                                // A request is made only when the store has an item for the
                                // matchId and the queue item carries a midMap.
                                if (pubKey.element != null && midMap.element != null) {
                                    // runBlocking holds this worker thread until the MapResult is
                                    // ready. The answer callback, if there is one, then receives
                                    // the store item's key and that result.
                                    val result = runBlocking(block = MapSync.MapRequest(midMap, slf, pubKey, jwt, null)) as MapResult
                                    answer?.onResult(pubKey.element!!.key, result)
                                    val key = pubKey.element!!
                                    // remove item from queue
                                    mutex.lock()
                                    try {
                                        queue.removeAll(m1_2(key, 4) as (MapQueueItem) -> Boolean)
                                    } finally {
                                        mutex.unlock()
                                    }
                                } else if (previousMatchId.element.isNotEmpty()) {
                                    // item not usable, remove from queue
                                    mutex.lock()
                                    try {
                                        queue.removeAll(g_2(previousMatchId, 2) as (MapQueueItem) -> Boolean)
                                    } finally {
                                        mutex.unlock()
                                    }
                                }
                            }
                        } else {
                            return Unit
                        }
                    } catch (e: Exception) {
                        XLog.errorCurrent( e)
                    }
                }
                return Unit
            }

            5 -> {
                val f = b as DescriptorImpl
                return o0.b(f, f.parameters)
            }

            6 -> {
                val serializer = b as ObjectSerializer
                return DescriptorBuilders.buildDescriptor("kotlin.Unit", DescriptorKind.ObjectKind, arrayOf<Descriptor>(), g_2(serializer, 5))
            }

            7 -> {
                // The value is true only when the card's stack is non-empty and top() differs from
                // its first element. For a stack of [A, B] where top() returns B, the result is
                // true; an empty stack gives false.
                var z = false
                val target = (b as MutableState<CardSelection?>).value
                if (target != null) {
                    val card = target.card
                    if (card != null) {
                        val stack = card.stack
                        val top = card.top()
                        if (stack.isNotEmpty()) {
                            z = top != stack.firstOrNull()
                        }
                    }
                }
                return z
            }

            8 -> {
                return "check mind: ${ (b as MindPages).pages.toList().size }"
            }

            else -> {
                val url = (b as ParsedUrl).urlString
                // For a URL "a#b", indexOf returns 1, so i is 2 and the result is "b". With no
                // '#', indexOf returns -1, i becomes 0 and the result is empty.
                val i = url.indexOf('#') + 1
                return if (i != 0) url.substring(i) else ""
            }
        }


    }
}
