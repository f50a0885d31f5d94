/*
 * Turns off the platform's automatic force-dark rendering for the given View.
 */
package androidx.compose.foundation.layout;

import android.view.View;

public final class v2_2 {
    public v2_2() {
    }

    public static final void c(View view) {
        view.setForceDarkAllowed(false);
    }
}
