package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDirection;

import kotlin.jvm.functions.Function2;

/**
 * Saver function for TextDirection; arguments must be a SaverScope and a TextDirection or the cast
 * throws.
 */
public final class TextDirectionSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.h0((SaverScope) obj, (TextDirection) obj2);
    }
}
