/*
 * Presents an ImmutableEntrySet's key/value array as a list of immutable Map entries, sized by the
 * set's size field.
 */
package app.vision;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ControlPoint {
   public final ImmutableEntrySet map;

   public ImmutableEntryList(ImmutableEntrySet map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      ImmutableEntrySet entrySet = this.map;
      Anchor.checkIndex(index, entrySet.size);
      Object[] entries = entrySet.entries;
      // keys and values are stored interleaved
      int keyIndex = index + index;
      // Entry i pairs slots 2i and 2i+1, so index 1 reads slots 2 and 3; a null in either slot
      // throws.
      Object key = entries[keyIndex];
      Objects.requireNonNull(key);
      Object value = entries[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry<>(key, value);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
