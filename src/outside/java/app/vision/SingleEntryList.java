/*
 * One-element list read from an interleaved array: offset 0 returns slot 0 (the key), and offset 1
 * returns slot 1 (the value).
 */
package app.vision;

import java.util.Objects;

public final class SingleEntryList extends ControlPoint {
   public final transient Object[] elements;
   public final transient int length;
   public final transient int offset;

   public SingleEntryList(Object[] elements, int offset) {
      this.elements = elements;
      this.offset = offset;
      this.length = 1;
   }

   @Override
   public final Object get(int index) {
      Anchor.checkIndex(index, this.length);
      // The stride of 2 skips the partner slot; index can only be 0 after checkIndex with length
      // 1.
      int position = index + index + this.offset;
      Object element = this.elements[position];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
