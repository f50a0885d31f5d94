package r9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The serializer of a list whose elements the given serializer writes; callers build it from an
 * element serializer and read it back as the list's serializer.
 */
class e_2<E>(element: KSerializer<E>) : KSerializer<List<E>> by ListSerializer(element)
