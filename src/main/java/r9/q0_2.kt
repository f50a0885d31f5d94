package r9

import kotlinx.serialization.KSerializer

/** The serializer made for a value class: its one element is written by the wrapped primitive serializer. */
class q0_2<T>(val primitiveSerializer: KSerializer<T>)
