/*
 * Holds a deque of byte arrays that subclass singletons share.
 */
package app.json;

import kotlin.collections.ArrayDeque;

public class BytePool {
   public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
}
