/*
 * Map holding exactly one pair in a two-slot array, with the key in slot 0 and the value in slot
 * 1.
 */
package app.vision;

import java.util.Objects;

public final class SingleEntryMap extends AnimationController {
   public final transient Object[] keyValues;

   public SingleEntryMap(Object[] keyValues) {
      this.keyValues = keyValues;
   }

   @Override
   public final Object get(Object key) {
      Object[] pairs = this.keyValues;
      Object value = null;
      // A null key, or any key not equal to slot 0, yields null; with MODULE_NAMES,
      // "optional-module-barcode" returns slot 1.
      if (key != null) {
         Object storedKey = pairs[0];
         Objects.requireNonNull(storedKey);
         if (storedKey.equals(key)) {
            Object storedValue = pairs[1];
            Objects.requireNonNull(storedValue);
            value = storedValue;
         }
      }

      return value;
   }

   @Override
   public final int size() {
      return 1;
   }
}
