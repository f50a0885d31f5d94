/*
 * Exposes SaversKt.m as a Kotlin Function2 that takes a SaverScope and a FontStyle and returns
 * that saver's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.jvm.functions.Function2;

public final class FontStyleSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.m((SaverScope) obj, (FontStyle) obj2);
    }
}
