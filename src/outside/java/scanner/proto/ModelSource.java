/*
 * Message holding one Object-typed slot, zze, beside an int zzd. Its code-3 descriptor array names
 * LocalModelSource, RemoteModelSource and ClassifierOptions, tying those three types to this one.
 * Builders come from f7_2.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ModelSource extends v2_2 implements z3_2
{
  private static final ModelSource DEFAULT_INSTANCE = new ModelSource();
  private int zzd = 0;
  /**
   * Declared as Object, so the shown code puts no limit on the type stored here; it starts null.
   */
  private Object zze;
  
  static
  {
    v2_2.n(ModelSource.class, DEFAULT_INSTANCE);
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
      Object[] arrayOfObject = new Object[] { "", "", LocalModelSource.class, RemoteModelSource.class, ClassifierOptions.class };
      return new h4_2(DEFAULT_INSTANCE, "", arrayOfObject);
    case 3:
      return new ModelSource();
    case 4:
      return new f7_2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
