/*
 * A Function2 whose kind picks between two jobs. Kind 0 saves a TextUnit through SaversKt.N. Any
 * other kind hands a CoroutineContext and one of its elements to CoroutineContextKt.b and returns
 * that result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnit;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

public final class TextUnitOrContextCombiner implements Function2 {
    public final int kind;

    public TextUnitOrContextCombiner(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast unchecked per kind, so a mismatched pair throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return SaversKt.N((SaverScope) obj, (TextUnit) obj2);
            default:
                return CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
        }
    }
}
