package r9

/** The descriptor of a value class: its serial name and the serializer made for it. */
class p0(val serialName: String, val generatedSerializer: q0_2<*>)
