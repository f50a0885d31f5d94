/*
 * Exposes SaversKt.l as a Kotlin Function2 that takes a SaverScope and a LineHeightStyle and
 * returns that saver's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

public final class LineHeightStyleSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.l((SaverScope) obj, (LineHeightStyle) obj2);
    }
}
