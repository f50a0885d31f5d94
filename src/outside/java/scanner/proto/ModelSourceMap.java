/*
 * Message with two b3_2 fields; its code-3 descriptor array names ModelSource twice. A new
 * instance starts with both fields pointing at the one shared g4_2.d object. Builders come from
 * h7_2.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ModelSourceMap extends v2_2 implements z3_2
{
  private static final ModelSourceMap DEFAULT_INSTANCE = new ModelSourceMap();
  private b3_2 zzd = g4_2.d;
  private b3_2 zze;

  static
  {
    v2_2.n(ModelSourceMap.class, DEFAULT_INSTANCE);
  }

  /**
   * Field initializers run before this body, so zzd already holds g4_2.d here. Copying it makes
   * zze the very same object, so both fields start identical and no new list is made per instance.
   */
  public ModelSourceMap()
  {
    b3_2 shared = this.zzd;
    this.zze = shared;
  }

  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int paramInt, v2_2 paramV)
  {
    switch (paramInt - 1)
    {
    default:
      return null;
    case 0:
      return (byte)1;
    case 2:
      Object[] arrayOfObject = new Object[] { "", ModelSource.class, "", ModelSource.class };
      return new h4_2(DEFAULT_INSTANCE, "", arrayOfObject);
    case 3:
      return new ModelSourceMap();
    case 4:
      return new h7_2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
