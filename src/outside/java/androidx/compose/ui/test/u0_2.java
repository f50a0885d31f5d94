/*
 * Writes a font weight adjustment directly into the given Configuration, changing that object in
 * place.
 */
package androidx.compose.ui.test;

import android.content.res.Configuration;

public final class u0_2 {
    public static void a(Configuration configuration, int fontWeightAdjustment) {
        configuration.fontWeightAdjustment = fontWeightAdjustment;
    }
}
