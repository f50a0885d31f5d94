/*
 * Reads the JSON pool size once, from a system property, when the class loads.
 */
package app.json;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class JsonPoolConfig {
   public static final int POOL_SIZE;

   static {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         // toIntOrNull yields null for an absent property or non-integer text; "4096" gives 4096,
         // "abc" gives null.
         result = Result.constructor_impl(property != null ? StringsKt.toIntOrNull(property) : null);
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = Result.constructor_impl(ResultKt.createFailure(e));
      }

      // A thrown exception or a null parse falls back to 2097152.
      Integer size = (Integer) (!Result.isFailure_impl(result) ? result : null);
      int poolSize;
      if (size != null) {
         poolSize = size;
      } else {
         poolSize = 2097152;
      }

      POOL_SIZE = poolSize;
   }
}
