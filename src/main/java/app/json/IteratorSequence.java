/*
 * Wraps one iterator as a Kotlin Sequence. iterator() hands back that same stored iterator each
 * time, so a second traversal finds it already exhausted.
 */
package app.json;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
   public final Object iterator;

   public IteratorSequence(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final Iterator<Object> iterator() {
      return (Iterator) this.iterator;
   }
}
