/*
 * Scanner settings message holding a string, two z1_2 values, a second string, four floats and an
 * int. zzd marks by bit which z1_2 fields were set through the static setters. A new instance gets
 * its defaults in the constructor, and newBuilder and r supply ScannerSettingsBuilder instances,
 * fresh instances and the shared default.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class ScannerSettings extends v2_2 implements z3_2
{
  private static final ScannerSettings DEFAULT_INSTANCE = new ScannerSettings();
  private int zzd;
  private String zze = "";
  private z1_2 zzf;
  private String zzg;
  private z1_2 zzh;
  private float zzi;
  private float zzj;
  private float zzk;
  private float zzl;
  private int zzm;
  
  static
  {
    v2_2.n(ScannerSettings.class, DEFAULT_INSTANCE);
  }
  
  /**
   * zzh is set from zzf only after zzf takes z1_2.b, so both start as the same object. The floats
   * zzi to zzl default to 0.25, 0.25, 0.5 and 0.85, and zzm starts at 1.
   */
  public ScannerSettings()
  {
    zzf = z1_2.b;
    zzg = "";
    zzh = zzf;
    zzi = 0.25F;
    zzj = 0.25F;
    zzk = 0.5F;
    zzl = 0.85F;
    zzm = 1;
  }
  
  public static ScannerSettingsBuilder newBuilder()
  {
    return (ScannerSettingsBuilder)DEFAULT_INSTANCE.i();
  }
  
  /**
   * getClass() throws NullPointerException on a null image before any field changes, so a failed
   * call leaves both bit 0x2 and zzf as they were.
   */
  public static void setPrimaryImage(ScannerSettings paramScannerConfig, z1_2 paramPrimaryImage)
  {
    paramPrimaryImage.getClass();
    paramScannerConfig.zzd |= 0x2;
    
    paramScannerConfig.zzf = paramPrimaryImage;
  }
  
  /**
   * Same null guard, but with bit 0x8. After both setters, zzd is 0x2 | 0x8 = 0xA; no setter in
   * this class sets bits 0x1 or 0x4.
   */
  public static void setFallbackImage(ScannerSettings paramScannerConfig, z1_2 paramFallbackImage)
  {
    paramFallbackImage.getClass();
    paramScannerConfig.zzd |= 0x8;
    paramScannerConfig.zzh = paramFallbackImage;
  }
  
  // Protobuf-lite dispatch by operation code.
  @Override
  public final Object r(int i, v2_2 smvalue)
  {
    switch (i - 1)
    {
      default:
        return null;
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", "", "", "", "", "", "", "", "" };
        return new h4_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ScannerSettings();
      case 4:
        return new ScannerSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
  }
}
