package androidx.compose.material

/** A lazy list's key selector (kind 3: ShortcutsListContent): a file name is its own item key. */
class r1_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        // Any other kind gives a null key.
        3 -> item
        else -> null
    }
}
