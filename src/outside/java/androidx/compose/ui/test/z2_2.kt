package androidx.compose.ui.test

import app.cardstyle.EnumItem

/**
 * Runs one of several lambda bodies, chosen by [selector], on the given arguments.
 */
class z2_2(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 in the last branch is only type-checked; the result is the enum name of the item's kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when(selector) {
        0 -> e(p1 as Long, p2 as Long)
        else -> {
    p1 as Int
    (p2 as EnumItem).kind.name
}
    }
}
