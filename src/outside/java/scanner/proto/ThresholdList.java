/*
 * Message holding one b3_2 list of ThresholdConfig entries, filled through addThreshold and passed
 * to TrackerSettings.setThresholdList. Each new instance starts pointing at the shared g4_2.d
 * object. So when an add finds S() false, it first swaps in a copy from e, then adds to that copy.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ThresholdList extends v2_2 implements z3_2 {
  private static final ThresholdList DEFAULT_INSTANCE = new ThresholdList();
  
  private b3_2 zzd = g4_2.d;
  
  static {
    v2_2.n(ThresholdList.class, DEFAULT_INSTANCE);
  }
  
  public static ThresholdListBuilder newBuilder() {
    return (ThresholdListBuilder)DEFAULT_INSTANCE.i();
  }
  
  /**
   * Growth rule: e receives 10 for an empty list and twice the size otherwise, so size 3 gives 6.
   * Only then is the config added, to whichever list zzd now holds. No null check is made on the
   * config.
   */
  public static void addThreshold(ThresholdList paramThresholdList, ThresholdConfig paramThresholdConfig) {
    b3_2 list = paramThresholdList.zzd;
    if (!list.S()) {
      int i = list.size();
      paramThresholdList.zzd = list.e((i == 0) ? 10 : (i + i));
    } 
    paramThresholdList.zzd.add(paramThresholdConfig);
  }
  
  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int paramInt, v2_2 paramV) {
    switch (paramInt - 1) {
      default:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
      case 2:
        return new h4_2(DEFAULT_INSTANCE, "", new Object[] { "", ThresholdConfig.class });
      case 3:
        return new ThresholdList();
      case 4:
        return new ThresholdListBuilder(DEFAULT_INSTANCE);
      case 5:
        break;
    } 
    return DEFAULT_INSTANCE;
  }
}
