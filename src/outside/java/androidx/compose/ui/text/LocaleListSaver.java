/*
 * Exposes SaversKt.M as a Kotlin Function2 that takes a SaverScope and a LocaleList and returns
 * that saver's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function2;

public final class LocaleListSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.M((SaverScope) obj, (LocaleList) obj2);
    }
}
