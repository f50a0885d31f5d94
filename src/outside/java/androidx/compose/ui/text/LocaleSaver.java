/*
 * Exposes SaversKt.a0 as a Kotlin Function2 that takes a SaverScope and a Locale and returns its
 * result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

public final class LocaleSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.a0((SaverScope) obj, (Locale) obj2);
    }
}
