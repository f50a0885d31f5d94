/*
 * A Function2 whose kind selects the work. Kind 0 saves a LineHeightStyle.Trim through SaversKt.R.
 * Any other kind passes both untyped arguments directly to ConcurrentWeakMap.a.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class TrimOrWeakMapFunction implements Function2 {
    public final int kind;

    public TrimOrWeakMapFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
            default:
                // No casts are applied here, unlike case 0, so any object pair reaches
                // ConcurrentWeakMap.a unchanged.
                return ConcurrentWeakMap.a(obj, obj2);
        }
    }
}
