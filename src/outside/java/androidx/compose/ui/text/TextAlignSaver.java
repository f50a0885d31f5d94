package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

/**
 * Saver function for TextAlign; arguments must be a SaverScope and a TextAlign or the cast throws.
 */
public final class TextAlignSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.C((SaverScope) obj, (TextAlign) obj2);
    }
}
