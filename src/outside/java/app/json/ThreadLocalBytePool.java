/*
 * Singleton PoolHolder subclass created eagerly in the static initializer, adding no behavior of
 * its own.
 */
package app.json;

import pools.PoolHolder;

public final class ThreadLocalBytePool extends PoolHolder {
   public static final ThreadLocalBytePool INSTANCE;

   static {
      ThreadLocalBytePool instance = new ThreadLocalBytePool();
      INSTANCE = instance;
   }
}
