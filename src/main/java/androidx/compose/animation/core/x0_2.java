package androidx.compose.animation.core;


import com.dalneren.utils.XLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selector-keyed Function1.
 */
public final class x0_2 implements Function1 {

    public final int a;

    public x0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 4 (BookshelfScreen's onReset) logs the long-pressed index; the other kinds, which no
        // caller selects, called minified library members.
        switch (this.a) {
            case 4:
                // Logs the long-press index with the given prefix through the app logger and
                // returns Unit; the cast fails on a non-Integer argument.
                androidx.compose.foundation.gestures.g_2.e("onLongPressed: ", (Integer) obj, XLog.Companion);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
