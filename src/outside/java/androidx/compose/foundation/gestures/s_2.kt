/*
 * Maps one argument through one of five branches fixed by a; values 0 to 3 delegate to imported
 * functions, and every other value resolves a serializer for a class argument.
 */
package androidx.compose.foundation.gestures

import androidx.compose.material3.h
import androidx.compose.material3.internal.c
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.j0
import androidx.lifecycle.k_2.a_2
import serializerlookup.SerializerLookup
import kotlin.reflect.KClass
import serializer.ClassSerializer
import serializer.KClassSerializer
import serializerutils.JsonSerializers
import serializerchecks.SerializableChecker

// Single-argument function whose behaviour is selected by a.
class s_2(
    @JvmField val a: Int
): (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (a) {
        0 -> AnchoredDraggableState.Companion.c(p)
        1 -> h(p as TextLayoutResult)
        2 -> c(p as a_2)
        3 -> j0(p)
        else -> {
            val cls = p as KClass<*>
            var s: ClassSerializer<*>? = SerializerLookup.find(cls)
            // A found serializer wins; a KClassSerializer is built only as a fallback for classes
            // the checker accepts, and if both fail the branch returns null.
            if (s == null && SerializableChecker.accepts(cls)) {
                s = KClassSerializer(cls)
            }
            s?.let { JsonSerializers.wrap(it) }
        }
    }
}
