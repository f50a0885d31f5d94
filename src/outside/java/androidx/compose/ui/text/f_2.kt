/*
 * A two-argument function object keyed on a. Branch 0 saves a TextIndent through SaversKt.e. Any
 * other value looks up serializers for the type arguments in the default module and builds a
 * parameterized serializer for the class.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.text.input.internal.k2_2
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextIndent
import kotlin.reflect.KClass
import kotlin.reflect.KType
import modules.SerializerModules
import serializers.SerializerLookup

class f_2(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> SaversKt.e(p1 as SaverScope, p2 as TextIndent)
        else -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<KType>
            // The !! throws when the lookup returns null.
            val serializers = SerializerLookup.serializersFor(SerializerModules.defaultModule, types, true)!!
            SerializerLookup.parametrizedSerializer(clazz, serializers, k2_2(types, 2))
        }
    }
}
