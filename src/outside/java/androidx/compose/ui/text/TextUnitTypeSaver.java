/*
 * Exposes SaversKt.u as a Kotlin Function2 that takes a SaverScope and a TextUnitType and returns
 * that saver's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

public final class TextUnitTypeSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.u((SaverScope) obj, (TextUnitType) obj2);
    }
}
