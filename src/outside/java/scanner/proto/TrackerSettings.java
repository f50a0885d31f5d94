/*
 * Tracker settings message holding a string, a z1_2 model value, several numeric settings, an l5_2
 * value and a ThresholdList. zzd bits mark what the static setters filled. Defaults come from the
 * field initializers, and newBuilder and r supply TrackerSettingsBuilder instances, fresh
 * instances and the shared default.
 */
package scanner.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z3_2;

public final class TrackerSettings extends v2_2 implements z3_2
{
  private static final TrackerSettings DEFAULT_INSTANCE = new TrackerSettings();
  private int zzd;
  private String zze = "";
  private z1_2 zzf = z1_2.b;
  private int zzg = 10;
  private float zzh = 0.5F;
  private float zzi = 0.05F;
  private int zzk = 1;
  private int zzm = 320;
  private int zzn = 4;
  private int zzo = 2;
  /**
   * zzl and zzj have no initializer, so they start null until something sets them.
   */
  private l5_2 zzl;
  private ThresholdList zzj;

  static
  {
    v2_2.n(TrackerSettings.class, DEFAULT_INSTANCE);
  }

  public static TrackerSettingsBuilder newBuilder()
  {
    return (TrackerSettingsBuilder)DEFAULT_INSTANCE.i();
  }

  /**
   * Stores the list and sets bit 0x20 without a null check, so null is accepted and still marked
   * as set.
   */
  public static void setThresholdList(TrackerSettings paramTrackerSettings, ThresholdList paramThresholdList)
  {
    paramTrackerSettings.zzj = paramThresholdList;
    paramTrackerSettings.zzd |= 0x20;
  }

  /**
   * getClass() throws NullPointerException on null before bit 0x2 or zzf changes. After both
   * setters, zzd is 0x20 | 0x2 = 0x22.
   */
  public static void setModel(TrackerSettings paramTrackerSettings, z1_2 paramImageProcessorModel)
  {
    paramImageProcessorModel.getClass();
    paramTrackerSettings.zzd |= 0x2;
    paramTrackerSettings.zzf = paramImageProcessorModel;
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
      // The code-3 descriptor array here has twelve entries, against ten for ScannerSettings and
      // six for ClassifierOptions.
      Object[] arrayOfObject = new Object[] { "", "", "", "", "", "", "", "", "", "", "", "" };
      return new h4_2(DEFAULT_INSTANCE, "", arrayOfObject);
    case 3:
      return new TrackerSettings();
    case 4:
      return new TrackerSettingsBuilder(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }
}
