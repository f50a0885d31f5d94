package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import kotlin.math.roundToInt

/**
 * Turns a shape's opacity into the 0..255 alpha byte of a packed colour; opacities up to 1 are
 * fractions, larger ones are already on the 0..255 scale.
 */
object OpacityByte {
    /**
     * 0.5 gives 128, since 127.5 rounds up. 1 counts as a fraction and gives 255, while 1.5 is on
     * the byte scale and gives 2. Anything below 0 or above 255 clamps.
     */
    @JvmStatic
    fun of(alpha: Float): Int =
        (if (alpha <= 1f) alpha * 255f else alpha).roundToInt().coerceIn(0, 255)
}
