/*
 * Returns the ordinal of the platform BlendMode.XOR constant.
 */
package androidx.compose.foundation.layout;

public final class t2_2 {
    public t2_2() {
    }

    public static final int a() {
        return android.graphics.BlendMode.XOR.ordinal();
    }
}
