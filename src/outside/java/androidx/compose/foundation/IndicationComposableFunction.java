/*
 * Holds an interaction source and an indication, then acts as a three-argument callback that casts
 * its arguments to a modifier, a composer and an int and passes them, with both held values, to
 * IndicationKt.b.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class IndicationComposableFunction implements Function3 {
    public final Indication indication;
    public final InteractionSource interactionSource;

    public IndicationComposableFunction(InteractionSource interactionSource, Indication indication) {
        this.indication = indication;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object p02, Object p1, Object p2) {
        Modifier composed = (Modifier) p02;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // The indication goes first here even though the constructor takes the interaction source
        // first; the Integer cast unboxes, so a null third argument throws.
        return IndicationKt.b(this.indication, this.interactionSource, composed, composer, intValue);
    }
}
