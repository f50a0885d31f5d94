/*
 * Passes its default instance straight to the r2_2 superclass, typed with Result and ResultBuilder
 * itself, and declares nothing else.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ResultBuilder extends r2_2<Result, ResultBuilder> implements z3_2 {
    public ResultBuilder(v2_2 defaultInstance) {
        super(defaultInstance);
    }
}
