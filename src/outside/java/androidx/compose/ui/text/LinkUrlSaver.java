/*
 * Exposes SaversKt.Y as a Function2 that saves a LinkAnnotation.Url within a SaverScope.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class LinkUrlSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.Y((SaverScope) obj, (LinkAnnotation.Url) obj2);
    }
}
