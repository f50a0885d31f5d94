package androidx.compose.ui.test

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import com.dalneren.utils.PointF
import io.ktor.client.HttpClientConfig
import n7.n0

/**
 * Runs one of several lambda bodies, chosen by [selector], on the given argument.
 */
class m2_2(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast to the type each branch expects; a wrong type fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> e(p1 as SemanticsNode)
        1 -> (p1 as PointF).y
        2 -> {
    // This branch only checks the argument type and returns Unit.
    p1 as LayoutCoordinates
    Unit
}
        else -> {
    (p1 as HttpClientConfig<*>).install(n0.b)
    Unit
}
    }
}
