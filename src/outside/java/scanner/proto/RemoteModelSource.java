/*
 * Field-less message shaped like LocalModelSource, except that code 5 of r returns a
 * BookshelfRecycleClick built on the default instance as its builder. Code 3 likewise passes null
 * instead of an array to h4_2.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

import barcode.model.BookshelfRecycleClick;

public final class RemoteModelSource extends v2_2 implements z3_2
{
  private static final RemoteModelSource DEFAULT_INSTANCE = new RemoteModelSource();
  
  static
  {
    v2_2.n(RemoteModelSource.class, DEFAULT_INSTANCE);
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
      return new h4_2(DEFAULT_INSTANCE, "", null);
    case 3:
      return new RemoteModelSource();
    case 4:
      return new BookshelfRecycleClick(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
