package state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The serializer of a list whose elements the given serializer writes (the library's list
 * serializer); callers build it from an element serializer, as they do r9.e_2.
 */
class StateHolder<E>(element: KSerializer<E>) : KSerializer<List<E>> by ListSerializer(element)
