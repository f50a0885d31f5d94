/*
 * Message with no fields of its own. r builds fresh instances and a j7_2 builder, and for code 3
 * an h4_2 over the default instance with null where other messages here pass an object array.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j7_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class LocalModelSource extends v2_2 implements z3_2
{
  private static final LocalModelSource DEFAULT_INSTANCE = new LocalModelSource();
  
  static
  {
    v2_2.n(LocalModelSource.class, DEFAULT_INSTANCE);
  }
  
  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int paramInt, v2_2 paramV)
  {
    // As in the sibling messages, codes are shifted down by one, so r(6) returns DEFAULT_INSTANCE
    // and r(2) returns null.
    switch (paramInt - 1)
    {
    default:
      return null;
    case 0:
      return (byte)1;
    case 2:
      return new h4_2(DEFAULT_INSTANCE, "", null);
    case 3:
      return new LocalModelSource();
    case 4:
      return new j7_2(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
