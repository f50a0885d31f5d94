/*
 * Casts any object to the accessibility services state listener type; a non-matching object throws
 * ClassCastException, while null passes through.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager$AccessibilityServicesStateChangeListener;

public final class h1_2 {
    public static AccessibilityManager$AccessibilityServicesStateChangeListener a(Object obj) {
        return (AccessibilityManager$AccessibilityServicesStateChangeListener) obj;
    }
}
