/*
 * Binds two captured values to a composable two-argument call, so it can be invoked later with
 * just a composer and changed flags. Kind 0 treats them as a MovableContent and an untyped
 * parameter for ComposerImpl.c. Any other kind treats them as a text and a GuideConfig for
 * GuideKt.guideContent.
 */
package androidx.compose.runtime;

import com.dalneren.utils.dialog.GuideConfig;
import com.dalneren.utils.dialog.GuideKt;

import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    MovableContent content = (MovableContent) this.first;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changed;
                    return ComposerImpl.c(content, second, composer, intValue);
                }
            default:
                return GuideKt.guideContent((String) this.first, (GuideConfig) second, (Composer) composerArg,
                        (Integer) changed);
        }
    }
}
