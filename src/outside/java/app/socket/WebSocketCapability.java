/*
 * Stateless singleton capability key: every instance equals every other, and hashCode and toString
 * return fixed constants, so it behaves consistently as a map key.
 */
package app.socket;

import capabilities.Capability;

import kotlin.Unit;

public final class WebSocketCapability implements Capability<Unit> {
   public static final WebSocketCapability INSTANCE;

   static {
      WebSocketCapability instance = new WebSocketCapability();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebSocketCapability)) {
         return false;
      } else {
         // Any other instance counts as equal because the class has no fields to compare.
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -1146563391;
   }

   @Override
   public final String toString() {
      return "WebSocketCapability";
   }
}
