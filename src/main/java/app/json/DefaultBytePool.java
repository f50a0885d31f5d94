/*
 * Single shared BytePool instance created when the class is initialized.
 */
package app.json;

public final class DefaultBytePool extends BytePool {
   public static final DefaultBytePool INSTANCE;

   static {
      DefaultBytePool instance = new DefaultBytePool();
      INSTANCE = instance;
   }
}
