/*
 * Fixed-size list over the first size slots of a backing array, with the offset always zero. get
 * checks the index against size and rejects null slots. copyIntoArray copies those slots to the
 * start of the target and returns the count. EMPTY wraps a zero-length array.
 */
package app.vision;

import java.util.Objects;

public final class ImmutableArrayList extends ControlPoint {
   public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int size;

   public ImmutableArrayList(Object[] elements, int size) {
      this.elements = elements;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      Object[] source = this.elements;
      int count = this.size;
      // The target needs at least size slots, or arraycopy throws.
      System.arraycopy(source, 0, target, 0, count);
      return count;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalOffset() {
      return 0;
   }

   @Override
   public final int internalSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      Anchor.checkIndex(index, this.size);
      Object element = this.elements[index];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
