package app.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import com.dalneren.utils.view.ColorCircleKt;
import com.dalneren.utils.view.ThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws one eraser width choice as a circle that can be selected.
 */
public final class EraserColorCircleComposable implements Function2 {
    public final int $index;
    public final MutableState<Integer> $selectedWidth$delegate;
    public final float $width;
    public final MutableState $widthList$delegate;

    public EraserColorCircleComposable(float f, int i, MutableState mutableState, MutableState<Integer> mutableState2) {
        this.$width = f;
        this.$index = i;
        this.$widthList$delegate = mutableState;
        this.$selectedWidth$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs only when the parameters changed or a recomposition is forced. Otherwise
        // the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1309562692, intValue, -1, "screen.MainSceen.EraserToolbar.<anonymous>.<anonymous> (MapSceen.kt:923)");
            }
            int argb = ColorKt.toArgb_8_81llA(ThemeKt.getDefaultUITheme().getLightTextColor_0d7_KjU());
            // The width list must not be empty, or last throws. Its last element is used as the
            // largest width.
            float floatValue = ((Number) CollectionsKt.last((List) this.$widthList$delegate.getValue())).floatValue();
            // The circle size is this width divided by the largest width, times 0.8. For example,
            // 10 over 20 gives 0.4, so the largest width draws at 0.8.
            float f2 = this.$width / floatValue * 0.8f;
            int intValue3 = ((Number) this.$selectedWidth$delegate.getValue()).intValue();
            int i2 = this.$index;
            if (i2 != intValue3) {
                z = false;
            } else {
                z = true;
            }
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion, ComposeHelpersKt.toolIconSize);
            // The click action is remembered and built again only when the index changes, so each
            // recomposition reuses the same lambda.
            boolean changed = composer.changed(i2);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SelectWidthAction(this.$selectedWidth$delegate, i2);
                composer.updateRememberedValue(rememberedValue);
            }
            // The 3072 passes changed flags for the modifier argument.
            ColorCircleKt.StrokeCircle(argb, f2, z, modifier, (Function0) rememberedValue, composer, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
