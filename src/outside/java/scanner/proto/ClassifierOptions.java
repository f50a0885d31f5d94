/*
 * Options message with no setters of its own: its fields start at the defaults below. r answers
 * requests by code, returning the shared default instance, fresh instances, an l7_2 builder or a
 * constant byte.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ClassifierOptions extends v2_2 implements z3_2
{
  /**
   * Created once when the class is initialized, then handed with the class to v2_2.n in the static
   * block below; r returns this same object for code 6.
   */
  private static final ClassifierOptions DEFAULT_INSTANCE = new ClassifierOptions();
  private int zzd;
  private z1_2 zze = z1_2.b;
  private int zzg = 1;
  private float zzh = 0.75F;
  private boolean zzi = true;
  private l5_2 zzf;

  static
  {
    v2_2.n(ClassifierOptions.class, DEFAULT_INSTANCE);
  }

  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int paramInt, v2_2 paramV)
  {
    // Codes are shifted down by one. r(1) reaches case 0 and returns the byte 1, r(4) makes a new
    // ClassifierOptions, r(5) a builder and r(6) the default instance. r(2) and any code above 6
    // fall to default and return null.
    switch (paramInt - 1)
    {
    default:
      return null;
    case 0:
      return (byte)1;
    case 2:
      Object[] arrayOfObject = new Object[] { "", "", "", "", "", "" };
      return new h4_2(DEFAULT_INSTANCE, "", arrayOfObject);
    case 3:
      return new ClassifierOptions();
    case 4:
      return new l7_2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
