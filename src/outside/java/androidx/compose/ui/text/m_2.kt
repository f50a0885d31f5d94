package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontSynthesis
import imaging.BitmapPoints
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import model.ListItem

class m_2(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        // Branch 3 ignores p1 and keys the item by its id.
        0 -> SaversKt.i(p1 as SaverScope, p2 as FontSynthesis)
        1 -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
        2 -> BitmapPoints.process(p1 as ImageBitmap, p2 as List<*>)
        else -> (p2 as ListItem).id.toString()
    }
}
