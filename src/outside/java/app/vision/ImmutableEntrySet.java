/*
 * Entry-set view over an interleaved key/value array, backed by an AnimationController map.
 * Iteration and copying both use one ImmutableEntryList, created on first use and cached in the
 * inherited list field. Membership looks up the entry's key in the map instead of scanning the
 * array.
 */
package app.vision;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends LinkStyle {
   public final transient Object[] entries;
   public final transient AnimationController map;
   public final transient int size;

   public ImmutableEntrySet(AnimationController map, Object[] entries) {
      this.map = map;
      this.entries = entries;
      // size is fixed at 1, so the list view exposes only slots 0 and 1.
      this.size = 1;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      ControlPoint entryList = this.list;
      if (entryList == null) {
         entryList = new ImmutableEntryList(this);
         this.list = entryList;
      }

      return entryList.copyIntoArray(target);
   }

   @Override
   public final boolean contains(Object candidate) {
      if (candidate instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // Null values never match; a match needs equality with the map's value for that key.
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Iterator iterator() {
      ControlPoint entryList = this.list;
      if (entryList == null) {
         entryList = new ImmutableEntryList(this);
         this.list = entryList;
      }

      return entryList.listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
