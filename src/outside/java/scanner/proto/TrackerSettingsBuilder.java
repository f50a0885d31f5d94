/*
 * Builder for TrackerSettings. Only the one-argument constructor is usable, and TrackerSettings.r
 * creates one on its default instance for code 5.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class TrackerSettingsBuilder extends r2_2 implements z3_2
{
  public TrackerSettingsBuilder()
  {
    // Not meant to be called; always fails.
    super(null);
    throw null;
  }

  public TrackerSettingsBuilder(v2_2 paramV)
  {
    super(paramV);
  }
}
