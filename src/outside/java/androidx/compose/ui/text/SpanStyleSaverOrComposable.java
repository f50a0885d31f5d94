package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import app.StringResources;

import com.dalneren.utils.ResExtendKt;
import com.dalneren.utils.view.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kind chooses between two unrelated Function2 bodies. Kind 0 saves a SpanStyle through
 * SaversKt.j. Any other kind acts as a composable lambda taking a Composer and an int flag. It
 * either draws the login secondary text or skips its group, and it always returns Unit.
 */
public final class SpanStyleSaverOrComposable implements Function2 {
    public final int kind;

    public SpanStyleSaverOrComposable(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low bits of the flag decide execution. For example, a flag of 2 gives (2 &
                // 3) == 2, so the first argument is false and bit 0 is 0. When shouldExecute
                // returns false, the else branch skips the whole group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The trace start and end calls are both guarded by the same check. This keeps
                    // them paired whenever tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1199440142, intValue, -1, "screen.user.ComposableSingletons$LoginPageKt.lambda$1199440142.<anonymous> (LoginPage.kt:315)");
                    }
                    // The string is resolved through the composer before it is passed on. The
                    // trailing 32766 marks which of the many parameters take their defaults.
                    TextKt.SecondaryText_4_PnmAw(ResExtendKt.string(StringResources.getLoginSecondaryText(), composer, 0), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0L, 0.0f, composer, 0, 0, 32766);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
