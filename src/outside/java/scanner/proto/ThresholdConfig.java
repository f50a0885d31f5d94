/*
 * Message of four ints and two z2_2 lists that take float values, filled through the static
 * helpers below. The int setters record with bits in zzd which values were given. The add methods
 * first replace a list with a larger o2_2 copy whenever its o1_2 flag a is false, then pass the
 * value to b. Both lists start as the shared o2_2.d object. ThresholdList collects these messages.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

import java.util.Arrays;

public final class ThresholdConfig extends v2_2 implements z3_2 {
  private static final ThresholdConfig DEFAULT_INSTANCE = new ThresholdConfig();
  
  private int zzd;
  
  private int zzg;
  
  private int zzh;
  
  private int zzi;
  
  private int zzj;
  
  private z2_2 zze = o2_2.d;
  
  private z2_2 zzf = o2_2.d;
  
  static {
    v2_2.n(ThresholdConfig.class, DEFAULT_INSTANCE);
  }
  
  public static ThresholdConfigBuilder newBuilder() {
    return (ThresholdConfigBuilder)DEFAULT_INSTANCE.i();
  }
  
  /**
   * Sets bit 0x2 and stores the value in zzh. setSizeLimit uses bit 0x1 and zzg, so calling both
   * gives zzd 0x3.
   */
  public static void setMaxCount(ThresholdConfig paramThresholdConfig, int paramInt) {
    paramThresholdConfig.zzd |= 0x2;
    paramThresholdConfig.zzh = paramInt;
  }
  
  /**
   * When the flag a is false, the list is copied into a new o2_2 built with the same count c and
   * true before the value goes to b, so earlier entries are kept. The new capacity is 10 for an
   * empty list and double the count otherwise: c = 0 gives 10, and c = 10 gives 20.
   */
  public static void addLowBound(ThresholdConfig paramThresholdConfig, float paramFloat) {
    z2_2 bounds = paramThresholdConfig.zze;
    if (!((o1_2)bounds).a) {
      o2_2 lowBounds = (o2_2)bounds;
      int j = lowBounds.c;
      int i = 10;
      if (j != 0)
        i = j + j; 
      // This check fails only when doubling overflows int. For example, c = 1,500,000,000 makes j
      // + j negative, so IllegalArgumentException is thrown and zze is left unchanged.
      if (i >= j) {
        // Arrays.copyOf pads the slots beyond the old array's length with zeros.
        paramThresholdConfig.zze = new o2_2(Arrays.copyOf(lowBounds.b, i), lowBounds.c, true);
      } else {
        throw new IllegalArgumentException();
      } 
    } 
    ((o2_2)paramThresholdConfig.zze).b(paramFloat);
  }
  
  /**
   * Mirror of addLowBound for zzf, with the names swapped: here i is the count and j the new
   * capacity. The same 10-or-double rule and overflow check apply.
   */
  public static void addHighBound(ThresholdConfig paramThresholdConfig, float paramFloat) {
    z2_2 highBounds = paramThresholdConfig.zzf;
    if (!((o1_2)highBounds).a) {
      o2_2 highList = (o2_2)highBounds;
      int i = highList.c;
      int j = 10;
      if (i != 0)
        j = i + i; 
      if (j >= i) {
        paramThresholdConfig.zzf = new o2_2(Arrays.copyOf(highList.b, j), highList.c, true);
      } else {
        throw new IllegalArgumentException();
      } 
    } 
    ((o2_2)paramThresholdConfig.zzf).b(paramFloat);
  }
  
  /**
   * No range check is made: any int, negative included, is stored, and bit 0x1 is set.
   */
  public static void setSizeLimit(ThresholdConfig paramThresholdConfig, int paramInt) {
    paramThresholdConfig.zzd |= 0x1;
    paramThresholdConfig.zzg = paramInt;
  }
  
  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int paramInt, v2_2 paramV) {
    // Case 5 breaks out and reaches the return after the switch, so r(6) still yields
    // DEFAULT_INSTANCE, as in the sibling messages.
    switch (paramInt - 1) {
      default:
        return null;
      case 0:
        return Byte.valueOf((byte)1);
      case 2:
        return new h4_2(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
      case 3:
        return new ThresholdConfig();
      case 4:
        return new ThresholdConfigBuilder(DEFAULT_INSTANCE);
      case 5:
        break;
    } 
    return DEFAULT_INSTANCE;
  }
}
