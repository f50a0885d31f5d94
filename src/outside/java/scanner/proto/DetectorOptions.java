/*
 * Options message with three sub-message fields: tracker settings, scanner settings and a
 * ModelSourceMap. zzd records, one bit per field, which of the first two were filled through the
 * static setters. newBuilder hands out a DetectorOptionsBuilder, and r supplies default instances,
 * fresh instances and builders by code.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class DetectorOptions extends v2_2<DetectorOptions, DetectorOptionsBuilder> implements z3_2
{
  private static final DetectorOptions DEFAULT_INSTANCE = new DetectorOptions();
  private int zzd;
  private TrackerSettings zze;
  private ScannerSettings zzf;
  private ModelSourceMap zzg;
  
  static
  {
    v2_2.n(DetectorOptions.class, DEFAULT_INSTANCE);
  }

  /**
   * The cast throws ClassCastException if i() on the shared default instance returns anything but
   * a DetectorOptionsBuilder.
   */
  public static DetectorOptionsBuilder newBuilder()
  {
    return (DetectorOptionsBuilder)DEFAULT_INSTANCE.i();
  }

  /**
   * Stores the settings and sets bit 0x1. There is no null check, so passing null still sets the
   * bit. After this and setScannerSettings, zzd is 0x1 | 0x2 = 0x3.
   */
  public static void setModelConfig(DetectorOptions paramDetectorOptions, TrackerSettings paramDetectorSettings)
  {
    paramDetectorOptions.zze = paramDetectorSettings;
    paramDetectorOptions.zzd |= 0x1;
  }

  /**
   * Same pattern with bit 0x2. Because bits are ORed in, a second call replaces zzf but leaves zzd
   * unchanged.
   */
  public static void setScannerSettings(DetectorOptions paramDetectorOptions, ScannerSettings paramScannerConfig)
  {
    paramDetectorOptions.zzf = paramScannerConfig;
    paramDetectorOptions.zzd |= 0x2;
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
      Object[] arrayOfObject = new Object[] { "", "", "", "" };
      return new h4_2(DEFAULT_INSTANCE, "", arrayOfObject);
    case 3:
      return new DetectorOptions();
    case 4:
      return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
