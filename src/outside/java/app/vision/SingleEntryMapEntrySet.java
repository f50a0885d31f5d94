/*
 * One-element set view pairing a SingleEntryMap with a SingleEntryList. Iteration and copying
 * delegate to the list, and size always returns 1.
 */
package app.vision;

import java.util.Iterator;

public final class SingleEntryMapEntrySet extends LinkStyle {
   public final transient SingleEntryList entryList;
   public final transient SingleEntryMap singleEntryMap;

   public SingleEntryMapEntrySet(SingleEntryMap singleEntryMap, SingleEntryList entryList) {
      this.singleEntryMap = singleEntryMap;
      this.entryList = entryList;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      return this.entryList.copyIntoArray(target);
   }

   @Override
   public final boolean contains(Object key) {
      boolean found;
      // The argument is treated as a key: membership is true only when the map returns a non-null
      // value, so a null argument gives false.
      if (this.singleEntryMap.get(key) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      return this.entryList.listIterator(0);
   }

   @Override
   public final int size() {
      return 1;
   }
}
